/*
 * Holds one opening period as start and end date strings; no ordering or format check is made
 * between them.
 */
package com.example.data;

/**
 * 特色营的一段开营时间
 */
public class CampTimeListData {

	private String startDate;//开始日期
	private String endDate;//结束日期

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
