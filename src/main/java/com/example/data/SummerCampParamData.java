/*
 * Bundles seven option lists: one list of StartportData for startport and six lists of
 * CountrylistData for countrylist, maintype, agelist, zhusuleixing, xilie and xiaofeilei. Each
 * list starts empty, and each getter returns the stored list itself, so callers who fill a
 * returned list change this object directly.
 */
package com.example.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 夏令营参数
 */
public class SummerCampParamData implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<CountrylistData>countrylist=new ArrayList<CountrylistData>();
	private List<StartportData>startport=new ArrayList<StartportData>();
	/**
	 * Several lists share CountrylistData as their element type, so each of their setters accepts
	 * any such list. The compiler cannot catch a list passed to the wrong setter, such as agelist
	 * given to setMaintype.
	 */
	private List<CountrylistData>maintype=new ArrayList<CountrylistData>();
	private List<CountrylistData>agelist=new ArrayList<CountrylistData>();
	private List<CountrylistData>zhusuleixing=new ArrayList<CountrylistData>();
	private List<CountrylistData>xilie=new ArrayList<CountrylistData>();
	private List<CountrylistData>xiaofeilei=new ArrayList<CountrylistData>();
	public List<CountrylistData> getCountrylist() {
		return countrylist;
	}
	public void setCountrylist(List<CountrylistData> countrylist) {
		this.countrylist = countrylist;
	}
	public List<StartportData> getStartport() {
		return startport;
	}
	public void setStartport(List<StartportData> startport) {
		this.startport = startport;
	}
	public List<CountrylistData> getMaintype() {
		return maintype;
	}
	public void setMaintype(List<CountrylistData> maintype) {
		this.maintype = maintype;
	}
	public List<CountrylistData> getAgelist() {
		return agelist;
	}
	public void setAgelist(List<CountrylistData> agelist) {
		this.agelist = agelist;
	}
	public List<CountrylistData> getZhusuleixing() {
		return zhusuleixing;
	}
	public void setZhusuleixing(List<CountrylistData> zhusuleixing) {
		this.zhusuleixing = zhusuleixing;
	}
	public List<CountrylistData> getXilie() {
		return xilie;
	}
	public void setXilie(List<CountrylistData> xilie) {
		this.xilie = xilie;
	}
	public List<CountrylistData> getXiaofeilei() {
		return xiaofeilei;
	}
	public void setXiaofeilei(List<CountrylistData> xiaofeilei) {
		this.xiaofeilei = xiaofeilei;
	}	
}
