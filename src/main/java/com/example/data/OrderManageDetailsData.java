/*
 * Mutable bean for one order's details. It shares most field names with OrderManageData, has no
 * id, and adds a paystate string. No constructor or conversion links the two classes, so callers
 * copy each field themselves.
 */
package com.example.data;

public class OrderManageDetailsData {

	private String orderno;//订单号
	private String ordertime;//下单时间
	private String totalprice;//总金额
	private String croutetitle;
	private String tzbh;
	private String ctsj;
	private String startcity;
	private String cname;
	/**
	 * paystate is free text and this class defines no set of allowed values, so callers comparing
	 * it must match the exact strings they receive.
	 */
	private String paystate;
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getOrdertime() {
		return ordertime;
	}
	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}
	public String getTotalprice() {
		return totalprice;
	}
	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}
	public String getCroutetitle() {
		return croutetitle;
	}
	public void setCroutetitle(String croutetitle) {
		this.croutetitle = croutetitle;
	}
	public String getTzbh() {
		return tzbh;
	}
	public void setTzbh(String tzbh) {
		this.tzbh = tzbh;
	}
	public String getCtsj() {
		return ctsj;
	}
	public void setCtsj(String ctsj) {
		this.ctsj = ctsj;
	}
	public String getStartcity() {
		return startcity;
	}
	public void setStartcity(String startcity) {
		this.startcity = startcity;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getPaystate() {
		return paystate;
	}

	public void setPaystate(String paystate) {
		this.paystate = paystate;
	}
}
