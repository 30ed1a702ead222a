/*
 * Shows the details collected in BaoMingActivity read-only, then places the camp order. next
 * builds a query string in the field str. dwondata starts a worker thread that sends it to the
 * InsertCampOrder endpoint. The outcome returns to the main thread through MyHandler: message 0
 * shows the no-network dialog, and message 1 opens PayActivity with the total, the route title and
 * the order number. insertCampOrderData is written on the worker thread and read by the handler
 * only after message 1 arrives.
 */
package com.example.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.data.InsertCampOrderData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.util.SharedPreferencesUtil;

/**
 * @name 信息核对页面
 *
 */
public class CheckInfoActivity extends BaseActivity {
	private Button b_base_view;
	private TextView tv_activity_check_groupnum,tv_activity_check_date,tv_activity_check_price,tv_activity_handlogin_chanpinname;
	private TextView et_activity_baoming_linkman,et_activity_baoming_baomingnum,et_activity_baoming_email1,
	et_activity_baoming_linkphone,et_activity_baoming_moblephone1,et_activity_baoming_address1,et_activity_baoming_mail,
	et_activity_baoming_fax,et_activity_check_remark;
	private String linkman,baomingnum,email1,linkphone,moblephone1,address1,mail,fax,remark,Croutetitle,
	tzbh,time,price,str;
	private int groupid;
	private boolean netconnection;
	private Dialog progressDialog,messageDialog;
	private InsertCampOrderData insertCampOrderData;
	@Override
	protected void loadViewLayout() {
		// Sampled once when the screen loads; a later change in connectivity is not seen by
		// dwondata.
		netconnection = GetNetworkInfo.getNetwork(this);
		// Keys match the extras put by BaoMingActivity.next; groupid is read with getInt because
		// it was put as an int.
		tzbh=this.getIntent().getExtras().getString("tzbh");
		groupid=this.getIntent().getExtras().getInt("groupid");
		time=this.getIntent().getExtras().getString("time");
		price=this.getIntent().getExtras().getString("price");
		Croutetitle=this.getIntent().getExtras().getString("Croutetitle");
		linkman=this.getIntent().getExtras().getString("linkman");
		baomingnum=this.getIntent().getExtras().getString("baomingnum");
		email1=this.getIntent().getExtras().getString("email1");
		linkphone=this.getIntent().getExtras().getString("linkphone");
		moblephone1=this.getIntent().getExtras().getString("moblephone1");
		address1=this.getIntent().getExtras().getString("address1");
		mail=this.getIntent().getExtras().getString("mail");
		fax=this.getIntent().getExtras().getString("fax");
		remark=this.getIntent().getExtras().getString("remark");
		setContentView(R.layout.activity_check);
	}

