/*
 * Holds one row of a camp list: an int id plus name, country, category and start and end times,
 * all strings with plain getter and setter pairs. Times stay as received text, so any sorting or
 * date comparison must parse them first.
 */
package com.example.data;

/**
 * 美洲营地列表的一行
 */
public class GetAmericasCampListData {

	private int id;//营地ID
	private String name;//营地名称
	private String countryName;//国家
	private String campCategory;//营类型
	private String startTime;//开始时间
	private String endTime;//结束时间

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getCampCategory() {
		return campCategory;
	}
	public void setCampCategory(String campCategory) {
		this.campCategory = campCategory;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
