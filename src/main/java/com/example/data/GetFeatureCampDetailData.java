package com.example.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色营地详情
 */
public class GetFeatureCampDetailData {

	private int id;//营地ID
	private String campName;//营地名称
	private String campTitle;//标题
	private String ecampTitile;//英文标题
	private String campAddress;//地址
	private String camptheme;//营地主题
	private String zhusuType;//住宿类型
	private String age;//适合年龄
	private String classname;//营地类别
	private String countryname;//国家
	private String provincename;//洲/省
	private String cityname;//城市
	private String campThemeCategroy;//主题类别
	private String youxueProject;//游学项目
	private String campContent;//营地介绍
	private List<CampTimeListData> campTimeList=new ArrayList<CampTimeListData>();//开营时间

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCampName() {
		return campName;
	}
	public void setCampName(String campName) {
		this.campName = campName;
	}
	public String getCampTitle() {
		return campTitle;
	}
	public void setCampTitle(String campTitle) {
		this.campTitle = campTitle;
	}
	public String getEcampTitile() {
		return ecampTitile;
	}
	public void setEcampTitile(String ecampTitile) {
		this.ecampTitile = ecampTitile;
	}
	public String getCampAddress() {
		return campAddress;
	}
	public void setCampAddress(String campAddress) {
		this.campAddress = campAddress;
	}
	public String getCamptheme() {
		return camptheme;
	}
	public void setCamptheme(String camptheme) {
		this.camptheme = camptheme;
	}
	public String getZhusuType() {
		return zhusuType;
	}
	public void setZhusuType(String zhusuType) {
		this.zhusuType = zhusuType;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	public String getCountryname() {
		return countryname;
	}
	public void setCountryname(String countryname) {
		this.countryname = countryname;
	}
	public String getProvincename() {
		return provincename;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public String getCampThemeCategroy() {
		return campThemeCategroy;
	}
	public void setCampThemeCategroy(String campThemeCategroy) {
		this.campThemeCategroy = campThemeCategroy;
	}
	public String getYouxueProject() {
		return youxueProject;
	}
	public void setYouxueProject(String youxueProject) {
		this.youxueProject = youxueProject;
	}
	public String getCampContent() {
		return campContent;
	}
	public void setCampContent(String campContent) {
		this.campContent = campContent;
	}
	public List<CampTimeListData> getCampTimeList() {
		return campTimeList;
	}
	public void setCampTimeList(List<CampTimeListData> campTimeList) {
		this.campTimeList = campTimeList;
	}
}
