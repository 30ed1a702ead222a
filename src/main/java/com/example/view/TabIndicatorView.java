/*
 * A horizontal bar that builds one equally weighted TabItemView per TabItem. A click checks that
 * tab, unchecks all others and reports the click to the listener.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.data.TabItem;

import java.util.ArrayList;

/**
 * Tab切换栏：每个TabItem一个TabItemView，点击选中并通知监听
 */
public class TabIndicatorView extends LinearLayout {

	private ArrayList<TabItemView> tabs = new ArrayList<TabItemView>();

	public interface OnTabItemCheckListener {
		void onTabItemCheck(TabItemView itemTabView, int position);
	}

	public TabIndicatorView(Context context) {
		this(context, null);
	}

	public TabIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Tabs are appended to any already present. l must be non-null, because every click calls it.
	 */
	public void initTabs(ArrayList<TabItem> items, final OnTabItemCheckListener l) {
		for (int i = 0; i < items.size(); i++) {
			final TabItem item = items.get(i);
			final TabItemView tab = new TabItemView(getContext());
			tab.setText(item.title);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The checked index is the tab's place in tabs, while the listener receives
					// item.position, so the two differ when positions do not run 0..n-1.
					setDefaultCheckedPos(tabs.indexOf(tab));
					l.onTabItemCheck(tab, item.position);
				}
			});
			tabs.add(tab);
			// Width 0 with weight 1 splits the bar evenly, e.g. 4 tabs each get a quarter.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	/**
	 * 只显示选中状态，不通知监听
	 */
	public void setDefaultCheckedPos(int pos) {
		// An index outside 0..size-1 leaves every tab unchecked.
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setChecked(i == pos);
		}
	}
}
