/*
 * Shows details for one camp whose id arrives in the launching intent's extras. loadViewLayout
 * reads the id, checks connectivity once and picks a random background, and findViewById binds the
 * views and applies that background. Each onResume with a connection starts a background thread
 * that fetches the camp record. The thread posts a code to a MyHandler on the main looper, 2 on
 * success and 0 on null or exception. The handler dismisses the progress dialog and, on 2, fills
 * the text views and the time list from the shared data1 field.
 */
package com.example.summer_winter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.adapter.CampTimeListAdapter;
import com.example.data.GetFeatureCampDetailData;
import com.example.link.link;
import com.example.main.BaseActivity2;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.view.MyListView;

public class Characteristics_of_thecampDetailsActivity extends BaseActivity2{

	private TextView tv_campTitle, tv_ecampTitile, tv_countryname,
			tv_provincename, tv_cityname, tv_CampName, tv_classname,
			tv_campThemeCategroy, tv_camptheme, tv_zhusuType, tv_campAddress,
			tv_campContent, tv_youxueProject;
	/**
	 * Camp id from extras; getInt yields 0 if the key is absent, and the value is sent as the
	 * campId query parameter.
	 */
	private int id;
	private Dialog progressDialog = null;
	/**
	 * Index into yingdiPic, chosen once in loadViewLayout and fixed for the life of the activity.
	 */
	private int randoms;
	/**
	 * Written by the fetch thread and read by the handler after message 2, which is sent only when
	 * this is non-null.
	 */
	private GetFeatureCampDetailData data1;
	/**
	 * Read once at load time, so a connection change is not seen until the activity is created
	 * again.
	 */
	private boolean netConnection;
	private MyListView lv_campTimeList;
	private TextView tv_age;

	/**
	 * Twenty backgrounds, matching the 0 to 19 range of randoms.
	 */
	private int[] yingdiPic = { R.drawable.yingdi1, R.drawable.yingdi2,
			R.drawable.yingdi3, R.drawable.yingdi4, R.drawable.yingdi5,
			R.drawable.yingdi6, R.drawable.yingdi7, R.drawable.yingdi8,
			R.drawable.yingdi9, R.drawable.yingdi10, R.drawable.yingdi11,
			R.drawable.yingdi12, R.drawable.yingdi13, R.drawable.yingdi14,
			R.drawable.yingdi15, R.drawable.yingdi16, R.drawable.yingdi17,
			R.drawable.yingdi18, R.drawable.yingdi19, R.drawable.yingdi20 };

	private FrameLayout fl_campdetails;

	@Override
	protected void loadViewLayout() {
		id = getIntent().getExtras().getInt("id");
		setContentView(R.layout.activity_characteristics_of_thecampdetails);
		netConnection = GetNetworkInfo.getNetwork(this);
		// Math.random() is in [0,1), so for example 0.999 times 20 is 19.98, which the cast drops
		// to 19, the last valid index.
		randoms = (int) (Math.random() * 20);// 产生0到19的随机数
	}

	@Override
	protected void findViewById() {

		tv_campTitle = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_campdetails_campTitle);

		tv_ecampTitile = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_ecampTitile);

		tv_countryname = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_countryname);

		tv_provincename = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_provincename);

		tv_cityname = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_cityname);

		tv_CampName = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_CampName);

		tv_classname = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_classname);

		tv_campThemeCategroy = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_campThemeCategroy);

		tv_camptheme = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_camptheme);

		tv_zhusuType = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_zhusuType);

		tv_campAddress = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_campAddress);

		tv_campContent = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_campContent);

		tv_youxueProject = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_youxueProject);

		tv_age = (TextView) findViewById(R.id.tv_activity_characterisctics_of_thecampdetails_age);

		lv_campTimeList = (MyListView) findViewById(R.id.lv_activity_characterisctics_of_thecampdetails_campTimeList);

		fl_campdetails = (FrameLayout) findViewById(R.id.fl_activity_american_campdetails);

		// Uses randoms from loadViewLayout, so loadViewLayout must have run before this method.
		fl_campdetails.setBackgroundResource(yingdiPic[randoms]);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// When offline, message 0 is posted instead, so the same handler path clears any dialog.
		if (netConnection) {
			// An existing dialog is reused; the handler nulls it after each result, so the next
			// load makes a fresh one.
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
			}
			dwondata1();
		}else{
			MyHandler myHandler=new MyHandler(getMainLooper());
			myHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * The network call runs off the main thread, and views are touched only back on the main
	 * looper through MyHandler.
	 */
	private void dwondata1() {
		new Thread() {
			public void run() {
				try {
					// For id 15 the request is the GetFeatureCampDetail link followed by
					// "?campId=15".
					data1 = GetUtils
							.getFeatureCampDetailjson(link.GetFeatureCampDetail
									+ "?campId=" + id);
					if (data1 != null) {
						MyHandler myHandler = new MyHandler(getMainLooper());
						myHandler.sendEmptyMessage(2);
					} else {

						MyHandler myHandler = new MyHandler(getMainLooper());
						myHandler.sendEmptyMessage(0);
					}
				} catch (Exception e) {
					MyHandler myHandler = new MyHandler(getMainLooper());
					myHandler.sendEmptyMessage(0);
					e.printStackTrace();
				}
			};
		}.start();

	}

	/**
	 * Bound to the looper passed in, here always the main looper, so handleMessage runs on the UI
	 * thread; 0 means failure and 2 means data is ready.
	 */
	class MyHandler extends Handler {

		public MyHandler(Looper mainLooper) {
			super(mainLooper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// 获取不到数据-->加载失败
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// Cleared so that the next onResume creates a new dialog.
				progressDialog = null;
				break;
			case 2:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				tv_campTitle.setText(data1.getCampTitle());
				tv_ecampTitile.setText(data1.getEcampTitile());
				tv_countryname.setText("所在国家：" + data1.getCountryname());
				tv_provincename.setText("所在洲/省：" + data1.getProvincename());
				tv_cityname.setText("所在城市：" + data1.getCityname());
				tv_CampName.setText("营地名称：" + data1.getCampName());
				tv_classname.setText("营地类别：" + data1.getClassname());
				tv_campThemeCategroy.setText("主题类别："
						+ data1.getCampThemeCategroy());
				tv_camptheme.setText("营地主题：" + data1.getCamptheme());
				tv_zhusuType.setText("住宿类型：" + data1.getZhusuType());
				tv_campAddress.setText("地址：" + data1.getCampAddress());
				tv_campContent.setText(data1.getCampContent());
				tv_youxueProject.setText(data1.getYouxueProject());
				tv_age.setText(data1.getAge());
				// The adapter gets the whole record, so the list is rebuilt from the same data on
				// each successful load.
				lv_campTimeList
						.setAdapter(new CampTimeListAdapter(data1,
								Characteristics_of_thecampDetailsActivity.this));
				break;
			}
		}

	}

}
