/*
 * Serializable pair of an image path and a URL string; both are null until set and are stored
 * without checks.
 */
package com.example.data;

import java.io.Serializable;

public class MainData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String imgPath;
	private String urlStr;
	
	
	
	

	public String getImgPath() {
		return imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public String getUrlStr() {
		return urlStr;
	}
	public void setUrlStr(String urlStr) {
		this.urlStr = urlStr;
	}
	
	
}
