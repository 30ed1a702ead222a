/*
 * Shows one order's details, fetched by the id that the list screen passes in the intent.
 * loadViewLayout reads the id and starts a worker thread; the runnable fetches and parses the
 * record through GetUtils into the shared field orderManageDetailsData, then signals MyHandler on
 * the main looper. On success the handler fills each text view with a label string followed by a
 * field of the record.
 */
package com.example.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.data.OrderManageDetailsData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.GetUtils;

public class OrderManageDetailsActivity extends BaseActivity {
	private Button b_base_view;
	private TextView tv_activity_ordermanagedetails_ordernum; // 订单号
	private TextView tv_activity_ordermanagedetails_productname; // 产品名称
	private TextView tv_activity_ordermanagedetails_goaldate;// 预定日期
	private TextView tv_activity_ordermanagedetails_groupnum; // 团组号
	private TextView tv_activity_ordermanagedetails_starttime; // 出团时间
	private TextView tv_activity_ordermanagedetails_startcity; // 出发城市
	private TextView tv_activity_ordermanagedetails_goaladdress; // 目的地
	private TextView tv_activity_ordermanagedetails_remark; // 备注
	private TextView tv_activity_ordermanagedetails_dingjin; // 定金
	private TextView tv_activity_ordermanagedetails_totalprice; // 总价
	private TextView tv_activity_ordermanagedetails_paystate; // 付款状态
	
	private OrderManageDetailsData orderManageDetailsData;
	private int id;
	protected void loadViewLayout() {
		// The extras must hold an int "id"; it is read before the thread starts so the runnable
		// can build its URL from it.
		id = getIntent().getExtras().getInt("id");
		setContentView(R.layout.activity_ordermanagedetails);
		new Thread(runnable).start();
	}

	private Runnable runnable = new Runnable() {
		public void run() {
			try {
				orderManageDetailsData = GetUtils
						.orderManageDetailsJson(link.OrderDetail + id);
				// The record is stored in the field before the message is sent, so the handler
				// reads it only after it is set; message 0 stands for a null record or an
				// exception.
				if (orderManageDetailsData != null) {
					new MyHandler(getMainLooper()).sendEmptyMessage(1);
				} else {
					new MyHandler(getMainLooper()).sendEmptyMessage(0);
				}
			} catch (Exception e) {
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};

	
	/**
	 * Binds the back button and the eleven detail text views.
	 */
	protected void findViewById() {
		b_base_view = (Button)findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		
		tv_activity_ordermanagedetails_ordernum = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_ordernum);
		tv_activity_ordermanagedetails_productname = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_productname);
		tv_activity_ordermanagedetails_goaldate = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_goaldate);
		tv_activity_ordermanagedetails_groupnum = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_groupnum);
		tv_activity_ordermanagedetails_starttime = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_starttime);
		tv_activity_ordermanagedetails_startcity = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_startcity);
		tv_activity_ordermanagedetails_goaladdress = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_goaladdress);
		tv_activity_ordermanagedetails_remark = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_remark);
		tv_activity_ordermanagedetails_dingjin = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_dingjin);
		tv_activity_ordermanagedetails_totalprice = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_totalprice);
		tv_activity_ordermanagedetails_paystate = (TextView) findViewById(R.id.tv_activity_ordermanagedetails_paystate);
	}

	/**
	 * 返回
	 * @param v
	 */
	public void toggle(View v){
		finish();
	}
	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 1 fills the screen; 0 falls through to default, so on failure the views
			// keep whatever the layout gave them.
			switch (msg.what) {
			case 1:
				tv_activity_ordermanagedetails_ordernum.setText(getString(R.string.dingdannum)+orderManageDetailsData.getOrderno());
				tv_activity_ordermanagedetails_productname.setText(getString(R.string.chanpinname)+orderManageDetailsData
						.getCroutetitle());
				tv_activity_ordermanagedetails_goaldate.setText(getString(R.string.reservetime)+orderManageDetailsData.getOrdertime());
				tv_activity_ordermanagedetails_groupnum.setText(getString(R.string.groupname3)+orderManageDetailsData.getTzbh());
				tv_activity_ordermanagedetails_starttime.setText(getString(R.string.startdate)+orderManageDetailsData.getCtsj());
				tv_activity_ordermanagedetails_startcity.setText(getString(R.string.startcity)+orderManageDetailsData.getStartcity());
				tv_activity_ordermanagedetails_goaladdress.setText(getString(R.string.destination)+orderManageDetailsData.getCname());
				// Remark and deposit show only their label strings, with no record field appended.
				tv_activity_ordermanagedetails_remark.setText(getString(R.string.remark));
				tv_activity_ordermanagedetails_dingjin.setText(getString(R.string.dingjin));
				tv_activity_ordermanagedetails_totalprice.setText(getString(R.string.totalprice)+orderManageDetailsData.getTotalprice());
				tv_activity_ordermanagedetails_paystate.setText(getString(R.string.paystate)+orderManageDetailsData.getPaystate());
				break;
			default:
				break;
			}
		}
	}

}
