/*
 * Shows two labelled values from a CourseDetailsData that arrives in the arguments under
 * "courseDetailsJSON". onCreate reads the object once. onCreateView builds each line from a string
 * resource label followed by the value in grey (#666666), and renders it through Html.fromHtml.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.data.CourseDetailsData;
import com.example.mzl.R;

public class F_2 extends Fragment {
	private TextView tv_activity_coursedetails_quarterT;
	private TextView tv_activity_coursedetails_quarterW;
	private CourseDetailsData courseDetailsJSON;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before onCreateView, which calls getters on this field directly, so the
		// fragment must be created with arguments holding this key.
		courseDetailsJSON = (CourseDetailsData) getArguments().getSerializable("courseDetailsJSON");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_2, null);
		tv_activity_coursedetails_quarterT = (TextView) view.findViewById(R.id.tv_activity_coursedetails_quarterT);
		tv_activity_coursedetails_quarterW = (TextView) view.findViewById(R.id.tv_activity_coursedetails_quarterW);
		// The value is put into the markup unescaped, so any tags in it are rendered as HTML, and
		// a null value shows as the text "null".
		tv_activity_coursedetails_quarterT.setText(Html.fromHtml(getString(R.string.quarterT) + "<font color='#666666'>"+courseDetailsJSON.getQuarterT()+"</font>"));
		tv_activity_coursedetails_quarterW.setText(Html.fromHtml(getString(R.string.quarterW) + "<font color='#666666'>"+courseDetailsJSON.getQuarterW()+"</font>"));
		return view;
	}
}
