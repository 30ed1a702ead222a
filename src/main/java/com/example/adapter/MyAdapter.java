/*
 * Produces one bordered, centered black TextView per string in rowData, building each cell
 * entirely in code instead of inflating a layout.
 */
package com.example.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * TableBorderLayout的单元格：每项一个带边框的TextView
 */
public class MyAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Array length is the item count, so a null array fails in getCount.
	 */
	private String[] rowData;

	public MyAdapter(Context _context, String[] rowData) {
		mContext = _context;
		this.rowData = rowData;
	}

	@Override
	public int getCount() {
		return rowData.length;
	}

	@Override
	public Object getItem(int position) {
		return rowData[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new view and drawable instead of
		// recycling one.
		TextView tv = new TextView(mContext);
		tv.setText(rowData[position]);
		tv.setTextColor(Color.BLACK);
		tv.setGravity(Gravity.CENTER);
		// Padding and the stroke width of 1 are raw pixels, not density-scaled.
		tv.setPadding(5, 10, 5, 10);
		// 边框
		GradientDrawable border = new GradientDrawable();
		border.setColor(Color.WHITE);
		border.setStroke(1, Color.GRAY);
		tv.setBackgroundDrawable(border);
		return tv;
	}
}
