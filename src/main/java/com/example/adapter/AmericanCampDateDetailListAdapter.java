/*
 * Binds a list of camp date rows to list items, each showing a name and labelled start and end
 * dates. getView inflates a row layout only when no recycled view is offered. It caches the three
 * TextViews in a ViewHolder stored as the view's tag. It refills the text on every call, so a
 * recycled row never keeps another position's values.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.AmericanCampDateDetailListData;
import com.example.mzl.R;

import java.util.List;

/**
 * 美国营地详情的日期列表
 */
public class AmericanCampDateDetailListAdapter extends BaseAdapter {

	/**
	 * Held by reference and must be non-null, since getCount calls size() on it directly.
	 */
	private List<AmericanCampDateDetailListData> mList;
	private Context mContext;

	public AmericanCampDateDetailListAdapter(List<AmericanCampDateDetailListData> list, Context _context) {
		mList = list;
		mContext = _context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_american_campdate, null);
			holder.tv_Name = (TextView) convertView.findViewById(R.id.tv_adapter_american_campdate_Name);
			holder.tv_StartDate = (TextView) convertView.findViewById(R.id.tv_adapter_american_campdate_StartDate);
			holder.tv_EndDate = (TextView) convertView.findViewById(R.id.tv_adapter_american_campdate_EndDate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AmericanCampDateDetailListData data = mList.get(position);
		holder.tv_Name.setText(data.getName());
		// String concatenation turns a null date into the text "null" after the label instead of
		// failing.
		holder.tv_StartDate.setText("开始时间：" + data.getStartDate());
		holder.tv_EndDate.setText("结束时间：" + data.getEndDate());
		return convertView;
	}

	class ViewHolder {
		TextView tv_Name;
		TextView tv_StartDate;
		TextView tv_EndDate;
	}
}
