/*
 * Registers a new account by mobile number after checking a code sent to that number. findtestnum
 * checks the number and fetches a code into isc on a worker thread. An IsClient of "False" starts
 * the 60-second button countdown; any other value shows a dialog that closes the screen on OK.
 * register1 compares the typed code with the one in isc and checks the two passwords, then
 * getLoginMessege sends the registration on another thread and reads back an id. Every result goes
 * through MyHandler on the main looper by code (0 network error, 1 registered, 2 refused, 3
 * countdown, 13 IsClient not "False"), each shown in an OK dialog held in okDialog.
 */
package com.example.login;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.data.IsClient;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.FormatUtil;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.util.PostUtils;
import com.example.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * 免费预约注册
 */
public class FeeRegisterActivity extends BaseActivity{
	private Button b_base_view;//返回键
	private EditText et_activity_feeregister_user,//用户名
	et_activity_feeregister_testnum,//验证码
	et_activity_feeregister_setpassword,//密码
	et_activity_feeregister_confirmpassword;//确认密码
	private Button b_activity_feeregister_findtestnum;//获取验证码
	private String user,//手机号
	testnum,//验证码
	setpassword,//密码
	confirmpassword;//确认密码
	/**
	 * Result of the registration call; only a value above 0 counts as success.
	 */
	private int id;
	/**
	 * The dialog now shown; each button handler dismisses it and sets the field to null.
	 */
	private Dialog okDialog;
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_feeregister);
	}

	@Override
	protected void findViewById() {
		b_base_view=(Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		et_activity_feeregister_user=(EditText) findViewById(R.id.et_activity_feeregister_user);
		et_activity_feeregister_testnum=(EditText) findViewById(R.id.et_activity_feeregister_testnum);
		et_activity_feeregister_setpassword=(EditText) findViewById(R.id.et_activity_feeregister_setpassword);
		et_activity_feeregister_confirmpassword=(EditText) findViewById(R.id.et_activity_feeregister_confirmpassword);
		b_activity_feeregister_findtestnum=(Button) findViewById(R.id.b_activity_feeregister_findtestnum);
	}
	/**
	 * 验证码
	 */
	private IsClient isc = null;
	public void findtestnum(View v){
		user = et_activity_feeregister_user.getText().toString().trim();
		if(!FormatUtil.isAvailablePhoneNum(user)){
			Toast.makeText(this, getString(R.string.testphone), Toast.LENGTH_LONG).show();
		} else {
			// user is set before the thread starts because runnable reads it.
			new Thread(runnable).start();
		}
	}
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				isc = GetUtils.LoginCode(link.ValidateCode
						+ "?mobilephone=" + user + "&type=9");
				if(isc == null){
					new MyHandler(getMainLooper()).sendEmptyMessage(0);
				}else{
					// Only "False" starts the countdown; any other value sends code 13, whose
					// dialog closes the screen.
					if (isc.getIsClient().equals("False")) {
						new MyHandler(getMainLooper()).sendEmptyMessage(3);
					}else{
						new MyHandler(getMainLooper()).sendEmptyMessage(13);
					}
				}
			} catch (Exception e) {
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};
	private  class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				okDialog = MyDialog.getOkDialog(FeeRegisterActivity.this, getString(R.string.errornet), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						okDialog.dismiss();
						okDialog=null;
					}
				});
				break;
			case 1:
				okDialog = MyDialog.getOkDialog(FeeRegisterActivity.this, getString(R.string.Registersuccess), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						okDialog.dismiss();
						okDialog=null;
						finish();
					}
				});
				break;
			case 2:
				okDialog = MyDialog.getOkDialog(FeeRegisterActivity.this, getString(R.string.Registerfalse), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						okDialog.dismiss();
						okDialog=null;
					}
				});
				break;
			case 3:
				b_activity_feeregister_findtestnum.setClickable(false);// 设置不能点击
				TimeCount time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
				time.start();// 开始计时
				break;
			case 13:
				// The button is disabled before the dialog opens, and the screen closes when the
				// dialog is confirmed.
				b_activity_feeregister_findtestnum.setClickable(false);// 设置不能点击
				okDialog = MyDialog.getOkDialog(FeeRegisterActivity.this, getString(R.string.againlogin), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						okDialog.dismiss();
						okDialog=null;
						finish();
					}
				});
				break;

			default:
				break;
			}
		}
	};
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			b_activity_feeregister_findtestnum.setClickable(true);
			b_activity_feeregister_findtestnum.setText(getString(R.string.findtestnum));
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Whole seconds only: 30999 ms left shows as 30 followed by the again string.
			b_activity_feeregister_findtestnum.setText(millisUntilFinished /1000 + getString(R.string.again));
		}
	}
	/**
	 * 注册
	 */
	public void register1(View v) {
		user = et_activity_feeregister_user.getText().toString().trim();
		testnum = et_activity_feeregister_testnum.getText().toString().trim();
		setpassword = et_activity_feeregister_setpassword.getText().toString().trim();
		confirmpassword = et_activity_feeregister_confirmpassword.getText().toString().trim();
		// Order of checks: a code must have been fetched, isc must hold a non-empty code equal to
		// the typed one, then both passwords must be filled in and equal; an empty code in isc
		// ends the method with no message.
		if(isc == null){
			Toast.makeText(this,R.string.nofindtestnum, Toast.LENGTH_LONG).show();
		}else if(!isc.getValidateCode().equals("")){
			if(isc.getValidateCode().equals(testnum)){
				// The number and the confirm password are saved as soon as the code matches,
				// before the password checks run and before the server answers.
				SharedPreferencesUtil.putValue(this, "user", user);
				SharedPreferencesUtil.putValue(this, "password", confirmpassword);
				if (!"".equals(setpassword)&& !"".equals(confirmpassword)) {
					if(!setpassword.equals(confirmpassword)){
						Toast.makeText(this, R.string.password_disaffinity, Toast.LENGTH_LONG)
						.show();
					}else{
						getLoginMessege();
					}
				} else {
					Toast.makeText(this, R.string.pleasepassword,Toast.LENGTH_LONG)
					.show();
				}
			}else{
				Toast.makeText(this, R.string.errortestnum, Toast.LENGTH_LONG).show();
			}
		}
	}
	private void getLoginMessege() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The password is URL-encoded in UTF-8 so characters such as & or spaces stay
					// inside the PassWord value; the mobile number is appended as register1 read
					// it.
					id = PostUtils.getRegister(link.Register+"?mobile="+user+"&PassWord="+URLEncoder.encode(setpassword, "UTF-8"));
					if(id>0){
						new MyHandler(getMainLooper()).sendEmptyMessage(1);
					}else{
						new MyHandler(getMainLooper()).sendEmptyMessage(2);
					}
				} catch (IOException e) {
					new MyHandler(getMainLooper()).sendEmptyMessage(0);
					e.printStackTrace();
				}
			}
		}).start();
	}
	@Override
	public void toggle(View v) {
		finish();
	}
}
