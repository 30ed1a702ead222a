/*
 * Builds a fixed seven-row menu in which each row shows an icon and a title taken from two
 * parallel arrays of resource ids. Nothing is passed in but the context. getView pairs the two
 * arrays by row position and recycles rows through a ViewHolder kept in the row's tag.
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

public class MenuAdapter extends BaseAdapter {

	private int[] imgs;
	private Context mContext;
	private int titles[];
	public MenuAdapter(Context _context){
		titles=titles;
		this.mContext=_context;
		// Entry i of imgs pairs with entry i of titles. Both arrays need the same length, since
		// getCount uses titles while getView indexes both with one position.
		imgs=new int[]{
				R.drawable.tu2,R.drawable.tu3,R.drawable.tu6,
				R.drawable.tu9,R.drawable.tu5,R.drawable.tu7,
				R.drawable.tu8
			};
		titles=new int[]{
				R.string.Summer_Winter,R.string.op,R.string.company_news,
				R.string.order_management,R.string.users,R.string.link_us,
				R.string.about_us
		};
	}
	@Override
	public int getCount() {
		// The row count comes from titles, giving seven rows here.
		return titles==null?0:titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row's string resource id boxed as an Integer, not the resolved text. For
		// example, position 2 gives R.string.company_news.
		return titles==null?null:titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_menu, null);
			holder.iv_adapter_menu_logo=(ImageView) convertView.findViewById(R.id.iv_adapter_menu_logo);
			holder.tv_adapter_menu_title=(TextView) convertView.findViewById(R.id.tv_adapter_menu_title);
			holder.iv_adapter_menu_intent=(ImageView)convertView.findViewById(R.id.iv_adapter_menu_intent);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// Both calls take resource ids. setText(int) resolves the id to its string through the
		// view's context.
		holder.iv_adapter_menu_logo.setImageResource(imgs[position]);
		holder.tv_adapter_menu_title.setText(titles[position]);
		return convertView;
	}
	class ViewHolder{
		ImageView iv_adapter_menu_logo;
		ImageView iv_adapter_menu_intent;
		TextView tv_adapter_menu_title;
	}

}
