/*
 * Drives the course screens from the home buttons: loading and paging the list, filtering by city
 * through a second activity that returns its choice as a result, searching, failed loads and a
 * lost network, and then the course detail tabs and the call dialog. open() returns an
 * ActivityController so that tests can move screens through pause, save, stop and resume
 * themselves. The private text, rows and name helpers read views fresh and return empty values for
 * missing views or adapters, so they can be polled before the data arrives.
 */
package com.example.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.AppTest;
import com.example.main.MainActivity_;
import com.example.mzl.R;
import com.example.view.TableBorderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Courses: the two categories from home, paging, the city filter through CountyDetails_1Activity,
 * the text search, and a course's detail tabs and call button.
 */
public class CourseTest extends AppTest {

	@Test
	public void cityFilterIntoDetailTabsAndCall() throws Exception {
		ActivityController<CourseActivity> ctl = open("语言课程一");
		CourseActivity course = ctl.get();
		waitFor(() -> rows(course).equals(Arrays.asList("纽约英语强化课程", "伦敦商务英语")));
		// The next page is empty and leaves the rows as they are.
		click(course, "更多");
		// The loading dialog closing marks the end of the page load, so the rows are counted only
		// after it.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, rows(course).size());

		// Region popup → 美国, then 英国 on the left and 伦敦 on the right.
		view(course, R.id.b_activity_course_choose).performClick();
		// The region list sits in the application's latest popup window and offers two regions.
		ListView regions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.lv_view_list);
		waitFor(() -> regions.getAdapter() != null && regions.getAdapter().getCount() == 2);
		clickRow(regions, 0);
		// Row 0 starts CountyDetails_1Activity for a result; Robolectric only records the intent,
		// so the test starts that activity from it and later feeds its result back.
		ShadowActivity.IntentForResult pick = shadowOf(course).getNextStartedActivityForResult();
		assertEquals(CountyDetails_1Activity.class.getName(), pick.intent.getComponent().getClassName());
		CountyDetails_1Activity county = start(CountyDetails_1Activity.class, pick.intent);
		ListView cities = view(county, R.id.lv_activity_county_city);
		// The city list first shows the first country's cities; picking country row 1 replaces
		// them, so row 0 becomes "伦敦".
		assertEquals("纽约", name(cities, 0));
		clickRow(view(county, R.id.lv_activity_county_county), 1);
		assertEquals("伦敦", name(cities, 0));
		clickRow(cities, 0);
		click(county, "确定");
		assertTrue(county.isFinishing());
		// The result is delivered between pause and resume, the order in which a returning
		// activity receives it.
		ctl.pause();
		shadowOf(course).receiveResult(pick.intent, shadowOf(county).getResultCode(), shadowOf(county).getResultIntent());
		ctl.resume();
		waitFor(() -> rows(course).equals(Collections.singletonList("伦敦商务英语")));

