/*
 * Reuses the check-mark list with the mark at -1, which matches no row position until setPosition
 * is called.
 */
package com.example.adapter;

import android.content.Context;

import java.util.List;

/**
 * 筛选类别列表，选中的类别显示对勾，开始时不选中
 */
public class CampTypeAdapter extends CountyAdapter {

	public CampTypeAdapter(List<String> list, Context _context) {
		super(list, _context, -1);
	}
}
