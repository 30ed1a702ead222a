/*
 * Sets the screen title and opens the camplist screen when a hot-city grid cell is tapped; the
 * camp-type grid is bound but given no click listener here.
 */
package com.example.summer_winter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.main.BaseActivity2;
import com.example.mzl.R;
import com.example.mzl.camplist;
import com.example.view.MyGridView;

public class Group_PlanActivity extends BaseActivity2 implements
		AdapterView.OnItemClickListener {
	private MyGridView gv_hotcity;
	private MyGridView gv_camptype;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_group_plan);
	}

	@Override
	protected void findViewById() {
		((TextView) findViewById(R.id.tv_base_detailsview_title)).setText("游学");
		gv_hotcity = (MyGridView) findViewById(R.id.gv_avtivity_group_plan_hotcity);
		gv_camptype = (MyGridView) findViewById(R.id.gv_avtivity_group_camptype);
		gv_hotcity.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(Group_PlanActivity.this,camplist.class);
		startActivity(intent);
	}
}
