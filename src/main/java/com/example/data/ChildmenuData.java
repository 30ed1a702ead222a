/*
 * Holds a submenu name and its HTML content, and is Serializable so instances can be put whole
 * into a Bundle or Intent.
 */
package com.example.data;

import java.io.Serializable;

/**
 * 交换生项目的子菜单
 */
public class ChildmenuData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;//子菜单名
	private String content;//内容（HTML）

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
