/*
 * Renders four location and school fields of a CourseDetailsData as label-plus-grey-value lines.
 * The object comes from the Serializable argument "courseDetailsJSON" and is read in onCreate.
 * onCreateView then finds the four TextViews in fragment_3 and fills each one the same way.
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

public class F_3 extends Fragment {
	private TextView tv_activity_coursedetails_sprovinceName;
	private TextView tv_activity_coursedetails_scityName;
	private TextView tv_activity_coursedetails_schoolTypeName;
	private TextView tv_activity_coursedetails_sight;
	private CourseDetailsData courseDetailsJSON;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once per fragment instance. onCreateView calls its getters without a check, so
		// arguments with this key must be set before the fragment is created.
		courseDetailsJSON = (CourseDetailsData) getArguments().getSerializable("courseDetailsJSON");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null root, the inflater does not apply layout params from a parent to the root of
		// fragment_3. The fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_3, null);

		tv_activity_coursedetails_sprovinceName = (TextView) view.findViewById(R.id.tv_activity_coursedetails_sprovinceName);
		tv_activity_coursedetails_scityName = (TextView) view.findViewById(R.id.tv_activity_coursedetails_scityName);
		tv_activity_coursedetails_schoolTypeName = (TextView) view.findViewById(R.id.tv_activity_coursedetails_schoolTypeName);
		tv_activity_coursedetails_sight = (TextView) view.findViewById(R.id.tv_activity_coursedetails_sight);

		// Each line is the localized label followed by the value wrapped in a font tag.
		// Html.fromHtml turns that tag into a colour span, so only the value part is grey.
		tv_activity_coursedetails_sprovinceName.setText(Html.fromHtml(getString(R.string.sprovinceName) + "<font color='#666666'>"+courseDetailsJSON.getSprovinceName()+"</font>"));
		tv_activity_coursedetails_scityName.setText(Html.fromHtml(getString(R.string.scityName) + "<font color='#666666'>"+courseDetailsJSON.getScityName()+"</font>"));
		tv_activity_coursedetails_schoolTypeName.setText(Html.fromHtml(getString(R.string.schoolTypeName) + "<font color='#666666'>"+courseDetailsJSON.getSchoolTypeName()+"</font>"));
		tv_activity_coursedetails_sight.setText(Html.fromHtml(getString(R.string.sight) + "<font color='#666666'>"+courseDetailsJSON.getSight()+"</font>"));

		return view;
	}
}
