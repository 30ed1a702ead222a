/*
 * Supplies a list view with one row per CourseData entry, showing six of the entry's text fields.
 * The list and context are kept as given. getCount and getItem treat a null list as empty, while
 * getView reads the list by position directly. Rows are recycled through a ViewHolder kept in each
 * row's tag, so the view lookups run once per inflated row rather than on every bind.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.CourseData;
import com.example.mzl.R;

import java.util.List;

public class CourseAdapter extends BaseAdapter {

	private List<CourseData> mList;
	private Context mContext;
	/**
	 * Stores the caller's list itself, not a copy, so later changes the caller makes to it are
	 * read on the next getCount or getView call.
	 */
	public CourseAdapter(List<CourseData> list,Context _context){
		 mList=list;
		 mContext=_context;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList==null?null:mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id follows the slot, not the entry, once
		// entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// With no recycled row, inflate the layout and cache its six TextViews in a holder stored
		// as the tag. A recycled row reuses that holder and skips the lookups.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_course, null);
			holder.tv_adapter_course_cname=(TextView) convertView.findViewById(R.id.tv_adapter_course_cname);
			holder.tv_adapter_course_ename=(TextView) convertView.findViewById(R.id.tv_adapter_course_ename);
			holder.tv_adapter_course_quarterT=(TextView) convertView.findViewById(R.id.tv_adapter_course_quarterT);
			holder.tv_adapter_course_courseType=(TextView) convertView.findViewById(R.id.tv_adapter_course_courseType);
			holder.tv_adapter_course_Age=(TextView) convertView.findViewById(R.id.tv_adapter_course_Age);
			holder.tv_adapter_course_courseIntro=(TextView) convertView.findViewById(R.id.tv_adapter_course_courseIntro);
			convertView.setTag(holder);
			
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// Every field is rewritten on each bind, because a recycled row still shows the previous
		// entry's text.
		CourseData mCourseData=mList.get(position);
		holder.tv_adapter_course_cname.setText(mCourseData.getCourseName());
		holder.tv_adapter_course_ename.setText(mCourseData.getCourseEname());
		holder.tv_adapter_course_quarterT.setText(mCourseData.getQuarterT());
		holder.tv_adapter_course_courseType.setText(mCourseData.getCourseType());
		holder.tv_adapter_course_Age.setText(mCourseData.getAge());
		holder.tv_adapter_course_courseIntro.setText(mCourseData.getCourseIntro());
		return convertView;
	}
	
	class ViewHolder{
		TextView tv_adapter_course_cname;
		TextView tv_adapter_course_ename;
		TextView tv_adapter_course_quarterT;
		TextView tv_adapter_course_courseType;
		TextView tv_adapter_course_Age;
		TextView tv_adapter_course_courseIntro;
		
	}

}
