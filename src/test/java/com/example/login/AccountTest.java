/*
 * Robolectric tests that drive the account screens through their widgets against the test service:
 * register, log in by password and by code, sign-up login, password recovery, profile edits,
 * logout, and password and phone changes. Most tests enter through the home menu with menuLogin or
 * start LoginActivity directly, fill fields with type, tap with click, and follow each started
 * screen with next or started. Codes come from server.getCode for the same phone. Accounts
 * registered here and the edits made here persist on the service for the rest of the run, so each
 * registering test uses its own phone number. Steps that cut the service restore the proxy in a
 * finally block.
 */
package com.example.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.example.AppTest;
import com.example.main.MainActivity_;
import com.example.mzl.R;
import com.example.order.OrderManageActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Accounts and profile: register, log in by password and by code, find the password, profile, log out. */
public class AccountTest extends AppTest {

	@Test
	public void registerThenLogInByPasswordFromTheMenu() {
		// Row 5 of the home menu opens the login screen while logged out; once logged in, the same
		// row opens the profile.
		LoginActivity login = menuLogin(5);
		register(login, "13900000001", "abc123");
		UserActivity user = logIn(login, "13900000001", "abc123", UserActivity.class);
		// The login toast is read right after started returns, so it is the latest toast at that
		// moment.
		assertEquals(user.getString(R.string.loginsuccess), ShadowToast.getTextOfLatestToast());
		assertEquals("13900000001", text(user, R.id.tv_activity_user_phone));
		// the new account has no orders
		OrderManageActivity orders = next(menuRow(user, 4), OrderManageActivity.class);
		// On the profile, menu row 4 leads to the orders screen because the user is logged in.
		TextView none = view(orders, R.id.tv_activity_order);
		// The orders load asynchronously, so the empty-state text is only checked once it has
		// become visible.
		waitFor(() -> none.getVisibility() == View.VISIBLE);
		assertEquals("暂无订单", none.getText().toString());
		assertEquals(View.GONE, view(orders, R.id.lv_activity_order).getVisibility());
	}

	@Test
	public void passwordLoginRules() {
		LoginActivity login = menuLogin(5);
		// The checks run in this order: an empty user is rejected first, then an empty password;
		// only a complete pair is sent to the service.
		click(login, "登录");
		assertEquals(login.getString(R.string.usernull), ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_activity_login_user, "13800138000");
		click(login, "登录");
		assertEquals(login.getString(R.string.pleasepassword), ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_activity_login_password, "12345");
		click(login, "登录");
		// A wrong password is only known after the service replies, so this waits for the toast
		// instead of reading it at once.
		waitFor(() -> login.getString(R.string.passwordiswrong).equals(ShadowToast.getTextOfLatestToast()));
		// A failed login must start no screen and must leave the login screen open.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void logInByCodeWithItsRules() {
		LoginActivity login = start(LoginActivity.class);
		click(login, "验证码登录");
		// opened offline, used once the network is back
		network(false);
		HandLoginActivity hand = next(login, HandLoginActivity.class);
		network(true);
		// The code button is used only after the network is back on, so the offline state at
		// opening must not block requests made later.
		Button get = view(hand, R.id.b_activity_handlogin_dynamicpassword);
		// The ten-digit number fails the local phone check, and the toast is there at once without
		// waiting.
		type(hand, R.id.et_activity_handlogin_user, "1380013800");
		get.performClick();
		assertEquals(hand.getString(R.string.testphone1), ShadowToast.getTextOfLatestToast());
		type(hand, R.id.et_activity_handlogin_user, "13800138000");
		get.performClick();
		// The button's text ends with the "again" string only after a code has been requested, so
		// this is the signal that the service issued a code.
		waitFor(() -> get.getText().toString().endsWith(hand.getString(R.string.again)));
		String code = server.getCode("13800138000");
		// The wrong code always differs from the real one: if the service issued "000000",
		// "111111" is typed, otherwise "000000".
		type(hand, R.id.et_activity_handlogin_password, code.equals("000000") ? "111111" : "000000");
		click(hand, "登录");
		waitFor(() -> hand.getString(R.string.passwordiswrong).equals(ShadowToast.getTextOfLatestToast()));
		type(hand, R.id.et_activity_handlogin_password, code);
		click(hand, "登录");
		// The right code for this phone logs in and opens the profile with the service's data for
		// the account.
		UserActivity user = started(hand, UserActivity.class);
		assertEquals("13800138000", text(user, R.id.tv_activity_user_phone));
		assertEquals("北京市海淀区中关村大街1号", text(user, R.id.tv_activity_user_adress));
	}

