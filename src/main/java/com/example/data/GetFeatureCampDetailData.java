/*
 * Extends the list row with longer text fields and the list of opening periods, so a detail object
 * can be used wherever a list row is expected.
 */
package com.example.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色营地详情：列表的一行加上游学项目、营地介绍和开营时间
 */
public class GetFeatureCampDetailData extends GetFeatureCampListData {

	private String youxueProject;//游学项目
	private String campContent;//营地介绍
	/**
	 * Initialised empty, so callers can iterate it without a null check unless
	 * setCampTimeList(null) is called.
	 */
	private List<CampTimeListData> campTimeList=new ArrayList<CampTimeListData>();//开营时间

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
