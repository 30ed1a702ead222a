/*
 * Shows a list of menu entries for one of two choices, selected by the two image buttons as index
 * 1 or 2. The list is fetched on a background thread by GetUtils.mg_jhsMenuJson and handed to the
 * main thread through MyHandler, which fills the ListView. Tapping a row stores that row's child
 * menu in the shared MyApp. It then opens Foreign_ExchangeDetailsActivity with the row's main menu
 * text, the current index and the row position, and that activity reads the child menu back from
 * MyApp.
 */
package com.example.foreignexchange;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.MG_jhsMenuAdapter;
import com.example.data.MG_jhsMenuData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.main.MyApp;
import com.example.mzl.R;
import com.example.util.GetUtils;

import java.util.List;

public class Foreign_ExchangeActivity extends BaseActivity {

	private MyApp app;
	private TextView tv_base_view1;
	private ListView lv_activity_foreignexchange;
	private List<MG_jhsMenuData> mg_jhsMenuData;
	private TextView tv_activity_foreignexchange;
	private ImageView iv_activity_foreignexchange_jhs_us;
	private ImageView iv_activity_foreignexchange_jhs_canada;
	/**
	 * Set to 1 by jhs_us and to 2 by jhs_canada. It starts at 1, so the first load fetches
	 * link.mg_jhsMenu.
	 */
	private int index = 1;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_foreignexchange);
		app = (MyApp) getApplicationContext();
		dwondata();
	}

	/**
	 * Each call starts a new thread running the same runnable, so quick switching can leave
	 * several loads in flight; MyHandler drops any result tagged with an index that is no longer
	 * current.
	 */
	private void dwondata() {
		Thread thread = new Thread(runnable);
		thread.start();

	}

	@Override
	protected void findViewById() {
		Button b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		lv_activity_foreignexchange = (ListView) findViewById(R.id.lv_activity_foreignexchange);
		tv_activity_foreignexchange = (TextView) findViewById(R.id.tv_activity_foreignexchange);
		iv_activity_foreignexchange_jhs_us = (ImageView) findViewById(R.id.iv_activity_foreignexchange_jhs_us);
		iv_activity_foreignexchange_jhs_canada = (ImageView) findViewById(R.id.iv_activity_foreignexchange_jhs_canada);
		lv_activity_foreignexchange
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(Foreign_ExchangeActivity.this,
								Foreign_ExchangeDetailsActivity.class);
						intent.putExtra("mainmenu",
								mg_jhsMenuData.get(position).getMainmenu());
						intent.putExtra("index", index);
						// The child menu goes through MyApp rather than the intent, and it is
						// stored before startActivity because the details screen reads it in
						// onCreate.
						app.setChildmenuData(mg_jhsMenuData.get(position)
								.getChildmenu());
						intent.putExtra("position", position);
						startActivity(intent);
					}
				});
	}

	@Override
	public void toggle(View v) {
		finish();

	}

	/**
	 * Highlights the first image, dims the second, and reloads only when the selection actually
	 * changes, so a repeated tap makes no request.
	 */
	public void jhs_us(View v) {
		iv_activity_foreignexchange_jhs_us
				.setBackgroundResource(R.drawable.jhs_us1);
		iv_activity_foreignexchange_jhs_canada
				.setBackgroundResource(R.drawable.jhs_canada);
		
		if (index != 1) {
			index = 1;
			dwondata();
		}
	}

	public void jhs_canada(View v) {
		iv_activity_foreignexchange_jhs_us
				.setBackgroundResource(R.drawable.jhs_us);
		iv_activity_foreignexchange_jhs_canada
				.setBackgroundResource(R.drawable.jhs_canada1);
		if (index != 2) {
			index = 2;
			dwondata();
		}
	}

	/**
	 * 用于子线程数据的获取
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Index is read once, so the URL used and the arg1 tag agree even if the user switches
			// mid-download. For example, load 1 fetches link.mg_jhsMenu and sends arg1 = 1.
			int load = index;
			try {
				List<MG_jhsMenuData> mg_jhsMenuData = null;
				if (load == 1) {
					mg_jhsMenuData = GetUtils.mg_jhsMenuJson(link.mg_jhsMenu);
				} else if (load == 2) {
					mg_jhsMenuData = GetUtils.mg_jhsMenuJson(link.jnd_jhsMenu);
				}

				// If the parser returns null, no message is sent and the screen keeps its previous
				// state.
				if (mg_jhsMenuData != null) {
					// The handler is bound to the main looper, so handleMessage runs on the UI
					// thread, where the views may be changed.
					Handler handler = new MyHandler(getMainLooper());
					handler.obtainMessage(1, load, 0, mg_jhsMenuData).sendToTarget();
				}
			} catch (Exception e) {
				Handler handler = new MyHandler(getMainLooper());
				handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
		}

	};

	/**
	 * 主线程和子线程之间的通信
	 */
	class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 0 means the load threw: show the text and hide the list. what 1 means data
			// arrived: show the list with a new adapter, unless another country was picked since.
			switch (msg.what) {
			case 0:
				tv_activity_foreignexchange.setVisibility(View.VISIBLE);
				lv_activity_foreignexchange.setVisibility(View.GONE);
				break;
			case 1:
				if (msg.arg1 != index) {
					break;
				}
				// The field is replaced only here, from the same list given to the adapter, so row
				// positions in the click listener index into what is shown.
				mg_jhsMenuData = (List<MG_jhsMenuData>) msg.obj;
				tv_activity_foreignexchange.setVisibility(View.GONE);
				lv_activity_foreignexchange.setVisibility(View.VISIBLE);
				lv_activity_foreignexchange
						.setAdapter(new MG_jhsMenuAdapter(mg_jhsMenuData,
								Foreign_ExchangeActivity.this));
				break;

			default:
				break;
			}

		}

	}
}
