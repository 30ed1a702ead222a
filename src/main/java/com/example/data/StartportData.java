/*
 * Holds a port's name and code as strings and is Serializable so it can be passed whole between
 * components.
 */
package com.example.data;

import java.io.Serializable;

/**
 * 出发口岸
 */
public class StartportData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String portname;//口岸名称
	private String codes;//口岸代码

	public String getPortname() {
		return portname;
	}
	public void setPortname(String portname) {
		this.portname = portname;
	}
	public String getCodes() {
		return codes;
	}
	public void setCodes(String codes) {
		this.codes = codes;
	}
}
