/*
 * Collects sign-up details for a camp group before an order is placed. The group number, date,
 * price, group id and route title arrive as intent extras and are only held to be forwarded. The
 * contact fields are prefilled from stored user preferences. next checks that the required fields
 * are filled, that the head count is at most 200 and that the email and mobile pass FormatUtil. It
 * then hands everything to CheckInfoActivity.
 */
package com.example.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.FormatUtil;
import com.example.util.SharedPreferencesUtil;

/**
 * @name 报名信息
 * 
 */
public class BaoMingActivity extends BaseActivity {
	private Button b_base_view;
	private EditText et_activity_baoming_linkman,et_activity_baoming_baomingnum,et_activity_baoming_email1,
	et_activity_baoming_linkphone,et_activity_baoming_moblephone1,et_activity_baoming_address1,et_activity_baoming_mail,
	et_activity_baoming_fax,et_activity_baoming_remark;
	private String linkman,baomingnum,email1,linkphone,moblephone1,address1,mail,fax,remark,Croutetitle,
	username,useremail,userworkphone,useraddress,userphone,tzbh,time,price;
	private int groupid;
	@Override
	protected void loadViewLayout() {
		tzbh=this.getIntent().getExtras().getString("tzbh");
		time=this.getIntent().getExtras().getString("time");
		price=this.getIntent().getExtras().getString("price");
		groupid=this.getIntent().getExtras().getInt("groupid");
		Croutetitle=this.getIntent().getExtras().getString("Croutetitle");
		// The null default flows into setText in findViewById; a TextView shows null as empty, so
		// missing profile values give blank fields.
		username=SharedPreferencesUtil.getValue(this, "username", null);
		useremail=SharedPreferencesUtil.getValue(this, "email", null);
		userworkphone=SharedPreferencesUtil.getValue(this, "workphone", null);
		useraddress=SharedPreferencesUtil.getValue(this, "address", null);
		userphone=SharedPreferencesUtil.getValue(this, "userphone", null);
		// Must run before findViewById, which looks up views in this layout; BaseActivity has to
		// call the two hooks in that order.
		setContentView(R.layout.activity_baoming);
	}

	@Override
	protected void findViewById() {
		b_base_view=(Button) findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		// The stored profile is written into the matching fields: the work phone fills the contact
		// phone and the stored userphone fills the mobile field. Head count, mail, fax and remark
		// start empty.
		et_activity_baoming_linkman=(EditText) findViewById(R.id.et_activity_baoming_linkman);
		et_activity_baoming_baomingnum=(EditText) findViewById(R.id.et_activity_baoming_baomingnum);
		et_activity_baoming_email1=(EditText) findViewById(R.id.et_activity_baoming_email1);
		et_activity_baoming_linkphone=(EditText) findViewById(R.id.et_activity_baoming_linkphone);
		et_activity_baoming_moblephone1=(EditText) findViewById(R.id.et_activity_baoming_moblephone1);
		et_activity_baoming_address1=(EditText) findViewById(R.id.et_activity_baoming_address1);
		et_activity_baoming_mail=(EditText) findViewById(R.id.et_activity_baoming_mail);
		et_activity_baoming_fax=(EditText) findViewById(R.id.et_activity_baoming_fax);
		et_activity_baoming_remark=(EditText) findViewById(R.id.et_activity_baoming_remark);
		et_activity_baoming_linkman.setText(username);
		et_activity_baoming_email1.setText(useremail);
		et_activity_baoming_linkphone.setText(userworkphone);
		et_activity_baoming_moblephone1.setText(userphone);
		et_activity_baoming_address1.setText(useraddress);
		
	}

	/**
	 * Back button handler: closes the form, and the typed values are not kept.
	 */
	@Override
	public void toggle(View v) {
		this.finish();		
	}
	/**
	 * 下一步
	 * @param v
	 */
	public void next(View v)
	{
		// Every value is trimmed, so input of only spaces counts as empty.
		linkman=et_activity_baoming_linkman.getText().toString().trim();
		baomingnum=et_activity_baoming_baomingnum.getText().toString().trim();
		email1=et_activity_baoming_email1.getText().toString().trim();
		linkphone=et_activity_baoming_linkphone.getText().toString().trim();
		moblephone1=et_activity_baoming_moblephone1.getText().toString().trim();
		address1=et_activity_baoming_address1.getText().toString().trim();
		mail=et_activity_baoming_mail.getText().toString().trim();
		fax=et_activity_baoming_fax.getText().toString().trim();
		remark=et_activity_baoming_remark.getText().toString().trim();
		// Address, mail, fax and remark are optional; these five must be non-empty.
		if("".equals(linkman)||"".equals(baomingnum)||"".equals(email1)||"".equals(linkphone)||"".equals(moblephone1))
		{
			Toast.makeText(this, getString(R.string.signtip), Toast.LENGTH_LONG).show();
		}else if(Integer.parseInt(baomingnum)>200){
			Toast.makeText(this, getString(R.string.maxpeople), Toast.LENGTH_LONG).show();
		}else if(!(FormatUtil.isAvailableEmail(email1)&&FormatUtil.isAvailablePhoneNum(moblephone1)))
		{
			Toast.makeText(this, getString(R.string.testphone), Toast.LENGTH_LONG).show();
		}else {
			// Each value goes under the key CheckInfoActivity.loadViewLayout reads back. The head
			// count stays a String and groupid an int, matching the getString and getInt calls
			// there.
			Intent it=new Intent(this,CheckInfoActivity.class);
			it.putExtra("tzbh", tzbh);
			it.putExtra("groupid", groupid);
			it.putExtra("time", time);
			it.putExtra("price", price);
			it.putExtra("Croutetitle", Croutetitle);
			it.putExtra("linkman", linkman);
			it.putExtra("baomingnum", baomingnum);
			it.putExtra("email1", email1);
			it.putExtra("linkphone", linkphone);
			it.putExtra("moblephone1", moblephone1);
			it.putExtra("address1", address1);
			it.putExtra("mail", mail);
			it.putExtra("fax", fax);
			it.putExtra("remark", remark);
			
			
			startActivity(it);
			
		}
		
		
	}

}
