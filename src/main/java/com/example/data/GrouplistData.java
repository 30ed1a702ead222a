/*
 * Serializable bean for one group entry: an int id plus tzbh, starttime, startcity and price, each
 * held as text.
 */
package com.example.data;

import java.io.Serializable;

public class GrouplistData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Reads 0 until setId is called.
	 */
	private int id;
	private String tzbh;
	private String starttime;
	private String startcity;
	/**
	 * price is a String, so callers must parse it before any arithmetic; an empty or malformed
	 * value is stored unchanged.
	 */
	private String price;
	public String getTzbh() {
		return tzbh;
	}
	public void setTzbh(String tzbh) {
		this.tzbh = tzbh;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getStartcity() {
		return startcity;
	}
	public void setStartcity(String startcity) {
		this.startcity = startcity;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
