/*
 * Binds a list of American-camp records to list rows showing name, country, category and start and
 * end times. Rows are recycled through a ViewHolder kept in the view's tag. Country and category
 * are drawn as green rounded badges only when they are non-empty.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.GetAmericasCampListData;
import com.example.mzl.R;

import java.util.List;

public class American_CampAdapter extends BaseAdapter {

	private List<GetAmericasCampListData> mList;
	private Context mContext;

	public American_CampAdapter(List<GetAmericasCampListData> list,
			Context context) {

		this.mList = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never reached with a null list.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_american_camp, null);
			holder.tv_Name = (TextView) convertView
					.findViewById(R.id.tv_adapter_american_camp_Name);
			holder.tv_CountryName = (TextView) convertView
					.findViewById(R.id.tv_adapter_american_camp_CountryName);
			holder.tv_CampCategory = (TextView) convertView
					.findViewById(R.id.tv_adapter_american_camp_CampCategory);
			holder.tv_StartTime = (TextView) convertView
					.findViewById(R.id.tv_adapter_american_camp_StartTime);
			holder.tv_EndTime = (TextView) convertView
					.findViewById(R.id.tv_adapter_american_camp_EndTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The record is fetched once per bind and reused for every field.
		GetAmericasCampListData acl = mList.get(position);
		holder.tv_Name.setText(acl.getName());
		// Both branches set text and background because rows are recycled. Without the else
		// branch, a row reused from a record that had a country would keep the old green badge. A
		// null name is not equal to "", so it takes the first branch and gets the badge.
		if (!"".equals(acl.getCountryName())) {
			holder.tv_CountryName.setText(acl.getCountryName());
			holder.tv_CountryName.setBackgroundResource(R.drawable.round_green4);
		} else {
			holder.tv_CountryName.setText("");
			// Background resource 0 removes the badge drawable.
			holder.tv_CountryName.setBackgroundResource(0);
		}
		// This uses the same empty check and reset as the country badge, for the same recycling
		// reason.
		if (!"".equals(acl.getCampCategory())) {
			holder.tv_CampCategory.setText(acl.getCampCategory());
			holder.tv_CampCategory
					.setBackgroundResource(R.drawable.round_green4);
		} else {
			holder.tv_CampCategory.setText("");
			holder.tv_CampCategory
					.setBackgroundResource(0);
		}
		// The two times go in separate views, each with its own label.
		holder.tv_StartTime.setText("开始时间：" + acl.getStartTime());
		holder.tv_EndTime.setText("结束时间：" + acl.getEndTime());
		return convertView;
	}

	class ViewHolder {
		TextView tv_Name;
		TextView tv_CountryName;
		TextView tv_CampCategory;
		TextView tv_StartTime;
		TextView tv_EndTime;
	}

}
