/*
 * Robolectric tests of the home screen: its ad slideshow, its entry buttons, the left menu shared
 * by several screens, and the about and contact screens reached from that menu. The tests start
 * screens through AppTest's start, read the intents they launch through the activity shadows, and
 * follow those intents with next. openMenu opens a screen's menu through the toggle method found
 * on that screen's class, and views collects widgets by walking the view tree. The menu test first
 * checks every row while logged out and then, after a login made from the orders row, checks the
 * two rows that depend on the login.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.AppTest;
import com.example.aboutus.AboutUsActivity;
import com.example.ae.AEActivity;
import com.example.course.CourseActivity;
import com.example.foreignexchange.Foreign_ExchangeActivity;
import com.example.login.LoginActivity;
import com.example.login.UserActivity;
import com.example.major.MajorActivity;
import com.example.mzl.MainActivity;
import com.example.mzl.R;
import com.example.mzl.camparticlelist;
import com.example.mzl.camplist;
import com.example.mzl.contactus;
import com.example.mzl.postionlist;
import com.example.order.OrderManageActivity;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.view.SlideShowView;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home, its ads and entries, and the left menu of every screen that has one. */
public class HomeMenuTest extends AppTest {

	/** The second ad, shown after one turn of the slideshow, opens its own page. */
	@Test
	public void adOpensItsPage() {
		MainActivity_ home = start(MainActivity_.class);
		SlideShowView ads = view(home, R.id.ss_activity_home);
		// The click listener is only set once the ads have loaded, so its presence shows the
		// slideshow is ready.
		waitFor(() -> ads.hasOnClickListeners());
		assertNotNull(ads.getDrawable());
		// Advancing the main looper by three seconds lets the slideshow move on before the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		ads.performClick();
		MainAdActivity page = next(home, MainAdActivity.class);
		WebView web = view(page, R.id.wv_activity_mainad);
		// The ad page loads its HTML as data with a base URL, so the text is looked for in that
		// data and not in a loaded URL.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("带薪实习项目"));
		view(page, R.id.b_base_view).performClick();
		assertTrue(page.isFinishing());
	}

	/** Each entry of the home opens its section. */
	@Test
	public void entriesOpenEverySection() {
		MainActivity_ home = start(MainActivity_.class);
		List<Button> entries = new ArrayList<Button>();
		// The entry buttons sit in the same parent as the slideshow and are collected in layout
		// order.
		views((View) view(home, R.id.ss_activity_home).getParent(), Button.class, entries);
		Class<?>[] targets = { Summer_WinterFirstActivity.class, MajorActivity.class, CourseActivity.class,
				CourseActivity.class, Foreign_ExchangeActivity.class, AEActivity.class, MainActivity.class };
		// There is one more button than targets, and the first one is skipped by clicking index i
		// + 1 for target i.
		assertEquals(targets.length + 1, entries.size());
		List<Activity> opened = new ArrayList<Activity>();
		for (int i = 0; i < targets.length; i++) {
			entries.get(i + 1).performClick();
			@SuppressWarnings("unchecked")
			Activity a = next(home, (Class<Activity>) targets[i]);
			opened.add(a);
			if (a instanceof CourseActivity) {
				// The two course entries are targets 2 and 3: the first must carry 25 in
				// groupCategoryIds and the second 26; a missing extra reads as 0 and fails.
				assertEquals(i == 2 ? 25 : 26, a.getIntent().getIntExtra("groupCategoryIds", 0));
			}
			if (a instanceof MainActivity) {
				TabHost tabs = view(a, android.R.id.tabhost);
				// The last entry opens MainActivity on its third tab.
				assertEquals(2, tabs.getCurrentTab());
			}
		}
		// Back on the home leaves the app: the screens built on the base classes close too.
		home.onBackPressed();
		assertTrue(home.isFinishing());
		// Indices 1 to 5 are MajorActivity, the two CourseActivity screens,
		// Foreign_ExchangeActivity and AEActivity; the first and last screens opened are not
		// checked.
		for (Activity a : opened.subList(1, 6)) {
			assertTrue(a + " still open", a.isFinishing());
		}
	}