	@Override
	protected void findViewById() {
		b_base_view=(Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		tv_activity_handlogin_chanpinname=(TextView) findViewById(R.id.tv_activity_handlogin_chanpinname);
		tv_activity_check_groupnum=(TextView) findViewById(R.id.tv_activity_check_groupnum);
		tv_activity_check_date=(TextView) findViewById(R.id.tv_activity_check_date);
		tv_activity_check_price=(TextView) findViewById(R.id.tv_activity_check_price);
		tv_activity_handlogin_chanpinname.setText(Croutetitle);
		tv_activity_check_groupnum.setText(tzbh);
		tv_activity_check_date.setText(time);
		// The unit price is shown as received, with a yuan sign in front; the total is only
		// computed in next and in the handler.
		tv_activity_check_price.setText("￥"+price);
		
		et_activity_baoming_linkman=(TextView) findViewById(R.id.et_activity_baoming_linkman);
		et_activity_baoming_baomingnum=(TextView) findViewById(R.id.et_activity_baoming_baomingnum);
		et_activity_baoming_email1=(TextView) findViewById(R.id.et_activity_baoming_email1);
		et_activity_baoming_linkphone=(TextView) findViewById(R.id.et_activity_baoming_linkphone);
		et_activity_baoming_moblephone1=(TextView) findViewById(R.id.et_activity_baoming_moblephone1);
		et_activity_baoming_address1=(TextView) findViewById(R.id.et_activity_baoming_address1);
		et_activity_baoming_mail=(TextView) findViewById(R.id.et_activity_baoming_mail);
		et_activity_baoming_fax=(TextView) findViewById(R.id.et_activity_baoming_fax);
		et_activity_check_remark=(TextView) findViewById(R.id.et_activity_check_remark);
		et_activity_baoming_linkman.setText(linkman);
		et_activity_baoming_baomingnum.setText(baomingnum);
		et_activity_baoming_email1.setText(email1);
		et_activity_baoming_linkphone.setText(linkphone);
		et_activity_baoming_moblephone1.setText(moblephone1);
		et_activity_baoming_address1.setText(address1);
		et_activity_baoming_mail.setText(mail);
		et_activity_baoming_fax.setText(fax);
		et_activity_check_remark.setText(remark);
		
	}

	@Override
	public void toggle(View v) {
		this.finish();		
	}
	/**
	 * 下一步 创建订单
	 */
	public void next(View v)
	{
		StringBuilder sb = new StringBuilder();
		// stateid=0 always comes first, so every later parameter can start with &.
		sb.append("?stateid=0");
		// An empty price leaves out totalprice. Example: price 1500 and head count 3 give
		// totalprice=4500.
		if("".equals(price)){
		}else{
			sb.append("&totalprice="+Integer.valueOf(price)*Integer.valueOf(baomingnum));
		}
		// 0 is the default passed for a missing userid, giving clientid=0.
		sb.append("&clientid="+SharedPreferencesUtil.getValue(CheckInfoActivity.this, "userid", 0));
		sb.append("&groupid="+groupid);
		sb.append("&number="+baomingnum);
		// Free-text fields are encoded with Uri.encode and added only when non-empty, so a blank
		// field is left out of the query rather than sent empty.
		if("".equals(linkman)){
		}else{
			sb.append("&linkman="+Uri.encode(linkman));
		}
		if("".equals(email1)){
		}else{
			sb.append("&email="+Uri.encode(email1));
		}
		if("".equals(linkphone)){
		}else{
			sb.append("&tel="+Uri.encode(linkphone));
		}
		if("".equals(fax)){
		}else{
			sb.append("&fax="+Uri.encode(fax));
		}
		if("".equals(moblephone1)){
		}else{
			sb.append("&mobile="+Uri.encode(moblephone1));
		}
		if("".equals(address1)){
		}else{
			sb.append("&address="+Uri.encode(address1));
		}
		// The mail field's value is sent under zip, and below the remark goes under mode.
		if("".equals(mail)){
		}else{
			sb.append("&zip="+Uri.encode(mail));
		}
		if("".equals(remark)){
		}else{
			sb.append("&mode="+Uri.encode(remark));
		}
		// Kept in a field because the runnable reads it on the worker thread.
		str = sb.toString();
		dwondata();
		
	}
	private void dwondata() {
		// Without a network no request is made; message 0 is posted to the main looper to show the
		// no-network dialog.
		if (netconnection) {
			// Created only when absent; the handler dismisses it and sets it back to null, so a
			// later tap gets a new one.
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
			}
			// The request runs off the main thread; its outcome reaches the UI only through a
			// message to MyHandler.
			new Thread(runnable).start();
		} else {
			new MyHandler(this.getMainLooper()).sendEmptyMessage(0);
		}
	}
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread where dialogs and
	 * startActivity can be used. A new instance is made for each message, and it keeps no state of
	 * its own.
	 */
	private class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Dismisses any progress dialog first, so it does not stay over the message
				// dialog.
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				// Every failure ends here with the same no-network message: no connection, a null
				// response or an exception.
				messageDialog = MyDialog.getOkDialog(CheckInfoActivity.this,
						getString(R.string.nonet), new android.view.View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								messageDialog.dismiss();
								// Clearing the field lets the next failure create a fresh dialog.
								messageDialog = null;
								
							}
						});
				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				Intent it=new Intent(CheckInfoActivity.this,PayActivity.class);
				// The total is recomputed as an int the same way as totalprice in next, and an
				// empty price sends 0. Example: price 1500 and head count 2 give 3000.
				it.putExtra("price", "".equals(price) ? 0 : Integer.parseInt(price)*Integer.parseInt(baomingnum));
				it.putExtra("Croutetitle", Croutetitle);
				// insertCampOrderData is non-null here, because message 1 is sent only after the
				// null check in the runnable.
				it.putExtra("Ordernumber", insertCampOrderData.getOrdernumber());
				
				startActivity(it);
				break;
			default:
				break;
			}
		}

	}
	private Runnable runnable=new Runnable() {
		
		@Override
		public void run() {
			try {
				// Runs on the worker thread; the endpoint and str are joined directly because str
				// starts with '?'.
				insertCampOrderData = GetUtils.insertCampOrderData(link.InsertCampOrder+str);
				// A null result is treated as a failure, the same as an exception.
				if (insertCampOrderData!= null) {
					new MyHandler(CheckInfoActivity.this.getMainLooper())
							.sendEmptyMessage(1);
				} else {
					new MyHandler(CheckInfoActivity.this.getMainLooper())
							.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				new MyHandler(CheckInfoActivity.this.getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
			
		}
	};

}
