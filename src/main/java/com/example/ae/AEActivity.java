/*
 * Shows a searchable list loaded from link.GetMusicFestivalList. onResume starts a load only if
 * the network was available when the layout was set. dwondata builds the query from countryname
 * and countryId and fetches on a background thread. It then posts message 1 (mList ready) or 0 (no
 * data or error) to a MyHandler on the main looper, which closes the loading dialog and, for 1,
 * shows mList. Tapping a row opens AEDetailsActivity with that row's id, and an editor action on
 * the search box reloads the list with the typed text.
 */
package com.example.ae;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.AEAdapter;
import com.example.data.GetMusicFestivalListData;
import com.example.link.link;
import com.example.main.BaseActivity2;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class AEActivity extends BaseActivity2 {
	/**
	 * Read once in loadViewLayout; onResume does not check the network again, so this keeps the
	 * state from when the screen was created.
	 */
	private boolean netConnection;
	/**
	 * Non-null only while a resume-triggered load is showing. The handler nulls it after
	 * dismissing, so the next onResume creates a fresh one. Searches from the editor do not create
	 * a dialog.
	 */
	private Dialog progressDialog = null;
	private EditText et_activity_ae;
	private ListView lv_activity_ae;
	/**
	 * Written by the background thread in dwondata and read on the main thread when message 1
	 * arrives.
	 */
	private List<GetMusicFestivalListData> mList;
	/**
	 * Holds text that is already URL-encoded. The default empty value sends "countryname=" with no
	 * filter.
	 */
	private String countryname = "";//国家名称 模糊搜索
	/**
	 * Nothing here changes it, so every request sends CountryId=0.
	 */
	private int countryId = 0;//国家ID 

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_ae);
		netConnection = GetNetworkInfo.getNetwork(this);
	}

	@Override
	protected void findViewById() {
		TextView tv_base_detailsview_title = (TextView) findViewById(R.id.tv_base_detailsview_title);
		tv_base_detailsview_title.setText(getString(R.string.international_performing_arts_exchange_programs));
		lv_activity_ae = (ListView) findViewById(R.id.lv_activity_ae);
		lv_activity_ae.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(AEActivity.this, AEDetailsActivity.class);
				// AEDetailsActivity reads this back under the same "id" key.
				intent.putExtra("id", ((GetMusicFestivalListData) parent.getItemAtPosition(position)).getId());
				startActivity(intent);
			}
		});
		et_activity_ae = (EditText) findViewById(R.id.et_activity_ae);
		et_activity_ae.setOnEditorActionListener(new TextView.OnEditorActionListener() {//软键盘有监听
			
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				try {
					// Trims and then encodes, so "a b " becomes "a+b". This runs on every editor
					// action, whatever the actionId.
					countryname = URLEncoder.encode(v.getText().toString().trim(), "utf-8");
					dwondata();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Returning false leaves the action unconsumed, so the keyboard's default handling
				// still happens.
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (netConnection) {
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
			}
			dwondata();
		} else {
			// With no network there is nothing to load, so message 0 only closes any dialog.
			Handler handler = new MyHandler(AEActivity.this.getMainLooper());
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
				// Each successful load installs a new adapter over the latest mList instead of
				// updating the old one.
				lv_activity_ae.setAdapter(new AEAdapter(mList, AEActivity.this));
				break;
			}
		}
	}

	private void dwondata() {
		final StringBuilder builder = new StringBuilder();
		// For example, countryname "abc" with countryId 0 appends "&countryname=abc&CountryId=0"
		// to the base URL.
		builder.append("&countryname=" + countryname);
		builder.append("&CountryId=" + countryId);
		new Thread() {
			public void run() {
				try {
					mList = GetUtils.getMusicFestivalListjson(link.GetMusicFestivalList + builder.toString());
					// A null result only closes the dialog, and the list keeps its previous
					// adapter. An empty one shows no rows.
					if (mList != null) {
						Handler handler = new MyHandler(AEActivity.this.getMainLooper());
						handler.sendEmptyMessage(1);
					} else {
						Handler handler = new MyHandler(AEActivity.this.getMainLooper());
						handler.sendEmptyMessage(0);
					}
				} catch (Exception e) {
					// A network or parse failure is reported the same way as a null result.
					new MyHandler(AEActivity.this.getMainLooper()).sendEmptyMessage(0);
					e.printStackTrace();
				}
			}
		}.start();
	}
}
