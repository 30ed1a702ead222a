/*
 * Carries an article's id, title, category, HTML body, neighbour links and related articles as
 * plain fields with matching accessors and no logic. The previous-article id is a String while the
 * next-article id is an int, so code linking in each direction must handle the two types
 * separately.
 */
package com.example.data;

/**
 * 冬夏令营文章详情
 */
public class CampArticleDetailData {

	private int id;//文章ID
	private String title;//标题
	private String typename;//类别
	private String content;//内容（HTML）
	private String previd;//上一篇ID，服务器按字符串给出
	private String prevtitle;//上一篇标题
	private int nextid;//下一篇ID
	private String nexttitle;//下一篇标题
	/**
	 * Related articles arrive as a single string; any structure inside it is left to the caller.
	 */
	private String relationlist;//相关文章

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPrevid() {
		return previd;
	}
	public void setPrevid(String previd) {
		this.previd = previd;
	}
	public String getPrevtitle() {
		return prevtitle;
	}
	public void setPrevtitle(String prevtitle) {
		this.prevtitle = prevtitle;
	}
	public int getNextid() {
		return nextid;
	}
	public void setNextid(int nextid) {
		this.nextid = nextid;
	}
	public String getNexttitle() {
		return nexttitle;
	}
	public void setNexttitle(String nexttitle) {
		this.nexttitle = nexttitle;
	}
	public String getRelationlist() {
		return relationlist;
	}
	public void setRelationlist(String relationlist) {
		this.relationlist = relationlist;
	}
}
