/*
 * Displays one entry from the music-festival list, chosen by the "id" extra in the launching
 * intent. On resume with network, a background thread fetches the unfiltered list and finds the
 * first entry whose id matches. It posts that entry as message 1 to a main-looper MyHandler, which
 * closes the loading dialog and fills the two text views. If no entry matches, the fetch fails, or
 * there is no network, message 0 only closes the dialog.
 */
package com.example.ae;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.example.data.GetMusicFestivalListData;
import com.example.link.link;
import com.example.main.BaseActivity2;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;

/**
 * 国际演艺交流项目详情
 */
public class AEDetailsActivity extends BaseActivity2 {
	private boolean netConnection;
	private Dialog progressDialog = null;
	private TextView tv_title,tv_entitle;
	private int id;//ID

	@Override
	protected void loadViewLayout() {
		// Needs the intent to carry extras. getInt gives 0 if "id" is missing.
		id=getIntent().getExtras().getInt("id");
		setContentView(R.layout.activity_aedetails);
		netConnection = GetNetworkInfo.getNetwork(this);
	}

	@Override
	protected void findViewById() {
		TextView tv_base_detailsview_title = (TextView) findViewById(R.id.tv_base_detailsview_title);
		tv_base_detailsview_title.setText(getString(R.string.international_performing_arts_exchange_programs));
		tv_title=(TextView) findViewById(R.id.tv_adapter_ae_title);
		tv_entitle=(TextView) findViewById(R.id.tv_adapter_ae_entitle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (netConnection) {
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);//加载网络对话框
			}
			// The programme is looked up by id in the music-festival list, the only source of it.
			new Thread() {
				@Override
				public void run() {
					 // Created before the try so that both the match path and the fall-through can
					 // post to it.
					 Handler handler = new MyHandler(AEDetailsActivity.this.getMainLooper());
					 try {
						 // Uses the same empty name and CountryId 0 as AEActivity's first load. A
						 // null list makes the loop throw, and that is caught below.
						 for (GetMusicFestivalListData data : GetUtils.getMusicFestivalListjson(link.GetMusicFestivalList + "&countryname=&CountryId=0")) {
							 if (data.getId() == id) {
								 // The match travels in msg.obj. The return skips the message 0
								 // below.
								 handler.obtainMessage(1, data).sendToTarget();
								 return;
							 }
						 }
					 } catch (Exception e) {
						 e.printStackTrace();
					 }
					 // Reached when the list is empty, has no matching id, or the fetch threw.
					 handler.sendEmptyMessage(0);
				}
			}.start();

		} else {
			Handler handler = new MyHandler(AEDetailsActivity.this.getMainLooper());
			handler.sendEmptyMessage(0);
		}
	}

	class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				// The cast holds because message 1 is only sent with a GetMusicFestivalListData in
				// obj.
				GetMusicFestivalListData data = (GetMusicFestivalListData) msg.obj;
				tv_title.setText(data.getCname());
				tv_entitle.setText(data.getEname());
				break;
			}
		}
	}
}
