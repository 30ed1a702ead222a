/*
 * A ListView whose height spec is replaced before measuring so it reports the height of all rows;
 * width stays as given.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在ScrollView中的ListView，显示全部条目
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * AT_MOST with Integer.MAX_VALUE >> 2 is an effectively unbounded limit. The shift keeps it
	 * inside the size bits, because MeasureSpec's top two bits hold the mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 按全部条目的高度测量
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
