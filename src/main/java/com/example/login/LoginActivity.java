/*
 * Signs a user in by e-mail and password. login() checks the input on the UI thread and then
 * starts a worker thread running runnable, which calls PostUtils.getLogin. The worker posts code 1
 * to a MyHandler on the main looper when userid is above 0, code 2 for any other userid and code 0
 * on IOException. On code 1 the handler saves the profile and credentials to preferences, opens
 * the page chosen by the WhatPage extra and finishes. user and password are set before the thread
 * starts, and login is set before message 1 is sent.
 */
package com.example.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.data.LoginInfoData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.order.OrderManageActivity;
import com.example.util.GetNetworkInfo;
import com.example.util.PostUtils;
import com.example.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * @name 密码登录
 * WhatPage: 0 个人中心, 1 报名（带营地参数）, 2 订单管理
 */
public class LoginActivity extends BaseActivity {
	private Button b_base_view;
	private EditText et_activity_login_user, et_activity_login_password;
	private LoginInfoData login;
	/**
	 * Refreshed in login() before use, so the value from loadViewLayout never decides a request.
	 */
	private boolean netConnetion;
	private String user, password;
	private Runnable runnable = new Runnable() {

		public void run() {
			try {
				// The password is URL-encoded as UTF-8, and type is always 1 in the query.
				login = PostUtils.getLogin(link.Login + "?Email=" + user + "&PassWord=" + URLEncoder.encode(password, "utf-8") + "&type=" + "1");

				if (login.getUserid() > 0) {
					// A Handler given the main looper can be created on this worker thread and
					// still runs handleMessage on the UI thread, where Toasts and activity starts
					// belong.
					MyHandler myhandler = new MyHandler(getMainLooper());
					myhandler.sendEmptyMessage(1);
				} else {
					MyHandler myhandler = new MyHandler(getMainLooper());
					myhandler.sendEmptyMessage(2);
				}
			} catch (IOException e) {
				MyHandler myhandler = new MyHandler(getMainLooper());
				myhandler.sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void loadViewLayout() {
		netConnetion = GetNetworkInfo.getNetwork(LoginActivity.this);
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void findViewById() {
		b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);

		et_activity_login_user = (EditText) findViewById(R.id.et_activity_login_user);
		et_activity_login_password = (EditText) findViewById(R.id.et_activity_login_password);
		// Pre-fills the account from the "user" preference, saved after the last successful login,
		// or empty.
		et_activity_login_user.setText(SharedPreferencesUtil.getValue(this, "user", ""));
	}

	/**
	 * 登陆事件
	 * @param v
	 */
	public void login(View v) {
		// Trimming makes whitespace-only input count as empty: "  " becomes "" and shows the
		// usernull toast.
		user = et_activity_login_user.getText().toString().trim();
		password = et_activity_login_password.getText().toString().trim();
		netConnetion = GetNetworkInfo.getNetwork(LoginActivity.this);
		// 用户验证
		if ("".equals(user)) {
			Toast.makeText(LoginActivity.this, R.string.usernull, Toast.LENGTH_LONG).show();
		} else if ("".equals(password)) {
			Toast.makeText(LoginActivity.this, R.string.pleasepassword, Toast.LENGTH_LONG).show();
		} else if (netConnetion) {
			// Checks run in the order user, password, network, so only the first failure is
			// reported; the fields above are set before start, so the worker sees this tap's
			// values.
			new Thread(runnable).start();
		} else {
			Toast.makeText(LoginActivity.this, R.string.errornet, Toast.LENGTH_LONG).show();
		}
	}

	//注册
	public void register(View v) {
		startActivity(new Intent(this, FeeRegisterActivity.class));
	}

	//找回密码
	public void findpassword(View v) {
		startActivity(new Intent(this, FindPasswordActivity.class));
	}

	//动态密码登录
	public void handlogin(View v) {
		startActivity(new Intent(this, HandLoginActivity.class));
	}

	/**
	 * 返回事件
	 * @param view
	 */
	@Override
	public void toggle(View view) {
		// Closes without opening any other page.
		finish();
	}

	/**
	 * 登录成功后按WhatPage跳转
	 */
	private void goWhatPage() {
		Intent intent = new Intent();
		// Missing or unknown WhatPage values fall to the default branch, which opens UserActivity.
		switch (getIntent().getIntExtra("WhatPage", 0)) {
		case 1:
			// Not null here, because a WhatPage of 1 can only come from these extras; groupid
			// reads 0 and the string extras null if absent.
			Bundle extras = getIntent().getExtras();
			intent.setClass(this, BaoMingActivity.class);
			intent.putExtra("tzbh", extras.getString("tzbh"));
			intent.putExtra("groupid", extras.getInt("groupid"));
			intent.putExtra("time", extras.getString("time"));
			intent.putExtra("price", extras.getString("price"));
			intent.putExtra("Croutetitle", extras.getString("Croutetitle"));
			break;
		case 2:
			intent.setClass(this, OrderManageActivity.class);
			break;
		default:
			intent.setClass(this, UserActivity.class);
			break;
		}
		// Called before finish() in the success branch, so the target opens and the login screen
		// leaves the back stack.
		startActivity(intent);
	}

	/**
	 * 消息传递
	 */
	class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// A request failure shows the same message as having no connection.
				Toast.makeText(LoginActivity.this, getString(R.string.errornet), Toast.LENGTH_LONG).show();
				break;
			case 1:
				// Some preference keys differ from the field names, such as "compayname" and
				// "workphone", so readers must use these exact keys.
				SharedPreferencesUtil.putValue(LoginActivity.this, "isLogin", true);
				SharedPreferencesUtil.putValue(LoginActivity.this, "userid", login.getUserid());
				SharedPreferencesUtil.putValue(LoginActivity.this, "username", login.getUsername());
				SharedPreferencesUtil.putValue(LoginActivity.this, "address", login.getAddress());
				SharedPreferencesUtil.putValue(LoginActivity.this, "compayname", login.getCompanyname());
				SharedPreferencesUtil.putValue(LoginActivity.this, "workphone", login.getCompanyTelephone());
				SharedPreferencesUtil.putValue(LoginActivity.this, "email", login.getEmail());
				SharedPreferencesUtil.putValue(LoginActivity.this, "userphone", login.getTelephone());
				SharedPreferencesUtil.putValue(LoginActivity.this, "password", password);
				SharedPreferencesUtil.putValue(LoginActivity.this, "user", user);
				Toast.makeText(LoginActivity.this, getString(R.string.loginsuccess), Toast.LENGTH_LONG).show();
				goWhatPage();
				finish();
				break;
			case 2:
				// Any userid of 0 or below lands here and gets a constant message.
				Toast.makeText(LoginActivity.this, getString(R.string.passwordiswrong), Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	}
}
