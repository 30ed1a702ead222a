/*
 * Holds the detail of one camp offering: supplier and contact data, category, dates, location ids
 * and names, descriptive texts, three price-name strings, suitability texts, an int id and name,
 * and its date details. The date details are kept both as two strings and as a typed list. It is a
 * plain mutable bean with a getter and setter per field and no logic, and it does not implement
 * Serializable. The country, city and province ids are Strings, while the record id is an int.
 */
package com.example.data;

import java.util.ArrayList;
import java.util.List;

public class GetAmericasCampDetailData {

	/**
	 * Fields use capitalised names and every setter assigns through this from a lowercase
	 * parameter. A getter therefore returns exactly what was last set, or null for a String that
	 * was never set.
	 */
	private String SupplierMan;//供应商名称
	private String LinkMan;//联系人
	private String LinkWay;//联系方式
	private String Telephone;//座机
	private String MobilePhone;//手机
	private String Email;//邮箱
	private String memo;//退改规则
	private String CampCategory;//营类型
	/**
	 * StartTime and EndTime are free text; no ordering or format is checked here.
	 */
	private String StartTime;//开始时间
	private String EndTime;//结束时间
	/**
	 * CountryId, CityId and ProvinceId are paired with their name fields, but nothing in this
	 * class keeps an id and its name consistent; each setter updates only its own field.
	 */
	private String CountryId;
	private String CountryName;
	private String visaNationalsName;	//国家名
	private String CityId;//城市代码
	private String CityName;//出发城市
	private String ProvinceId;//省份id
	private String ProvinceName;//省份名称
	private String IdNumber;
	private String Theme;
	
	private String LengthCamp;
	private String ActivityIntroducedIndoor;
	private String ActivityIntroducedOutdoor;
	private String Gain;
	private String TicketAvailableReference;
	private String ScheduleDescribe;
	private String Attention;
	/**
	 * There are three fixed price-name slots with no list form, so a fourth price would need a new
	 * field and accessor pair.
	 */
	private String CampPriceMoneyName1;
	private String CampPriceMoneyName2;
	private String CampPriceMoneyName3;

	private String SuitableObject;
	private String SuitableAges;
	/**
	 * A primitive int, so it reads 0 before setId is called, while the String fields read null.
	 */
	private int Id;
	private String Name;
	
	/**
	 * AmericanCampDateDetail and AmericanCampDateDetailList are raw strings kept apart from the
	 * typed list below. Setting one does not update the others, so readers must know which form
	 * was filled.
	 */
	private String AmericanCampDateDetail;
	private String AmericanCampDateDetailList;
	/**
	 * Starts empty, so getList returns a non-null list unless setList is given null. The getter
	 * returns this same object, so callers who add rows modify this instance.
	 */
	private List<AmericanCampDateDetailListData>list=new ArrayList<AmericanCampDateDetailListData>();
	


	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getCountryName() {
		return CountryName;
	}

	public void setCountryName(String countryName) {
		this.CountryName = countryName;
	}

	public String getCampCategory() {
		return CampCategory;
	}

