/*
 * Edits the user's profile and sends the changes to the server on a background thread. It takes
 * five starting values from the launching intent and fills the form with them. finsh_edit builds a
 * query string from the user id plus each non-empty field, checks the email format and the
 * network, then starts the worker. The worker and finsh_edit report to MyHandler on the main
 * looper with codes 0 (network error), 1 (accepted), 2 (refused) and 3 (bad email). On acceptance,
 * pressing OK returns the edited values to the caller with result code 2.
 */
package com.example.login;

import android.app.Dialog;
import android.content.Intent;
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
import com.example.util.FormatUtil;
import com.example.util.GetNetworkInfo;
import com.example.util.MyDialog;
import com.example.util.PostUtils;
import com.example.util.SharedPreferencesUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class User_EditActivity extends BaseActivity{
	private Button b_base_view;
	/**
	 * Non-null while a request is in flight; finsh_edit starts a thread only when this is null,
	 * and every handler case clears it.
	 */
	private Dialog progressDialog;
	private Dialog msgDialog;
	private EditText et_activity_user_edit_user,et_activity_handlogin_email,et_activity_handlogin_workphone,et_activity_handlogin_compayname,et_activity_handlogin_address;
	private String username,email, workphone,compayname,address;
	private String _username,_email, _workphone,_compayname,_adress;
	/**
	 * Built by finsh_edit before the thread starts and read by the worker to form the request URL.
	 */
	private String stredit;
	private boolean netConnection;
	private int userid;
	/**
	 * Written by the worker and read on the main thread by handler cases 1 and 2 for the server's
	 * message.
	 */
	private EditData editData;
	
	@Override
	protected void loadViewLayout() {
		// 读取上一个页面传递过来赋值
		 _username = getIntent().getExtras().getString("_username");
		_email=getIntent().getExtras().getString("_email");
		_workphone=getIntent().getExtras().getString("_workphone");
		_compayname=getIntent().getExtras().getString("_compayname");
		_adress=getIntent().getExtras().getString("_adress");
		// Network state is sampled when the layout loads and again by finsh_edit.
		netConnection = GetNetworkInfo.getNetwork(this);
		setContentView(R.layout.activity_user_edit);
	}

	@Override
	protected void findViewById() {
		b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		et_activity_user_edit_user=(EditText) findViewById(R.id.et_activity_user_edit_user);
		et_activity_handlogin_email=(EditText) findViewById(R.id.et_activity_handlogin_email);
		et_activity_handlogin_workphone=(EditText) findViewById(R.id.et_activity_handlogin_workphone);
		et_activity_handlogin_compayname=(EditText) findViewById(R.id.et_activity_handlogin_compayname);
		et_activity_handlogin_address=(EditText) findViewById(R.id.et_activity_handlogin_address);
		
		et_activity_user_edit_user.setText(_username);
		et_activity_handlogin_email.setText(_email);
		et_activity_handlogin_workphone.setText(_workphone);
		et_activity_handlogin_compayname.setText(_compayname);
		et_activity_handlogin_address.setText(_adress);
	}
	
	public void finsh_edit(View v) {
		username = et_activity_user_edit_user.getText().toString().trim();
		email=et_activity_handlogin_email.getText().toString().trim();
		workphone=et_activity_handlogin_workphone.getText().toString().trim();
		compayname=et_activity_handlogin_compayname.getText().toString().trim();
		address=et_activity_handlogin_address.getText().toString().trim();
		StringBuilder sb = new StringBuilder();
		// The id always leads the query; for example, id 42 with only the username "new name"
		// filled gives "?id=42&username=new+name".
		userid = SharedPreferencesUtil.getValue(this, "userid", 0);
		sb.append("?id=" + userid);
		// Empty fields are left out entirely, so clearing a field sends nothing for it.
		if(!"".equals(username)){
		try {
			String name = URLEncoder.encode(username, "utf-8");
			sb.append("&username=" + name);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		}
		if(!"".equals(email)){
			// A non-empty invalid email stops here before any request, and code 3 shows a prompt
			// while the user stays on the form.
			if(!FormatUtil.isAvailableEmail(email)){
				new MyHandler(getMainLooper()).sendEmptyMessage(3);
				return;
			}else {
				// The email is appended as typed, without URL encoding, unlike the other fields.
				sb.append( "&email=" + email);
			}
		}
		if(!"".equals(workphone)){
			try {
				String telephone = URLEncoder.encode(workphone, "utf-8");
				sb.append("&telephone=" + telephone);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if(!"".equals(compayname)){
			try {
				String company = URLEncoder.encode(compayname, "utf-8");
				sb.append("&company=" + company);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if(!"".equals(address)){
			try {
				String phone = URLEncoder.encode(address, "utf-8");
				sb.append("&address=" + phone);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		stredit = new String(sb);
		netConnection = GetNetworkInfo.getNetwork(this);
		if (netConnection) {
			if (progressDialog == null) {
				// Setting the dialog before starting the thread also keeps repeated taps from
				// starting a second request until the handler clears it.
				progressDialog = MyDialog.GetDialog(User_EditActivity.this);
				new Thread(runnable).start();
			}
		} else {
			// When offline, code 0 shows the network error toast and no request is made.
			new MyHandler(getMainLooper()).sendEmptyMessage(0);
		}
	}
	
	/**
	 * Runs off the main thread because it does network I/O; an IOException is reported with the
	 * same code 0 as being offline.
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			try {
				editData = PostUtils.getEditUserInfo(link.EditUserInfo+stredit);
				if (editData.getFlag()) {
					// Each report creates a handler bound to the main looper, so handleMessage
					// touches the views on the UI thread.
					new MyHandler(getMainLooper()).sendEmptyMessage(1);
				} else {
					new MyHandler(getMainLooper()).sendEmptyMessage(2);
				}
			} catch (IOException e) {
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
		}

	};
	
	@Override
	public void toggle(View v) {
		// Finishes without setResult, so UserActivity does not see result code 2 and keeps its
		// values.
		finish();
	}
 
	class MyHandler extends Handler {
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
					progressDialog = null;
				}
				Toast.makeText(User_EditActivity.this,R.string.errornet, Toast.LENGTH_LONG).show();
				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}

				// The result goes back only when OK is pressed; the values sent are the trimmed
				// form values, including empty ones the query left out.
				msgDialog = MyDialog.getOkDialog(User_EditActivity.this, editData.getMsg(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						msgDialog.cancel();
						msgDialog = null;
						Intent intent = new Intent();
						intent.putExtra("username", username);
						intent.putExtra("email", email);
						intent.putExtra("workphone", workphone);
						intent.putExtra("compayname", compayname);
						intent.putExtra("address", address);
						User_EditActivity.this.setResult(2, intent);
						finish();
					}
				});
				break;
			case 2:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				
				// On refusal the server's message is shown and the form stays, and with
				// progressDialog cleared finsh_edit can send again.
				msgDialog = MyDialog.getOkDialog(User_EditActivity.this,editData.getMsg(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						msgDialog.cancel();
						msgDialog = null;
					}
				});
				break;
			case 3:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				// Code 3 is sent straight from finsh_edit before any progress dialog exists, so
				// the dismiss check above finds null.
				msgDialog = MyDialog.getOkDialog(User_EditActivity.this, getString(R.string.testemail), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						msgDialog.cancel();
						msgDialog = null;
					}
				});
				break;
			}
		}
	}
}
