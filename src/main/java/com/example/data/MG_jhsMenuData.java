/*
 * Pairs one mainmenu label with its list of ChildmenuData entries, forming a two-level menu node.
 */
package com.example.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜单树结构的第一层
 *
 */
public class MG_jhsMenuData implements Serializable { 
	private static final long serialVersionUID = 1L;
	private String mainmenu;//主菜单
	/**
	 * Starts empty and is returned by reference, so children appended through the getter become
	 * part of this node.
	 */
	private List<ChildmenuData>childmenu=new ArrayList<ChildmenuData>();

	public String getMainmenu() {
		return mainmenu;
	}
	public void setMainmenu(String mainmenu) {
		this.mainmenu = mainmenu;
	}
	public List<ChildmenuData> getChildmenu() {
		return childmenu;
	}
	public void setChildmenu(List<ChildmenuData> childmenu) {
		this.childmenu = childmenu;
	}


}
