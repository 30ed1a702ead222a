/*
 * Serializable bean for one itinerary entry: an int id plus text for trafficWay, Content, canshi,
 * dayid and title, with no logic beyond the accessors.
 */
package com.example.data;

import java.io.Serializable;

/**
 * 跟团游相关
 */
public class JourneylistData implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;//行程ID
	private String trafficWay;//行程交通
	private String Content;//行程内容
	private String canshi;//行程餐食
	/**
	 * dayid is a String, so sorting entries by day compares text unless callers parse it first; as
	 * text, "10" sorts before "2".
	 */
	private String dayid; //第几天行程
	private String title; //行程标题
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getCanshi() {
		return canshi;
	}
	public void setCanshi(String canshi) {
		this.canshi = canshi;
	}
	public String getDayid() {
		return dayid;
	}
	public void setDayid(String dayid) {
		this.dayid = dayid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTrafficWay() {
		return trafficWay;
	}
	public void setTrafficWay(String trafficWay) {
		this.trafficWay = trafficWay;
	}
}
