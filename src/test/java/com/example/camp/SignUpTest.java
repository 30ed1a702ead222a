/*
 * Follows sign-up from package 101's departure groups through login, the sign-up form and the
 * order check to the payment screen, and pins down the form's validation messages. departures()
 * walks the path from the camp list each time, so a test that changes the stored login state calls
 * it again to get a detail screen that acts on the new state. Values cross the screens as intent
 * extras, which aGroupWithNoPriceGoesOnToPayment sets itself in order to start CheckInfoActivity
 * on its own.
 */
package com.example.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.AppTest;
import com.example.login.BaoMingActivity;
import com.example.login.CheckInfoActivity;
import com.example.login.LoginActivity;
import com.example.login.PayActivity;
import com.example.mzl.R;
import com.example.mzl.campdetail;
import com.example.mzl.camplist;
import com.example.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up from a departure group of package 101 to a created order and its (unpaid) payment. */
public class SignUpTest extends AppTest {

	/** Package 101's detail, reached from the camp list; its groups 1001 (closed) and 1002 (open). */
	private static ListView departures() {
		camplist list = start(camplist.class);
		waitFor(() -> list.getListView().getAdapter() != null);
		clickRow(list.getListView(), 1);
		campdetail detail = next(list, campdetail.class);
		// The wait is on laid-out children rather than the adapter count, because signUp reaches
		// the button through getChildAt, which returns null until the rows are laid out.
		waitFor(() -> detail.findViewById(R.id.mylv_f_1) != null
				&& ((ListView) detail.findViewById(R.id.mylv_f_1)).getChildCount() == 2);
		return view(detail, R.id.mylv_f_1);
	}

	private static void signUp(ListView departures, int row) {
		departures.getChildAt(row).findViewById(R.id.b_adapter_camppackagedetails_baoming).performClick();
	}

	@Test
	public void signUpCreatesOrderAndPaymentAnswersUnpaid() {
		ListView groups = departures();
		// The list's context is the detail activity, which the next-activity helpers need as their
		// starting point.
		Activity detail = (Activity) groups.getContext();
		// Row 1 is the open group 1002; a logged-out sign-up goes to LoginActivity with WhatPage
		// 1, whereas the hub menu sends 2.
		signUp(groups, 1);
		LoginActivity login = next(detail, LoginActivity.class);
		assertEquals(1, login.getIntent().getIntExtra("WhatPage", -1));
		type(login, R.id.et_activity_login_user, "13800138000");
		type(login, R.id.et_activity_login_password, "123456");
		click(login, "登录");

		BaoMingActivity form = started(login, BaoMingActivity.class);
		// After login the form opens with the account's email and mobile number already filled in.
		assertEquals("test@example.com", text(form, R.id.et_activity_baoming_email1));
		assertEquals("13800138000", text(form, R.id.et_activity_baoming_moblephone1));
		type(form, R.id.et_activity_baoming_baomingnum, "2");
		click(form, "下一步");
		CheckInfoActivity check = next(form, CheckInfoActivity.class);
		assertEquals("MZL1002", text(check, R.id.tv_activity_check_groupnum));
		// The check screen shows the price per person and the pay screen the total: 29800 × 2
		// people = 59600.
		assertEquals("￥29800", text(check, R.id.tv_activity_check_price));
		assertEquals("2", text(check, R.id.et_activity_baoming_baomingnum));
		click(check, "提交订单");

		PayActivity pay = started(check, PayActivity.class);
		assertEquals("美国东海岸名校15日游学", text(pay, R.id.tv_activity_pay_title));
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// The order number is "MZL" plus today's date as yyyyMMdd plus 5005, so the expected value
		// is built from the current date.
		assertEquals(pay.getString(R.string.dingdannum) + "MZL" + today + "5005", text(pay, R.id.tv_activity_pay_ordernumber));
		assertEquals("￥59600", text(pay, R.id.tv_activity_pay_price));
		click(pay, "支付");
		// Pressing pay leaves the order unpaid and reports that it was saved.
		assertEquals("未支付：订单已保存，可在订单管理中查看", text(pay, R.id.tv_activity_pay_state));
	}

	@Test
	public void aGroupWithNoPriceGoesOnToPayment() {
		// The test stores a userid and hands CheckInfoActivity its extras directly, so no list,
		// login or form screen is involved.
		SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "userid", 1);
		Intent form = new Intent().putExtra("groupid", 1002).putExtra("price", "").putExtra("baomingnum", "2");
		for (String key : new String[] { "tzbh", "time", "Croutetitle", "linkman", "email1", "linkphone", "moblephone1", "address1", "mail", "fax", "remark" }) {
			form.putExtra(key, key.equals("linkman") ? "李四" : "");
		}
		CheckInfoActivity check = start(CheckInfoActivity.class, form);
		click(check, "提交订单");
		// With an empty price extra, submitting still reaches payment and shows ￥0 for 2 people.
		assertEquals("￥0", text(started(check, PayActivity.class), R.id.tv_activity_pay_price));
	}

	@Test
	public void closedGroupsLoginGateAndFormRules() {
		ListView groups = departures();
		Activity detail = (Activity) groups.getContext();
		// Row 0 is the closed group 1001: signing up shows the befor10day message in a dialog and
		// starts nothing.
		signUp(groups, 0);
		TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg);
		assertEquals(detail.getString(R.string.befor10day), msg.getText().toString());
		assertNull(shadowOf(detail).getNextStartedActivity());

		// Once isLogin is stored, a new detail screen is built; closed row 0 still starts nothing,
		// while open row 1 goes straight to the form.
		SharedPreferencesUtil.putValue(detail, "isLogin", true);
		groups = departures();
		detail = (Activity) groups.getContext();
		signUp(groups, 0);
		assertNull(shadowOf(detail).getNextStartedActivity());
		signUp(groups, 1);
		BaoMingActivity form = next(detail, BaoMingActivity.class);

		click(form, "下一步");
		// An empty form fails with signtip.
		assertEquals(form.getString(R.string.signtip), ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_activity_baoming_linkman, "李四");
		// 201 people trips maxpeople; at 200 that check passes, so 200 is the largest count
		// accepted.
		type(form, R.id.et_activity_baoming_baomingnum, "201");
		type(form, R.id.et_activity_baoming_email1, "li@example");
		type(form, R.id.et_activity_baoming_linkphone, "010-88888888");
		type(form, R.id.et_activity_baoming_moblephone1, "13900001111");
		click(form, "下一步");
		assertEquals(form.getString(R.string.maxpeople), ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_activity_baoming_baomingnum, "200");
		click(form, "下一步");
		// This testphone message must come from the email, because the link phone never changes
		// and the mobile number is the one accepted at the end, so "li@example" is rejected under
		// the phone message.
		assertEquals(form.getString(R.string.testphone), ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_activity_baoming_email1, "li@example.com");
		// With the email fixed, a 10-digit mobile number still fails with testphone, and no
		// activity starts.
		type(form, R.id.et_activity_baoming_moblephone1, "1390000111");
		// Resetting the toasts makes the next assertion see a toast from this click, since the
		// previous toast had the same text.
		ShadowToast.reset();
		click(form, "下一步");
		assertEquals(form.getString(R.string.testphone), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		type(form, R.id.et_activity_baoming_moblephone1, "13900001111");
		click(form, "下一步");
		// The accepted form passes the count on as the string extra baomingnum.
		assertEquals("200", next(form, CheckInfoActivity.class).getIntent().getStringExtra("baomingnum"));
	}
}
