/*
 * Shows an order and hands it to payment. loadViewLayout reads price, title and order number from
 * the launching intent's extras. findViewById then writes those fields into the layout's text
 * views, so it relies on loadViewLayout having run first. pay() passes the same order to
 * PaymentStandIn.pay and reports the outcome in the status line.
 */
package com.example.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.alipay.Keys;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.stubs.PaymentStandIn;

/**
 * @name 订单支付
 * 订单已由CheckInfoActivity生成，这里只把订单交给支付并显示结果
 */
public class PayActivity extends BaseActivity {
	private Button b_base_view;
	private TextView tv_activity_pay_title, tv_activity_pay_ordernumber, tv_activity_pay_price, tv_activity_pay_state;
	private int price;
	private String Croutetitle, Ordernumber;

	@Override
	protected void loadViewLayout() {
		// getExtras() is used without a null check, so the activity must be started with an intent
		// carrying these extras; a missing price reads as 0.
		price = this.getIntent().getExtras().getInt("price");
		Croutetitle = this.getIntent().getExtras().getString("Croutetitle");
		Ordernumber = this.getIntent().getExtras().getString("Ordernumber");
		setContentView(R.layout.activity_pay);
	}

	@Override
	protected void findViewById() {
		b_base_view = (Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		tv_activity_pay_title = (TextView) findViewById(R.id.tv_activity_pay_title);
		tv_activity_pay_ordernumber = (TextView) findViewById(R.id.tv_activity_pay_ordernumber);
		tv_activity_pay_price = (TextView) findViewById(R.id.tv_activity_pay_price);
		tv_activity_pay_state = (TextView) findViewById(R.id.tv_activity_pay_state);
		tv_activity_pay_title.setText(Croutetitle);
		tv_activity_pay_ordernumber.setText(getString(R.string.dingdannum) + Ordernumber);
		// price is an int, so it shows as whole units, e.g. 1280 becomes ￥1280.
		tv_activity_pay_price.setText("￥" + price);
	}

	/**
	 * 支付事件
	 * @param v
	 */
	public void pay(View v) {
		// The returned boolean alone picks the status text, and no field changes here, so pay can
		// be pressed again with the same order.
		if (PaymentStandIn.pay(Keys.DEFAULT_PARTNER, Keys.DEFAULT_SELLER, Keys.PRIVATE, Ordernumber, Croutetitle, price)) {
			tv_activity_pay_state.setText("支付成功");
		} else {
			tv_activity_pay_state.setText("未支付：订单已保存，可在订单管理中查看");
		}
	}

	/**
	 * 返回事件
	 * @param view
	 */
	@Override
	public void toggle(View view) {
		finish();
	}
}