	@Test
	public void signUpLoginGoesOnToTheSignUpForm() {
		// These extras describe a tour group as the group screen passes it; with WhatPage 1 the
		// login continues to the sign-up form instead of the profile.
		Intent fromGroup = new Intent().putExtra("tzbh", "MZL1002").putExtra("groupid", 1002).putExtra("time", "2030-01-01")
				.putExtra("price", "29800").putExtra("Croutetitle", "美国东海岸名校15日游学").putExtra("WhatPage", 1);
		BaoMingActivity form = logIn(start(LoginActivity.class, fromGroup), "13800138000", "123456", BaoMingActivity.class);
		// The sign-up form is prefilled with the phone used to log in.
		assertEquals("13800138000", text(form, R.id.et_activity_baoming_moblephone1));
		type(form, R.id.et_activity_baoming_baomingnum, "2");
		click(form, "下一步");
		CheckInfoActivity check = next(form, CheckInfoActivity.class);
		assertEquals("美国东海岸名校15日游学", text(check, R.id.tv_activity_handlogin_chanpinname));
		assertEquals("MZL1002", text(check, R.id.tv_activity_check_groupnum));
		// The price extra "29800" is shown with a currency sign in front, as "￥29800".
		assertEquals("￥29800", text(check, R.id.tv_activity_check_price));
	}

	@Test
	public void registerRules() {
		LoginActivity login = start(LoginActivity.class);
		click(login, "注册");
		FeeRegisterActivity reg = next(login, FeeRegisterActivity.class);
		Button get = view(reg, R.id.b_activity_feeregister_findtestnum);
		// A number that starts with 2 fails the phone check before any code is requested.
		type(reg, R.id.et_activity_feeregister_user, "23900000009");
		get.performClick();
		assertEquals(reg.getString(R.string.testphone), ShadowToast.getTextOfLatestToast());
		click(reg, "注册");
		// Registering without a requested code is refused with the "no code" toast before the
		// fields are checked.
		assertEquals(reg.getString(R.string.nofindtestnum), ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_activity_feeregister_user, "13900000009");
		get.performClick();
		waitFor(() -> get.getText().toString().endsWith(reg.getString(R.string.again)));
		String code = server.getCode("13900000009");
		// The same rule as in the code login makes the typed code always differ from the issued
		// one.
		type(reg, R.id.et_activity_feeregister_testnum, code.equals("000000") ? "111111" : "000000");
		click(reg, "注册");
		assertEquals(reg.getString(R.string.errortestnum), ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_activity_feeregister_testnum, code);
		click(reg, "注册");
		// With a correct code, an empty password is the next thing refused.
		assertEquals(reg.getString(R.string.pleasepassword), ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_activity_feeregister_setpassword, "abc123");
		type(reg, R.id.et_activity_feeregister_confirmpassword, "abc124");
		click(reg, "注册");
		// Differing password and confirmation are refused last.
		assertEquals(reg.getString(R.string.password_disaffinity), ShadowToast.getTextOfLatestToast());

		// A fresh register screen is used for a number that already has an account; requesting a
		// code for it shows a dialog, and OK closes the screen.
		FeeRegisterActivity again = start(FeeRegisterActivity.class);
		type(again, R.id.et_activity_feeregister_user, "13800138000");
		click(again, "获取验证码");
		okDialog(again.getString(R.string.againlogin));
		assertTrue(again.isFinishing());
	}

