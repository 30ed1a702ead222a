/*
 * Shows the signed-in user's profile, read from SharedPreferences, and hands editing to
 * User_EditActivity. The BaseActivity hook findViewById binds the labels and fills five of them
 * from stored values, while onResume re-reads only the phone each time the screen returns. Tapping
 * the edit label sends the labels' current text to User_EditActivity under request code 1. When
 * the editor returns result code 2, onActivityResult shows the edited values and writes them back
 * to preferences. backlogin asks for confirmation, then clears the login flag and blanks the
 * labels before closing.
 */
package com.example.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.main.BaseActivity;
import com.example.main.MainActivity_;
import com.example.mzl.R;
import com.example.util.MyDialog;
import com.example.util.SharedPreferencesUtil;

public class UserActivity extends BaseActivity implements View.OnClickListener {
	private Button b_base_view;
	private TextView tv_activity_user_edit,tv_activity_user_name,tv_activity_user_email,tv_activity_user_workphone,tv_activity_user_compayname,tv_activity_user_adress,tv_activity_user_phone;
	/**
	 * Cached profile values; all but userphone are overwritten from the editor's result and saved
	 * back in onActivityResult.
	 */
	private String username,email, workphone,compayname,address,userphone;
	/**
	 * Kept so backlogin builds at most one confirm dialog at a time; both buttons null it so a
	 * later tap can build a new one.
	 */
	private Dialog tipDialog;
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_user);
	}

	@Override
	protected void findViewById() {
		b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		tv_activity_user_edit = (TextView) findViewById(R.id.tv_activity_user_edit);
		tv_activity_user_name=(TextView) findViewById(R.id.tv_activity_user_name);
		tv_activity_user_email=(TextView) findViewById(R.id.tv_activity_user_email);
		tv_activity_user_workphone=(TextView) findViewById(R.id.tv_activity_user_workphone);
		tv_activity_user_compayname=(TextView) findViewById(R.id.tv_activity_user_compayname);
		tv_activity_user_adress=(TextView) findViewById(R.id.tv_activity_user_adress);
		tv_activity_user_phone=(TextView) findViewById(R.id.tv_activity_user_phone);
		// The edit label is the only view given this activity as listener, so onClick does not
		// check which view was tapped.
		tv_activity_user_edit.setOnClickListener(this);
		// 从SharedPreferences中读取用户信息
		username = SharedPreferencesUtil.getValue(this, "username", null);
		email = SharedPreferencesUtil.getValue(this, "email", null);
		workphone = SharedPreferencesUtil.getValue(this, "workphone", null);
		compayname = SharedPreferencesUtil.getValue(this, "compayname", null);
		address = SharedPreferencesUtil.getValue(this, "address", null);
		// 把用户信息显示到界面中
		tv_activity_user_email.setText(email);
		tv_activity_user_name.setText(username);
		tv_activity_user_workphone.setText(workphone);
		tv_activity_user_compayname.setText(compayname);
		tv_activity_user_adress.setText(address);
}

	@Override
	protected void onResume() {
		super.onResume();
		// The phone is shown again each time the profile comes to the front, so a change stored
		// by Edit_PhoneActivity shows.
		userphone=SharedPreferencesUtil.getValue(this, "userphone", null);
		tv_activity_user_phone.setText(userphone);
	}
	
	/**
	 * Builds the confirm dialog only when none is pending; further taps while it exists do
	 * nothing.
	 */
	public void backlogin(View v){
		if (tipDialog == null) {
			tipDialog = MyDialog.getOkcancelDialog(this, getString(R.string.isback), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tipDialog.dismiss();
					tipDialog = null;
					// 退出登录
					SharedPreferencesUtil.putValue(UserActivity.this, "isLogin", false);
					tv_activity_user_phone.setText("");
					tv_activity_user_name.setText("");
					tv_activity_user_email.setText("");
					tv_activity_user_workphone.setText("");
					tv_activity_user_compayname.setText("");
					tv_activity_user_adress.setText("");
					finish();
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tipDialog.dismiss();
					tipDialog = null;
				}
			});
		}
	}
	
	/**
	 * Unlike the editor's toggle, which closes its screen, this one opens MainActivity_ and leaves
	 * this activity in place.
	 */
	@Override
	public void toggle(View v) {
		Intent intent = new Intent(this,MainActivity_.class);
		startActivity(intent);
	}
		
	public void editpassword(View v) {
		Intent intent = new Intent(this,Edit_PasswordActivity.class);
		startActivity(intent);
	}
	
	public void editphone(View v) {
		Intent intent = new Intent(this,Edit_PhoneActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Values come from the labels, trimmed, not from the cached fields, so the editor starts
		// with exactly what is on screen.
		String _username = tv_activity_user_name.getText().toString().trim();
		String _email=tv_activity_user_email.getText().toString().trim();
		String _workphone=tv_activity_user_workphone.getText().toString().trim();
		String _compayname=tv_activity_user_compayname.getText().toString().trim();
		String _adress=tv_activity_user_adress .getText().toString().trim();
		
		Intent intent = new Intent(this, User_EditActivity.class);
		intent.putExtra("_username", _username);
		intent.putExtra("_email", _email);
		intent.putExtra("_workphone", _workphone);
		intent.putExtra("_compayname", _compayname);
		intent.putExtra("_adress", _adress);
		
		// Request code 1 is matched in onActivityResult together with result code 2, which
		// User_EditActivity sets only on its success path.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 如果请求码和结果码都成功的话,做相应的操作
		if (requestCode == 1 & resultCode == 2) {
			username=data.getStringExtra("username");
			email=data.getStringExtra("email");
			workphone=data.getStringExtra("workphone");
			compayname=data.getStringExtra("compayname");
			address=data.getStringExtra("address");
			
			tv_activity_user_email.setText(email);
			tv_activity_user_name.setText(username);
			tv_activity_user_workphone.setText(workphone);
			tv_activity_user_compayname.setText(compayname);
			tv_activity_user_adress.setText(address);
			// Saving here means the next findViewById, on a later launch, reads the edited values.
			SharedPreferencesUtil.putValue(this, "username", username);
			SharedPreferencesUtil.putValue(this, "email", email);
			SharedPreferencesUtil.putValue(this, "workphone", workphone);
			SharedPreferencesUtil.putValue(this, "compayname", compayname);
			SharedPreferencesUtil.putValue(this, "address", address);
		}
	}
}
