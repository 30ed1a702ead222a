/*
 * Gathers the service endpoints the app calls, as public static strings. Some are complete request
 * addresses. Others end in a slash, an open query key or no query at all, so the caller must
 * append a path segment, a value or a whole query string before sending. CheckInfoActivity, for
 * instance, appends a string starting with '?' to InsertCampOrder.
 */
package com.example.link;

public class link {
	/**
	 * Ends with a slash, so the caller appends an id or path segment.
	 */
	public static String CampPackageDetail = "http://www.alpha-service.example/Service1.svc/CampPackageDetail/";
	public static String itpList = "http://www.beta-service.example/AndroidService/Mzl/itpList.aspx";
	public static String itpDetail = "http://www.beta-service.example/AndroidService/Mzl/itpDetail.aspx";
	public static String CourseList = "http://www.beta-service.example/AndroidService/Mzl/CourseList.aspx";
	public static String CourseDetail = "http://www.beta-service.example/AndroidService/Mzl/CourseDetail.aspx";
	
	public static String ValidateCode="http://www.beta-service.example/AndroidService/Ustix/ValidateCode.aspx";//验证码
	public static String itpAmericanList="http://www.beta-service.example/AndroidService/Mzl/itpAmericanList.aspx";
	public static String Login="http://www.beta-service.example/AndroidService/Mzl/Login.aspx";
	
	public static String EditMobile="http://www.beta-service.example/AndroidService/mzl/EditMobile.aspx";
	public static String EditUserInfo="http://www.beta-service.example/AndroidService/mzl/EditUserInfo.aspx";
	public static String EditPassWord="http://www.beta-service.example/AndroidService/mzl/EditPassWord.aspx";
	public static String Register="http://www.beta-service.example/AndroidService/mzl/Register.aspx";
	/**
	 * Ends in an open mobilephone parameter; the caller appends the number directly after the
	 * equals sign.
	 */
	public static String FindPassWord="http://www.beta-service.example/AndroidService/mzl/FindPassWord.aspx?mobilephone=";
	
	/**
	 * Already carries its path segments after IndexList, so it is used as is.
	 */
	public static String IndexList="http://www.alpha-service.example/Service1.svc/IndexList/11/4";
	public static String SummerCampParam="http://www.beta-service.example/AndroidService/agentclient/SummerCampParam.aspx";
	public static String OrderList="http://www.beta-service.example/AndroidService/mzl/OrderList.aspx";
	/**
	 * Same pattern as FindPassWord: the order id is appended as the orderid value.
	 */
	public static String OrderDetail="http://www.beta-service.example/AndroidService/Mzl/OrderDetail.aspx?orderid=";
	public static String CourseCity="http://www.beta-service.example/AndroidService/Mzl/CourseCity.aspx";
	public static String mg_jhsMenu="http://www.beta-service.example/AndroidService/Mzl/mg_jhsMenu.aspx";
	public static String jnd_jhsMenu="http://www.beta-service.example/AndroidService/Mzl/jnd_jhsMenu.aspx";
	/**
	 * Has no query; CheckInfoActivity appends one beginning with ?stateid=0, so the two are joined
	 * with no separator.
	 */
	public static String InsertCampOrder="http://www.beta-service.example/AndroidService/Mzl/InsertCampOrder.aspx";
	public static String CampArticleDetail="http://www.alpha-service.example/Service1.svc/CampArticleDetail";
	/**获得美国营地列表接口*/
	public static String GetAmericasCampList="http://www.beta-service.example/MISMVC/api/AmericasCampAPI/GetAmericasCampList?username=YOUR_USERNAME&key=YOUR_API_KEY&query=";
	/**获得美国营地详细资料接口*/
	public static String GetAmericasCampDetail="http://www.beta-service.example/MISMVC/api/AmericasCampAPI/GetAmericasCampDetail";
	/**获得特色营列表接口*/
	public static String GetFeatureCampList="http://www.beta-service.example/MISMVC/api/FeatureCampAPI/GetFeatureCampList?username=YOUR_USERNAME&key=YOUR_API_KEY";
	/**获得特色营详细资料接口*/
	public static String GetFeatureCampDetail="http://www.beta-service.example/MISMVC/api/FeatureCampAPI/GetFeatureCampDetail";
	/**获得音乐节游列表接口*/
	public static String GetMusicFestivalList="http://www.beta-service.example/MISMVC/api/MusicFestivalAPI/GetMusicFestivalList?username=YOUR_USERNAME&key=YOUR_API_KEY";
}
