/*
 * Holds two lists for the whole application, course-city data and child menu data, which any
 * component can set and read through the application object. Both stay null until their setter is
 * called.
 */
package com.example.main;

import android.app.Application;

import com.example.data.ChildmenuData;
import com.example.data.CourseCityData;

import java.util.List;

public class MyApp extends Application {
	private List<CourseCityData> mCourseCityData;
	
	private List<ChildmenuData> mChildmenuData;

	public List<CourseCityData> getCourseCityData() {
		return mCourseCityData;
	}


	public void setCourseCityData(List<CourseCityData> mCourseCityData) {
		this.mCourseCityData = mCourseCityData;
	}
	
	public List<ChildmenuData> getChildmenuData() {
		return mChildmenuData;
	}


	public void setChildmenuData(List<ChildmenuData> mChildmenuData) {
		this.mChildmenuData = mChildmenuData;
	}
}
