/*
 * Holds one image's id and address string; Serializable so lists of these can travel in a Bundle
 * or Intent.
 */
package com.example.data;

import java.io.Serializable;

/**
 * 套餐图片
 */
public class ImglistData implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;//图片ID
	private String nameUrl;//图片地址

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNameUrl() {
		return nameUrl;
	}
	public void setNameUrl(String nameUrl) {
		this.nameUrl = nameUrl;
	}
}
