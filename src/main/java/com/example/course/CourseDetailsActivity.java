/*
 * Shows the details of one course whose id arrives in the launching intent. onCreate binds the
 * views, then starts a background thread that downloads the course record. Once the record is
 * loaded, that thread posts message 1 to a handler on the main looper, which fills the header text
 * views and shows the first tab fragment. Each of the five tab click handlers highlights its own
 * button, sets the tab title and replaces the content area with a new fragment that carries the
 * loaded record in its arguments. A sign-up button opens a dialog that can place a phone call to a
 * fixed number.
 */
package com.example.course;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.data.CourseDetailsData;
import com.example.fragment.F_1;
import com.example.fragment.F_2;
import com.example.fragment.F_3;
import com.example.fragment.F_4;
import com.example.fragment.F_5;
import com.example.link.link;
import com.example.mzl.R;
import com.example.util.GetUtils;
import com.example.util.MyDialog;

import java.io.IOException;

/**
 * Extends the support FragmentActivity so the tab fragments can be swapped through
 * getSupportFragmentManager.
 */
public class CourseDetailsActivity extends FragmentActivity{

	private TextView tv_base_view1;
	private Button b_activity_coursedetails_f1;
	private Button b_activity_coursedetails_f2;
	private Button b_activity_coursedetails_f3;
	private Button b_activity_coursedetails_f4;
	private Button b_activity_coursedetails_f5;
	private TextView tv_activity_coursedetails_schoolName;
	private TextView tv_activity_coursedetails_schoolAddress;
	private TextView tv_activity_coursedetails_countryName1;
	private TextView tv_activity_coursedetails_scityName;
	private TextView tv_activity_coursedetails_sprovinceName;
	private TextView tv_activity_coursedetails_school;
	private TextView tv_activity_coursedetails;

	private FragmentManager manager;
	/**
	 * Shared by every tab switch and by the handler; each use begins a new transaction, so it only
	 * holds the most recent one.
	 */
	private FragmentTransaction transaction;

	/**
	 * Written once by the download thread, then read on the main thread by the handler and the tab
	 * handlers, which pass it to each fragment as a Serializable argument.
	 */
	private CourseDetailsData courseDetailsJSON;
	/**
	 * Course id sent to the server as the courseId query parameter.
	 */
	private int id;
	
