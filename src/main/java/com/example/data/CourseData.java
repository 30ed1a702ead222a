/*
 * Carries one course's summary fields as a plain mutable bean, with a getter and setter per field
 * and no validation or derived values.
 */
package com.example.data;

public class CourseData {
	
	private String courseEname;//课程英文名称
	private String courseName;//课程名称
	private String quarterT;//课程季节
	private String courseType;//课程主题
	private String Age;//年龄
	/**
	 * A primitive int, so an instance whose id was never set reports 0 rather than null.
	 */
	private int id;//课程Id
	private String courseIntro;//行程简介

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseEname() {
		return courseEname;
	}

	public void setCourseEname(String courseEname) {
		this.courseEname = courseEname;
	}

	public String getQuarterT() {
		return quarterT;
	}

	public void setQuarterT(String quarterT) {
		this.quarterT = quarterT;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAge() {
		return Age;
	}

	/**
	 * Writes the capitalised field Age; because the parameter name is lowercase, the assignment is
	 * unambiguous without this.
	 */
	public void setAge(String age) {
		Age = age;
	}

	public String getCourseIntro() {
		return courseIntro;
	}

	public void setCourseIntro(String courseIntro) {
		this.courseIntro = courseIntro;
	}
}
