/*
 * Displays an HTML string from the "Childmenu" argument in a WebView, wrapped in a div with a 20px
 * font. onCreate reads the string when arguments exist. onCreateView loads it and then sets the
 * text size, zoom, and wide viewport options.
 */
package com.example.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.mzl.R;

public class ProjectchargeFragment extends Fragment{

	private WebView wv_fragment;
	private String content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 Bundle bundle= getArguments();
		    
		    if(bundle!=null){
		    	// The value comes out of the bundle as a Serializable and is cast back to String.
		    	// Without a bundle, content stays null and the page shows the text "null".
		    	content=(String)bundle.getSerializable("Childmenu");
		    }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view =inflater.inflate(R.layout.fragment_projectintro, null);
		wv_fragment=(WebView)view.findViewById(R.id.wv_fragment);
		// loadDataWithBaseURL takes the HTML as is, so "#" and "%" in the content stay text.
		wv_fragment.loadDataWithBaseURL("", "<html><head><body><div style='font-size:20px;'>"+content+"</div></body></head></html>", "text/html", "UTF-8", "");
		WebSettings settings = wv_fragment.getSettings();
		// LARGEST applies a 200% text zoom on top of the 20px set in the div style.
		settings.setTextSize(WebSettings.TextSize.LARGEST);
		settings.setSupportZoom(true);
		// A wide viewport together with overview mode makes the WebView zoom out on first load so
		// the page width fits the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		return view;
	}

}
