/*
 * Holds one camp date row with its name and start and end dates, all strings that the date list
 * adapter shows unchanged after a label.
 */
package com.example.data;

/**
 * 美洲营地的一条开营日期
 */
public class AmericanCampDateDetailListData {

	private String name;//名称
	private String startDate;//开始日期
	private String endDate;//结束日期

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
