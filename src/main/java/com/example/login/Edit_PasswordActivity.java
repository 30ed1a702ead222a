/*
 * Lets a logged-in user change the password. loadViewLayout reads the stored password and
 * findViewById binds the three input fields before finsh_edit runs. finsh_edit checks the input on
 * the main thread, builds a query string into stredit and starts runnable on a worker thread.
 * runnable sends the request with PostUtils.getEditUserInfo and keeps the reply in editData. The
 * worker never touches views; it posts code 0 (failure) or 1 (success) to a MyHandler on the main
 * looper, which closes the progress dialog, shows a toast and, on success, stores the new password
 * and closes the screen.
 */
package com.example.login;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.data.EditData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.MyDialog;
import com.example.util.PostUtils;
import com.example.util.SharedPreferencesUtil;

import java.io.IOException;

/**
 * 修改密码
 */
public class Edit_PasswordActivity extends BaseActivity{

	private String oldpassword;// 旧密码
	private String newpassword;// 新密码
	private String confirmpassword1;// 确认新密码
	/**
	 * Copy of the password kept in SharedPreferences under "password", read once in
	 * loadViewLayout; finsh_edit compares the typed old password against it without asking the
	 * server.
	 */
	private String password;// 本地密码
	/**
	 * Built by finsh_edit and read by runnable on the worker thread, so it is always set before
	 * that thread starts.
	 */
	private String stredit;
	private EditText  et_activity_handlogin_oldpassword,//旧密码
	et_activity_handlogin_newpassword,//新密码
	et_activity_handlogin_confirmpassword1;//确认新密码
	private boolean netConnection;// 网络是否连接
	private Dialog progressDialog = null;
	private Button b_base_view;
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_editpassword);
		// Only a first reading; finsh_edit checks the network again before each request.
		netConnection = GetNetworkInfo.getNetwork(this);
		password = SharedPreferencesUtil.getValue(this, "password", "");
	}

	@Override
	protected void findViewById() {
		b_base_view=(Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		et_activity_handlogin_oldpassword =  (EditText)findViewById(R.id.et_activity_handlogin_oldpassword);
		et_activity_handlogin_newpassword =  (EditText)findViewById(R.id.et_activity_handlogin_newpassword);
		et_activity_handlogin_confirmpassword1 =  (EditText)findViewById(R.id.et_activity_handlogin_confirmpassword1);
	}
	public void finsh_edit(View v){
		oldpassword = et_activity_handlogin_oldpassword.getText().toString().trim();
		newpassword = et_activity_handlogin_newpassword.getText().toString().trim();
		confirmpassword1 = et_activity_handlogin_confirmpassword1.getText().toString().trim();
		// Checks run in order: no empty field, old password matches, new and confirm match; the
		// first failure shows its toast and nothing is sent.
		if(!"".equals(oldpassword) && !"".equals(newpassword) && !"".equals(confirmpassword1)){
			if (password.equals(oldpassword)) {
				if (newpassword.equals(confirmpassword1)) {
					StringBuilder builder = new StringBuilder();
					// Example: userid 12, old "a b", new "x&y" gives
					// ?userid=12&oldpassword=a%20b&newpassword=x%26y; Uri.encode keeps spaces and
					// & in a password from splitting the query.
					builder.append("?userid=" + SharedPreferencesUtil.getValue(this, "userid", 0));
					builder.append("&oldpassword=" + Uri.encode(oldpassword));
					builder.append("&newpassword=" + Uri.encode(newpassword));
					stredit = new String(builder);
					netConnection = GetNetworkInfo.getNetwork(this);
					if(netConnection){
						// An existing dialog is reused; the handler sets the field back to null on
						// both outcomes.
						if (progressDialog == null) {
							progressDialog = MyDialog.GetDialog(this);
						}
						new Thread(runnable).start();
					}else{
						// Without a network, code 0 is sent directly; it shows editData's message
						// if an earlier request left one, otherwise the network error string.
						new MyHandler(getMainLooper()).sendEmptyMessage(0);
					}
				}else {
					Toast.makeText(this, getString(R.string.issame), Toast.LENGTH_LONG).show();
				}
			}else {
				Toast.makeText(this, getString(R.string.passwordiswrong), Toast.LENGTH_LONG).show();
			}
		}else {
			Toast.makeText(this, getString(R.string.passwordisnull), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Runs off the main thread because PostUtils does network I/O; a false flag and an IOException
	 * both end as code 0.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				editData = PostUtils
						.getEditUserInfo(link.EditPassWord + stredit);
				if (editData.getFlag()) {
					new MyHandler(getMainLooper()).sendEmptyMessage(1);
				}else{
					new MyHandler(getMainLooper()).sendEmptyMessage(0);
				}
			} catch (IOException e) {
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
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				// 无网络或请求失败时没有返回数据
				Toast.makeText(Edit_PasswordActivity.this,
						editData != null ? editData.getMsg() : getString(R.string.errornet), Toast.LENGTH_LONG)
				.show();
				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				Toast.makeText(Edit_PasswordActivity.this, editData.getMsg(), Toast.LENGTH_LONG)
				.show();
				// The local copy is replaced only on success, so the next change is checked
				// against the new password.
				SharedPreferencesUtil.putValue(Edit_PasswordActivity.this, "password", newpassword);
				finish();
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Written by the worker thread and read by MyHandler after the message is posted.
	 */
	private EditData editData;
	@Override
	public void toggle(View v) {
		finish();
	}
}
