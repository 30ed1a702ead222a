/*
 * Shows one detail entry in a WebView with its title above it, looked up by the typeid extra sent
 * as the Id query parameter. loadViewLayout checks the network and fetches on a background thread.
 * MyHandler on the main looper then shows the title and HTML content. Instead it replaces the
 * WebView with a text notice when there is no network, the fetch fails, or the content is empty or
 * contains null.
 */
package com.example.major;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.data.ITPDetailsData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;

import java.io.IOException;

public class MajorDetailsActivity extends BaseActivity {

	private boolean netConnection;
	private TextView tv_base_view1,tv_activity_majordetails,tv_activity_majordetails_title;
	private int typeid;
	private ITPDetailsData itpDetailsJSON;
	private WebView wv_activity_majordetails;
	

	@Override
	protected void loadViewLayout() {
		typeid = getIntent().getExtras().getInt("typeid");
		netConnection = GetNetworkInfo.getNetwork(this);//判断网络是否连接
		setContentView(R.layout.activity_majordetails);
		// Even with no network, the message is only queued on the main looper, so it is handled
		// after findViewById has set the views.
		dwondata();
	}

	private void dwondata() {
		if (netConnection) {
			new Thread(runnable).start();
		} else {
			new MyHandler(getMainLooper()).sendEmptyMessage(0);
		}
	}
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			try {
				// typeid becomes the Id query value; for example, typeid 12 requests
				// link.itpDetail followed by ?Id=12.
				itpDetailsJSON = GetUtils.ITPDetailsJSON(link.itpDetail+"?Id="+typeid);//获取数据
				new MyHandler(getMainLooper()).sendEmptyMessage(1);
			} catch (IOException e) {
				// Only an IOException leads to this notice. On this path the title is never set.
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};
	@Override
	protected void findViewById() {
		tv_base_view1 = (TextView) findViewById(R.id.tv_base_view1);
		tv_base_view1.setText(getString(R.string.major_op));//设置文本
		
		wv_activity_majordetails = (WebView) findViewById(R.id.wv_activity_majordetails);
		
		tv_activity_majordetails = (TextView) findViewById(R.id.tv_activity_majordetails);
		
		tv_activity_majordetails_title = (TextView) findViewById(R.id.tv_activity_majordetails_title);
	}
	
	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
        super(looper);
    }

	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
			case 0:
				wv_activity_majordetails.setVisibility(View.GONE);
				tv_activity_majordetails.setVisibility(View.VISIBLE);
				tv_activity_majordetails.setText(getString(R.string.nonet));//显示无网络提示
				break;
            case 1:
            	// Content that is empty, or that contains the text null anywhere, counts as no
            	// data. The break leaves the switch before the title is set.
            	if (itpDetailsJSON.getContent().contains("null")||"".equals(itpDetailsJSON.getContent())) {//判断模板是否正常
					wv_activity_majordetails.setVisibility(View.GONE);
					tv_activity_majordetails.setVisibility(View.VISIBLE);
					tv_activity_majordetails.setText(getString(R.string.nodata));
					break;
				}
            	wv_activity_majordetails.setVisibility(View.VISIBLE);
				tv_activity_majordetails.setVisibility(View.GONE);
            	tv_activity_majordetails_title.setText(itpDetailsJSON.getTitle());
            	// The content is loaded as HTML markup with an empty base URL. The SINGLE_COLUMN
            	// layout set just after asks the WebView to lay it out in one column.
            	wv_activity_majordetails.loadDataWithBaseURL("", itpDetailsJSON.getContent(), "text/html", "UTF-8", "");
        		WebSettings settings = wv_activity_majordetails.getSettings();
        		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                break;
        }
    }
    }
	public void back(View v){
		finish();
	}
}