	@Test
	public void findPasswordByPhoneOrEmail() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		click(login, "找回密码");
		FindPasswordActivity find = next(login, FindPasswordActivity.class);
		// The screen starts in phone mode, so an email address fails the phone check.
		type(find, R.id.et_activity_findpassword_user, "test@example.com");
		click(find, "找回密码");
		assertEquals(find.getString(R.string.testphone1), ShadowToast.getTextOfLatestToast());
		// Switching to email mode changes the tip text and the check the input goes through.
		click(find, "邮箱找回");
		assertEquals(find.getString(R.string.emailtip), text(find, R.id.tv_activity_findpassword));
		type(find, R.id.et_activity_findpassword_user, "test@example");
		click(find, "找回密码");
		assertEquals(find.getString(R.string.testemail), ShadowToast.getTextOfLatestToast());
		type(find, R.id.et_activity_findpassword_user, "nobody@example.com");
		// With the service cut, the request fails with the network-error dialog; the finally block
		// restores the proxy even when that assertion fails, so later steps and tests reach the
		// service.
		cutService();
		try {
			click(find, "找回密码");
			okDialog(find.getString(R.string.errornet));
		} finally {
			server.useAsProxy();
		}
		click(find, "找回密码");
		// An unknown address gets the service's message and the screen stays open for another try.
		okDialog("该账号不存在");
		assertFalse(find.isFinishing());
		type(find, R.id.et_activity_findpassword_user, "test@example.com");
		click(find, "找回密码");
		// A known address gets a confirmation naming that address, and OK closes the screen.
		okDialog("密码已发送至test@example.com");
		assertTrue(find.isFinishing());
	}

	@Test
	public void editTheProfile() {
		// The email address is accepted as the login name for the same account.
		UserActivity user = logIn(menuLogin(5), "test@example.com", "123456", UserActivity.class);
		assertEquals("张三", text(user, R.id.tv_activity_user_name));
		view(user, R.id.tv_activity_user_edit).performClick();
		User_EditActivity edit = next(user, User_EditActivity.class);
		assertEquals("示例科技有限公司", text(edit, R.id.et_activity_handlogin_compayname));
		type(edit, R.id.et_activity_handlogin_email, "test@example");
		click(edit, "保存");
		// An invalid email is refused in a dialog before anything is saved.
		okDialog(edit.getString(R.string.testemail));
		type(edit, R.id.et_activity_handlogin_email, "test@example.com");
		type(edit, R.id.et_activity_user_edit_user, "李雷");
		type(edit, R.id.et_activity_handlogin_workphone, "010-87654321");
		click(edit, "保存");
		okDialog("修改成功");
		assertTrue(edit.isFinishing());
		// The edit's result code and result intent are handed to the profile so that its result
		// handling runs and refreshes the shown name.
		shadowOf(user).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("李雷", text(user, R.id.tv_activity_user_name));
		// the profile opened again from home shows the edit, as does the next login
		view(user, R.id.b_base_view).performClick();
		// The back button of the profile opens the home; its menu row 5 leads to a new profile,
		// which must show the saved edit.
		UserActivity again = next(menuRow(next(user, MainActivity_.class), 5), UserActivity.class);
		assertEquals("李雷", text(again, R.id.tv_activity_user_name));
		assertEquals("010-87654321", text(again, R.id.tv_activity_user_workphone));
		// A new password login shows the edited name too, so the edit reached the service and was
		// not only kept on the device.
		assertEquals("李雷", text(logIn(start(LoginActivity.class), "13800138000", "123456", UserActivity.class), R.id.tv_activity_user_name));
	}

	@Test
	public void logOut() {
		// The login has to happen before the home below is started, so that the home starts in the
		// logged-in state.
		logIn(menuLogin(5), "13800138000", "123456", UserActivity.class);
		// a home opened while logged in, whose profile entry then logs out
		MainActivity_ home = start(MainActivity_.class);
		// On a home started while logged in, menu row 5 opens the profile.
		UserActivity user = next(menuRow(home, 5), UserActivity.class);
		click(user, "退出登录");
		okDialog(user.getString(R.string.isback));
		assertTrue(user.isFinishing());
		// After logout the profile clears the phone it showed.
		assertEquals("", text(user, R.id.tv_activity_user_phone));
		// The same home's row 5 now leads to the login screen, so the logout took effect without
		// restarting the home.
		next(menuRow(home, 5), LoginActivity.class);
	}

	@Test
	public void changeThePassword() {
		LoginActivity login = start(LoginActivity.class);
		// passwords with characters that a URL reserves reach the service as typed
		register(login, "13900000002", "ab+c&1");
		// The registered password with plus and ampersand must work for the login as typed.
		UserActivity user = logIn(login, "13900000002", "ab+c&1", UserActivity.class);
		click(user, "修改密码");
		// The new password also contains a space and a hash, which are reserved in URLs.
		Edit_PasswordActivity edit = passwords(next(user, Edit_PasswordActivity.class), "ab+c&1", "xy z#9", "xy z#9");
		// The change is confirmed by the service, so the test waits until the edit screen has
		// closed.
		waitFor(() -> edit.isFinishing());
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// the new password is now the one the app's own check and the service accept
		click(user, "修改密码");
		// The old password is now refused, which shows the change took effect; the new fields only
		// have to match.
		Edit_PasswordActivity second = passwords(next(user, Edit_PasswordActivity.class), "ab+c&1", "a", "a");
		assertEquals(second.getString(R.string.passwordiswrong), ShadowToast.getTextOfLatestToast());
		// A fresh login with the new password has to reach the profile.
		logIn(start(LoginActivity.class), "13900000002", "xy z#9", UserActivity.class);
	}

	@Test
	public void passwordChangeRules() {
		UserActivity user = logIn(menuLogin(5), "test@example.com", "123456", UserActivity.class);
		click(user, "修改密码");
		Edit_PasswordActivity edit = next(user, Edit_PasswordActivity.class);
		click(edit, "确定");
		// Tapping confirm with every field empty is refused first.
		assertEquals(edit.getString(R.string.passwordisnull), ShadowToast.getTextOfLatestToast());
		passwords(edit, "123457", "xyz789", "xyz789");
		// The old password differs from the account's by one digit, so the old-password check
		// fails before the new ones are compared.
		assertEquals(edit.getString(R.string.passwordiswrong), ShadowToast.getTextOfLatestToast());
		passwords(edit, "123456", "xyz789", "xyz788");
		// With the right old password, a confirmation that differs from the new password is
		// refused.
		assertEquals(edit.getString(R.string.issame), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Fills the old, new and confirm fields in that order and taps confirm; it returns the same
	 * screen so a caller can chain on it.
	 */
	private static Edit_PasswordActivity passwords(Edit_PasswordActivity edit, String old, String now, String again) {
		type(edit, R.id.et_activity_handlogin_oldpassword, old);
		type(edit, R.id.et_activity_handlogin_newpassword, now);
		type(edit, R.id.et_activity_handlogin_confirmpassword1, again);
		click(edit, "确定");
		return edit;
	}

	@Test
	public void changeThePhoneWithItsRules() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		register(login, "13900000003", "abc123");
		type(login, R.id.et_activity_login_user, "13900000003");
		type(login, R.id.et_activity_login_password, "abc123");
		click(login, "登录");
		// The test only peeks at the started intent, which leaves it in place for follow to take.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		// A controller for the profile, instead of a plain activity, lets the test pause and
		// resume it around the edit screen.
		ActivityController<UserActivity> profile = follow(login, UserActivity.class);
		UserActivity user = profile.get();
		click(user, "修改手机");
		// The profile is paused as it would be when the edit screen covers it, so the later resume
		// runs its resume code.
		profile.pause();
		Edit_PhoneActivity edit = next(user, Edit_PhoneActivity.class);
		type(edit, R.id.et_activity_handlogin_newphone, "13700000003");
		click(edit, "获取验证码");
		// no screen change for a free number: wait until the code is sent and the app has read the reply
		waitFor(() -> server.getCode("13700000003") != null && Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> Arrays.toString(t.getStackTrace()).contains(Edit_PhoneActivity.class.getName())));
		// Before this point the wait above has passed: a code exists for the new number, and no
		// thread's stack still mentions Edit_PhoneActivity, so the app's background work for the
		// reply has ended.
		String code = server.getCode("13700000003");
		type(edit, R.id.et_activity_handlogin_loninpassword, "abc123");
		// The same rule as before makes the typed code always differ from the issued one.
		type(edit, R.id.et_activity_handlogin_testnum, code.equals("000000") ? "111111" : "000000");
		click(edit, "确定");
		// A wrong code is refused in a dialog, not a toast.
		okDialog(edit.getString(R.string.errortestnum));
		type(edit, R.id.et_activity_handlogin_testnum, code);
		// a failed request says so, and the next one goes out
		cutService();
		try {
			click(edit, "确定");
			okDialog(edit.getString(R.string.errornet));
		} finally {
			server.useAsProxy();
		}
		// A wrong login password is refused by the service, and the screen stays open for another
		// try.
		type(edit, R.id.et_activity_handlogin_loninpassword, "abc124");
		click(edit, "确定");
		okDialog("登录密码错误");
		assertFalse(edit.isFinishing());
		type(edit, R.id.et_activity_handlogin_loninpassword, "abc123");
		click(edit, "确定");
		// With the right password and code, the change succeeds and OK closes the edit screen.
		okDialog("手机号修改成功");
		assertTrue(edit.isFinishing());
		// the profile, back in front, shows the new phone
		profile.resume();
		assertEquals("13700000003", text(user, R.id.tv_activity_user_phone));
		// The account logs in by its new number with the unchanged password.
		logIn(start(LoginActivity.class), "13700000003", "abc123", UserActivity.class);
	}

	/** Registers through the screen the login screen's register button opens. */
	private static void register(LoginActivity login, String phone, String password) {
		// The phone must not be registered yet; a registered one makes the code button show the
		// "log in instead" dialog and the success dialog never comes.
		click(login, "注册");
		FeeRegisterActivity reg = next(login, FeeRegisterActivity.class);
		type(reg, R.id.et_activity_feeregister_user, phone);
		Button get = view(reg, R.id.b_activity_feeregister_findtestnum);
		get.performClick();
		// The code is read from the service only after the button shows that one was issued.
		waitFor(() -> get.getText().toString().endsWith(reg.getString(R.string.again)));
		type(reg, R.id.et_activity_feeregister_testnum, server.getCode(phone));
		type(reg, R.id.et_activity_feeregister_setpassword, password);
		type(reg, R.id.et_activity_feeregister_confirmpassword, password);
		click(reg, "注册");
		okDialog(reg.getString(R.string.Registersuccess));
		assertTrue(reg.isFinishing());
	}

	/**
	 * Fills the name and password on the given login screen, taps login, and returns the screen of
	 * class to that the login starts; which class that is depends on how the login screen was
	 * opened.
	 */
	private static <T extends Activity> T logIn(LoginActivity login, String user, String password, Class<T> to) {
		type(login, R.id.et_activity_login_user, user);
		type(login, R.id.et_activity_login_password, password);
		click(login, "登录");
		return started(login, to);
	}

	/**
	 * A fresh home is started each time, so the row is tapped in whatever login state the app is
	 * in at that moment.
	 */
	private static LoginActivity menuLogin(int row) {
		return next(menuRow(start(MainActivity_.class), row), LoginActivity.class);
	}

	/**
	 * Returns the same activity it was given, so that next can read what the tapped row started.
	 */
	private static Activity menuRow(Activity a, int row) {
		clickRow((AdapterView<?>) menu(a).findViewById(R.id.lv_activity_base_menu), row);
		return a;
	}

	/** Waits for the app's OK dialog with that message and taps OK. */
	private static void okDialog(String msg) {
		// The latest dialog may be an older or closed one, such as a loading dialog, so the wait
		// only succeeds on a showing dialog whose message view holds exactly msg.
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			TextView m = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.dialog_msg);
			return m != null && msg.equals(m.getText().toString());
		});
		// The dialog is fetched again, and the wait above has ensured that it is the matching one.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
	}
}
