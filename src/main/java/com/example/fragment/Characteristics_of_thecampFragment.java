/*
 * Lists feature camps from the server and lets the user narrow them by country, city, age or stay
 * type, or search by camp name. Tapping one of four filter tabs highlights it, and setParams fills
 * mChoiceList from resource arrays and shows those choices in a popup; picking one calls dwondata
 * with one query suffix such as "&cityId=5". dwondata fetches on a worker thread and posts to
 * MyHandler on the main looper, which closes the progress dialog and, for message 1, stores the
 * list in mList and builds the adapter from it. onItemClick then reads mList by row position to
 * open the details screen with that camp's id. setIsHint swaps the filter bar for the search bar.
 */
package com.example.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.adapter.Characteristics_of_thecampAdapter;
import com.example.adapter.Name_IdAdapter;
import com.example.data.GetFeatureCampListData;
import com.example.data.Name_IdData;
import com.example.link.link;
import com.example.mzl.R;
import com.example.summer_winter.Characteristics_of_thecampDetailsActivity;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.util.MyPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Characteristics_of_thecampFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView tv_hotcounty;
	private TextView tv_hotcity;
	private TextView tv_fitage;
	private TextView tv_staytype;
	private ListView lv_activity_charcteristics_of_thecamp;
	private boolean netConnection;
	private Dialog progressDialog = null;
	/**
	 * Set only by MyHandler on message 1, and the adapter is built from this same list, so a row
	 * position is also a valid index here.
	 */
	private List<GetFeatureCampListData> mList;
	private PopupWindow popup;
	private View views;

	private int[] countyId;
	private String[] county;
	private int[] cityId;
	private String[] city;
	private String[] age;
	private String[] zslx;

	private String queryString = "";
	/**
	 * Rebuilt on each setParams call and read by the popup's item listener when a choice is
	 * tapped.
	 */
	private List<Name_IdData> mChoiceList = null;
	private ListView lv_view;
	/**
	 * Each filter id is set from the picked choice, used to build one query suffix, then reset to
	 * 0.
	 */
	private int countrylistId = 0;
	private int citylistId = 0;
	private int fitageId = 0;
	private int zhusuleixinglistId = 0;
	private EditText et_query;
	private LinearLayout ll_charcteristics_of_thecamp, ll_query;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here; dwondata uses this value for every later fetch.
		netConnection = GetNetworkInfo.getNetwork(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_charcteristics_of_thecamp, null);
		lv_activity_charcteristics_of_thecamp = (ListView) view.findViewById(R.id.lv_activity_charcteristics_of_thecamp);
				
		tv_hotcounty = (TextView) view.findViewById(R.id.tv_charcteristics_of_thecamp_hotcounty);
		tv_hotcity = (TextView) view.findViewById(R.id.tv_charcteristics_of_thecamp_hotcity);
		tv_fitage = (TextView) view.findViewById(R.id.tv_charcteristics_of_thecamp_fitage);
		tv_staytype = (TextView) view.findViewById(R.id.tv_charcteristics_of_thecamp_staytype);
		tv_hotcounty.setOnClickListener(this);
		tv_hotcity.setOnClickListener(this);
		tv_fitage.setOnClickListener(this);
		tv_staytype.setOnClickListener(this);
		lv_activity_charcteristics_of_thecamp.setOnItemClickListener(this);
		
		ll_charcteristics_of_thecamp = (LinearLayout) view.findViewById(R.id.ll_charcteristics_of_thecamp);
		ll_query = (LinearLayout) view.findViewById(R.id.ll_charcteristics_of_thecamp_query);
		et_query = (EditText) view.findViewById(R.id.et_charcteristics_of_thecamp_query);

		// The first load passes the empty queryString, so the list URL is requested with no
		// filter.
		dwondata(queryString);
		
		
		et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Runs for every action the field reports, with no check of actionId or event, and
				// each run sends only the campName suffix, so a filter chosen from a popup is not
				// combined with it.
				String query = v.getText().toString().trim();
				if(query!=null){
					try {
						String encoded = URLEncoder.encode(query, "utf-8");
						dwondata("&campName="+encoded);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				// Returning false leaves the action unconsumed, so the editor's default handling
				// still runs.
				return false;
			}
		});

		return view;
	}

	/**
	 * The argument is a query suffix such as "&cityId=5", appended to the list URL. A null result
	 * or an exception sends message 0. An empty list sends message 1 and shows an empty list.
	 */
	private void dwondata(final String queryString) {
		if (netConnection) {
			// 当网络可用时该用的
			if (progressDialog == null) {
				// An open dialog is reused, so overlapping fetches share one dialog; MyHandler
				// sets the field back to null when a result arrives.
				progressDialog = MyDialog.GetDialog(getActivity());
			}
			new Thread() {
				public void run() {
					try {
						// The network call runs on this worker thread; the local mList hides the
						// field, which is assigned only on the main thread in MyHandler.
						List<GetFeatureCampListData> mList = GetUtils.getFeatureCampListjson(link.GetFeatureCampList+queryString);
						if (mList != null) {
							new MyHandler(Looper.getMainLooper())
									.obtainMessage(1, mList).sendToTarget();
						} else {
							new MyHandler(Looper.getMainLooper())
									.sendEmptyMessage(0);
						}
					} catch (Exception e) {
						new MyHandler(Looper.getMainLooper()).sendEmptyMessage(0);
						e.printStackTrace();
					}
				};
			}.start();
		} else {
			// Offline, no thread starts and message 0 only runs the handler's dismiss path.
			new MyHandler(getActivity().getMainLooper()).sendEmptyMessage(0);
		}

	}

	@Override
	public void onClick(View v) {
		// The tapped tab turns green and the other three turn qianshenhui before setParams builds
		// that tab's choices, with flags 1 to 4 in tab order.
		switch (v.getId()) {
		case R.id.tv_charcteristics_of_thecamp_hotcounty:
			tv_hotcounty.setTextColor(getResources().getColor(R.color.green));
			tv_hotcity.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_fitage.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_staytype.setTextColor(getResources().getColor(R.color.qianshenhui));

			setParams(1);
			break;
		case R.id.tv_charcteristics_of_thecamp_hotcity:
			tv_hotcounty.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_hotcity.setTextColor(getResources().getColor(R.color.green));
			tv_fitage.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_staytype.setTextColor(getResources().getColor(R.color.qianshenhui));

			setParams(2);
			break;
		case R.id.tv_charcteristics_of_thecamp_fitage:
			tv_hotcounty.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_hotcity.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_fitage.setTextColor(getResources().getColor(R.color.green));
			tv_staytype.setTextColor(getResources().getColor(R.color.qianshenhui));

			setParams(3);
			break;
		case R.id.tv_charcteristics_of_thecamp_staytype:
			tv_hotcounty.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_hotcity.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_fitage.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_staytype.setTextColor(getResources().getColor(R.color.green));

			setParams(4);
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), Characteristics_of_thecampDetailsActivity.class);
		// The position indexes mList directly; rows exist only after MyHandler has set both mList
		// and the adapter from the same list.
		intent.putExtra("id", mList.get(position).getId());
		startActivity(intent);

	}

	class MyHandler extends Handler {
		public MyHandler(Looper mainLooper) {
			super(mainLooper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Both cases dismiss the dialog and null the field so the next dwondata makes a fresh
			// one; only case 1 replaces mList and the adapter, so after message 0 the rows already
			// shown stay.
			switch (msg.what) {
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;

				break;

			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				mList = (List<GetFeatureCampListData>) msg.obj;
				lv_activity_charcteristics_of_thecamp.setAdapter(new Characteristics_of_thecampAdapter(getActivity(), mList));
				break;

			}

		}
	}

	/**
	 * flag picks the choices: 1 (country) and 2 (city) take ids from int arrays matched by index
	 * to the name arrays, which must be at least as long; 3 (age) and 4 (stay type) number entries
	 * from 1, so the second age entry gets id 2 and sends "&iage=2".
	 */
	void setParams(final int flag) {
		if (flag == 1) {//国家
			countyId = getResources().getIntArray(R.array.countyId);
			county = getResources().getStringArray(R.array.county);

			// Each branch starts a new list, so choices from a previous tab never carry over.
			if (mChoiceList != null) {
				mChoiceList = null;
				mChoiceList = new ArrayList<Name_IdData>();
			} else {
				mChoiceList = new ArrayList<Name_IdData>();
			}

			for (int i = 0; i < county.length; i++) {
				Name_IdData Name_IdData = new Name_IdData();
				Name_IdData.setId(countyId[i]);
				Name_IdData.setName(county[i]);
				mChoiceList.add(Name_IdData);
			}
		} else if (flag == 2) {//城市
			if (mChoiceList != null) {
				mChoiceList = null;
				mChoiceList = new ArrayList<Name_IdData>();
			} else {
				mChoiceList = new ArrayList<Name_IdData>();
			}

			cityId = getResources().getIntArray(R.array.cityId);
			city = getResources().getStringArray(R.array.city);
			for (int i = 0; i < city.length; i++) {
				Name_IdData Name_IdData = new Name_IdData();
				Name_IdData.setId(cityId[i]);
				Name_IdData.setName(city[i]);
				mChoiceList.add(Name_IdData);
			}
		} else if (flag == 3) {//适合年龄
			if (mChoiceList != null) {
				mChoiceList = null;
				mChoiceList = new ArrayList<Name_IdData>();
			} else {
				mChoiceList = new ArrayList<Name_IdData>();
			}
			age = getResources().getStringArray(R.array.age);
			for (int i = 0; i < age.length; i++) {
				Name_IdData Name_IdData = new Name_IdData();
				Name_IdData.setName(age[i]);
				Name_IdData.setId(i + 1);
				mChoiceList.add(Name_IdData);
			}
		} else if (flag == 4) {//住宿方式
			if (mChoiceList != null) {
				mChoiceList = null;
				mChoiceList = new ArrayList<Name_IdData>();
			} else {
				mChoiceList = new ArrayList<Name_IdData>();
			}
			zslx = getResources().getStringArray(R.array.zslx);
			for (int i = 0; i < zslx.length; i++) {
				Name_IdData Name_IdData = new Name_IdData();
				Name_IdData.setName(zslx[i]);
				Name_IdData.setId(i + 1);
				mChoiceList.add(Name_IdData);
			}
		}

		// A new list view and popup are built on every call; popup keeps the latest one, which the
		// listener below dismisses.
		views = View.inflate(getActivity(), R.layout.lv_view, null);
		lv_view = (ListView) views.findViewById(R.id.lv_view);
		lv_view.setAdapter(new Name_IdAdapter(mChoiceList, getActivity()));

		popup = MyPopup.getpop(views, ViewGroup.LayoutParams.FILL_PARENT, 400, ll_charcteristics_of_thecamp,
				1);

		lv_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// flag is captured so the listener knows which filter it serves. mChoiceList is read
				// at click time, which matches this popup only while no other setParams call has
				// replaced it.
				switch (flag) {
				case 1:
					countrylistId = mChoiceList.get(position).getId();
					tv_hotcounty.setText(mChoiceList.get(position).getName());
					// The suffix is built before the reset, so setting the id back to 0 afterwards
					// does not change the request; only one filter goes out per request, so
					// picking a city drops a country chosen before.
					dwondata("&countryId=" + countrylistId);
					countrylistId = 0;
					break;
				case 2:
					citylistId = mChoiceList.get(position).getId();
					tv_hotcity.setText(mChoiceList.get(position).getName());
					dwondata("&cityId="+citylistId);
					citylistId = 0;

					break;
				case 3:
					fitageId = mChoiceList.get(position).getId();
					tv_fitage.setText(mChoiceList.get(position).getName());
					dwondata("&iage="+fitageId);
					fitageId = 0;

					break;
				case 4:
					zhusuleixinglistId = mChoiceList.get(position).getId();
					tv_staytype.setText(mChoiceList.get(position).getName());
					dwondata("&zslxId="+zhusuleixinglistId);
					zhusuleixinglistId = 0;

					break;
				}

				// dwondata returns as soon as its thread starts, so the popup closes without
				// waiting for the result.
				popup.dismiss();
			}
		});

	}
	
	 /**
	  * true shows the search bar and hides the filter tabs, false does the reverse; both layouts
	  * are bound in onCreateView, so this must not run before it.
	  */
	 public void setIsHint(boolean isHint){
		 if(isHint){
			 ll_charcteristics_of_thecamp.setVisibility(View.GONE);
			 ll_query.setVisibility(View.VISIBLE);
		 }else{
			 ll_charcteristics_of_thecamp.setVisibility(View.VISIBLE);
			 ll_query.setVisibility(View.GONE);

		 }
	 }
	

}
