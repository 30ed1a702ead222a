/*
 * Shows an HTML string, passed in the UrlStr extra, in a WebView under a back button that finishes
 * the screen.
 */
package com.example.main;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.example.mzl.R;

public class MainAdActivity extends BaseActivity {
	private Button b_base_view;
	private WebView wv_activity_mainad;
	private String UrlStr;
	
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_mainad);
		// Read here, before findViewById runs, so UrlStr is already set when the WebView loads it.
		UrlStr = getIntent().getExtras().getString("UrlStr");
	}

	@Override
	protected void findViewById() {
		b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		
		wv_activity_mainad = (WebView) findViewById(R.id.wv_activity_mainad);
		// UrlStr is loaded as HTML markup with an empty base URL; it is not fetched as an address.
		wv_activity_mainad.loadDataWithBaseURL("", UrlStr, "text/html", "UTF-8", "");
		WebSettings settings = wv_activity_mainad.getSettings();
		
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}
	
	@Override
	public void toggle(View v) {
		finish();
	}
}
