/*
 * Holds one festival row as an int id and nine string fields with plain accessors. No field is
 * parsed, so times stay in whatever text form they arrive, and any date comparison must parse them
 * first.
 */
package com.example.data;

/**
 * 音乐节列表的一行
 */
public class GetMusicFestivalListData {

	private int id;//ID
	private String country;//国家
	private String city;//城市
	private String formName;//形式
	private String typeName;//类型
	/**
	 * The two name fields are independent; neither is derived from the other.
	 */
	private String ename;//英文名
	private String cname;//中文名
	private String startTime;//开始时间
	private String endTime;//结束时间
	private String introduction;//简介

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getFormName() {
		return formName;
	}
	public void setFormName(String formName) {
		this.formName = formName;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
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
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
}
