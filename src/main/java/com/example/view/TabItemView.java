/*
 * A centred TextView used as one tab, whose text colour shows whether it is selected; it starts
 * unchecked.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.example.mzl.R;

/**
 * 一个Tab：标题文字，选中为绿色，未选中为灰色
 */
public class TabItemView extends TextView {

	public TabItemView(Context context) {
		this(context, null);
	}

	public TabItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setChecked(false);
	}

	public void setChecked(boolean checked) {
		// No checked state is stored; the colour is the only record, so callers must track the
		// selection themselves.
		setTextColor(getResources().getColor(checked ? R.color.green : R.color.qianshenhui));
	}
}
