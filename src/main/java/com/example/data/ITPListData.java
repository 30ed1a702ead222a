/*
 * Holds one list entry with its id, type id and name; ITPListAdapter displays only the name.
 */
package com.example.data;

/**
 * ITP项目列表的一行
 */
public class ITPListData {

	private int id;//ID
	private int typeid;//类型ID
	private String name;//名称

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getTypeid() {
		return typeid;
	}
	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
