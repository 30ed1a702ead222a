/*
 * Feeds a grid of images where each item's bitmapId is a drawable resource id passed straight to
 * setImageResource. A ViewHolder tag keeps the ImageView lookup to once per inflated view. The
 * image is reset on every getView call, so recycled cells show their own picture.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.data.Group_PlanData;
import com.example.mzl.R;

import java.util.List;

/**
 * 组团计划的图片格子，每项一张图片
 */
public class Group_PlanAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Must be non-null; getCount reads its size without a check.
	 */
	private List<Group_PlanData> mList;

	public Group_PlanAdapter(Context _context, List<Group_PlanData> list) {
		mContext = _context;
		mList = list;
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
		// Position doubles as id; the data's own id field is not used.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_group_plan, null);
			holder.iv_adapter_group_plan = (ImageView) convertView.findViewById(R.id.iv_adapter_group_plan);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.iv_adapter_group_plan.setImageResource(mList.get(position).getBitmapId());
		return convertView;
	}

	class ViewHolder {
		ImageView iv_adapter_group_plan;
	}
}
