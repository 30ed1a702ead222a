/*
 * Shows a package's day-by-day route in one TextView, built as HTML from the Serializable package
 * detail passed in the fragment arguments.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.data.CampPackageDetailData;
import com.example.data.JourneylistData;
import com.example.mzl.R;

/**
 * @name 行程
 * 
 */
public class RouteFragment extends Fragment{
	private CampPackageDetailData campPackageDetailWCFData;
	private TextView tv_f_2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.f_2, null);
		tv_f_2=(TextView) view.findViewById(R.id.tv_f_2);
		Bundle arguments=getArguments();
		// Without arguments the TextView keeps its layout text; the key read below must match the
		// one the sender uses.
		if(arguments!=null)
		{
			campPackageDetailWCFData=(CampPackageDetailData) arguments.getSerializable("campPackageDetailWCFData");
			// 每天一段：天数和标题，交通，餐食，行程内容(HTML)
			StringBuilder html=new StringBuilder();
			// Each value is concatenated as-is, so content HTML renders as markup and a null field
			// prints as "null".
			for(JourneylistData journey:campPackageDetailWCFData.getJourneylist()){
				html.append("<b>"+journey.getDayid()+"  "+journey.getTitle()+"</b><br>");
				html.append("交通："+journey.getTrafficWay()+"<br>");
				html.append("餐食："+journey.getCanshi()+"<br>");
				html.append(journey.getContent()+"<br><br>");
			}
			// Html.fromHtml turns the <b> and <br> tags into styled text and line breaks before
			// display.
			tv_f_2.setText(Html.fromHtml(html.toString()));
		}
		return view;		
	}
}
