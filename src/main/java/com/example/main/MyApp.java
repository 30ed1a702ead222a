package com.example.main;

import android.app.Application;

import com.example.data.ChildmenuData;
import com.example.data.CourseCityData;

import java.util.List;

/**
 * Application-wide holder for lists shared between activities. The getters return null until set,
 * and the setters keep the given list itself.
 */
public class MyApp extends Application {
	private List<CourseCityData> mList;
	
	private List<ChildmenuData> mList1;

	public List<CourseCityData> getCourseCityData() {
		return mList;
	}


	public void setCourseCityData(List<CourseCityData> mList) {
		this.mList = mList;
	}
	
	public List<ChildmenuData> getChildmenuData() {
		return mList1;
	}


	public void setChildmenuData(List<ChildmenuData> mList1) {
		this.mList1 = mList1;
	}
}
