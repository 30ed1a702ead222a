/*
 * Lists the date ranges of one feature camp, each row showing start date, end date and the same
 * camp title. The constructor reads the time list and title from the detail data, so a null
 * argument there throws a NullPointerException. A null time list alone yields zero rows. Rows are
 * recycled through a ViewHolder in the view's tag. The adapter itself is the click listener
 * attached to every row's button.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.data.CampTimeListData;
import com.example.data.GetFeatureCampDetailData;
import com.example.mzl.R;

import java.util.List;

public class CampTimeListAdapter extends BaseAdapter implements View.OnClickListener {
	private Context mContext;
	/**
	 * This single title is repeated on every row, since each entry carries only its dates.
	 */
	private String mCampTitle;
	private List<CampTimeListData> mList;

	public CampTimeListAdapter(GetFeatureCampDetailData data, Context context) {
		this.mContext = context;
		this.mList = data.getCampTimeList();
		this.mCampTitle = data.getCampTitle();
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_camptimelist, null);
			holder.tv_startDate = (TextView) convertView.findViewById(R.id.tv_adapter_camptime_startDate);
			holder.tv_endDate = (TextView) convertView.findViewById(R.id.tv_adapter_camptime_endDate);
			holder.tv_campName = (TextView) convertView.findViewById(R.id.tv_adapter_camptime_campName);
			holder.b_baoming = (Button) convertView.findViewById(R.id.b_adapter_camptime_baoming);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The title is set on each bind, though it is the same for every position.
		holder.tv_campName.setText(mCampTitle);
		holder.tv_startDate.setText(mList.get(position).getStartDate());
		holder.tv_endDate.setText(mList.get(position).getEndDate());

		// The position tag lets the one shared onClick find the tapped row.
		holder.b_baoming.setTag(position);
		holder.b_baoming.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int p = (Integer) v.getTag();
	}

	class ViewHolder {
		TextView tv_startDate;
		TextView tv_endDate;
		TextView tv_campName;
		Button b_baoming;
	}

}
