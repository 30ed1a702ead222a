/*
 * Holds an id and a name for one selectable option; Serializable so it can be passed whole between
 * components.
 */
package com.example.data;

import java.io.Serializable;

/**
 * 夏令营参数的一项（国家、类型、年龄等共用）
 */
public class CountrylistData implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
