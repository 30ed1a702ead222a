/*
 * Lists the departure groups of one camp package and handles the sign-up button on each row. The
 * constructor takes the group list and keeps the whole package for its route title. getView tags
 * each button with its row position and attaches one shared listener. On a tap, the listener reads
 * the login flag from SharedPreferencesUtil and measures, in seconds, the gap between a date
 * derived from the group's start time and the start of today. A negative gap shows an OK dialog.
 * Otherwise it opens the sign-up screen when logged in, or the login screen, passing the group's
 * details as extras.
 */
package com.example.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.data.CampPackageDetailData;
import com.example.data.GrouplistData;
import com.example.login.BaoMingActivity;
import com.example.login.LoginActivity;
import com.example.mzl.R;
import com.example.util.GetTimeBefor10Day;
import com.example.util.MyDialog;
import com.example.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CampPackageDetailAdapter extends BaseAdapter {

	private Context mContext;
	private List<GrouplistData> mList;
	/**
	 * Holds the open dialog so that its own OK handler can dismiss it. It is set back to null
	 * after dismissal.
	 */
	private Dialog messageDialog = null;
	private java.util.Date date;
	/**
	 * Keeps its value between taps. If date parsing fails on a tap, the check uses the value from
	 * the previous tap, or 0 on the first tap, and 0 lets the tap proceed.
	 */
	private long poorData = 0;
	private String today;
	private boolean isLogin;
	/**
	 * Kept only to supply the route title extra. It stays null when the constructor receives null.
	 */
	private CampPackageDetailData mCampPackageDetailData;
	public CampPackageDetailAdapter(CampPackageDetailData list,
			Context context) {
		
		// With null data, mList stays null and getCount returns 0, so no button, and so no
		// listener that reads these fields, is ever created.
		if(list!=null){
			this.mList = list.getGrouplist();
			this.mCampPackageDetailData = list;
		}
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_camppackagedetails, null);
			holder.tv_adapter_camppackagedetails_tzbh = (TextView) convertView
					.findViewById(R.id.tv_adapter_camppackagedetails_tzbh);
			holder.tv_adapter_camppackagedetails_starttime = (TextView) convertView
					.findViewById(R.id.tv_adapter_camppackagedetails_starttime);
			holder.tv_adapter_camppackagedetails_startcity = (TextView) convertView
					.findViewById(R.id.tv_adapter_camppackagedetails_startcity);
			holder.tv_adapter_camppackagedetails_price = (TextView) convertView
					.findViewById(R.id.tv_adapter_camppackagedetails_price);
			holder.b_adapter_camppackagedetails_baoming = (Button) convertView
					.findViewById(R.id.b_adapter_camppackagedetails_baoming);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GrouplistData data = mList.get(position);
		holder.tv_adapter_camppackagedetails_tzbh.setText(mContext.getString(R.string.groupname) + data.getTzbh());
		holder.tv_adapter_camppackagedetails_starttime.setText(mContext.getString(R.string.startdate) +data.getStarttime());
		holder.tv_adapter_camppackagedetails_startcity.setText(mContext.getString(R.string.startcity) + data.getStartcity());
		holder.tv_adapter_camppackagedetails_price.setText("￥"+data.getPrice());
		// The position tag lets the single shared listener tell which group was tapped.
		holder.b_adapter_camppackagedetails_baoming.setTag(position);
		holder.b_adapter_camppackagedetails_baoming.setOnClickListener(baoMingListener);
		return convertView;
	}

	class ViewHolder {
		TextView tv_adapter_camppackagedetails_tzbh;
		TextView tv_adapter_camppackagedetails_starttime;
		TextView tv_adapter_camppackagedetails_startcity;
		TextView tv_adapter_camppackagedetails_price;
		Button b_adapter_camppackagedetails_baoming;
	}

	private View.OnClickListener baoMingListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Relies on getView having set an Integer tag on the button. The login state is read
			// at each tap, so a login made after the list was built counts.
			int p = (Integer) v.getTag();
			isLogin = SharedPreferencesUtil.getValue(mContext, "isLogin", false);
			try {
				// GetTimeBefor10Day derives a date from the group's start time string and the
				// number 10. That date is reduced to whole seconds since the epoch so it can be
				// subtracted from today's.
				date = GetTimeBefor10Day.getDate(mList.get(p).getStarttime(), 10);
				long lSysTime = date.getTime() / 1000;

				Calendar c = Calendar.getInstance();
				// Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf
				// drops the time of day. The result is local midnight, so the gap is measured from
				// the start of today. For example, a date one day after today's midnight gives
				// poorData = 86400. A date before today's midnight gives a negative value.
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
				today = f.format(c.getTime());

				java.sql.Date date1 = java.sql.Date
						.valueOf(today);
				long lSysTime1 = date1.getTime() / 1000;
				poorData = lSysTime - lSysTime1;

			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (java.text.ParseException e) {
				e.printStackTrace();
			}
			if (isLogin) {
				// A negative gap shows the befor10day message, and this check is the same whether
				// or not the user is logged in.
				if (poorData < 0) {
					messageDialog = MyDialog.getOkDialog(mContext,
							mContext.getString(R.string.befor10day),
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Clearing the field after dismissal means each later tap
									// builds a fresh dialog.
									messageDialog.dismiss();
									messageDialog = null;

								}
							});
				} else {
					// A logged-in user goes straight to sign-up, with the group number, id, start
					// time, price and the package's route title.
					intent.setClass(mContext, BaoMingActivity.class);
					intent.putExtra("tzbh", mList.get(p).getTzbh());
					intent.putExtra("groupid", mList.get(p).getId());
					intent.putExtra("time", mList.get(p).getStarttime());
					intent.putExtra("price", mList.get(p).getPrice());
					intent.putExtra("Croutetitle", mCampPackageDetailData.getCroutetitle());
					mContext.startActivity(intent);
				}
			} else {
				if (poorData < 0) {
					messageDialog = MyDialog.getOkDialog(mContext,
							mContext.getString(R.string.befor10day),
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									messageDialog.dismiss();
									messageDialog = null;

								}
							});
				} else {
					// The login screen gets the same five extras plus WhatPage = 1.
					intent.setClass(mContext, LoginActivity.class);
					intent.putExtra("tzbh", mList.get(p).getTzbh());
					intent.putExtra("groupid", mList.get(p).getId());
					intent.putExtra("time", mList.get(p).getStarttime());
					intent.putExtra("price", mList.get(p).getPrice());
					intent.putExtra("Croutetitle", mCampPackageDetailData.getCroutetitle());
					intent.putExtra("WhatPage", 1);
					mContext.startActivity(intent);
				}
			}
		}
	};

}
