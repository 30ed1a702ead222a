/*
 * Mutable bean for one row of an order list: an int id plus the order number, time, total price
 * and product fields, all held as text.
 */
package com.example.data;

/**
 * 订单管理
 *
 */
public class OrderManageData {

	/**
	 * The int id defaults to 0 when never set, so 0 cannot be told apart from an absent value.
	 */
	private int id;//团组ID
	private String orderno;//订单号
	private String ordertime;//下单时间
	/**
	 * Amounts and times are Strings stored exactly as received; no parsing or format check happens
	 * here.
	 */
	private String totalprice;//总金额
	private String tzbh;//团组编号
	private String startcity;//出发地
	private String cname;//产品名称
	private String ctsj;//出发时间
	/**
	 * Same-named fields in OrderManageDetailsData are separate; nothing copies values between the
	 * two classes.
	 */
	private String croutetitle;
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
	public String getTzbh() {
		return tzbh;
	}
	public void setTzbh(String tzbh) {
		this.tzbh = tzbh;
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
	public String getCtsj() {
		return ctsj;
	}
	public void setCtsj(String ctsj) {
		this.ctsj = ctsj;
	}
	public String getCroutetitle() {
		return croutetitle;
	}
	public void setCroutetitle(String croutetitle) {
		this.croutetitle = croutetitle;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
