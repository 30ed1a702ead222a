/*
 * Gives every screen that extends it the same start-up order and a left sliding menu. onCreate
 * registers the activity with ExitApplication. It then calls the subclass's loadViewLayout and
 * findViewById, and builds the menu only after both, so the content view exists when the menu
 * attaches to the window. Each menu tap reads the saved login flag and starts the chosen screen
 * through one Intent object that every tap reuses.
 */
package com.example.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.aboutus.AboutUsActivity;
import com.example.adapter.MenuAdapter;
import com.example.login.LoginActivity;
import com.example.login.UserActivity;
import com.example.mzl.R;
import com.example.mzl.camparticlelist;
import com.example.mzl.contactus;
import com.example.mzl.postionlist;
import com.example.order.OrderManageActivity;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.util.SharedPreferencesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public abstract class BaseActivity extends Activity {
	private SlidingMenu mMenu;
	private View view;
	private View view1;
	private ListView lv_activity_base_menu;
	private boolean isLogin;
	/**
	 * Sent to LoginActivity as the WhatPage extra. It is 2 after a tap on row 4 and 0 after a tap
	 * on row 5, and stays -1 until either is tapped.
	 */
	private int WhatPage = -1;
	private Intent intent;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);//退出程序
		initView();
	}

	private void initView() {
		// One Intent is shared by all menu taps. setClass retargets it, but an extra put there by
		// an earlier tap stays on it for later ones.
		intent = new Intent();
		
		loadViewLayout();//加载layout
		findViewById();//初始化控件
		setMENU();//设置滑动菜单

	}

	/**
	 * 加载layout
	 */
	protected abstract void loadViewLayout();

	/**
	 * 初始化控件
	 */
	protected abstract void findViewById();
	
	/**
	 * Called as a click handler from a layout. It opens the menu when it is closed and closes it
	 * when it is open.
	 */
	public void toggle(View v) {
		mMenu.toggle();
	}
	private void setMENU() {
		mMenu = new SlidingMenu(this);
		mMenu.setMode(SlidingMenu.LEFT);
		//设置触摸屏幕的模式
		mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
//		设置滑动菜单视图的宽度
		mMenu.setBehindOffsetRes(R.dimen.size_180);
		// 获取滑动菜单的布局文件
		view = View.inflate(this, R.layout.activity_base_menu, null);
		// With TOUCHMODE_NONE set above, swiping over the content does not open the menu, so
		// toggle is the way to show it.
		lv_activity_base_menu = (ListView) view.findViewById(R.id.lv_activity_base_menu);
		view1 = View.inflate(this, R.layout.menu_header, null);
		// The header is added before setAdapter. It shifts every adapter row down by one position
		// in the click listener.
		lv_activity_base_menu.addHeaderView(view1);
		lv_activity_base_menu.setAdapter(new MenuAdapter(this));
		mMenu.setMenu(view);
		// Attaching needs the content view that loadViewLayout has already set, which is why
		// setMENU runs last in initView.
		mMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		lv_activity_base_menu.setOnItemClickListener(listener);
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position counts the header, so case 0 is a click on the header and cases 1 to 7 are
			// menu rows. The login state is read at each tap, so a login or logout made elsewhere
			// counts.
			isLogin = SharedPreferencesUtil.getValue(BaseActivity.this, "isLogin", false);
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
				if (!isLogin) {
					WhatPage = 2;
					intent.setClass(BaseActivity.this, LoginActivity.class);
					intent.putExtra("WhatPage", WhatPage);
					startActivity(intent);
				} else {
					intent.setClass(BaseActivity.this, OrderManageActivity.class);
					startActivity(intent);
				}
				break;
			case 5:
				if (!isLogin) {
					WhatPage = 0;
					intent.setClass(BaseActivity.this, LoginActivity.class);
					intent.putExtra("WhatPage", WhatPage);
					startActivity(intent);
				} else {
					intent.setClass(BaseActivity.this, UserActivity.class);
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
	 * Retargets the shared intent to clazz and starts it. Extras left by earlier taps go along
	 * with it.
	 */
	void setIntent(@SuppressWarnings("rawtypes") Class clazz) {
		intent.setClass(this, clazz);
		startActivity(intent);
	}
}
