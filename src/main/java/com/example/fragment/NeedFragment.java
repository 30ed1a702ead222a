/*
 * Shows two HTML blocks from a CampPackageDetailData passed under "campPackageDetailWCFData".
 * onCreate reads it when arguments exist. onCreateView fills each TextView with a string-resource
 * heading, a line break, and the text from getRateDetail or getRatedetailno.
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
import com.example.mzl.R;

public class NeedFragment extends Fragment {
	
	private TextView tv_f_2_no;
	private TextView tv_f_2_yes;
	private CampPackageDetailData campPackageDetailWCFData;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    Bundle bundle= getArguments();
	    
	    if(bundle!=null){
	    	// Without a bundle the field stays null. onCreateView calls its getters directly, so
	    	// the object must be supplied.
	    	campPackageDetailWCFData=(CampPackageDetailData)bundle.getSerializable("campPackageDetailWCFData");
	    }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view =inflater.inflate(R.layout.f_3, null);
		
		tv_f_2_no=(TextView)view.findViewById(R.id.tv_f_2_no);
		tv_f_2_yes=(TextView)view.findViewById(R.id.tv_f_2_yes);
		// The detail string is parsed as HTML too, so its own tags are rendered. The <br> puts it
		// on the line below the heading.
		tv_f_2_no.setText(Html.fromHtml(getString(R.string.fee)+"<br>"+campPackageDetailWCFData.getRateDetail()));
		tv_f_2_yes.setText(Html.fromHtml(getString(R.string.nofee)+"<br>"+campPackageDetailWCFData.getRatedetailno()));
		return view;
	}
}
