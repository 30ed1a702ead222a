/*
 * Shows the details of one camp whose id arrives in the intent extra "id". loadViewLayout reads
 * the id and the network state and picks a random background index. findViewById binds every view
 * and applies that background. Each onResume with a network starts a background fetch that stores
 * the result in the field data. The fetch then posts to a MyHandler on the main looper. Message 1
 * fills the text views with labelled values and binds the camp's date list to mylv. Message 0,
 * sent for a null result or an exception, only closes the waiting dialog. Without a network no
 * request is made and nothing is filled in.
 */
package com.example.summer_winter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.adapter.AmericanCampDateDetailListAdapter;
import com.example.data.GetAmericasCampDetailData;
import com.example.data.GetFeatureCampDetailData;
import com.example.link.link;
import com.example.main.BaseActivity2;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.view.MyListView;

/**
 * 美国营地详情
 * 
 */
public class American_CampDetailsActivity extends BaseActivity2 {
	private boolean netConnection;// 判断是否有网络
	private Dialog progressDialog = null;// 等待条
	/**
	 * Written by the fetch thread just before message 1 is posted, and read only in case 1 of the
	 * handler.
	 */
	private GetAmericasCampDetailData data;
	private GetFeatureCampDetailData data1;
	private TextView tv_IdNumber;
	private TextView tv_name;
	private TextView tv_CountryName;
	private TextView tv_StartTime;
	private TextView tv_Theme;
	private TextView tv_CampCategory;
	private TextView tv_SuitableObject;
	private TextView tv_SuitableAges;
	private TextView tv_LengthCamp;
	private TextView tv_ActivityIntroducedIndoor;
	private TextView tv_ActivityIntroducedOutdoor;
	private TextView tv_Gain;
	private TextView tv_ScheduleDescribe;
	private TextView tv_CampPriceMoneyName1;
	private TextView tv_CampPriceMoneyName2;
	/**
	 * Bound to the view whose id ends in CampPriceMoneyName3 and filled from
	 * getCampPriceMoneyName3.
	 */
	private TextView tv_CampPriceMoneyName4;

	private TextView tv_SupplierMan;
	private TextView tv_LinkWay;
	private TextView tv_LinkMan;
	private TextView tv_Telephone;
	private TextView tv_MobilePhone;
	private TextView tv_Email;

	private MyListView mylv;
	/**
	 * Sent to the server as the campId query parameter. Bundle.getInt gives 0 when the key is
	 * absent.
	 */
	private int id; // 获取进来传递过来的id
	private TextView tv_ecampTitile;
	private TextView tv_campTitle;
	private FrameLayout fl_campdetails;
	// 随机数布局背景
	private int[] yingdiPic = { R.drawable.yingdi1, R.drawable.yingdi2,
			R.drawable.yingdi3, R.drawable.yingdi4, R.drawable.yingdi5,
			R.drawable.yingdi6, R.drawable.yingdi7, R.drawable.yingdi8,
			R.drawable.yingdi9, R.drawable.yingdi10, R.drawable.yingdi11,
			R.drawable.yingdi12, R.drawable.yingdi13, R.drawable.yingdi14,
			R.drawable.yingdi15, R.drawable.yingdi16, R.drawable.yingdi17,
			R.drawable.yingdi18, R.drawable.yingdi19, R.drawable.yingdi20 };
	/**
	 * Index into yingdiPic, fixed for the lifetime of this activity instance.
	 */
	private int randoms;//随机数值

	@Override
	protected void loadViewLayout() {
		id = this.getIntent().getExtras().getInt("id");// 取得进来传递过来的id
		setContentView(R.layout.activity_american_campdetails);
		netConnection = GetNetworkInfo.getNetwork(this);
		// Math.random() lies in [0, 1). Times 20 it lies in [0, 20), and the cast truncates, so
		// the result is 0 to 19, one index per entry of yingdiPic. For example, 0.999 × 20 = 19.98
		// gives 19.
		randoms=(int) (Math.random() * 20);//获取0-19之间的随机数
	}

