/*
 * Hosts a web view showing one fixed camp article, three image buttons that swap fragments into a
 * container, and a left sliding menu for navigation. onCreate checks connectivity once and builds
 * the views and menu. onResume, when online and no load is pending, fetches the article on a
 * background thread and hands the result to a main-looper MyHandler, which dismisses the dialog
 * and, on success, loads the article HTML. Tapping a tab hides the web view, shows the container
 * and replaces its fragment. Menu items open other screens through a shared intent, sending the
 * user to login first for the order and user screens when not logged in.
 */
package com.example.summer_winter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.aboutus.AboutUsActivity;
import com.example.adapter.MenuAdapter;
import com.example.data.CampArticleDetailData;
import com.example.fragment.American_CampFragment;
import com.example.fragment.Characteristics_of_thecampFragment;
import com.example.fragment.Group_PlanFragment;
import com.example.link.link;
import com.example.login.LoginActivity;
import com.example.login.UserActivity;
import com.example.main.MainActivity_;
import com.example.mzl.R;
import com.example.mzl.camparticlelist;
import com.example.mzl.contactus;
import com.example.mzl.postionlist;
import com.example.order.OrderManageActivity;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.util.SharedPreferencesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class Summer_WinterFirstActivity extends FragmentActivity {
	private WebView wv_summer_winterfirst;
	private ImageButton rb_group_plan, rb_American_camp,
			rb_Characteristics_of_thecamp;
	private SlidingMenu mMenu;
	private View view;
	private ListView lv_activity_base_menu;

	private View view1;
	private LinearLayout ll_summer_winterfirst;
	/**
	 * One intent reused by setIntent and the menu listener; setClass retargets it, but extras put
	 * on it earlier stay attached.
	 */
	private Intent intent;
	/**
	 * Passed to LoginActivity as "WhatPage": 2 when the order screen was asked for, 0 for the user
	 * screen.
	 */
	private int WhatPage = -1;
	// 判断用户是否登录
	private boolean isLogin = false;
	private ProgressDialog progressDaiog;
	private CampArticleDetailData data;
	private boolean netConnection;// 判断是否网络
	/**
	 * Kept so query can reach the camp fragment; null until that tab is first chosen.
	 */
	private Characteristics_of_thecampFragment characteristics_of_thecampFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = new Intent();
		setContentView(R.layout.activity_summer_winterfirst);
		// 判断网络
		netConnection = GetNetworkInfo.getNetwork(this);
		init();
	}

	private void init() {
		wv_summer_winterfirst = (WebView) findViewById(R.id.wv_activity_summer_winterfirst);
		rb_group_plan = (ImageButton) findViewById(R.id.rb_activity_summer_winterfirst_group_plan);
		rb_American_camp = (ImageButton) findViewById(R.id.rb_activity_summer_winterfirst_American_camp);
		rb_Characteristics_of_thecamp = (ImageButton) findViewById(R.id.rb_activity_summer_winterfirst_Characteristics_of_thecamp);
		wv_summer_winterfirst.setVisibility(View.VISIBLE);
		ll_summer_winterfirst = (LinearLayout) findViewById(R.id.ll_activity_summer_winterfirst);
		setMENU();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (netConnection) {
			// A non-null dialog marks a load in progress, so resuming again before the handler
			// clears it does not start a second fetch.
			if (progressDaiog == null) {
				progressDaiog = MyDialog.GetDialog(this);
				// 加载网络
				new Thread() {
					public void run() {
						try {
							// The fixed article id 2027 is appended as a path segment after the
							// CampArticleDetail link.
							data = GetUtils
									.campArticleDetailjson(link.CampArticleDetail
											+ "/" + 2027);
							if (data != null) {
								MyHandler myHandler = new MyHandler(
										getMainLooper());
								myHandler.sendEmptyMessage(1);
							} else {
								MyHandler myHandler = new MyHandler(
										getMainLooper());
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
		} else {
			// When offline, message 0 takes the failure path, which only clears any dialog.
			MyHandler myHandler = new MyHandler(getMainLooper());
			myHandler.sendEmptyMessage(0);
		}
	}

	// 加载网络数据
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
				if (progressDaiog != null) {
					progressDaiog.dismiss();
				}
				progressDaiog = null;
				break;
			case 1:
				// 发送成功后，
				if (progressDaiog != null) {
					progressDaiog.dismiss();
				}
				progressDaiog = null;
				// The article body is wrapped in html and body tags and loaded with a null base
				// URL.
				wv_summer_winterfirst.loadDataWithBaseURL(null,
						"<html><head><body>" + data.getContent()
								+ "</body></head></html>", "text/html", "utf-8",
						null);
			}
		}

	}

	// 组合方案
	public void group_plan(View v) {
		// Each tab method takes the same steps: hide the web view, show the container, give the
		// tapped button its plain image and the other two their _hui images, then replace the
		// fragment.
		wv_summer_winterfirst.setVisibility(View.GONE);
		ll_summer_winterfirst.setVisibility(View.VISIBLE);
		rb_group_plan.setImageResource(R.drawable.chutuan);
		rb_American_camp.setImageResource(R.drawable.meishi_hui);
		rb_Characteristics_of_thecamp.setImageResource(R.drawable.tese_hui);
		Group_PlanFragment group_PlanFragment = new Group_PlanFragment();
		setFragment(group_PlanFragment);
	}

	// 美国营地
	public void American_camp(View v) {
		wv_summer_winterfirst.setVisibility(View.GONE);
		ll_summer_winterfirst.setVisibility(View.VISIBLE);
		rb_group_plan.setImageResource(R.drawable.chutuan_hui);
		rb_American_camp.setImageResource(R.drawable.meishi);
		rb_Characteristics_of_thecamp.setImageResource(R.drawable.tese_hui);
		American_CampFragment american_CampFragmentnew = new American_CampFragment();
		setFragment(american_CampFragmentnew);
	}

	// 营地特色
	public void Characteristics_of_thecamp(View v) {
		// Unlike the other tabs, this fragment is kept in a field for query; each tap makes a new
		// instance and overwrites the field.
		wv_summer_winterfirst.setVisibility(View.GONE);
		ll_summer_winterfirst.setVisibility(View.VISIBLE);
		rb_American_camp.setImageResource(R.drawable.meishi_hui);
		rb_group_plan.setImageResource(R.drawable.chutuan_hui);
		rb_Characteristics_of_thecamp.setImageResource(R.drawable.tese);
		characteristics_of_thecampFragment=new Characteristics_of_thecampFragment();
		setFragment(characteristics_of_thecampFragment);
	}

	/**
	 * Unlike setIntent, this builds a fresh intent, so no earlier extras carry over.
	 */
	void setIntents(Class clazz) {
		Intent intent = new Intent(this, clazz);
		startActivity(intent);
	}

	/**
	 * replace removes whatever fragment is in the container before adding f; commit schedules the
	 * change rather than running it at once.
	 */
	void setFragment(Fragment f) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction beginTransaction = manager.beginTransaction();
		beginTransaction.replace(R.id.ll_activity_summer_winterfirst, f);
		beginTransaction.commit();
	}

	/**
	 * 呼出菜单
	 * 
	 * @param v
	 */
	public void toggle(View v) {
		mMenu.toggle();
	}

	/**
	 * 初始化菜单
	 */
	private void setMENU() {
		// 拿到slidingmenu控件
		mMenu = new SlidingMenu(this);
		mMenu.setMode(SlidingMenu.LEFT);
		// TOUCHMODE_NONE turns off swipe-open, so the menu opens only through toggle.
		mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 设置是否可以滑动
		mMenu.setBehindOffsetRes(R.dimen.size_180);// 显示多出的界面
		// 拿到布局fragment
		view = View.inflate(this, R.layout.activity_base_menu, null);
		lv_activity_base_menu = (ListView) view
				.findViewById(R.id.lv_activity_base_menu);
		view1 = View.inflate(this, R.layout.menu_header, null);
		// The header becomes row 0 of the list, so position 0 in the listener is this header and
		// the adapter's first item arrives as position 1.
		lv_activity_base_menu.addHeaderView(view1);
		// 为listview配置适配器
		lv_activity_base_menu.setAdapter(new MenuAdapter(this));
		// 为滑动菜单配置具体的菜单视图menu
		mMenu.setMenu(view);
		// 配置附加到Activity的方式
		mMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		// 设置监听器做跳转
		lv_activity_base_menu.setOnItemClickListener(listener);
	}

	/*
	 * 菜单跳转
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Read again on every click, so a login made on another screen takes effect at once.
			isLogin = SharedPreferencesUtil.getValue(Summer_WinterFirstActivity.this, "isLogin", false);
			switch (position) {
			case 0:
				setIntent(MainActivity_.class);
				break;
			case 1:
				setIntent(Summer_WinterFirstActivity.class);
				break;
			case 2:
				setIntent(postionlist.class);
				break;
			case 3:
				setIntent(camparticlelist.class);
				break;
			case 4:
				// When not logged in, go to login with WhatPage 2 instead of the order screen.
				if (!isLogin) {
					WhatPage = 2;
					intent.setClass(Summer_WinterFirstActivity.this,
							LoginActivity.class);
					intent.putExtra("WhatPage", WhatPage);
					startActivity(intent);
				} else {
					intent.setClass(Summer_WinterFirstActivity.this,
							OrderManageActivity.class);
					startActivity(intent);
				}
				break;
			case 5:
				// Same pattern as position 4, with WhatPage 0 for the user screen.
				if (!isLogin) {
					WhatPage = 0;
					intent.setClass(Summer_WinterFirstActivity.this,
							LoginActivity.class);
					intent.putExtra("WhatPage", WhatPage);
					startActivity(intent);
				} else {
					intent.setClass(Summer_WinterFirstActivity.this,
							UserActivity.class);
					startActivity(intent);
				}
				break;
			case 6:
				setIntent(contactus.class);
				break;
			case 7:
				setIntent(AboutUsActivity.class);
				break;
			}
		}

	};
	/**
	 * Value handed to the fragment on the next query call; it flips after each call that finds the
	 * fragment.
	 */
	private boolean isHint=true;
	void setIntent(Class clazz) {
		intent.setClass(this, clazz);
		startActivity(intent);
	}

	/**
	 * Passes the current flag and then flips it: the first call sends true and stores false, the
	 * next sends false and stores true. With no fragment yet, nothing is sent and the flag stays
	 * as it is.
	 */
	public void query(View v) {
		if (isHint) {
			if (characteristics_of_thecampFragment != null) {
				characteristics_of_thecampFragment.setIsHint(isHint);
				isHint=false;
			}
		}else{
			if (characteristics_of_thecampFragment != null) {
				characteristics_of_thecampFragment.setIsHint(isHint);
				isHint=true;
			}
		}
	}
}
