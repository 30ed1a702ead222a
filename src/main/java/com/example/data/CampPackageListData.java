/*
 * Holds one row of a package list: numeric ids plus name, price, type and age range. Price and age
 * range are kept as strings exactly as received.
 */
package com.example.data;

/**
 * 夏令营套餐列表的一行
 */
public class CampPackageListData {

	private int id;//套餐ID
	/**
	 * An int stored as given; nothing in this class interprets it.
	 */
	private int isextend;
	/**
	 * Stored as given; its meaning is not used in this class.
	 */
	private int tid;
	private String groupName;//名称
	private String price;//价格
	private String typeName;//类型
	private String ageranges;//适合年龄

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIsextend() {
		return isextend;
	}
	public void setIsextend(int isextend) {
		this.isextend = isextend;
	}
	public int getTid() {
		return tid;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getAgeranges() {
		return ageranges;
	}
	public void setAgeranges(String ageranges) {
		this.ageranges = ageranges;
	}
}
