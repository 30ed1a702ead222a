/*
 * Shows one of seven option lists carried by a SummerCampParamData as single-line rows. The list
 * is chosen once by index (1 to 7, in constructor order), and getCount, getItem and getView all
 * branch on it to read the same list. Rows for indexes 2 and 4 to 7 show a marker image only on
 * the highlighted row _p, which the caller moves with setPosition. Rows are recycled through a
 * ViewHolder kept in the row's tag.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.data.CountrylistData;
import com.example.data.StartportData;
import com.example.data.SummerCampParamData;
import com.example.mzl.R;

import java.util.List;

public class SummerCampParamAdapter extends BaseAdapter {
	private Context mContext;
	private List<CountrylistData> countrylist;
	private List<StartportData> startport;
	private List<CountrylistData> maintype;
	private List<CountrylistData> agelist;
	private List<CountrylistData> zhusuleixing;
	private List<CountrylistData> xilie;
	private List<CountrylistData> xiaofeilei;
	/**
	 * Highlighted row. It starts at 0, so the first row is marked until setPosition is called.
	 */
	private int _p;
	/**
	 * Selects which list is shown: 1 countrylist, 2 startport, 3 maintype, 4 agelist, 5
	 * zhusuleixing, 6 xilie, 7 xiaofeilei. It has no setter.
	 */
	private int index;
	/**
	 * Only the list references are taken from the parameter object, which is not kept.
	 */
	public SummerCampParamAdapter(SummerCampParamData mSummerCampParamData,Context _context,int _index){
		mContext=_context;
		countrylist=mSummerCampParamData.getCountrylist();//国家|地区
		startport=mSummerCampParamData.getStartport();//出发口岸	
		maintype=mSummerCampParamData.getMaintype();//主题
		agelist=mSummerCampParamData.getAgelist();//年龄
		zhusuleixing=mSummerCampParamData.getZhusuleixing();//住宿类型
		xilie=mSummerCampParamData.getXilie();//系列
		xiaofeilei=mSummerCampParamData.getXiaofeilei();//消费类
		this.index=_index;
	}
	@Override
	public int getCount() {
		// An index outside 1 to 7 leaves size at 0, so the list shows empty.
		int size=0;
		if(index==1){
			size= countrylist==null? 0:countrylist.size();
		}else if(index==2){
			size= startport==null? 0:startport.size();
		}else if(index==3){
			size= maintype==null? 0:maintype.size();
		}else if(index==4){
			size= agelist==null? 0:agelist.size();
		}else if(index==5){
			size= zhusuleixing==null? 0:zhusuleixing.size();
		}else if(index==6){
			size= xilie==null? 0:xilie.size();
		}else if(index==7){
			size= xiaofeilei==null? 0:xiaofeilei.size();
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		// Index selects one branch, so at most one of the two locals is filled. The result is a
		// StartportData for index 2, a CountrylistData for the other indexes, and null when the
		// list is null or index is out of range. For example, index 4 and position 1 return
		// agelist.get(1).
		CountrylistData countrylistData=null;
		StartportData startportData=null;
		if(index==1){
			if(countrylist!=null){countrylistData=countrylist.get(position);}
		}else if(index==2){
			if(startport!=null){startportData=startport.get(position);}
		}else if(index==3){
			if(maintype!=null){countrylistData=maintype.get(position);}
		}else if(index==4){
			if(agelist!=null){countrylistData=agelist.get(position);}
		}else if(index==5){
			if(zhusuleixing!=null){countrylistData=zhusuleixing.get(position);}
		}else if(index==6){
			if(xilie!=null){countrylistData=xilie.get(position);}
		}else if(index==7){
			if(xiaofeilei!=null){countrylistData=xiaofeilei.get(position);}
		}
		Object object=null;
		if(startportData!=null){
			object =startportData;
		}else{
			object =countrylistData;
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// With no recycled row, inflate the row and cache its text and image views in the tag.
		// Otherwise reuse the cached holder.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_summercampparam, null);
			holder.tv_adapter_summarycampparam=(TextView) convertView.findViewById(R.id.tv_adapter_summarycampparam);
			holder.iv_adapter_summarycampparam=(ImageView) convertView.findViewById(R.id.iv_adapter_summarycampparam);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// Index 1 clears the image view's background and index 3 clears its image. Neither touches
		// visibility; both only set the row text.
		if(index==1){
			holder.iv_adapter_summarycampparam.setBackgroundResource(0);
			holder.tv_adapter_summarycampparam.setText(countrylist.get(position).getName());
		}else if(index==2){
			holder.tv_adapter_summarycampparam.setText(startport.get(position).getPortname());
			// For example, after setPosition(2), row 2 shows the marker and all other rows set it
			// GONE, which also clears a marker left on a recycled row.
			if(_p==position){
				holder.iv_adapter_summarycampparam.setVisibility(View.VISIBLE);
			}else{
				holder.iv_adapter_summarycampparam.setVisibility(View.GONE);
			}
		}else if(index==3){
			holder.iv_adapter_summarycampparam.setImageResource(0);
			holder.tv_adapter_summarycampparam.setText(maintype.get(position).getName());
		}else if(index==4){
			holder.tv_adapter_summarycampparam.setText(agelist.get(position).getName());
			if(_p==position){
				holder.iv_adapter_summarycampparam.setVisibility(View.VISIBLE);
			}else{
				holder.iv_adapter_summarycampparam.setVisibility(View.GONE);
			}
		}else if(index==5){
			holder.tv_adapter_summarycampparam.setText(zhusuleixing.get(position).getName());
			if(_p==position){
				holder.iv_adapter_summarycampparam.setVisibility(View.VISIBLE);
			}else{
				holder.iv_adapter_summarycampparam.setVisibility(View.GONE);
			}
		}else if(index==6){
			holder.tv_adapter_summarycampparam.setText(xilie.get(position).getName());
			if(_p==position){
				holder.iv_adapter_summarycampparam.setVisibility(View.VISIBLE);
			}else{
				holder.iv_adapter_summarycampparam.setVisibility(View.GONE);
			}
		}else if(index==7){
			holder.tv_adapter_summarycampparam.setText(xiaofeilei.get(position).getName());
			if(_p==position){
				holder.iv_adapter_summarycampparam.setVisibility(View.VISIBLE);
			}else{
				holder.iv_adapter_summarycampparam.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * The parameter named index sets _p, not the index field. Rows already on screen keep their
	 * old marker until they are bound again, for example after notifyDataSetChanged.
	 */
	public void setPosition(int index){
		this._p=index;
	}
	class ViewHolder{
		private TextView tv_adapter_summarycampparam;
		private ImageView iv_adapter_summarycampparam;
	}
}
