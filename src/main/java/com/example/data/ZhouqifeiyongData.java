/*
 * Serializable bean for one row of three strings: zhouqi, kechengfeiyong and jisufeiyong.
 */
package com.example.data;

import java.io.Serializable;

public  class ZhouqifeiyongData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String zhouqi;//周期
	private String kechengfeiyong;//课程费用
	/**
	 * All three values are text, so callers must parse them before any arithmetic; an amount such
	 * as "1,200" is kept with its comma.
	 */
	private String jisufeiyong;
	
	public String getZhouqi() {
		return zhouqi;
	}
	public void setZhouqi(String zhouqi) {
		this.zhouqi = zhouqi;
	}
	public String getKechengfeiyong() {
		return kechengfeiyong;
	}
	public void setKechengfeiyong(String kechengfeiyong) {
		this.kechengfeiyong = kechengfeiyong;
	}
	public String getJisufeiyong() {
		return jisufeiyong;
	}
	public void setJisufeiyong(String jisufeiyong) {
		this.jisufeiyong = jisufeiyong;
	}
}
