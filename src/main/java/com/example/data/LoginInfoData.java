/*
 * Carries the user profile returned by a login request. LoginActivity treats userid above 0 as
 * success and then stores the fields in preferences under its own keys: companyname as
 * "compayname", companyTelephone as "workphone" and telephone as "userphone".
 */
package com.example.data;

/**
 * 登录返回的用户信息
 */
public class LoginInfoData {

	/**
	 * Left unset, userid is 0, which LoginActivity treats as a failed login.
	 */
	private int userid;//用户ID，大于0为登录成功
	private String username;//用户名
	private String companyname;//公司名称
	private String telephone;//手机
	private String email;//邮箱
	private String companyTelephone;//公司电话
	private String address;//地址
	private String msg;//提示信息

	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getCompanyname() {
		return companyname;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getCompanyTelephone() {
		return companyTelephone;
	}
	public void setCompanyTelephone(String companyTelephone) {
		this.companyTelephone = companyTelephone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
