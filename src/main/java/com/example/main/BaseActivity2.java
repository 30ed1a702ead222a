/*
 * Gives its subclasses the same start-up order as BaseActivity: register with ExitApplication,
 * then call loadViewLayout and findViewById. It has no sliding menu, so toggle closes the screen
 * instead, and home_button starts MainActivity_.
 */
package com.example.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity2 extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);//退出程序
		initView();
	}

	private void initView() {
		
		loadViewLayout();//加载layout
		findViewById();//初始化控件

	}
	
	protected abstract void loadViewLayout();//加载layout
	
	protected abstract void findViewById();//初始化控件
	
	public void toggle(View v) {
		finish();
	}
	public void home_button(View v) {
		// Go to the home
		Intent intent = new Intent(this, MainActivity_.class);
		startActivity(intent);
		
	}
}
