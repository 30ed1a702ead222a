/*
 * Collects the full detail of one course for display: names, school and location text, dates,
 * descriptive texts, fee strings, booking and cancellation rules, and a list of per-period fee
 * rows. Every value except the list is a String, so dates and amounts are stored exactly as
 * received and any parsing or arithmetic falls to callers. The class is Serializable, and so is
 * the fee-row type it lists, so a populated instance can be passed whole wherever Java
 * serialization is used.
 */
package com.example.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailsData implements Serializable {
	/**
	 * A fixed version id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String courseName;//课程名称
	private String courseEname;//课程英文名
	private String schoolName; //校区名称
	private String courseIntro;//课程简介
	/**
	 * Start and end are stored as free text, so this class enforces no ordering or format between
	 * them.
	 */
	private String quarterT;//课程开始日期
	private String quarterW;//课程结束日期
	private String Age;//课程适合的年龄阶段
	private String Feature;//课程特色明细
	private String Gains;//课程收获明细		
	private String Meal;//包含服务明细
	/**
	 * Starts as an empty list, so getZhouqifeiyongList returns null only after
	 * setZhouqifeiyongList is given null. The getter returns this same list, so additions made by
	 * callers show up here.
	 */
	private List<ZhouqifeiyongData>zhouqifeiyongList=new ArrayList<ZhouqifeiyongData>();
	private String registerFee;//注册费
	private String lodgeFee;//住宿费
	/**
	 * cost and serviceFee are independent strings; nothing here derives either one from the other
	 * or from registerFee and lodgeFee.
	 */
	private String cost;//原价格			
	private String serviceFee;//最终价格
	private String courseType;//课程主题
	private String sprovinceName;	//省份分离
	private String scityName; //城市分离
	private String schoolTypeName;//校区类型			
	private String schoolAddress;//详细地址
	private String sight;//行程信息
	/**
	 * These rule fields are stored as given; the code that reads them must interpret them as dates
	 * or durations.
	 */
	private String availdate;//课程结束时间限制
	private String OrderDate;//提前几天报名
	private String MaxLeaveTime;//提前多久取消免费的条件
	private String memo;//取消规则说明
	private String countryName;//国家名称
	private String categoryName;//课程类型名称
	public String getSchoolName() {
		return schoolName;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getCourseEname() {
		return courseEname;
	}
	public void setCourseEname(String courseEname) {
		this.courseEname = courseEname;
	}
	public String getCourseType() {
		return courseType;
	}
	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
	public String getCourseIntro() {
		return courseIntro;
	}
	public void setCourseIntro(String courseIntro) {
		this.courseIntro = courseIntro;
	}

	public String getAge() {
		return Age;
	}
	/**
	 * Capitalised fields such as Age, Feature, Gains, Meal, OrderDate and MaxLeaveTime are
	 * assigned directly from their lowercase parameters.
	 */
	public void setAge(String age) {
		Age = age;
	}
	public String getFeature() {
		return Feature;
	}
	public void setFeature(String feature) {
		Feature = feature;
	}
	public String getGains() {
		return Gains;
	}
	public void setGains(String gains) {
		Gains = gains;
	}
	public String getQuarterT() {
		return quarterT;
	}
	public void setQuarterT(String quarterT) {
		this.quarterT = quarterT;
	}
	public String getQuarterW() {
		return quarterW;
	}
	public void setQuarterW(String quarterW) {
		this.quarterW = quarterW;
	}
	public String getMeal() {
		return Meal;
	}
	public void setMeal(String meal) {
		Meal = meal;
	}

	public String getSprovinceName() {
		return sprovinceName;
	}

	public void setSprovinceName(String sprovinceName) {
		this.sprovinceName = sprovinceName;
	}

	public String getScityName() {
		return this.scityName;
	}

	public void setScityName(String scityName) {
		this.scityName = scityName;
	}

	public String getSchoolTypeName() {
		return schoolTypeName;
	}

	public void setSchoolTypeName(String schoolTypeName) {
		this.schoolTypeName = schoolTypeName;
	}

	public String getSchoolAddress() {
		return schoolAddress;
	}

	public void setSchoolAddress(String schoolAddress) {
		this.schoolAddress = schoolAddress;
	}

	public String getSight() {
		return sight;
	}

	public void setSight(String sight) {
		this.sight = sight;
	}

	public List<ZhouqifeiyongData> getZhouqifeiyongList() {
		return zhouqifeiyongList;
	}

	public void setZhouqifeiyongList(List<ZhouqifeiyongData> zhouqifeiyongList) {
		this.zhouqifeiyongList = zhouqifeiyongList;
	}

	public String getRegisterFee() {
		return registerFee;
	}

	public void setRegisterFee(String registerFee) {
		this.registerFee = registerFee;
	}

	public String getLodgeFee() {
		return lodgeFee;
	}

	public void setLodgeFee(String lodgeFee) {
		this.lodgeFee = lodgeFee;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getAvaildate() {
		return availdate;
	}

	public void setAvaildate(String availdate) {
		this.availdate = availdate;
	}
	public String getMaxLeaveTime() {
		return MaxLeaveTime;
	}

	public void setMaxLeaveTime(String maxLeaveTime) {
		MaxLeaveTime = maxLeaveTime;
	}

	public String getOrderDate() {
		return OrderDate;
	}

	public void setOrderDate(String orderDate) {
		OrderDate = orderDate;
	}
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}


}