		PullToRefreshListView list = view(course, R.id.lv_activity_course);
		clickRow(list.getRefreshableView(), 1);
		// follow gives a controller, so the detail screen can be taken through its lifecycle
		// below.
		ActivityController<CourseDetailsActivity> dctl = follow(course, CourseDetailsActivity.class);
		CourseDetailsActivity details = dctl.get();
		View tabs = view(details, R.id.f_activity_coursedetails);
		// the course arrives while the screen is in the background, its state saved
		dctl.pause().saveInstanceState(new Bundle()).stop();
		// While the screen is stopped, the data still reaches the school-name field on the decor
		// view.
		waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_activity_coursedetails_schoolName).length() > 0);
		dctl.start().resume();
		// After start and resume the tabs fragment shows the same course, so data that came in
		// during the stop is not lost.
		waitFor(() -> text(tabs, R.id.tv_activity_coursedetails_courseName).contains("伦敦商务英语"));
		assertEquals("伦敦商务英语", text(details.getWindow().getDecorView(), R.id.tv_activity_coursedetails_schoolName));
		assertEquals("国家：英国", text(details.getWindow().getDecorView(), R.id.tv_activity_coursedetails_countryName1));

		view(details, R.id.b_activity_coursedetails_f2).performClick();
		// Buttons f2 to f5 each swap the tab content, and each wait is on a view that only the new
		// tab holds.
		waitFor(() -> text(tabs, R.id.tv_activity_coursedetails_quarterT).contains("春夏秋季"));
		view(details, R.id.b_activity_coursedetails_f3).performClick();
		waitFor(() -> text(tabs, R.id.tv_activity_coursedetails_sight).contains("大英博物馆"));
		view(details, R.id.b_activity_coursedetails_f4).performClick();
		waitFor(() -> tabs.findViewById(R.id.tb_activity_coursedetails) != null);
		TableBorderLayout fees = (TableBorderLayout) tabs.findViewById(R.id.tb_activity_coursedetails);
		// The fee tab builds a bordered table with a header row and one row per period, which
		// cells() joins as space-separated text.
		assertEquals(Arrays.asList("周期 课程费用 住宿费用", "2周 700 500", "4周 1300 950"), cells(fees));
		assertTrue(text(tabs, R.id.tv_activity_coursedetails_registerFee).contains("100"));
		view(details, R.id.b_activity_coursedetails_f5).performClick();
		waitFor(() -> text(tabs, R.id.tv_activity_coursedetails_categoryName).contains("短期学习签证"));
		ShadowWebView memo = shadowOf((WebView) tabs.findViewById(R.id.wv_activity_coursedetails_memo));
		// The memo is HTML loaded into a web view and is checked through the data of its last
		// loadDataWithBaseURL call.
		assertEquals("<p>价格单位为英镑。</p>", memo.getLastLoadDataWithBaseURL().data);
		assertEquals(string(R.string.qianzhenginfo), text(details, R.id.tv_activity_coursedetails));

		// The system parcels the saved state, fee rows included, when the screen goes away.
		Bundle state = new Bundle();
		dctl.saveInstanceState(state);
		Parcel parcel = Parcel.obtain();
		// writeToParcel throws if any saved value cannot be written, so reaching recycle is the
		// check; recycle hands the parcel back to its pool.
		state.writeToParcel(parcel, 0);
		parcel.recycle();

		click(details, "报名咨询");
		// The call button first asks in a dialog that shows the number; OK starts ACTION_CALL with
		// a tel: URI and closes the dialog.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("当前号码：010-55501234", text(dialog, R.id.dialog_msg));
		dialog.findViewById(R.id.dialog_ok).performClick();
		Intent call = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-55501234", call.getDataString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void searchReplacesPagedRowsAndMayFindNothing() {
		CourseActivity course = open("语言课程二").get();
		waitFor(() -> rows(course).equals(Arrays.asList("洛杉矶科技游学", "爱丁堡文化游学")));
		// Paging first shows that a search replaces rows that were already paged in.
		click(course, "更多");
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		view(course, R.id.b_activity_course_search).performClick();
		// The search button swaps the header bar for the search bar.
		assertEquals(View.VISIBLE, view(course, R.id.rl_activity_course).getVisibility());
		assertEquals(View.GONE, view(course, R.id.ll_activity_course).getVisibility());
		TextView box = view(course, R.id.et_activiy_course);
		box.setText("爱丁堡");
		view(course, R.id.b_activiy_course).performClick();
		waitFor(() -> rows(course).equals(Collections.singletonList("爱丁堡文化游学")));

		// A search that matches nothing shows an empty list, not the no-data text.
		box.setText("不存在的课程");
		view(course, R.id.b_activiy_course).performClick();
		waitFor(() -> rows(course).isEmpty());
		assertEquals(View.VISIBLE, view(course, R.id.lv_activity_course).getVisibility());
		assertEquals(View.GONE, view(course, R.id.tv_activiy_course).getVisibility());
	}

	@Test
	public void failedLoadsKeepTheRowsAndEnd() throws Exception {
		// cutService makes the course service unreachable; the finally block restores it through
		// the proxy even if an assertion fails.
		cutService();
		try {
			CourseActivity course = open("语言课程一").get();
			// When the first load fails, the no-data text is shown.
			waitFor(() -> view(course, R.id.tv_activiy_course).getVisibility() == View.VISIBLE);
			// with no first page, more loads a page of its own
			server.useAsProxy();
			click(course, "更多");
			waitFor(() -> view(course, R.id.lv_activity_course).getVisibility() == View.VISIBLE);

			CourseActivity loaded = open("语言课程一").get();
			waitFor(() -> rows(loaded).size() == 2);
			// The service is cut only after two rows have loaded, so the failed page and pull
			// below must leave those rows in place.
			cutService();
			click(loaded, "更多");
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			PullToRefreshListView list = view(loaded, R.id.lv_activity_course);
			pull(list);
			// The pull is awaited to its end before counting, so the count reflects the failed
			// refresh.
			waitFor(() -> !list.isRefreshing());
			assertEquals(2, rows(loaded).size());
		} finally {
			server.useAsProxy();
		}
	}

	@Test
	public void noNetworkShowsNoDataText() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With a null active network the app is offline; the screen shows the nodata text and
		// hides the list.
		shadowOf(cm).setActiveNetworkInfo(null);
		CourseActivity course = open("语言课程一").get();
		TextView noData = view(course, R.id.tv_activiy_course);
		waitFor(() -> noData.getVisibility() == View.VISIBLE);
		assertEquals(string(R.string.nodata), noData.getText().toString());
		assertEquals(View.GONE, view(course, R.id.lv_activity_course).getVisibility());
	}

	/** Home, then the course button with that label. */
	private static ActivityController<CourseActivity> open(String label) {
		MainActivity_ home = start(MainActivity_.class);
		click(home, label);
		// The label is the text of a button on home, and the controller returned is for the course
		// activity that the click starts.
		return follow(home, CourseActivity.class);
	}

	private static String text(View root, int id) {
		View v = root.findViewById(id);
		// Returns "" for a missing view, so wait conditions can poll before the view exists
		// instead of throwing a null pointer exception.
		return v == null ? "" : ((TextView) v).getText().toString();
	}

	private static String name(ListView list, int position) {
		// Builds the row view fresh with no convertView, so the text comes from the adapter's
		// current data.
		return text(list.getAdapter().getView(position, null, list), R.id.tv_adapter_text);
	}

	/** The course names the list shows, without the pull-to-refresh header and footer. */
	private static List<String> rows(CourseActivity course) {
		ListView list = ((PullToRefreshListView) course.findViewById(R.id.lv_activity_course)).getRefreshableView();
		List<String> names = new ArrayList<String>();
		// ListView counts include headers and footers: with 1 header, 2 courses and 1 footer the
		// count is 4, and rows 1 and 2 are read. A null adapter ends the loop at once and yields
		// an empty list.
		for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getCount() - list.getFooterViewsCount(); i++) {
			names.add(text(list.getAdapter().getView(i, null, list), R.id.tv_adapter_course_cname));
		}
		return names;
	}

	private static List<String> cells(TableBorderLayout table) {
		List<String> lines = new ArrayList<String>();
		for (int r = 0; r < table.getChildCount(); r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			StringBuilder line = new StringBuilder();
			for (int c = 0; c < row.getChildCount(); c++) {
				// Cells are joined by single spaces, giving lines such as "2周 700 500".
				line.append(c == 0 ? "" : " ").append(((TextView) row.getChildAt(c)).getText());
			}
			lines.add(line.toString());
		}
		return lines;
	}
}
