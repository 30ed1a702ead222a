/*
 * Shows three fee lines and a fee table for a course. onCreate reads the CourseDetailsData
 * argument. When getZhouqifeiyongList is not empty, onCreate flattens that list into rowData:
 * three header cells, then three cells per entry. onCreateView fills the fee TextViews and then
 * hands rowData to the TableBorderLayout through MyAdapter. It does this only under the same
 * non-empty condition, because rowData exists only then.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.adapter.MyAdapter;
import com.example.data.CourseDetailsData;
import com.example.mzl.R;
import com.example.view.TableBorderLayout;

public class F_4 extends Fragment {
	private TextView tv_activity_coursedetails_registerFee;
	private TextView tv_activity_coursedetails_lodgeFee;
	private TextView tv_activity_coursedetails_serviceFee;
	private TableBorderLayout tb_activity_coursedetails;

	/**
	 * Row-major cells, three per row. Row 0 holds the header labels, and row k+1 holds entry k's
	 * getZhouqi, getKechengfeiyong and getJisufeiyong values.
	 */
	private String[] rowData;
	private CourseDetailsData courseDetailsJSON;
	/**
	 * Each column has its own counter. Each counter starts at -1 and is advanced before use, so
	 * the first data cell in its column reads entry 0.
	 */
	int cycleIndex = -1;
	int lessonIndex = -1;
	int liveIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		courseDetailsJSON = (CourseDetailsData) getArguments().getSerializable("courseDetailsJSON");
		if (courseDetailsJSON.getZhouqifeiyongList().size() > 0) {
			// The size is 3 header cells plus 3 per entry, so 2 entries give 9 cells.
			rowData = new String[courseDetailsJSON.getZhouqifeiyongList().size() * 3 + 3];
			setData();
		}
	}

	private void setData() {
		if (courseDetailsJSON.getZhouqifeiyongList().size() != 0) {
			// i % 3 picks the column, and i < 3 marks the header row. With 2 entries, i = 3, 4, 5
			// read entry 0 and i = 6, 7, 8 read entry 1. Each counter stays equal to i / 3 - 1.
			for (int i = 0; i < courseDetailsJSON.getZhouqifeiyongList().size() * 3 + 3; i++) {
				if (i % 3 == 0) {
					if (i == 0) {
						rowData[i] = getString(R.string.cycle);
					} else {
						cycleIndex++;
						rowData[i] = courseDetailsJSON.getZhouqifeiyongList().get(cycleIndex).getZhouqi();
					}
				} else if (i % 3 == 1) {
					if (i == 1) {
						rowData[i] = getString(R.string.lessonpay);
					} else {
						lessonIndex++;
						rowData[i] = courseDetailsJSON.getZhouqifeiyongList().get(lessonIndex).getKechengfeiyong();
					}
				} else {
					if (i == 2) {
						rowData[i] = getString(R.string.livepay);
					} else {
						liveIndex++;
						rowData[i] = courseDetailsJSON.getZhouqifeiyongList().get(liveIndex).getJisufeiyong();
					}
				}
			}
		} else {
			rowData[0] = getString(R.string.cycle);
			rowData[1] = getString(R.string.lessonpay);
			rowData[2] = getString(R.string.livepay);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_4, null);
		tv_activity_coursedetails_registerFee = (TextView) view.findViewById(R.id.tv_activity_coursedetails_registerFee);
		tv_activity_coursedetails_lodgeFee = (TextView) view.findViewById(R.id.tv_activity_coursedetails_lodgeFee);
		tv_activity_coursedetails_serviceFee = (TextView) view.findViewById(R.id.tv_activity_coursedetails_serviceFee);
		tb_activity_coursedetails = (TableBorderLayout) view.findViewById(R.id.tb_activity_coursedetails);
		
		tv_activity_coursedetails_registerFee.setText(Html.fromHtml(getString(R.string.registerFee) + "<font color='#666666'>"+courseDetailsJSON.getRegisterFee()+"</font>"));
		tv_activity_coursedetails_lodgeFee.setText(Html.fromHtml(getString(R.string.lodgeFee) + "<font color='#666666'>"+courseDetailsJSON.getLodgeFee()+"</font>"));
		tv_activity_coursedetails_serviceFee.setText(Html.fromHtml(getString(R.string.serviceFee) + "<font color='#666666'>"+courseDetailsJSON.getServiceFee()+"</font>"));

		// This repeats the check from onCreate, because rowData is allocated only when the list
		// has entries. Otherwise the table gets no adapter.
		if (courseDetailsJSON.getZhouqifeiyongList().size() > 0) {
			refreshViews();
		}
		return view;
	}

	private void refreshViews() {
		// The 3 passed with the adapter is the same count of cells used for each row of rowData.
		tb_activity_coursedetails.setAdapter(new MyAdapter(getActivity(), rowData), 3);
	}
}
