/*
 * Shows a String passed in the fragment arguments as HTML in a WebView, wrapped in a div with a
 * 20px font, with the largest text size and zoom turned on.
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

public class ApplyFragment extends Fragment {
	/**
	 * 要显示给用户的内容
	 */
	private String content;
	private WebView wv_fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取传递过来的内容
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The value is read with getSerializable and cast, so a caller must store a String
			// under the key Childmenu; any other type fails this cast.
			content = (String) bundle.getSerializable("Childmenu");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_projectintro, null);
		wv_fragment = (WebView) view.findViewById(R.id.wv_fragment);
		
		//载入内容
		wv_fragment
				.loadDataWithBaseURL("",
						"<html><head><body><div style='font-size:20px;'>"
								+ content + "</div></body></head></html>",
						"text/html", "UTF-8", "");

		// 控制内容的字体大小，网页的放大和缩小控制
		WebSettings settings = wv_fragment.getSettings();
		settings.setTextSize(WebSettings.TextSize.LARGEST);
		settings.setSupportZoom(true);
		// Wide viewport with overview mode makes the WebView open zoomed out so the page fits the
		// view's width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		return view;

	}

}
