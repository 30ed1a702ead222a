/*
 * Wraps the order number string returned for a new order.
 */
package com.example.data;

/**
 * 下单结果
 */
public class InsertCampOrderData {

	private String ordernumber;//订单号

	public String getOrdernumber() {
		return ordernumber;
	}
	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}
}
