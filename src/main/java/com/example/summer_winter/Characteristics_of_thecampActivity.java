/*
 * Shows a camp list under four filter tabs. Tapping a tab turns it green and the other three
 * qianshenhui, and tapping any row opens American_CampDetailsActivity. Loading makes no network
 * request: dwondata creates the waiting dialog when there is a network and posts message 1 to a
 * MyHandler on the main looper. Message 1 and message 0 both only dismiss the dialog and clear the
 * field.
 */
package com.example.summer_winter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.main.BaseActivity2;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.MyDialog;

//特色营地
public class Characteristics_of_thecampActivity extends BaseActivity2 implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Read in loadViewLayout. dwondata runs from onCreate after super.onCreate returns, so the
	 * base class setup has finished first.
	 */
	private boolean netConnection;//判断是否有网络
	private Dialog progressDialog = null;//等待条
	private TextView tv_hotcounty;//国内热门
	private TextView tv_hotcity;//城市热门
	private TextView tv_fitage;//适合年龄
	private TextView tv_staytype;//住宿类型
	private ListView lv_activity_charcteristics_of_thecamp;//营地列表

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_charcteristics_of_thecamp);
		netConnection = GetNetworkInfo.getNetwork(this);

	}

	@Override
	protected void findViewById() {
		// 获取标题栏布局控件
		TextView title = (TextView) this
				.findViewById(R.id.tv_base_detailsview_title);
		title.setText("特色营地");// 设置标题
		lv_activity_charcteristics_of_thecamp = (ListView) findViewById(R.id.lv_activity_charcteristics_of_thecamp);
		tv_hotcounty = (TextView) findViewById(R.id.tv_charcteristics_of_thecamp_hotcounty);
		tv_hotcity = (TextView) findViewById(R.id.tv_charcteristics_of_thecamp_hotcity);
		tv_fitage = (TextView) findViewById(R.id.tv_charcteristics_of_thecamp_fitage);
		tv_staytype = (TextView) findViewById(R.id.tv_charcteristics_of_thecamp_staytype);
		tv_hotcounty.setOnClickListener(this);
		tv_hotcity.setOnClickListener(this);
		tv_fitage.setOnClickListener(this);
		tv_staytype.setOnClickListener(this);
		lv_activity_charcteristics_of_thecamp.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载数据
		dwondata();
	}

	/**
	 * 加载数据方法
	 */
	private void dwondata() {
		if (netConnection == true) {
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
			}
			// The message is handled on the main looper after the current callback returns, so the
			// dialog is dismissed shortly after it is created.
			new MyHandler(getMainLooper()).sendEmptyMessage(1);
		} else {
			new MyHandler(getMainLooper()).sendEmptyMessage(0);
		}
	}

	/**
	 * Its cases 1 and 0 do the same thing: dismiss the dialog if one exists and clear the field so
	 * that the next load creates a new one.
	 */
	class MyHandler extends Handler {
		public MyHandler(Looper mainLooper) {
			super(mainLooper);
		}

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				break;

			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Each case paints the tapped tab green and the other three qianshenhui, so after any tab
		// click exactly one tab is highlighted. Before the first click the colours are those from
		// the layout.
		switch (v.getId()) {
		case R.id.tv_charcteristics_of_thecamp_hotcounty:
			// 设置点击后的文字颜色
			tv_hotcounty.setTextColor(getResources().getColor(R.color.green));
			tv_hotcity.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_fitage.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_staytype.setTextColor(getResources()
					.getColor(R.color.qianshenhui));
			break;
		case R.id.tv_charcteristics_of_thecamp_hotcity:
			// 设置点击后的文字颜色
			tv_hotcounty
					.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_hotcity.setTextColor(getResources().getColor(R.color.green));
			tv_fitage.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_staytype.setTextColor(getResources()
					.getColor(R.color.qianshenhui));
			break;
		case R.id.tv_charcteristics_of_thecamp_fitage:
			// 设置点击后的文字颜色
			tv_hotcounty
					.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_hotcity.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_fitage.setTextColor(getResources().getColor(R.color.green));
			tv_staytype.setTextColor(getResources()
					.getColor(R.color.qianshenhui));
			break;
		case R.id.tv_charcteristics_of_thecamp_staytype:
			// 设置点击后的文字颜色
			tv_hotcounty
					.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_hotcity.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_fitage.setTextColor(getResources().getColor(R.color.qianshenhui));
			tv_staytype.setTextColor(getResources().getColor(R.color.green));
			break;
		default:
			break;
		}
	}

	//进入美国营地详情界面
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent in = new Intent(this,
				American_CampDetailsActivity.class);
		// Every row opens the detail screen with id 10, whatever position was tapped. That screen
		// requests campId=10.
		in.putExtra("id", 10);
		startActivity(in);
	}
}
