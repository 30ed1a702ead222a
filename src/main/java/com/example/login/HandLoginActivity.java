/*
 * Logs a user in with a phone number and password, and can request a dynamic password for that
 * phone. dynamicpassword and login read the fields into user and password, validate them, then
 * start runnable1 or runnable on a new thread. Each runnable posts a message code to MyHandler on
 * the main looper. Code 1 saves the login result into shared preferences and opens UserActivity;
 * code 3 locks the dynamic-password button and starts a 60-second TimeCount that unlocks it. user
 * and password are set on the UI thread before a thread starts.
 */
package com.example.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.data.IsClient;
import com.example.data.LoginInfoData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.FormatUtil;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.PostUtils;
import com.example.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URLEncoder;

public class HandLoginActivity extends BaseActivity {
	private Button b_base_view,b_activity_handlogin_dynamicpassword;
	private EditText et_activity_handlogin_user, et_activity_handlogin_password;
	/**
	 * Stays null until runnable1 gets a result; a null result is reported as failure code 0.
	 */
	private IsClient isc = null;
	private LoginInfoData login;
	/**
	 * Re-read in dwondata before every login attempt, so a connectivity change after the layout
	 * loads is still seen.
	 */
	private  boolean netConnetion;
	private String user, password;
	private Runnable runnable = new Runnable() {

		public void run() {
			try {
				// Only the password is URL-encoded; the user value has already passed the phone
				// number format check. The type parameter is fixed at 2.
				login = PostUtils.getLogin(link.Login + "?Email=" + user+ "&PassWord=" + URLEncoder.encode(password, "UTF-8")+ "&type=" +"2");
				
				// A user id above zero counts as success; zero or a negative id is reported as a
				// wrong password through code 2.
				if (login.getUserid() > 0) {
					MyHandler myhandler = new MyHandler(getMainLooper());
					myhandler.sendEmptyMessage(1);
				}
				else {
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
	private Runnable runnable1 = new Runnable() {
		public void run() {
			try {
				// The type parameter is fixed at 8. Code 3 is sent only when IsClient equals
				// "True" exactly, matched case-sensitively. Any other value posts no message, so
				// the button stays enabled and nothing is shown.
				isc = GetUtils.LoginCode(link.ValidateCode + "?mobilephone=" + user+"&type=8");
				if (isc == null) {
					MyHandler myhandler = new MyHandler(getMainLooper());
					myhandler.sendEmptyMessage(0);
				} else if (isc.getIsClient().equals("True")) {
					MyHandler myhandler = new MyHandler(getMainLooper());
					myhandler.sendEmptyMessage(3);
				}
			} catch (Exception e) {
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};
	@Override
	protected void loadViewLayout () {
		netConnetion=GetNetworkInfo.getNetwork(HandLoginActivity.this);
		setContentView(R.layout.activity_handlogin);
	}
	@Override
	protected void findViewById() {
		b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		
		et_activity_handlogin_user = (EditText) findViewById(R.id.et_activity_handlogin_user);
		et_activity_handlogin_password = (EditText) findViewById(R.id.et_activity_handlogin_password);
		b_activity_handlogin_dynamicpassword=(Button)findViewById(R.id.b_activity_handlogin_dynamicpassword);
	}
	/**
	 * 获取动态密码
	 * @param v
	 */
	public void dynamicpassword(View v){
		user = et_activity_handlogin_user.getText().toString().trim();
		//号码验证
		if(FormatUtil.isAvailablePhoneNum(user)){
			new Thread(runnable1).start();
		}else{
			Toast.makeText(HandLoginActivity.this,getString(R.string.testphone1),
					Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * 登陆事件
	 * @param v
	 */
	public void login(View v) {
		user = et_activity_handlogin_user.getText().toString().trim();
		password = et_activity_handlogin_password.getText().toString().trim();
		// 用户验证
		if ("".equals(user)) {
			Toast.makeText(HandLoginActivity.this, R.string.usernull, Toast.LENGTH_LONG).show();
		} else if(!FormatUtil.isAvailablePhoneNum(user)){
			Toast.makeText(HandLoginActivity.this, R.string.testphone1, Toast.LENGTH_LONG).show();
		} else if ("".equals(password)) {
			Toast.makeText(HandLoginActivity.this, R.string.pleasepassword, Toast.LENGTH_LONG).show();
		} else {
			dwondata();
		}
	}
	/**
	 * 返回事件
	 * @param view
	 */
	@Override
	public void toggle(View view) {
		finish();
	}
	/**
	 * 联网登录
	 */
	private void dwondata() {
		netConnetion=GetNetworkInfo.getNetwork(HandLoginActivity.this);
		if (netConnetion!=false) {
			Thread tp = new Thread(runnable);
			tp.start();
		} else {
			Toast.makeText(HandLoginActivity.this, R.string.errornet, Toast.LENGTH_LONG).show();
		}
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
			// Code 0 is shared by failures of both requests and by a null verification result, so
			// all of them show the same findtestnumfalse text.
			case 0:
				Toast.makeText(HandLoginActivity.this,getString(R.string.findtestnumfalse),Toast.LENGTH_LONG).show();
				break;
			case 1:
				// The session fields are stored before UserActivity starts, so they are already
				// present when that screen opens.
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "isLogin", true);
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "userid",login.getUserid());
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "username",login.getUsername());
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "address",login.getAddress());
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "compayname",login.getCompanyname());
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "workphone",login.getCompanyTelephone());
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "email",login.getEmail());
				SharedPreferencesUtil.putValue(HandLoginActivity.this, "userphone",login.getTelephone());
				Toast.makeText(HandLoginActivity.this,getString(R.string.loginsuccess),Toast.LENGTH_LONG).show();
				Intent intent = new Intent(HandLoginActivity.this,UserActivity.class);
				startActivity(intent);
				finish();
				break;
			case 2:
				Toast.makeText(HandLoginActivity.this,getString(R.string.passwordiswrong),Toast.LENGTH_LONG).show();
				break;
			case 3:
				// The button is made unclickable so no more code requests can be sent until the
				// countdown ends.
				b_activity_handlogin_dynamicpassword.setClickable(false);
				// The countdown lasts 60000 ms in total, with a tick every 1000 ms.
				TimeCount time = new TimeCount(60000, 1000);
				time.start();
				break;
			default:
				break;
			}
		}
	}
	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the button's click ability and its original label once the 60 seconds have
			// passed.
			b_activity_handlogin_dynamicpassword.setClickable(true);
			b_activity_handlogin_dynamicpassword.setText(getString(R.string.dynamicpassword));
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division drops the remainder: with 59500 ms left, 59500 / 1000 = 59, and the
			// label shows 59 followed by the again text.
			b_activity_handlogin_dynamicpassword.setText(millisUntilFinished / 1000+getString(R.string.again));
		}
	}
}