	/**
	 * Holds the open call dialog so either listener can dismiss it; both listeners set it back to
	 * null afterwards.
	 */
	private Dialog callphoneDialog;
	private String phone="010-55501234";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry extras; getInt yields 0 when the "id" key is absent.
		Bundle extras = getIntent().getExtras();
		id = extras.getInt("id");
		setContentView(R.layout.activity_coursedetails);
		// Views and the fragment manager must be bound before the download starts, because the
		// handler writes to them once the data arrives.
		initview();
		dwondata();
	}

	private void initview() {
		tv_base_view1 = (TextView) findViewById(R.id.tv_base_view1);
		tv_activity_coursedetails = (TextView) findViewById(R.id.tv_activity_coursedetails);
		tv_activity_coursedetails_schoolName = (TextView) findViewById(R.id.tv_activity_coursedetails_schoolName);
		tv_activity_coursedetails_schoolAddress = (TextView) findViewById(R.id.tv_activity_coursedetails_schoolAddress);
		tv_activity_coursedetails_countryName1 = (TextView) findViewById(R.id.tv_activity_coursedetails_countryName1);
		tv_activity_coursedetails_scityName = (TextView) findViewById(R.id.tv_activity_coursedetails_scityName);
		tv_activity_coursedetails_sprovinceName = (TextView) findViewById(R.id.tv_activity_coursedetails_sprovinceName);
		tv_activity_coursedetails_school = (TextView) findViewById(R.id.tv_activity_coursedetails_school);
		b_activity_coursedetails_f1 = (Button) findViewById(R.id.b_activity_coursedetails_f1);
		b_activity_coursedetails_f2 = (Button) findViewById(R.id.b_activity_coursedetails_f2);
		b_activity_coursedetails_f3 = (Button) findViewById(R.id.b_activity_coursedetails_f3);
		b_activity_coursedetails_f4 = (Button) findViewById(R.id.b_activity_coursedetails_f4);
		b_activity_coursedetails_f5 = (Button) findViewById(R.id.b_activity_coursedetails_f5);
		manager = getSupportFragmentManager();
	}

	private void dwondata() {
		// The download runs on its own thread because Android does not allow network calls on the
		// main thread.
		new Thread(runnable).start();
	}

	public void back(View view) {
		finish();
	}

	// 去页面Fragment
	public void f_1(View view) {
		// Only the tapped tab gets its selected drawable and the other four are reset, so exactly
		// one button looks highlighted; f_2 to f_5 repeat this pattern with the selected drawable
		// moved to their own button.
		b_activity_coursedetails_f1.setBackgroundResource(R.drawable.lg_courseselected);
		b_activity_coursedetails_f2.setBackgroundResource(R.drawable.lg_shisu);
		b_activity_coursedetails_f3.setBackgroundResource(R.drawable.lg_address);
		b_activity_coursedetails_f4.setBackgroundResource(R.drawable.lg_cost);
		b_activity_coursedetails_f5.setBackgroundResource(R.drawable.lg_qianzheng);
		tv_activity_coursedetails.setText(getString(R.string.lessoninfo));
		
		// A new fragment instance is built on every tap and receives the course record through its
		// arguments bundle under the key "courseDetailsJSON".
		Bundle bundle=new Bundle();
		bundle.putSerializable("courseDetailsJSON", courseDetailsJSON);
		F_1 f_1 = new F_1();
		f_1.setArguments(bundle);
		transaction = manager.beginTransaction();
		// replace removes whatever fragment is in the content container before adding this one.
		transaction.replace(R.id.f_activity_coursedetails, f_1);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Each tab switch is pushed on the back stack, so the Back key steps back through earlier
		// tabs before it leaves the activity.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// 食宿页面
	public void f_2(View view) {
		b_activity_coursedetails_f1.setBackgroundResource(R.drawable.lg_courese);
		b_activity_coursedetails_f2.setBackgroundResource(R.drawable.lg_shisuslected);
		b_activity_coursedetails_f3.setBackgroundResource(R.drawable.lg_address);
		b_activity_coursedetails_f4.setBackgroundResource(R.drawable.lg_cost);
		b_activity_coursedetails_f5.setBackgroundResource(R.drawable.lg_qianzheng);
		tv_activity_coursedetails.setText(getString(R.string.shisuinfo));
		
		Bundle bundle=new Bundle();
		bundle.putSerializable("courseDetailsJSON", courseDetailsJSON);
		F_2 f_2 = new F_2();
		f_2.setArguments(bundle);
		transaction = manager.beginTransaction();
		transaction.replace(R.id.f_activity_coursedetails, f_2);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// 地址页面
	public void f_3(View view) {
		b_activity_coursedetails_f1.setBackgroundResource(R.drawable.lg_courese);
		b_activity_coursedetails_f2.setBackgroundResource(R.drawable.lg_shisu);
		b_activity_coursedetails_f3.setBackgroundResource(R.drawable.lg_addressselected);
		b_activity_coursedetails_f4.setBackgroundResource(R.drawable.lg_cost);
		b_activity_coursedetails_f5.setBackgroundResource(R.drawable.lg_qianzheng);
		tv_activity_coursedetails.setText(getString(R.string.teachinfo));
		
		Bundle bundle=new Bundle();
		bundle.putSerializable("courseDetailsJSON", courseDetailsJSON);
		F_3 f_3 = new F_3();
		f_3.setArguments(bundle);
		transaction = manager.beginTransaction();
		transaction.replace(R.id.f_activity_coursedetails, f_3);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// 费用页面
	public void f_4(View view) {
		b_activity_coursedetails_f1.setBackgroundResource(R.drawable.lg_courese);
		b_activity_coursedetails_f2.setBackgroundResource(R.drawable.lg_shisu);
		b_activity_coursedetails_f3.setBackgroundResource(R.drawable.lg_address);
		b_activity_coursedetails_f4.setBackgroundResource(R.drawable.lg_costselected);
		b_activity_coursedetails_f5.setBackgroundResource(R.drawable.lg_qianzheng);
		tv_activity_coursedetails.setText(getString(R.string.cycleinfo));
		
		Bundle bundle=new Bundle();
		bundle.putSerializable("courseDetailsJSON", courseDetailsJSON);
		F_4 f_4 = new F_4();
		f_4.setArguments(bundle);
		transaction = manager.beginTransaction();
		transaction.replace(R.id.f_activity_coursedetails, f_4);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// 签证页面
	public void f_5(View view) {
		b_activity_coursedetails_f1.setBackgroundResource(R.drawable.lg_courese);
		b_activity_coursedetails_f2.setBackgroundResource(R.drawable.lg_shisu);
		b_activity_coursedetails_f3.setBackgroundResource(R.drawable.lg_address);
		b_activity_coursedetails_f4.setBackgroundResource(R.drawable.lg_cost);
		b_activity_coursedetails_f5.setBackgroundResource(R.drawable.lg_qianzhengselected);
		tv_activity_coursedetails.setText(getString(R.string.qianzhenginfo));
		
		Bundle bundle=new Bundle();
		bundle.putSerializable("courseDetailsJSON", courseDetailsJSON);
		F_5 f_5 = new F_5();
		f_5.setArguments(bundle);
		transaction = manager.beginTransaction();
		transaction.replace(R.id.f_activity_coursedetails, f_5);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	//报名按钮
	public void baoming(View view){
		// The dialog text puts a label meaning "current number" in front of the phone field; the
		// two listeners handle the call and cancel buttons.
		callphoneDialog = MyDialog.getCallPhone(CourseDetailsActivity.this,"当前号码："+phone,
				new CallphoneOnClichs(), new CallphoneCancelOnClichs());
	}
	class CallphoneOnClichs implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// ACTION_CALL dials at once instead of opening the dialer, and on Android it needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
			startActivity(intent);
			// The dialog is dismissed after startActivity, so it is already closed when the user
			// returns from the call.
			callphoneDialog.dismiss();
			callphoneDialog = null;
		}
	}

	class CallphoneCancelOnClichs implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			callphoneDialog.dismiss();
			callphoneDialog = null;
		}
	}
	
	/**
	 * Created together with the activity, so it captures this instance; dwondata runs it on a new
	 * thread.
	 */
	private Runnable runnable = new Runnable() {
		// 获取数据
		@Override
		public void run() {
			try {
				// Builds the request URL from link.CourseDetail plus "?courseId=" and the id; for
				// example, id 7 gives link.CourseDetail followed by "?courseId=7".
				courseDetailsJSON = GetUtils.courseDetailsJSON(link.CourseDetail+"?courseId="+id);
				// The field is assigned before the message is sent, so the handler on the main
				// thread reads the loaded record. The handler is bound to the main looper because
				// this code runs off the UI thread and views may only be changed on the main
				// thread.
				new MyHandler(getMainLooper()).sendEmptyMessage(1);
			} catch (IOException e) {
				// On an IOException only the stack trace is printed and no message is sent, so the
				// header views keep their layout text and no fragment is shown.
				e.printStackTrace();
			}
		}
	};

	/**
	 * Runs handleMessage on the looper passed to its constructor; here that is always the main
	 * looper, so the view updates run on the UI thread.
	 */
	class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what == 1 is handled, which signals that the download has finished; any other
			// code is ignored.
			switch (msg.what) {
			case 1:
				tv_base_view1.setText(getString(R.string.foreign_language));
				tv_activity_coursedetails_schoolName.setText(courseDetailsJSON.getCourseName());
				tv_activity_coursedetails_schoolAddress.setText(courseDetailsJSON.getCourseEname());
				// Each location line is the label resource text followed directly by the value,
				// with no separator added here.
				tv_activity_coursedetails_countryName1.setText(getString(R.string.county)
						+ courseDetailsJSON.getCountryName());
				tv_activity_coursedetails_scityName.setText(getString(R.string.city)
						+ courseDetailsJSON.getScityName());
				tv_activity_coursedetails_sprovinceName.setText(getString(R.string.province)
						+ courseDetailsJSON.getSprovinceName());
				tv_activity_coursedetails_school.setText(getString(R.string.school)
						+ courseDetailsJSON.getSchoolName());
				// Repeats the body of f_1 so that the first tab appears once the data has loaded,
				// but it leaves the button backgrounds as they are.
				tv_activity_coursedetails.setText(getString(R.string.lessoninfo));
				
				Bundle bundle=new Bundle();
				bundle.putSerializable("courseDetailsJSON", courseDetailsJSON);
				F_1 f_1 = new F_1();
				f_1.setArguments(bundle);
				transaction = manager.beginTransaction();
				transaction.replace(R.id.f_activity_coursedetails, f_1);
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				transaction.addToBackStack(null);
				// commitAllowingStateLoss is used because the message can arrive after the
				// activity has saved its state, where a plain commit would throw
				// IllegalStateException; as a result, this transaction can be lost when that state
				// is restored.
				transaction.commitAllowingStateLoss();
				break;
			default:
				break;
			}
		}
	}
}
