/*
 * Shows the country of each entry as a single-text row, highlighting the row at select_item in
 * green with white text. getItem and getView index the list without checks, relying on the list
 * view asking only for positions below getCount, which is zero for a null list.
 */
package com.example.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.CourseCityData;
import com.example.mzl.R;

import java.util.List;

/**
 * 区域列表，选中的一行为绿色背景（-1为不选中）。列表为null时为空列表
 */
public class CourseCityAdapter extends BaseAdapter {

	private List<CourseCityData> mList;
	private Context mContext;
	/**
	 * Set only in the constructor; moving the highlight needs a new adapter.
	 */
	private int select_item;

	public CourseCityAdapter(List<CourseCityData> list, Context _context, int select_item) {
		mList = list;
		mContext = _context;
		this.select_item = select_item;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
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
		// Only the country is shown; the entry's city list is not used here.
		holder.tv_adapter_text.setText(mList.get(position).getCountry());
		if (position == select_item) {
			holder.tv_adapter_text.setBackgroundResource(R.color.green);
			holder.tv_adapter_text.setTextColor(Color.WHITE);
		} else {
			// Clears a highlight left on a recycled view; resource 0 removes the background.
			holder.tv_adapter_text.setBackgroundResource(0);
			holder.tv_adapter_text.setTextColor(Color.BLACK);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_adapter_text;
	}
}
