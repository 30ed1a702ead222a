/*
 * Pairs a city id with the name that CitylistAdapter shows in each row.
 */
package com.example.data;

/**
 * 课程城市
 */
public class CitylistData {

	private int id;//城市ID
	private String name;//城市名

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
