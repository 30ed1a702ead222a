/*
 * Lets the user request password recovery by either a bound phone number or an email address. The
 * two tab buttons switch the mode through onClick, which sets index and restyles the buttons, tip
 * text, icon and input hint. find_password then checks the typed account against the chosen mode
 * and passes it to findpassword. findpassword queries the server on a worker thread, stores the
 * reply in editData and posts a message code to MyHandler on the main looper. MyHandler closes
 * progressDialog and shows an OK dialog; editData is always written before the message is sent, so
 * the handler reads a finished reply.
 */
package com.example.login;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.data.EditData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.FormatUtil;
import com.example.util.MyDialog;
import com.example.util.PostUtils;

import java.io.IOException;

/** 
 * 密码找回界面
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener{
	private Button b_base_view,b_activity_findpassword_phone,b_activity_findpassword_email;
	private ImageView iv_activity_findpassword;
	private EditText et_activity_findpassword_user;
	private TextView tv_activity_findpassword;
	/**
	 * progressDialog is created lazily in findpassword and set back to null by every handler
	 * branch, so each new request builds a fresh one.
	 */
	private Dialog progressDialog, msgDialog;//加载显示等待数据对话框
	/**
	 * Written by the worker thread in findpassword and read only in handler cases 1 and 2 for the
	 * message text.
	 */
	private EditData editData;//服务器返回验证数据
	private String phoneemail;
	/**
	 * Mode selector: 1 means phone, 2 means email. It starts at 1, so the phone format check
	 * applies until the email button is tapped.
	 */
	private int index = 1;
	@Override
	protected void loadViewLayout () {
		setContentView(R.layout.activity_findpassword);
	}
	@Override
	protected void findViewById() {
		b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		
		b_activity_findpassword_phone=(Button)findViewById(R.id.b_activity_findpassword_phone);
		b_activity_findpassword_email=(Button)findViewById(R.id.b_activity_findpassword_email);
		b_activity_findpassword_phone.setOnClickListener(this);
		b_activity_findpassword_email.setOnClickListener(this);
		iv_activity_findpassword=(ImageView)findViewById(R.id.iv_activity_findpassword);
		et_activity_findpassword_user = (EditText) findViewById(R.id.et_activity_findpassword_user);
		tv_activity_findpassword = (TextView) findViewById(R.id.tv_activity_findpassword);
	}
	/** 
	 * 找回密码事件
	 * @param v  
	 */
	public void find_password(View v){
		// The input is trimmed first, so surrounding spaces neither fail the format check nor end
		// up in the request.
		phoneemail=et_activity_findpassword_user.getText().toString().trim();
		// Only the validator for the current mode runs; a valid email typed in phone mode is
		// rejected with the phone error toast.
		if (index == 1) {
			if (FormatUtil.isAvailablePhoneNum(phoneemail)) {  
				findpassword(phoneemail);
		    }else{
		    	Toast.makeText(FindPasswordActivity.this,getString(R.string.testphone1),Toast.LENGTH_LONG).show();
		    }
		}else if (index == 2) {
			if (FormatUtil.isAvailableEmail(phoneemail)) {  
				findpassword(phoneemail);
		    }else{
		    	Toast.makeText(FindPasswordActivity.this,getString(R.string.testemail),Toast.LENGTH_LONG).show();
		    }
		}
	}
	/**
	 * The account is appended directly to link.FindPassWord with no encoding here. The request
	 * runs on a new thread so the UI thread is not blocked while waiting for the server.
	 */
	private void findpassword(final String account){
		//加载等待精确等待
		if (null == progressDialog) {
		    progressDialog = MyDialog.GetDialog(this);
		}
		Thread tc = new Thread(
				new Runnable() {
					public void run() {
						try {
							editData = PostUtils.getEditUserInfo(link.FindPassWord+ account);
							if (editData.getFlag()) {//true
								// The handler is bound to the main looper so handleMessage runs on
								// the UI thread, where dialogs may be shown. Code 1 means the
								// reply flag was true and code 2 means it was false.
								MyHandler myhandler = new MyHandler(getMainLooper());
								myhandler.sendEmptyMessage(1);
							} else {
								MyHandler myhandler = new MyHandler(getMainLooper());
								myhandler.sendEmptyMessage(2);
							}
						} catch (IOException e) {
							// An IOException sends code 0, which shows the fixed network error
							// text instead of a server message, since editData may not hold this
							// reply.
							new MyHandler(getMainLooper()).sendEmptyMessage(0);
							e.printStackTrace();
						}
					}
				}
				);
		tc.start();
	}
	/**
	 * Maps message codes to UI results: 0 is a network failure, 1 is success and 2 is a rejection
	 * by the server. Every branch first dismisses and clears progressDialog.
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
				if (progressDialog != null){
					progressDialog.dismiss();
					progressDialog = null;
				}
			    msgDialog = MyDialog.getOkDialog(FindPasswordActivity.this, getString(R.string.errornet),new View.OnClickListener() {
					public void onClick(View v) {
						if (msgDialog != null) {
							msgDialog.dismiss();
						}
						// Clearing the field after dismissing means a later tap cannot dismiss a
						// dialog that is already closed.
						msgDialog = null;
						
					}
			   });
				break;
			case 1:
				if (progressDialog != null){
					progressDialog.dismiss();
					progressDialog = null;
				}
			    msgDialog = MyDialog.getOkDialog(FindPasswordActivity.this, editData.getMsg(),new View.OnClickListener() {
					 public void onClick(View v) {
						if (msgDialog != null) {
							msgDialog.dismiss();
						}
						msgDialog = null;
						// Only the success dialog finishes the activity; the failure dialogs just
						// close, so the user can correct the input and retry.
						finish();
						
					}
			   });
				break;
			case 2:
				if (progressDialog != null){
					progressDialog.dismiss();
					progressDialog = null;
				}
			    msgDialog = MyDialog.getOkDialog(FindPasswordActivity.this, editData.getMsg(),new View.OnClickListener() {
					public void onClick(View v) {
						if (msgDialog != null) {
							msgDialog.dismiss();
						}
						msgDialog = null;
						
					}
			   });
				break;

			default:
				break;
			}
		}

	}
	@Override
	public void toggle(View view) {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Each branch sets opposite drawable and colour pairs on the two buttons, so exactly one
		// appears selected and its mode matches index.
		switch (v.getId()) {
		case R.id.b_activity_findpassword_phone:
			index = 1;
			b_activity_findpassword_phone.setBackgroundResource(R.drawable.square_green);
            b_activity_findpassword_email.setBackgroundResource(R.drawable.square_green1);
            b_activity_findpassword_phone.setTextColor(getResources().getColor(R.color.white));
            b_activity_findpassword_email.setTextColor(getResources().getColor(R.color.green1));
            tv_activity_findpassword.setText(getString(R.string.phonetip));
            iv_activity_findpassword.setBackgroundResource(R.drawable.shouji);
            et_activity_findpassword_user.setHint(getString(R.string.boundphone));
			break;
		case R.id.b_activity_findpassword_email:
			index = 2;
			b_activity_findpassword_phone.setBackgroundResource(R.drawable.square_green1);
            b_activity_findpassword_email.setBackgroundResource(R.drawable.square_green);
            b_activity_findpassword_phone.setTextColor(getResources().getColor(R.color.green1));
            b_activity_findpassword_email.setTextColor(getResources().getColor(R.color.white));
            tv_activity_findpassword.setText(getString(R.string.emailtip));
            iv_activity_findpassword.setBackgroundResource(R.drawable.email);
            et_activity_findpassword_user.setHint(getString(R.string.emailadress));
			break;

		default:
			break;
		}
	}
}
