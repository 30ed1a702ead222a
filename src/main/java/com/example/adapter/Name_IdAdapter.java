/*
 * Shows the name of each item using the check-mark row layout with the check image hidden. The
 * image is hidden only when a view is first inflated. This adapter never makes it visible, so
 * recycled views keep it hidden.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.Name_IdData;
import com.example.mzl.R;

import java.util.List;

/**
 * 筛选弹出框的列表，显示名称
 */
public class Name_IdAdapter extends BaseAdapter {

	/**
	 * Must be non-null; size() is called on it without a check.
	 */
	private List<Name_IdData> mList;
	private Context mContext;

	public Name_IdAdapter(List<Name_IdData> list, Context _context) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_summercampparam, null);
			// Only the TextView is cached; the image view is looked up once just to hide it.
			holder.tv_adapter_summarycampparam = (TextView) convertView.findViewById(R.id.tv_adapter_summarycampparam);
			// 不标记选中
			convertView.findViewById(R.id.iv_adapter_summarycampparam).setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_adapter_summarycampparam.setText(mList.get(position).getName());
		return convertView;
	}

	class ViewHolder {
		TextView tv_adapter_summarycampparam;
	}
}
