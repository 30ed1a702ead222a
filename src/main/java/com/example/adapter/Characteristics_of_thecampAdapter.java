/*
 * Binds a list of feature-camp summaries to list rows showing title, class, lodging type, and
 * labelled country, theme and age fields. Unlike the other adapters here, the constructor takes
 * the context first and the list second. Rows are recycled: the six TextViews are found once when
 * a row is inflated and cached in a ViewHolder held as the view's tag. A null list gives zero
 * rows.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.GetFeatureCampListData;
import com.example.mzl.R;

import java.util.List;

public class Characteristics_of_thecampAdapter extends BaseAdapter {
	private Context mContext;
	private List<GetFeatureCampListData> mList;

	public Characteristics_of_thecampAdapter(Context context,
			List<GetFeatureCampListData> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns null only when there is no list. An out-of-range position on a real list
		// still throws.
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and lookups run only for new rows. For recycled rows, only the text is rebound
		// below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_characteristic_of_thecamp, null);
			holder.tv_campTitle = (TextView) convertView
					.findViewById(R.id.tv_adapter_characteristic_of_thecamp_campTitle);
			holder.tv_classname = (TextView) convertView
					.findViewById(R.id.tv_adapter_characteristic_of_thecamp_classname);
			holder.tv_zhusuType = (TextView) convertView
					.findViewById(R.id.tv_adapter_characteristic_of_thecamp_zhusuType);
			holder.tv_countryname = (TextView) convertView
					.findViewById(R.id.tv_adapter_characteristic_of_thecamp_countryname);
			holder.tv_camptheme = (TextView) convertView
					.findViewById(R.id.tv_adapter_characteristic_of_thecamp_camptheme);
			holder.tv_age = (TextView) convertView
					.findViewById(R.id.tv_adapter_characteristic_of_thecamp_age);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The record is read once per bind and reused for all six fields.
		GetFeatureCampListData list = mList.get(position);
		holder.tv_campTitle.setText(list.getCampTitle());
		holder.tv_classname.setText(list.getClassname());
		holder.tv_zhusuType.setText(list.getZhusuType());
		// Only the last three fields carry a Chinese label prefix. The first three show the raw
		// value.
		holder.tv_countryname.setText("所在国家：" + list.getCountryname());
		holder.tv_camptheme.setText("营地主题：" + list.getCamptheme());
		holder.tv_age.setText("适合年龄：" + list.getAge());
		return convertView;
	}

	class ViewHolder {
		TextView tv_campTitle;
		TextView tv_classname;
		TextView tv_zhusuType;
		TextView tv_countryname;
		TextView tv_camptheme;
		TextView tv_age;
	}

}
