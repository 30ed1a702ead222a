/*
 * A shared Robolectric base. Before a test class runs it starts ServiceStandIn and makes it the
 * JVM's HTTP proxy, so connections the app opens reach it, and it stops it afterwards. Helpers
 * simulate device conditions, drive the main looper while worker threads run, follow started
 * activities, and act as a finger would. The proxy setting is JVM-wide, so a test that changes it
 * must restore it with server.useAsProxy.
 */
package com.example;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.stubs.ServiceStandIn;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.ServerSocket;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: each test class gets a fresh service stand-in, which the app reaches
 * through the JVM's proxy setting, and helpers that run the app's threads and handlers as a
 * device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static ServiceStandIn server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ServiceStandIn.start(0);
		server.useAsProxy();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Points the app at a port where nothing answers, as if the service could not be reached. */
	protected static void cutService() throws IOException {
		// Binding port 0 gives a free port. try-with-resources closes the socket before this
		// returns, so nothing listens there. Only http.proxyPort changes.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
	}

	/** Takes the device's network away, or gives it back. */
	protected static void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The CONNECTED Wi-Fi info makes GetNetworkInfo.getNetwork return true, and null makes it
		// return false.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Runs the main looper until the condition holds, while the app's worker threads finish. */
	protected static void waitFor(BooleanSupplier condition) {
		// The limit is 15 seconds. Each pass idles the main looper so handler messages posted by
		// worker threads run, then sleeps 20 ms to let those threads progress.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Failing at the deadline keeps a test from asserting against state that never arrived.
		fail("condition not reached");
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so the views exist when this
		// returns.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent());
	}

	/** The activity that {@code from} started last, checked to be of class {@code cls} and started. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		return follow(from, cls).get();
	}

	/** Like next(), but keeps the controller for the lifecycle steps a device would take. */
	protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
		// getNextStartedActivity consumes the intent, so each started activity can be followed
		// only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		// The intent carries only the component's class name, so that name is compared with cls.
		if (!cls.getName().equals(intent.getComponent().getClassName())) {
			fail("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
		}
		// The recorded intent is reused, so the new activity gets the extras the app put on it.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/** Like next(), once the app's worker thread has started something. */
	protected static <T extends Activity> T started(Activity from, Class<T> cls) {
		// peek does not consume the intent, so next() can still take it afterwards.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, cls);
	}

	/** Clicks the shown view labelled {@code label}, or the clickable layout around it, as a finger would. */
	protected static void click(Activity a, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches substrings case-insensitively, which is why the exact-text
		// check follows.
		a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			// Hidden views and partial matches are skipped, e.g. a label contained in a longer
			// title.
			if (!(v instanceof TextView) || !v.isShown() || !label.equals(((TextView) v).getText().toString())) {
				continue;
			}
			// a title showing the same text has nothing clickable around it
			while (v != null && !v.hasOnClickListeners()) {
				// This climbs to the nearest ancestor with a click listener, so a label inside a
				// clickable row clicks the row. Reaching the root without one gives null, and the
				// next match is tried.
				v = v.getParent() instanceof View ? (View) v.getParent() : null;
			}
			if (v != null) {
				v.performClick();
				return;
			}
		}
		fail("nothing clickable labelled " + label);
	}

	/** A finger pulling the list down from its top. */
	protected static void pull(PullToRefreshListView p) {
		// The drag starts 10 px below the top and moves 60 px per step, 600 px in total.
		drag(p, 10, 60);
	}

	/** A finger pulling the list up from its end, once the list shows its end. */
	protected static void pullUp(PullToRefreshListView p) {
		// The list is scrolled one list height per item, so it can reach its last row before the
		// upward drag.
		for (int i = 0; i < p.getRefreshableView().getCount(); i++) {
			p.getRefreshableView().scrollListBy(p.getHeight());
		}
		// The drag starts 10 px above the bottom edge and moves up 60 px per step.
		drag(p, p.getHeight() - 10, -60);
	}

	private static void drag(PullToRefreshListView p, int from, int step) {
		long t = SystemClock.uptimeMillis();
		// The sequence is a down, ten moves 10 ms apart, then an up at 200 ms, all at x = 100;
		// e.g. pull() ends at y = 10 + 10*60 = 610.
		p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		for (int i = 1; i <= 10; i++) {
			p.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
		}
		p.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, from + 10 * step, 0));
	}

	/** Clicks row {@code position} of a list as a finger would. */
	protected static void clickRow(AdapterView<?> list, int position) {
		// The row is built from the adapter rather than found on screen, so off-screen rows can be
		// clicked too. performItemClick passes the adapter's id to the list's item click listener.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** The sliding menu an activity attached to its window. */
	protected static SlidingMenu menu(Activity a) {
		ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
		for (int i = 0; i < decor.getChildCount(); i++) {
			// Only the decor view's direct children are searched.
			if (decor.getChildAt(i) instanceof SlidingMenu) {
				return (SlidingMenu) decor.getChildAt(i);
			}
		}
		throw new AssertionError("no sliding menu");
	}

	@SuppressWarnings("unchecked")
	protected static <V extends View> V view(Activity a, int id) {
		// The cast is unchecked, so a wrong view type surfaces as a ClassCastException at the
		// caller's assignment.
		V v = (V) a.findViewById(id);
		// getResourceEntryName puts the id's name, e.g. lv_activity_ae, in the failure message.
		assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
		return v;
	}

	protected static String text(Activity a, int id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/**
	 * setText sends no key events, so text watchers see the change but key listeners do not.
	 */
	protected static void type(Activity a, int id, String text) {
		((TextView) view(a, id)).setText(text);
	}

	/** The app's string resource. */
	protected static String string(int id) {
		// The string is resolved against the application context, so it matches the tested app's
		// resources.
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
