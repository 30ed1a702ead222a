/*
 * Shows one course's details, read from a CourseDetailsData in the fragment arguments, as seven
 * text rows, each a label string resource followed by the course's value in grey, rendered through
 * Html.fromHtml.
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

public class F_1 extends Fragment {
	private TextView tv_activity_coursedetails_courseName;
	private TextView tv_activity_coursedetails_courseEname;
	private TextView tv_activity_coursedetails_courseType;
	private TextView tv_activity_coursedetails_courseIntro;
	private TextView tv_activity_coursedetails_Age;
	private TextView tv_activity_coursedetails_Feature;
	private TextView tv_activity_coursedetails_Gains;
	/**
	 * Set only from the arguments in onCreateView and stays null when there are none.
	 */
	private CourseDetailsData courseDetailsJSON;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with no parent, so container is not used to resolve the root's layout
		// parameters.
		View view = inflater.inflate(R.layout.fragment_1, null);
		
		tv_activity_coursedetails_courseName = (TextView) view
				.findViewById(R.id.tv_activity_coursedetails_courseName);
		tv_activity_coursedetails_courseEname = (TextView) view
				.findViewById(R.id.tv_activity_coursedetails_courseEname);
		tv_activity_coursedetails_courseType = (TextView) view
				.findViewById(R.id.tv_activity_coursedetails_courseType);
		tv_activity_coursedetails_courseIntro = (TextView) view
				.findViewById(R.id.tv_activity_coursedetails_courseIntro);
		tv_activity_coursedetails_Age = (TextView) view
				.findViewById(R.id.tv_activity_coursedetails_Age);
		tv_activity_coursedetails_Feature = (TextView) view
				.findViewById(R.id.tv_activity_coursedetails_Feature);
		tv_activity_coursedetails_Gains = (TextView) view
				.findViewById(R.id.tv_activity_coursedetails_Gains);
		
		Bundle bundle = this.getArguments();
		// With no arguments the rows keep their layout text; with arguments, the key
		// courseDetailsJSON must hold a CourseDetailsData.
		if(bundle!=null){
			courseDetailsJSON = (CourseDetailsData) this.getArguments().getSerializable("courseDetailsJSON");

			// Each row joins a label and the value inside a font tag with color #666666; fromHtml
			// parses the whole string, so markup inside the value is styled as well.
			tv_activity_coursedetails_courseName.setText(Html
					.fromHtml(getString(R.string.courseName)
							+ "<font color='#666666'>"
							+ courseDetailsJSON.getCourseName() + "</font>"));
			tv_activity_coursedetails_courseEname.setText(Html
					.fromHtml(getString(R.string.courseEname)
							+ "<font color='#666666'>"
							+ courseDetailsJSON.getCourseEname() + "</font>"));
			tv_activity_coursedetails_courseType.setText(Html
					.fromHtml(getString(R.string.courseType)
							+ "<font color='#666666'>"
							+ courseDetailsJSON.getCourseType() + "</font>"));
			tv_activity_coursedetails_courseIntro.setText(Html
					.fromHtml(getString(R.string.courseIntro)
							+ "<font color='#666666'>"
							+ courseDetailsJSON.getCourseIntro() + "</font>"));
			tv_activity_coursedetails_Age.setText(Html.fromHtml(getString(R.string.Age)
					+ "<font color='#666666'>" + courseDetailsJSON.getAge()
					+ "</font>"));
			// Gains is set before Feature, which does not matter since each call writes its own
			// view.
			tv_activity_coursedetails_Gains.setText(Html.fromHtml(getString(R.string.Gains)
					+ "<font color='#666666'>" + courseDetailsJSON.getGains()
					+ "</font>"));
			tv_activity_coursedetails_Feature
			.setText(Html.fromHtml(getString(R.string.Feature)
					+ "<font color='#666666'>"
					+ courseDetailsJSON.getFeature() + "</font>"));
			
		}
		

		return view;
	}

}
