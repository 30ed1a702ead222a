/*
 * A static contact screen: onCreate shows its layout and restyles the back button, whose toggle
 * handler closes the activity.
 */
package com.example.mzl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * 联系我们
 */
public class contactus extends Activity {
	private Button b_base_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the lookup below, otherwise findViewById returns null
		// and setBackgroundResource throws.
		setContentView(R.layout.activity_contactus);
		//初始化返回按钮
		b_base_view = (Button) this.findViewById(R.id.b_base_view);
		//更改返回按钮背景
		b_base_view.setBackgroundResource(R.drawable.back);
	}

	//返回事件
	public void toggle(View v) {
		finish();
	}
}
