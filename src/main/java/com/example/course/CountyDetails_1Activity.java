/*
 * Two-list picker: the left list shows MyApp's CourseCityData entries and the right list shows the
 * selected entry's citylist. The "index" extra picks the first highlighted left row. A left tap
 * rebuilds both adapters around the new row, and a right tap stores that city's id in CityId and
 * highlights it. result() returns CityId with result code 1, while back() finishes without setting
 * a result.
 */
package com.example.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.CitylistAdapter;
import com.example.adapter.CourseCityAdapter;
import com.example.data.CourseCityData;
import com.example.main.BaseActivity;
import com.example.main.MyApp;
import com.example.mzl.R;

import java.util.List;

/**
 * 故事区域点击Popup出现的界面（点击左右listview item 实现相应的效果）
 */
public class CountyDetails_1Activity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView lv_activity_county_county, lv_activity_county_city;
	private MyApp app;
	private List<CourseCityData> courseCityData;// 数据应用程序的类
	private CourseCityAdapter courseCityAdapter;
	private CitylistAdapter citylistAdapter;
	/**
	 * Position of the highlighted left row. The city listener also uses it to look up the tapped
	 * city.
	 */
	private int select_item = -1;
	/**
	 * Right-row highlight passed to CitylistAdapter, where -1 means none. It is reset after each
	 * city tap, so a later left tap shows no city highlighted.
	 */
	private int select_item_1 = -1;
	/**
	 * Stays 0 until a city is tapped, so result() returns 0 if nothing was chosen.
	 */
	private int CityId = 0;//返回得出ID
	private int index;
	/**
	 * True until the first tap of either list. While it is true, the city listener builds from
	 * index.
	 */
	private boolean isFirst = true;//判断是否第一次

	@Override
	protected void loadViewLayout() {
		app = (MyApp) getApplicationContext();
		// index must be a valid position in the shared list, because findViewById calls
		// get(index).
		index = getIntent().getExtras().getInt("index");
		select_item = index;
		setContentView(R.layout.activity_countydetails);
	}

	@Override
	protected void findViewById() {
		lv_activity_county_county = (ListView) findViewById(R.id.lv_activity_county_county);
		lv_activity_county_city = (ListView) findViewById(R.id.lv_activity_county_city);
		// The application object must already hold this list with more than index entries.
		courseCityData = app.getCourseCityData();
		courseCityAdapter = new CourseCityAdapter(courseCityData, this,select_item);
		lv_activity_county_county.setAdapter(courseCityAdapter);
		select_item=index;
		courseCityAdapter.notifyDataSetChanged();
		citylistAdapter = new CitylistAdapter(courseCityData.get(index).getCitylist(), this, select_item_1);
		lv_activity_county_city.setAdapter(citylistAdapter);
		lv_activity_county_county.setOnItemClickListener(this);
		if(isFirst){
			lv_activity_county_city.setOnItemClickListener(listener);	
		}
	}

	/**
	 * 点击返回按钮
	 * 
	 * @param v
	 */
	public void back(View v) {
		finish();
	}

	/**
	 * 返回选中的城市ID
	 * 
	 * @param v
	 */
	public void result(View v) {
		Intent intent = new Intent();
		intent.putExtra("CityId", CityId);
		// Code 1 rather than RESULT_OK, so the caller must test for 1.
		setResult(1, intent);
		finish();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 左右点击li
		select_item = position;
		isFirst=false;
		// A new adapter carrying select_item moves the left highlight to the tapped row.
		courseCityAdapter = new CourseCityAdapter(courseCityData, this, select_item);
		lv_activity_county_county.setAdapter(courseCityAdapter);
		courseCityAdapter.notifyDataSetChanged();
		citylistAdapter=new CitylistAdapter(courseCityData.get(position).getCitylist(), this, select_item_1);
		lv_activity_county_city.setAdapter(citylistAdapter);
		citylistAdapter.notifyDataSetChanged();
		lv_activity_county_city.setOnItemClickListener(listener);
	}
	
	private AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// For example, with select_item 2 and position 1, this reads
			// courseCityData.get(2).getCitylist().get(1).getId().
			CityId = courseCityData.get(select_item).getCitylist().get(position).getId();//拿到城市ID
			select_item_1 = position;
			if(isFirst){
				citylistAdapter = new CitylistAdapter(courseCityData.get(index).getCitylist(), CountyDetails_1Activity.this,select_item_1);
				isFirst=false;
			}else{
				citylistAdapter = new CitylistAdapter(courseCityData.get(select_item).getCitylist(), CountyDetails_1Activity.this,select_item_1);
			}
			lv_activity_county_city.setAdapter(citylistAdapter);
			citylistAdapter.notifyDataSetChanged();
			// The adapter already took its own copy of the int, so resetting here leaves the
			// current highlight in place.
			select_item_1=-1;
		}
	};
}