	@Override
	protected void findViewById() {
		tv_campTitle = (TextView) findViewById(R.id.tv_activity_american_campdetails_campTitle);
		tv_ecampTitile = (TextView) findViewById(R.id.tv_activity_american_campdetails_ecampTitile);
		tv_IdNumber = (TextView) findViewById(R.id.tv_activity_american_campdetails_IdNumber);
		tv_name = (TextView) findViewById(R.id.tv_activity_american_campdetails_name);
		tv_CountryName = (TextView) findViewById(R.id.tv_activity_american_campdetails_CountryName);
		tv_StartTime = (TextView) findViewById(R.id.tv_activity_american_campdetails_StartTime);
		tv_Theme = (TextView) findViewById(R.id.tv_activity_american_campdetails_Theme);
		tv_CampCategory = (TextView) findViewById(R.id.tv_activity_american_campdetails_CampCategory);
		tv_SuitableObject = (TextView) findViewById(R.id.tv_activity_american_campdetails_SuitableObject);
		tv_SuitableAges = (TextView) findViewById(R.id.tv_activity_american_campdetails_SuitableAges);
		tv_LengthCamp = (TextView) findViewById(R.id.tv_activity_american_campdetails_LengthCamp);
		tv_ActivityIntroducedIndoor = (TextView) findViewById(R.id.tv_activity_american_campdetails_ActivityIntroducedIndoor);
		tv_ActivityIntroducedOutdoor = (TextView) findViewById(R.id.tv_activity_american_campdetails_ActivityIntroducedOutdoor);
		tv_Gain = (TextView) findViewById(R.id.tv_activity_american_campdetails_Gain);
		tv_ScheduleDescribe = (TextView) findViewById(R.id.tv_activity_american_campdetails_ScheduleDescribe);
		tv_CampPriceMoneyName1 = (TextView) findViewById(R.id.tv_activity_american_campdetails_CampPriceMoneyName1);
		tv_CampPriceMoneyName2 = (TextView) findViewById(R.id.tv_activity_american_campdetails_CampPriceMoneyName2);
		tv_CampPriceMoneyName4 = (TextView) findViewById(R.id.tv_activity_american_campdetails_CampPriceMoneyName3);
		tv_SupplierMan = (TextView) findViewById(R.id.tv_activity_american_campdetails_SupplierMan);
		tv_LinkWay = (TextView) findViewById(R.id.tv_activity_american_campdetails_LinkWay);
		tv_LinkMan = (TextView) findViewById(R.id.tv_activity_american_campdetails_LinkMan);
		tv_Telephone = (TextView) findViewById(R.id.tv_activity_american_campdetails_Telephone);
		tv_MobilePhone = (TextView) findViewById(R.id.tv_activity_american_campdetails_MobilePhone);
		tv_Email = (TextView) findViewById(R.id.tv_activity_american_campdetails_Email);
		mylv = (MyListView) findViewById(R.id.mylv_activity_american_campdetails);
		fl_campdetails=(FrameLayout) findViewById(R.id.fl_activity_american_campdetails);
		// Uses randoms, so loadViewLayout must have run first. The background stays the same
		// across resumes.
		fl_campdetails.setBackgroundResource(yingdiPic[randoms]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The details are fetched again on every resume, including a return from another screen.
		// Without a network neither the dialog nor a message is created.
		if (netConnection == true) {
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
			}
			dwondata();
		}
	}

	private void dwondata() {
		// Each call starts its own thread. Two quick resumes can run two fetches that both write
		// data.
		new Thread() {
			public void run() {
				try {

					data = GetUtils
							.getAmericasCampDetailjson(link.GetAmericasCampDetail+"?campId=" + id);
					if (data != null) {
						new MyHandler(getMainLooper()).sendEmptyMessage(1);
					} else {
						new MyHandler(getMainLooper()).sendEmptyMessage(0);
					}
				} catch (Exception e) {
					new MyHandler(getMainLooper()).sendEmptyMessage(0);
					e.printStackTrace();
				}

			};

		}.start();

	}

	class MyHandler extends Handler {
		public MyHandler(Looper mainLooper) {
			super(mainLooper);
		}

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				// Each line is a label joined with a getter. Java string concatenation renders a
				// null getter result as the text "null" and does not throw.
				tv_IdNumber.setText("编号：" + data.getIdNumber());
				tv_name.setText("营地名称：" + data.getName());
				tv_CountryName.setText("所在国家：" + data.getCountryName());
				tv_StartTime.setText("报名日期：" + data.getStartTime() + "截止日期："
						+ data.getEndTime());
				tv_Theme.setText("营地主题：" + data.getTheme());
				tv_CampCategory.setText("营地类别：" + data.getCampCategory());
				tv_SuitableObject.setText("适合对象：" + data.getSuitableObject());
				tv_SuitableAges.setText("适合年龄：" + data.getSuitableAges());
				tv_LengthCamp.setText("营地长度：" + data.getLengthCamp());
				// The "\n" and eight spaces put the description on its own indented line below the
				// label.
				tv_ActivityIntroducedIndoor.setText("营地室内活动介绍：\n        "
						+ data.getActivityIntroducedIndoor());
				tv_ActivityIntroducedOutdoor.setText("营地室外活动介绍：\n        "
						+ data.getActivityIntroducedOutdoor());
				tv_Gain.setText("营地收获：\n        " + data.getGain());
				tv_ScheduleDescribe.setText("日程描述：\n"
						+ data.getScheduleDescribe());
				// The price texts get no label prefix and are shown exactly as returned.
				tv_CampPriceMoneyName1
						.setText(data.getCampPriceMoneyName1());
				tv_CampPriceMoneyName2
						.setText(data.getCampPriceMoneyName2());
				tv_CampPriceMoneyName4
						.setText(data.getCampPriceMoneyName3());
				tv_SupplierMan.setText("供应商：" + data.getSupplierMan());
				tv_LinkWay.setText("联系方式：" + data.getLinkWay());
				tv_LinkMan.setText("联系人：" + data.getLinkMan());
				tv_Telephone.setText("电话：" + data.getTelephone());
				tv_MobilePhone.setText("手机：" + data.getMobilePhone());
				tv_Email.setText("邮件：" + data.getEmail());
				// The rows of mylv come from data.getList().
				AmericanCampDateDetailListAdapter acldla = new AmericanCampDateDetailListAdapter(
						data.getList(), American_CampDetailsActivity.this);
				mylv.setAdapter(acldla);
				break;

			}
		}

	}

}
