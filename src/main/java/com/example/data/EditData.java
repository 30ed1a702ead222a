/*
 * Reports whether an edit request succeeded and the message to show; flag defaults to false.
 */
package com.example.data;

/**
 * 修改类请求的返回结果
 */
public class EditData {

	private boolean flag;//是否成功
	private String msg;//提示信息

	public boolean getFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
