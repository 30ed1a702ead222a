/*
 * Groups a country name with its cities.
 */
package com.example.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个国家及其课程城市
 */
public class CourseCityData {

	private String country;//国家
	/**
	 * Starts as an empty list, so getCitylist returns non-null unless setCitylist is given null.
	 */
	private List<CitylistData> citylist=new ArrayList<CitylistData>();//城市列表

	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public List<CitylistData> getCitylist() {
		return citylist;
	}
	public void setCitylist(List<CitylistData> citylist) {
		this.citylist = citylist;
	}
}
