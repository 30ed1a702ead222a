/*
 * Holds one package product's detail as a mutable bean: an int id, several text fields, and three
 * lists of group, journey and image entries. Each list starts empty, so a fresh instance can be
 * read without null checks. Getters return the stored list objects themselves, so a caller that
 * adds to a returned list changes this object's state.
 */
package com.example.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 夏令营套餐产品
 */
public class CampPackageDetailData implements Serializable {


	private static final long serialVersionUID = 1L;
	
	private int id;
	/**
	 * Each list getter returns this reference, not a copy. A setter stores its argument as given,
	 * so passing null makes later getters return null.
	 */
	private List<GrouplistData>grouplist=new ArrayList<GrouplistData>();
	private List<JourneylistData>journeylist=new ArrayList<JourneylistData>();
	private List<ImglistData>imglist=new ArrayList<ImglistData>();
	private String cBrief;
	private String croutetitle;
	/**
	 * RateDetail and Ratedetailno are separate fields with their own accessors; setting one leaves
	 * the other unchanged.
	 */
	private String RateDetail;
	private String Ratedetailno;
	private String bz;
	private String okName;
	
	public String getBz()  
	{  
		return bz;
	}

	public void setBz(String bz)  
	{
		this.bz=bz;
	}
	
	public String getOkName ()  
	{  
		return okName;
	}

	public void setOkName (String okName)  
	{
		this.okName=okName;
	}
	
	public String getRateDetail()  
	{  
		return RateDetail;
	}

	public void setRateDetail(String RateDetail)  
	{
		this.RateDetail=RateDetail;
	}
	
	public String getRatedetailno()  
	{  
		return Ratedetailno;
	}

	public void setRatedetailno(String Ratedetailno)  
	{
		this.Ratedetailno=Ratedetailno;
	}
	
	public String getCroutetitle() {
		return croutetitle;
	}
	public void setCroutetitle(String croutetitle) {
		this.croutetitle = croutetitle;
	}
	public String getcBrief() {
		return cBrief;
	}
	public void setcBrief(String cBrief) {
		this.cBrief = cBrief;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public List<GrouplistData> getGrouplist() {
		return grouplist;
	}
	public void setGrouplist(List<GrouplistData> grouplist) {
		this.grouplist = grouplist;
	}
	public List<JourneylistData> getJourneylist() {
		return journeylist;
	}
	public void setJourneylist(List<JourneylistData> journeylist) {
		this.journeylist = journeylist;
	}
	public List<ImglistData> getImglist() {
		return imglist;
	}
	public void setImglist(List<ImglistData> imglist) {
		this.imglist = imglist;
	}
	/**
	 * Static accessor for the serialization constant; it always returns 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
