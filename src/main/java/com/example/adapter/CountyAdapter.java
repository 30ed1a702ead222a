/*
 * Lists plain strings, each with a check-mark image that is visible only on the row at position
 * _p. The holder caches the text and image views, and getView sets visibility on every call, so
 * recycling never carries a mark to the wrong row. setPosition changes only _p and repaints
 * nothing by itself.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mzl.R;

import java.util.List;

/**
 * 文字列表，选中的一行显示对勾
 */
public class CountyAdapter extends BaseAdapter {

	private List<String> mList;
	private Context mContext;
	/**
	 * Selected position; -1 or any out-of-range value leaves every row unmarked, which
	 * CampTypeAdapter relies on.
	 */
	private int _p;

	public CountyAdapter(List<String> list, Context _context, int _p) {
		mList = list;
		mContext = _context;
		this._p = _p;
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
			holder.tv_adapter_summarycampparam = (TextView) convertView.findViewById(R.id.tv_adapter_summarycampparam);
			holder.iv_adapter_summarycampparam = (ImageView) convertView.findViewById(R.id.iv_adapter_summarycampparam);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_adapter_summarycampparam.setText(mList.get(position));
		if (_p == position) {
			holder.iv_adapter_summarycampparam.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so unmarked rows do not reserve space for the image.
			holder.iv_adapter_summarycampparam.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 设置选中的行，notifyDataSetChanged后显示
	 */
	public void setPosition(int position) {
		this._p = position;
	}

	class ViewHolder {
		TextView tv_adapter_summarycampparam;
		ImageView iv_adapter_summarycampparam;
	}
}
