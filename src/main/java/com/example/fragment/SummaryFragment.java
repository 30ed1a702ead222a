/*
 * Shows a camp package's brief and a list of its details, both taken from a serialized
 * CampPackageDetailData passed in the fragment's arguments.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.adapter.CampPackageDetailAdapter;
import com.example.data.CampPackageDetailData;
import com.example.mzl.R;
import com.example.view.MyListView;

/**
 * @name 营地简介
 * 
 */
public class SummaryFragment extends Fragment{
	private CampPackageDetailData campPackageDetailWCFData;
	private MyListView lv_f_1;
	private TextView tv_f_1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so nothing is attached here; the framework attaches the
		// returned view.
		View view=inflater.inflate(R.layout.f_1, null);
		lv_f_1=(MyListView) view.findViewById(R.id.mylv_f_1);
		tv_f_1=(TextView) view.findViewById(R.id.tv_f_1);
		Bundle arguments=getArguments();
		// Without arguments the list and text stay empty; with them, the object is expected under
		// the key campPackageDetailWCFData and is used at once.
		if(arguments!=null)
		{
			campPackageDetailWCFData=(CampPackageDetailData) arguments.getSerializable("campPackageDetailWCFData");
			lv_f_1.setAdapter(new CampPackageDetailAdapter(campPackageDetailWCFData, getActivity()));
			// The HTML brief becomes styled text and is then joined to leading spaces as a plain
			// string, so the spaces indent the first line and any spans are dropped by the
			// concatenation.
			tv_f_1.setText("        "+Html.fromHtml(campPackageDetailWCFData.getcBrief()));
		}
		return view;		
	}
}
