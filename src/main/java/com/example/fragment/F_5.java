/*
 * Shows six labelled fields of a CourseDetailsData and an HTML memo. onCreate reads the object
 * from the "courseDetailsJSON" argument. onCreateView fills six TextViews, each with a label and a
 * grey value through Html.fromHtml, then loads the memo string into a WebView as an HTML document.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.data.CourseDetailsData;
import com.example.mzl.R;

public class F_5 extends Fragment {
	private TextView tv_activity_coursedetails_countryName;
	private TextView tv_activity_coursedetails_categoryName;
	private TextView tv_activity_coursedetails_cost;
	private TextView tv_activity_coursedetails_availdate;
	private TextView tv_activity_coursedetails_MaxLeaveTime;
	private TextView tv_activity_coursedetails_OrderDate;
	private WebView wv_activity_coursedetails_memo;
	private CourseDetailsData courseDetailsJSON;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before onCreateView, which calls the getters of this field and passes the memo to
		// the WebView without checks.
		courseDetailsJSON = (CourseDetailsData) getArguments().getSerializable("courseDetailsJSON");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_5, null);
		tv_activity_coursedetails_countryName = (TextView) view.findViewById(R.id.tv_activity_coursedetails_countryName);
		tv_activity_coursedetails_categoryName = (TextView) view.findViewById(R.id.tv_activity_coursedetails_categoryName);
		tv_activity_coursedetails_cost = (TextView) view.findViewById(R.id.tv_activity_coursedetails_cost);
		tv_activity_coursedetails_availdate = (TextView) view.findViewById(R.id.tv_activity_coursedetails_availdate);
		tv_activity_coursedetails_MaxLeaveTime = (TextView) view.findViewById(R.id.tv_activity_coursedetails_MaxLeaveTime);
		tv_activity_coursedetails_OrderDate = (TextView) view.findViewById(R.id.tv_activity_coursedetails_OrderDate);
		wv_activity_coursedetails_memo = (WebView) view.findViewById(R.id.wv_activity_coursedetails_memo);
		
		// Labels come from string resources and values from the getters. Values go into the markup
		// unescaped, so a value containing '<' is parsed as HTML, and a null value shows as
		// "null".
		tv_activity_coursedetails_countryName.setText(Html.fromHtml(getString(R.string.qianzheng_county) + "<font color='#666666'>"+courseDetailsJSON.getCountryName()+"</font>"));
		tv_activity_coursedetails_categoryName.setText(Html.fromHtml(getString(R.string.qianzheng_type) + "<font color='#666666'>"+courseDetailsJSON.getCategoryName()+"</font>"));
		tv_activity_coursedetails_cost.setText(Html.fromHtml(getString(R.string.qianzheng_fee) + "<font color='#666666'>"+courseDetailsJSON.getCost()+"</font>"));
		tv_activity_coursedetails_availdate.setText(Html.fromHtml(getString(R.string.day_valid) + "<font color='#666666'>"+courseDetailsJSON.getAvaildate()+"</font>"));
		tv_activity_coursedetails_MaxLeaveTime.setText(Html.fromHtml(getString(R.string.stay_day) + "<font color='#666666'>"+courseDetailsJSON.getMaxLeaveTime()+"</font>"));
		tv_activity_coursedetails_OrderDate.setText(Html.fromHtml(getString(R.string.predict_day) + "<font color='#666666'>"+courseDetailsJSON.getOrderDate()+"</font>"));
		// The memo is handed over as text with the mime type text/html, so its markup is rendered
		// rather than shown. UTF-8 tells the WebView how to read its characters.
		wv_activity_coursedetails_memo.loadDataWithBaseURL("", courseDetailsJSON.getMemo(), "text/html",  "UTF-8", "");
		WebSettings setting = wv_activity_coursedetails_memo.getSettings();
		// SINGLE_COLUMN asks the WebView to lay content out in one column the width of the view,
		// so the memo reads without sideways scrolling.
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		return view;
	}
}
