/*
 * Binds a list of music-festival records to list rows, one row per record. Each row shows two
 * names, a date range and four labelled fields. Row views are recycled: the first time a row is
 * built, its seven TextViews are looked up once and cached in a ViewHolder stored as the view's
 * tag. The constructor keeps the caller's list reference rather than a copy of its contents.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.data.GetMusicFestivalListData;
import com.example.mzl.R;

import java.util.List;

public class AEAdapter extends BaseAdapter implements ListAdapter {
	private Context mContext;
	private List<GetMusicFestivalListData> mList;

	public AEAdapter(List<GetMusicFestivalListData> list, Context context) {

		this.mContext = context;
		this.mList = list;

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list widget never asks getView for a position.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable if the list changes order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and the findViewById lookups happen only for a new row. A recycled row gets
		// its holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_ae, null);
			holder.tv_Cname = (TextView) convertView
					.findViewById(R.id.tv_adapter_ae_Cname);
			holder.tv_Ename = (TextView) convertView
					.findViewById(R.id.tv_adapter_ae_Ename);
			holder.tv_StartTime = (TextView) convertView
					.findViewById(R.id.tv_adapter_ae_StartTime);
			holder.tv_Country = (TextView) convertView
					.findViewById(R.id.tv_adapter_ae_Country);
			holder.tv_City = (TextView) convertView
					.findViewById(R.id.tv_adapter_ae_City);
			holder.tv_FormName = (TextView) convertView
					.findViewById(R.id.tv_adapter_ae_FormName);
			holder.tv_TypeName = (TextView) convertView
					.findViewById(R.id.tv_adapter_ae_TypeName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_Cname.setText(mList.get(position).getCname());
		holder.tv_Ename.setText(mList.get(position).getEname());
		// The start and end times are joined by "到", so a start of A and an end of B read "A到B".
		holder.tv_StartTime.setText(mList.get(position).getStartTime() + "到"
				+ mList.get(position).getEndTime());
		// Each of these four fields gets a fixed Chinese label prefix before the value.
		holder.tv_Country.setText("国家：" + mList.get(position).getCountry());
		holder.tv_City.setText("城市：" + mList.get(position).getCity());
		holder.tv_FormName.setText("形式：" + mList.get(position).getFormName());
		holder.tv_TypeName.setText("类别：" + mList.get(position).getTypeName());
		return convertView;
	}

	class ViewHolder {
		TextView tv_Cname;
		TextView tv_Ename;
		TextView tv_StartTime;
		TextView tv_Country;
		TextView tv_City;
		TextView tv_FormName;
		TextView tv_TypeName;

	}

}
