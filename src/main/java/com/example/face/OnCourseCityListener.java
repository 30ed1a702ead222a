/*
 * Callback interface through which a caller receives a list of CourseCityData objects.
 */
package com.example.face;

import com.example.data.CourseCityData;

import java.util.List;

public interface OnCourseCityListener {

	public void getCourseCity(List<CourseCityData> coursecitydata);
}
