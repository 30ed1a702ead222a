/*
 * Holds a detail page's title and HTML body as strings, with no parsing done here.
 */
package com.example.data;

/**
 * ITP项目详情
 */
public class ITPDetailsData {

	private String title;//标题
	private String content;//内容（HTML）

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
