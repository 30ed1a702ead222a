/*
 * Pairs an id with a drawable resource id that Group_PlanAdapter passes directly to
 * setImageResource.
 */
package com.example.data;

/**
 * 团组计划的一格：参数ID和图片
 */
public class Group_PlanData {

	private int id;//国家或类型ID
	private int bitmapId;//图片资源

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getBitmapId() {
		return bitmapId;
	}
	public void setBitmapId(int bitmapId) {
		this.bitmapId = bitmapId;
	}
}
