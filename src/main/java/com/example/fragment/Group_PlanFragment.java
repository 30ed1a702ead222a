/*
 * Loads parameters from the network and shows them as two image grids, one for the country list
 * and one for the main-type list. Tapping a cell opens camplist with the cell's id and a flag
 * naming the grid. dwonData fetches SummerCampParamData on a worker thread and posts message 1 on
 * success or 0 on failure to MyHandler on the main looper. MyHandler closes the dialog and, for
 * message 1, rebuilds both lists, pairing ids with local drawables by position, and sets new
 * adapters. The click listeners read the same lists.
 */
package com.example.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.adapter.Group_PlanAdapter;
import com.example.data.CountrylistData;
import com.example.data.Group_PlanData;
import com.example.data.SummerCampParamData;
import com.example.link.link;
import com.example.mzl.R;
import com.example.mzl.camplist;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class Group_PlanFragment extends Fragment {
	
	private Dialog progressDialog = null;
	/**
	 * Backs the first grid's adapter and its click lookups. It is filled only in MyHandler case 1.
	 */
	private List<Group_PlanData> mCountryList;
	private List<Group_PlanData> mTypeList;
	
	
	private SummerCampParamData data;
	private MyGridView gv_hotcity;
	private int[] mCountryImgs;
	private MyGridView gv_camptype;
	/**
	 * Indexed by main-type position. With 8 drawables and the last main type skipped, maintype may
	 * have at most 9 entries.
	 */
	private int[] mTypeImgs;
	//获取网络链接信息
	private boolean netConnection;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Connectivity is sampled once here. dwonData uses this value even if the network changes
		// later.
		netConnection= GetNetworkInfo.getNetwork(getActivity());
		mCountryList = new ArrayList<Group_PlanData>();
		mTypeList = new ArrayList<Group_PlanData>();
		// Images pair with countrylist by index, so entry i gets mCountryImgs[i]. countrylist may
		// have at most 11 entries.
		mCountryImgs = new int[] { R.drawable.camp0, R.drawable.camp02,
				R.drawable.camp01, R.drawable.camp04, R.drawable.camp03,
				R.drawable.camp06, R.drawable.camp05, R.drawable.camp08,
				R.drawable.camp07, R.drawable.camp10, R.drawable.camp09 };
		mTypeImgs = new int[] { R.drawable.art, R.drawable.yuyan, R.drawable.tiyu,
				R.drawable.guoji, R.drawable.guojiye, R.drawable.qinzi,
				R.drawable.mingxiao, R.drawable.guojizhu };
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_group_plan, null);  
		
		gv_hotcity = (MyGridView) view.findViewById(R.id.gv_avtivity_group_plan_hotcity);
		gv_camptype=(MyGridView)view.findViewById(R.id.gv_avtivity_group_camptype);
		//设置点击事件
		gv_hotcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes mCountryList, the same list passed to this grid's adapter.
				setIntent(mCountryList.get(position).getId(), 1);
				
			}
		});
		gv_camptype.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Flag 2 marks a tap in the main-type grid. The country grid sends 1.
				setIntent(mTypeList.get(position).getId(),2);
			}
		});
		// Called from onCreateView, so each new view starts its own download.
		dwonData();
		return view;
	}
	/**
	 * 下载网络信息
	 */
	private void dwonData() {
		if (netConnection) {
			// A dialog is created only if none is pending. MyHandler dismisses it and clears the
			// field on either message.
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(getActivity());
			}
			new Thread() {
				public void run() {
					try {

						// The request runs off the main thread. MyHandler reads data only in case
						// 1, which is sent only when data is non-null.
						data = GetUtils.SummerCampParamJson(link.SummerCampParam);
						// The fragment may be detached by now, so the main looper comes from Looper.
						if (data != null) {
							new Group_PlanFragment.MyHandler(Looper
									.getMainLooper()).sendEmptyMessage(1);
						} else {
							new Group_PlanFragment.MyHandler(
									Looper.getMainLooper())
									.sendEmptyMessage(0);
						}
					} catch (Exception e) {
						// Any exception from the request is reported as message 0, the same as a
						// null result, so the dialog is still dismissed.
						new Group_PlanFragment.MyHandler(Looper.getMainLooper())
								.sendEmptyMessage(0);
						e.printStackTrace();
					}
				}
			}.start();

		} else {
			// No thread is started without a network. Message 0 still goes through the handler, so
			// this path ends the same way as a failed download.
			new Group_PlanFragment.MyHandler(getActivity().getMainLooper())
					.sendEmptyMessage(0);
		}

	}
	/**
	 * 发送Intent
	 */
	void setIntent(int id,int flag) {
		Intent intent = new Intent(getActivity(), camplist.class);
		intent.putExtra("id", id);
		intent.putExtra("flag", flag);
		startActivity(intent);
	}
	/**
	 * An inner class, so it reaches the fragment's fields directly. It is built on the main
	 * looper, so handleMessage runs on the UI thread, where the grids may be changed.
	 */
	class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// Cleared on both outcomes, so the next dwonData call creates a new dialog.
			progressDialog = null;
			switch (msg.what) {
			// Failure or no network: only the dialog is closed, and the grids keep whatever
			// adapters they had.
			case 0:

				break;
			case 1:
				List<CountrylistData> countrylist = data.getCountrylist();
				List<CountrylistData> maintype = data.getMaintype();
				// A view made again without onCreate loads again, so the grids start empty.
				mCountryList.clear();
				mTypeList.clear();
				for (int i = 0; i < countrylist.size(); i++) {
					Group_PlanData datas = new Group_PlanData();
					datas.setId(countrylist.get(i).getId());
					// Image i goes with country i, so the order of countrylist in the response
					// decides which picture each id gets.
					datas.setBitmapId(mCountryImgs[i]);
					mCountryList.add(datas);
				}
				// A new adapter is set on every success rather than notifying the old one.
				gv_hotcity.setAdapter(new Group_PlanAdapter(getActivity(), mCountryList));
				// The bound is size()-1, so the last main-type entry gets no cell. With 9 main
				// types, j runs 0 to 7 and uses all 8 images.
				for (int j = 0; j < maintype.size()-1; j++) {
					Group_PlanData datas = new Group_PlanData();
					datas.setId(maintype.get(j).getId());
					datas.setBitmapId(mTypeImgs[j]);
					mTypeList.add(datas);
				}
				gv_camptype.setAdapter(new Group_PlanAdapter(getActivity(), mTypeList));

				break;

			}
		}

	}
}
