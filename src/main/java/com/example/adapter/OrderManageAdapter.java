/*
 * Shows a list of orders, one row per OrderManageData, with eight text fields per row. Most fields
 * are built by joining a localized label from string resources to the raw value from the order's
 * getter. getCount and getItem treat a null list as empty. Rows are recycled through a ViewHolder
 * kept in the row's tag, so each inflated row looks up its TextViews only once, and every field is
 * rewritten on each bind.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.OrderManageData;
import com.example.mzl.R;

import java.util.List;

public class OrderManageAdapter extends BaseAdapter {

	private List<OrderManageData> mList;
	private Context mContext;
	public OrderManageAdapter(List<OrderManageData> list,Context _context){
		 mList=list;
		 mContext=_context;
	}
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is not asked for any.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the OrderManageData entry itself, while getItemId below returns only the
		// position.
		return mList==null?null:mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// With no recycled row, inflate and cache all eight TextViews in a new holder. Otherwise
		// reuse the holder from the tag.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_order, null);
			holder.tv_adapter_order_ordernum=(TextView) convertView.findViewById(R.id.tv_adapter_order_ordernum);
			holder.tv_adapter_order_title=(TextView) convertView.findViewById(R.id.tv_adapter_order_title);
			holder.tv_adapter_order_price=(TextView) convertView.findViewById(R.id.tv_adapter_order_price);
			holder.tv_adapter_order_tzbh=(TextView) convertView.findViewById(R.id.tv_adapter_order_tzbh);
			holder.tv_adapter_order_startdate=(TextView) convertView.findViewById(R.id.tv_adapter_order_startdate);
			holder.tv_adapter_order_startcity=(TextView)convertView.findViewById(R.id.tv_adapter_order_startcity);
			holder.tv_adapter_order_destination=(TextView)convertView.findViewById(R.id.tv_adapter_order_destination);
			holder.tv_adapter_order_reservetime=(TextView)convertView.findViewById(R.id.tv_adapter_order_reservetime);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// Each label resource is joined to the value with no separator, so any spacing or colon
		// must be inside the resource text. For example, a label "Order No.:" and order number
		// 1001 give "Order No.:1001".
		holder.tv_adapter_order_ordernum.setText(mContext.getString(R.string.ordernum)+mList.get(position).getOrderno());
		holder.tv_adapter_order_title.setText(mList.get(position).getCroutetitle());
		// The price takes only a literal ￥ prefix, not a resource label. A total price of 258
		// shows as ￥258.
		holder.tv_adapter_order_price.setText("￥"+mList.get(position).getTotalprice());
		holder.tv_adapter_order_tzbh.setText(mContext.getString(R.string.tzbh)+mList.get(position).getTzbh());
		holder.tv_adapter_order_startdate.setText(mContext.getString(R.string.startdate)+mList.get(position).getCtsj());
		holder.tv_adapter_order_startcity.setText(mContext.getString(R.string.startcity)+mList.get(position).getStartcity());
		// The destination line shows getCname.
		holder.tv_adapter_order_destination.setText(mContext.getString(R.string.destination)+mList.get(position).getCname());
		holder.tv_adapter_order_reservetime.setText(mContext.getString(R.string.reservetime)+mList.get(position).getOrdertime());
		
		// The same convertView is returned whether freshly inflated or recycled, now holding this
		// order's values.
		return convertView;
	}
	class ViewHolder{
		TextView tv_adapter_order_ordernum;//订单号
		TextView tv_adapter_order_title;//订单标题
		TextView tv_adapter_order_price;//订单价格
		TextView tv_adapter_order_tzbh;//团组编号
		TextView tv_adapter_order_startdate;//出发日期
		TextView tv_adapter_order_startcity;//出发城市
		TextView tv_adapter_order_destination;//目的地
		TextView tv_adapter_order_reservetime;//预订时间
	}

}
