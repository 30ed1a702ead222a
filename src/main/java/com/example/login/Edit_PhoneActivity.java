/*
 * Changes the account's mobile number in two steps that share the field isc. findtestnum checks
 * the typed number and asks the server for a verification code with GetUtils.LoginCode on a worker
 * thread; a reply whose IsClient is "True" starts a 60-second countdown on the code button.
 * finsh_edit builds the change request, compares the typed code with the one held in isc, and on a
 * match sends the change with PostUtils.getEditUserInfo on a second thread. Both threads report
 * through MyHandler on the main looper by code: 0 network error, 1 success, 2 server refusal, 3
 * start countdown, 4 wrong code. Each outcome except 3 is shown in an OK dialog held in mgsDialog.
 */
package com.example.login;

import android.app.Dialog;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.data.EditData;
import com.example.data.IsClient;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.FormatUtil;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.util.PostUtils;
import com.example.util.SharedPreferencesUtil;

import java.io.IOException;

/**
 * 修改手机号
 */
public class Edit_PhoneActivity extends BaseActivity{
	private EditText et_activity_handlogin_newphone,//新手机号
	et_activity_handlogin_testnum,//验证码
	et_activity_handlogin_loninpassword;//登录密码
	private Button b_activity_editphone_testnum;//获取验证码
	private Button b_base_view;
	private String testnum,
	newphone,//新手机号
	loninpassword,//登录密码
	stredit;
	private boolean netConnection;// 网络是否连接
	private Dialog progressDialog;
	private EditData editData;
	/**
	 * The OK dialog now shown; each button handler closes it and sets the field back to null.
	 */
	private Dialog mgsDialog;
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_editphone);
		netConnection = GetNetworkInfo.getNetwork(this);
	}

	@Override
	protected void findViewById() {
		b_base_view=(Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		b_activity_editphone_testnum=(Button) findViewById(R.id.b_activity_editphone_testnum);
		et_activity_handlogin_newphone=(EditText) findViewById(R.id.et_activity_handlogin_newphone);
		et_activity_handlogin_loninpassword=(EditText) findViewById(R.id.et_activity_handlogin_loninpassword);
		et_activity_handlogin_testnum=(EditText) findViewById(R.id.et_activity_handlogin_testnum);
	}
	/**
	 * 验证码
	 */
	private IsClient isc = null;
	public void findtestnum(View v){
		newphone = et_activity_handlogin_newphone.getText().toString().trim();
		if(!FormatUtil.isAvailablePhoneNum(newphone)){
			Toast.makeText(this, getString(R.string.testphone), Toast.LENGTH_LONG).show();
		} else {
			// runnable reads newphone, which is set just above, before the thread starts.
			new Thread(runnable).start();
		}
	}
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				isc = GetUtils.LoginCode(link.ValidateCode
						+ "?mobilephone=" + newphone + "&type=9");
				if(isc == null){
					new MyHandler(getMainLooper()).sendEmptyMessage(0);
				}else{
					// When IsClient is anything other than "True", no message is sent, so the
					// button stays clickable and no dialog appears.
					if (isc.getIsClient().equals("True")) {
						new MyHandler(getMainLooper()).sendEmptyMessage(3);
					}
				}
			} catch (Exception e) {
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};
	public void finsh_edit(View v){
		testnum = et_activity_handlogin_testnum.getText().toString().trim();
		newphone = et_activity_handlogin_newphone.getText().toString().trim();
		loninpassword = et_activity_handlogin_loninpassword.getText().toString().trim();
		StringBuilder builder = new StringBuilder();
		builder.append("?userid=" + SharedPreferencesUtil.getValue(this, "userid", 0));
		// The password parameter is added only when one was typed; an empty field leaves it out of
		// the request.
		if(!"".equals(loninpassword))builder.append("&loginpassword=" +Uri.encode(loninpassword));
		// Example: userid 7, password pw and a number FormatUtil accepts, such as 13800000000,
		// give ?userid=7&loginpassword=pw&newmobile=13800000000&type=2; a rejected number stops
		// here with a toast, before any network check.
		if(FormatUtil.isAvailablePhoneNum(newphone))builder.append("&newmobile="+newphone);
		else {
			Toast.makeText(this, getString(R.string.testphone), Toast.LENGTH_LONG).show();
			return;
		}
		builder.append("&type=2");
		stredit = new String(builder);
		netConnection = GetNetworkInfo.getNetwork(this);
		if(netConnection){
			// The code check and the request both sit inside this null check, so while a progress
			// dialog from an earlier attempt is still set, a tap does nothing.
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
				// A null isc (no code fetched) and a typed code that differs both lead to code 4.
				if(isc != null && isc.getValidateCode().equals(testnum)){
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								editData = PostUtils
										.getEditUserInfo(link.EditMobile + stredit);
								if (editData.getFlag()) {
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
				}else {
					new MyHandler(getMainLooper()).sendEmptyMessage(4);
				}
			}
		}else{
			new MyHandler(getMainLooper()).sendEmptyMessage(0);
		}
	}

	private  class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog=null;
				}
				// Case 0 covers no network, a failed code request and an IOException from the
				// change request.
				mgsDialog=MyDialog.getOkDialog(Edit_PhoneActivity.this, getString(R.string.errornet), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mgsDialog.cancel();
						mgsDialog=null;
					}
				});
				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog=null;
				}
				mgsDialog=MyDialog.getOkDialog(Edit_PhoneActivity.this, editData.getMsg(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mgsDialog.dismiss();
						mgsDialog=null;
						// The new number is stored locally only once the user confirms the success
						// dialog, just before the screen closes.
						SharedPreferencesUtil.putValue(Edit_PhoneActivity.this, "userphone", newphone);
						finish();
					}
				});
				break;
			case 2:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog=null;
				}
				mgsDialog=MyDialog.getOkDialog(Edit_PhoneActivity.this, editData.getMsg(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mgsDialog.cancel();
						mgsDialog=null;
					}
				});
				break;
			case 3:
				// Further code requests stay blocked until TimeCount.onFinish makes the button
				// clickable again.
				b_activity_editphone_testnum.setClickable(false);// 设置不能点击
				// 60000 ms in all, with a tick every 1000 ms, so the label shows whole seconds
				// left, starting near 60.
				TimeCount time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
				time.start();// 开始计时
				break;
			case 4:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog=null;
				}
				mgsDialog=MyDialog.getOkDialog(Edit_PhoneActivity.this, getString(R.string.errortestnum), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mgsDialog.cancel();
						mgsDialog=null;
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
			b_activity_editphone_testnum.setClickable(true);
			b_activity_editphone_testnum.setText(getString(R.string.findtestnum));
		}
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division drops the fraction: 59400 ms left shows as 59 followed by the again
			// string.
			b_activity_editphone_testnum.setText(millisUntilFinished /1000 + getString(R.string.again));
		}
	}	@Override
	public void toggle(View v) {
		finish();
	}
}
