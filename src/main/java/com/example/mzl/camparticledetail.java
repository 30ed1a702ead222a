/*
 * Shows one article. onCreate reads the required "articleId" extra and starts a worker thread that
 * fetches the article through callWCF. The worker hands the JSON text to a main-thread Handler in
 * a message with what 0. The handler renders the object's "content" HTML in a WebView. It puts a
 * fixed message in text1 when the object is empty or when anything in parsing fails. A separate
 * ImageGetter can turn an image URL into a Drawable.
 */
package com.example.mzl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.net.URL;

import org.json.JSONObject;

public class camparticledetail extends Activity {
	
	//**************************************************
	private Button b_base_view;
	
	//**************************************************
	String articleId = "";
	
	/**
	 * Status line that is written only in the empty or failed case.
	 */
	private TextView text1 = null;

	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.camparticledetail);
	    //初始化返回按钮
	    b_base_view = (Button) this.findViewById(R.id.b_base_view);
	    //更改返回按钮背景
	    b_base_view.setBackgroundResource(R.drawable.back);
	    
		text1 = (TextView) this.findViewById(R.id.texttest);

		articleId = this.getIntent().getExtras().get("articleId").toString();
		Thread thread = new Thread(myRun);
		thread.start();
	  }
	//返回事件
	public void toggle(View v){
		// Ends this screen and returns to whichever activity started it.
		finish();
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:// 获取成功
				JSONObject articleDetail;
				try {
					// A failure message from the worker has an empty data bundle. getString then
					// returns null and toString throws, so control lands in the catch below.
					articleDetail = new JSONObject(msg.getData().getString("articleDetail").toString());
					if (articleDetail.length() != 0) {
						
						// The HTML is passed in as a string with empty base and history URLs
						// rather than loaded from a page address.
						WebView wv = (WebView) findViewById(R.id.content);
					  //加载文章内容
					  wv.loadDataWithBaseURL("",
							  articleDetail.getString("content"),
							  "text/html", "UTF-8", "");
				        //设置WebView单列布局
					  WebSettings settings = wv.getSettings();
					  settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					} else {
						text1.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
					}
				} catch (Exception e) {
					text1.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
				}

				break;
			}

		}
		
	};
	
	/**
	 * Opens the source URL, decodes the stream into a Drawable and sizes it to its own intrinsic
	 * width and height. Any exception while opening or decoding returns null.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {  
	    public Drawable getDrawable(String source) {  
	        Drawable drawable = null;  
	        URL url;  
	        try {  
	            url = new URL(source);  
	            drawable = Drawable.createFromStream(url.openStream(), "");  
	        } catch (Exception e) {  
	            e.printStackTrace();  
	            return null;  
	        }  
	        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),  
	                drawable.getIntrinsicHeight());  
	        return drawable;  
	    }  
	};
	
	private Runnable myRun = new Runnable() {
		@Override
		public void run() {
			try {

				Message msg = new Message();
				msg.what = 0;
				Bundle bundle = new Bundle();
				callWCF newWCF = new callWCF();
				String CampArticleDetail = newWCF.CampArticleDetailWCF(articleId);
				// Appending "" turns a null response into the text "null", which then fails JSON
				// parsing in the handler.
				bundle.putString("articleDetail", CampArticleDetail + "");
				msg.setData(bundle);
				handler.sendMessage(msg);

			} catch (Exception e) {
				// Sends what 0 with no bundle, which the handler's catch turns into the failure
				// message.
				handler.sendEmptyMessage(0);
				e.printStackTrace();
			}

		}
	};
	
}