	/**
	 * Rows 0-7 of the menu on every screen that has one, logged out (orders and profile ask for a
	 * login with WhatPage 2 and 0), then after a login made from the orders row.
	 */
	@Test
	public void menuRowsLoggedOutAndIn() throws Exception {
		Class<?>[] menuScreens = { MainActivity_.class, postionlist.class, camparticlelist.class, camplist.class,
				Summer_WinterFirstActivity.class };
		Class<?>[] rows = { MainActivity_.class, Summer_WinterFirstActivity.class, postionlist.class, camparticlelist.class,
				LoginActivity.class, LoginActivity.class, contactus.class, AboutUsActivity.class };
		for (Class<?> screen : menuScreens) {
			Activity a = openMenu(screen);
			ListView menu = menu(a).findViewById(R.id.lv_activity_base_menu);
			for (int row = 0; row < rows.length; row++) {
				clickRow(menu, row);
				// getNextStartedActivity removes the intent it returns, so each row is checked
				// only against its own start; a row that starts nothing fails on the null intent.
				Intent started = shadowOf(a).getNextStartedActivity();
				assertEquals(screen + " row " + row, rows[row].getName(), started.getComponent().getClassName());
				if (row == 4 || row == 5) {
					// A missing WhatPage reads as -1, which fails both expected values.
					assertEquals(row == 4 ? 2 : 0, started.getIntExtra("WhatPage", -1));
				}
			}
		}

		MainActivity_ home = (MainActivity_) openMenu(MainActivity_.class);
		clickRow((ListView) menu(home).findViewById(R.id.lv_activity_base_menu), 4);
		LoginActivity login = next(home, LoginActivity.class);
		type(login, R.id.et_activity_login_user, "13800138000");
		type(login, R.id.et_activity_login_password, "123456");
		// The login handler is called directly with a null view instead of tapping the button.
		login.login(null);
		waitFor(() -> login.isFinishing());
		// Logging in from the orders row continues to the orders screen.
		next(login, OrderManageActivity.class);

		for (Class<?> screen : menuScreens) {
			Activity a = openMenu(screen);
			ListView menu = menu(a).findViewById(R.id.lv_activity_base_menu);
			clickRow(menu, 4);
			// Once logged in, rows 4 and 5 go straight to the orders and the profile instead of
			// the login screen.
			assertEquals(OrderManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			clickRow(menu, 5);
			assertEquals(UserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** About us from the menu shares through a chooser; contact from the menu shows how to reach us. */
	@Test
	public void aboutSharesAndContactShows() throws Exception {
		MainActivity_ home = (MainActivity_) openMenu(MainActivity_.class);
		ListView menu = menu(home).findViewById(R.id.lv_activity_base_menu);
		clickRow(menu, 7);
		AboutUsActivity about = next(home, AboutUsActivity.class);
		WebView web = view(about, R.id.wv_activity_aboutus);
		// About us loads its page by URL, unlike the ad page.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("USarticle.aspx?id=4768"));
		// External storage is set to mounted before sharing; the shared intent below must carry a
		// stream.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		about.share(null);
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent, which is checked for subject, text, type and
		// attached stream.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(about.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.studytour.example/appshare/app_share.html"));
		assertEquals("image/*", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		clickRow(menu, 6);
		contactus contact = next(home, contactus.class);
		List<TextView> texts = new ArrayList<TextView>();
		views(contact.getWindow().getDecorView(), TextView.class, texts);
		assertTrue(texts.stream().anyMatch(t -> "电话：010-55501234".equals(t.getText().toString())));
		// Toggling the menu on the contact screen closes that screen.
		contact.toggle(null);
		assertTrue(contact.isFinishing());
	}

	/** Starts a screen and opens its menu through its menu button's toggle. */
	@SuppressWarnings("unchecked")
	private static Activity openMenu(Class<?> screen) throws Exception {
		// The screen classes share no declared type that has toggle, so it is found and called by
		// reflection.
		Activity a = start((Class<Activity>) screen);
		// The null is cast to Object so it is passed as the one argument; a bare null would be
		// taken as the whole argument array.
		a.getClass().getMethod("toggle", View.class).invoke(a, (Object) null);
		assertTrue(menu(a).isMenuShowing());
		return a;
	}

	/** The views of a type under v, in layout order. */
	@SuppressWarnings("unchecked")
	private static <V extends View> void views(View v, Class<V> type, List<V> out) {
		// Depth-first and in child order; a view that matches is added and its children are not
		// searched.
		if (type.isInstance(v)) {
			out.add((V) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
	}
}