	public void setCampCategory(String campCategory) {
		this.CampCategory = campCategory;
	}


	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String startTime) {
		this.StartTime = startTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		this.EndTime = endTime;
	}

	public String getCountryId() {
		return CountryId;
	}

	public void setCountryId(String countryId) {
		this.CountryId = countryId;
	}

	public String getVisaNationalsName() {
		return visaNationalsName;
	}

	public void setVisaNationalsName(String visaNationalsName) {
		this.visaNationalsName = visaNationalsName;
	}

	public String getCityId() {
		return CityId;
	}

	public void setCityId(String cityId) {
		this.CityId = cityId;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		this.CityName = cityName;
	}

	public String getProvinceId() {
		return ProvinceId;
	}

	public void setProvinceId(String provinceId) {
		this.ProvinceId = provinceId;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public void setProvinceName(String provinceName) {
		this.ProvinceName = provinceName;
	}

	public String getIdNumber() {
		return IdNumber;
	}

	public void setIdNumber(String idNumber) {
		this.IdNumber = idNumber;
	}

	public String getTheme() {
		return Theme;
	}

	public void setTheme(String theme) {
		this.Theme = theme;
	}
	
	
	/**
	 * SuitableObject and SuitableAges are text, so any filtering by age must parse them outside
	 * this class.
	 */
	public String getSuitableObject() {
		return SuitableObject;
	}

	public void setSuitableObject(String suitableObject) {
		this.SuitableObject = suitableObject;
	}

	public String getSuitableAges() {
		return SuitableAges;
	}

	public void setSuitableAges(String suitableAges) {
		this.SuitableAges = suitableAges;
	}

	public String getLengthCamp() {
		return LengthCamp;
	}

	public void setLengthCamp(String lengthCamp) {
		this.LengthCamp = lengthCamp;
	}

	public String getActivityIntroducedIndoor() {
		return ActivityIntroducedIndoor;
	}

	public void setActivityIntroducedIndoor(String activityIntroducedIndoor) {
		this.ActivityIntroducedIndoor = activityIntroducedIndoor;
	}

	public String getActivityIntroducedOutdoor() {
		return ActivityIntroducedOutdoor;
	}

	public void setActivityIntroducedOutdoor(String activityIntroducedOutdoor) {
		this.ActivityIntroducedOutdoor = activityIntroducedOutdoor;
	}

	public String getGain() {
		return Gain;
	}

	public void setGain(String gain) {
		this.Gain = gain;
	}

	public String getTicketAvailableReference() {
		return TicketAvailableReference;
	}

	public void setTicketAvailableReference(String ticketAvailableReference) {
		this.TicketAvailableReference = ticketAvailableReference;
	}

	public String getScheduleDescribe() {
		return ScheduleDescribe;
	}

	public void setScheduleDescribe(String scheduleDescribe) {
		this.ScheduleDescribe = scheduleDescribe;
	}

	public String getAttention() {
		return Attention;
	}

	public void setAttention(String attention) {
		this.Attention = attention;
	}

	public String getCampPriceMoneyName1() {
		return CampPriceMoneyName1;
	}

	public void setCampPriceMoneyName1(String campPriceMoneyName1) {
		this.CampPriceMoneyName1 = campPriceMoneyName1;
	}

	public String getCampPriceMoneyName2() {
		return CampPriceMoneyName2;
	}

	public void setCampPriceMoneyName2(String campPriceMoneyName2) {
		this.CampPriceMoneyName2 = campPriceMoneyName2;
	}

	public String getCampPriceMoneyName3() {
		return CampPriceMoneyName3;
	}

	public void setCampPriceMoneyName3(String campPriceMoneyName3) {
		this.CampPriceMoneyName3 = campPriceMoneyName3;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAmericanCampDateDetail() {
		return AmericanCampDateDetail;
	}

	public void setAmericanCampDateDetail(String americanCampDateDetail) {
		this.AmericanCampDateDetail = americanCampDateDetail;
	}

	public String getAmericanCampDateDetailList() {
		return AmericanCampDateDetailList;
	}

	public void setAmericanCampDateDetailList(String americanCampDateDetailList) {
		this.AmericanCampDateDetailList = americanCampDateDetailList;
	}

	/**
	 * The contact accessors below return the stored strings unchanged; phone numbers and email are
	 * neither formatted nor validated.
	 */
	public String getSupplierMan() {
		return SupplierMan;
	}

	public void setSupplierMan(String supplierMan) {
		this.SupplierMan = supplierMan;
	}

	public String getLinkWay() {
		return LinkWay;
	}

	public void setLinkWay(String linkWay) {
		this.LinkWay = linkWay;
	}

	public String getLinkMan() {
		return LinkMan;
	}

	public void setLinkMan(String linkMan) {
		this.LinkMan = linkMan;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		this.Telephone = telephone;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.MobilePhone = mobilePhone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		this.Email = email;
	}

	public List<AmericanCampDateDetailListData> getList() {
		return list;
	}

	/**
	 * Keeps the caller's list object, so any later changes the caller makes to it are visible
	 * through getList.
	 */
	public void setList(List<AmericanCampDateDetailListData> list) {
		this.list = list;
	}

	
	
	

}
