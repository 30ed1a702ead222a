/*
 * Shows the main menu entries as single-text rows, each labelled with getMainmenu of its data
 * item. It inflates a layout once per new view, caches the TextView in a ViewHolder tag and resets
 * the text for each position.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.MG_jhsMenuData;
import com.example.mzl.R;

import java.util.List;

/**
 * 交换生项目主菜单列表
 */
public class MG_jhsMenuAdapter extends BaseAdapter {

	/**
	 * Required non-null, as getCount reads size() directly.
	 */
	private List<MG_jhsMenuData> mList;
	private Context mContext;

	public MG_jhsMenuAdapter(List<MG_jhsMenuData> list, Context _context) {
		mList = list;
		mContext = _context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions and are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_text, null);
			holder.tv_adapter_text = (TextView) convertView.findViewById(R.id.tv_adapter_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_adapter_text.setText(mList.get(position).getMainmenu());
		return convertView;
	}

	class ViewHolder {
		TextView tv_adapter_text;
	}
}
