/*
 * Exercises the camp package list and a package's detail. The list test pages with pull gestures,
 * goes into the no-data state and back out, then applies the country, type and combined filters;
 * the detail test checks the slideshow, the departure groups and the tab switches. Package ids are
 * read from the "id" key of each row map and compared as List.toString text. Every check polls,
 * because rows change after the gesture has returned.
 */
package com.example.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.AppTest;
import com.example.mzl.R;
import com.example.mzl.campdetail;
import com.example.mzl.camplist;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.view.SlideShowView;
import com.example.view.TabIndicatorView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Camp packages: the list with paging and filters, and a package's detail with its tabs. */
public class CampPackageTest extends AppTest {

	/** camplist as the tab host mzl.MainActivity starts it: a bare intent with no extras. */
	private static camplist fromTabHost() {
		camplist list = start(camplist.class);
		// Rows are read only after the adapter is set, since ids would throw on a null adapter.
		waitFor(() -> list.getListView().getAdapter() != null);
		return list;
	}

	/** The package ids the list shows (row 0 and the last row are the pull header and footer). */
	@SuppressWarnings("unchecked")
	private static List<String> ids(ListView rows) {
		List<String> ids = new ArrayList<String>();
		// Skips the header at 0 and the footer at count - 1: a count of 6 gives rows 1 to 4, which
		// is four ids, and a count of 2 gives an empty list.
		for (int i = 1; i < rows.getAdapter().getCount() - 1; i++) {
			ids.add((String) ((Map<String, Object>) rows.getAdapter().getItem(i)).get("id"));
		}
		return ids;
	}

	private static void waitForIds(ListView rows, String ids) {
		// The visibility check stops a hidden list, as when the no-data view is showing, from
		// matching; ids compare as text such as "[102]".
		waitFor(() -> rows.getVisibility() == View.VISIBLE && ids(rows).toString().equals(ids));
	}

	/** A view of the popup window shown last. */
	private static <V extends View> V popup(int id) {
		List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
		return views.get(views.size() - 1).findViewById(id);
	}

	private static void pick(Button filter, int row) {
		filter.performClick();
		// The loading dialog of the filter data may still be the last window for a moment.
		waitFor(() -> popup(R.id.lv_view) != null && ((ListView) popup(R.id.lv_view)).getAdapter() != null
				&& ((ListView) popup(R.id.lv_view)).getAdapter().getCount() > 0);
		clickRow((ListView) popup(R.id.lv_view), row);
	}

	@Test
	public void listPagesAndFilters() {
		camplist list = fromTabHost();
		ListView rows = list.getListView();
		// The first page holds 4 packages, 101 to 104; a pull up replaces them with the second
		// page, 105 and 106, rather than appending.
		waitForIds(rows, "[101, 102, 103, 104]");
		TextView age = rows.getAdapter().getView(1, null, rows).findViewById(R.id.ageranges);
		assertEquals("年龄：11-14岁", age.getText().toString());
		PullToRefreshListView pulled = view(list, R.id.lv_camplist);
		pullUp(pulled);
		waitForIds(rows, "[105, 106]");
		// a pull down goes back to the first page
		pull(pulled);
		waitForIds(rows, "[101, 102, 103, 104]");
		pullUp(pulled);
		waitForIds(rows, "[105, 106]");
		// A third page has nothing, so the no-data panel appears, and tapping it reloads the first
		// page.
		pullUp(pulled);
		View noData = view(list, R.id.LinearLayout03);
		waitFor(() -> noData.getVisibility() == View.VISIBLE);
		assertEquals(list.getString(R.string.nodata), text(list, R.id.texttest));
		noData.performClick();
		waitForIds(rows, "[101, 102, 103, 104]");

		Button county = view(list, R.id.b_camplist_county);
		// Country row 2 narrows the list to package 102 and relabels the button.
		pick(county, 2);
		waitForIds(rows, "[102]");
		assertEquals("英国", county.getText().toString());
		// a pull keeps the picked country
		pull(pulled);
		// Waiting for the refresh to end comes first because waitForIds would pass at once on the
		// rows from before the pull, so the assertion below checks the rows after it.
		waitFor(() -> !pulled.isRefreshing());
		assertEquals("[102]", ids(rows).toString());
		Button type = view(list, R.id.b_camplist_type);
		pick(type, 5);
		waitForIds(rows, "[104]");
		assertEquals("亲子游", type.getText().toString());

		((ViewGroup) type.getParent()).getChildAt(2).performClick();
		// The third child of the filter bar opens the combined query popup; its left list picks a
		// group and its right list shows that group's choices.
		ListView groups = popup(R.id.lv_allquery_type);
		ListView choices = popup(R.id.lv_allquery_typedetails);
		clickRow(groups, 0);
		waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() == 4);
		clickRow(choices, 1);
		// The adapter object is kept so the wait below sees the right list swap to a new adapter
		// even if the count stays the same.
		Object ports = choices.getAdapter();
		clickRow(groups, 1);
		waitFor(() -> choices.getAdapter() != ports);
		clickRow(choices, 1);
		// Confirming applies one choice from each of the first two groups, which leaves package
		// 103.
		popup(R.id.b_allquery_confirm).performClick();
		waitForIds(rows, "[103]");

		ListView menu = menu(list).findViewById(R.id.lv_activity_base_menu);
		// Menu row 1 leads back to the summer-winter hub.
		clickRow(menu, 1);
		next(list, Summer_WinterFirstActivity.class);
	}

	@Test
	public void detailShowsSlidesAndTabs() {
		camplist list = fromTabHost();
		// Row 1 is the first package, 101, because row 0 is the pull header.
		clickRow(list.getListView(), 1);
		campdetail detail = next(list, campdetail.class);
		TextView title = view(detail, R.id.tv_activity_campdetails_croutetitle);
		// The title is awaited together with the first tab's text view, since both fill only once
		// the detail data arrives.
		waitFor(() -> detail.findViewById(R.id.tv_f_1) != null && title.length() > 0);
		assertEquals("美国东海岸名校15日游学", title.getText().toString());
		assertTrue(text(detail, R.id.tv_f_1).contains("走进哈佛"));
		ListView departures = view(detail, R.id.mylv_f_1);
		assertEquals(2, departures.getAdapter().getCount());
		// Row 1 is the second departure group, whose group number ends with MZL1002.
		TextView tzbh = departures.getAdapter().getView(1, null, departures).findViewById(R.id.tv_adapter_camppackagedetails_tzbh);
		assertTrue(tzbh.getText().toString().endsWith("MZL1002"));
		SlideShowView slides = view(detail, R.id.ss_activity_campdetails);
		waitFor(() -> slides.getDrawable() != null);

		TabIndicatorView tabs = view(detail, R.id.tv_activity_campdetails);
		// Tabs 1 and 2 swap in views with their own ids, and returning to tab 0 must bring the
		// departures list back.
		tabs.getChildAt(1).performClick();
		waitFor(() -> detail.findViewById(R.id.tv_f_2) != null);
		assertTrue(text(detail, R.id.tv_f_2).contains("哈佛"));
		tabs.getChildAt(2).performClick();
		waitFor(() -> detail.findViewById(R.id.tv_f_2_no) != null);
		assertTrue(text(detail, R.id.tv_f_2_no).contains("含机票"));
		assertTrue(text(detail, R.id.tv_f_2_yes).contains("不含签证费"));
		tabs.getChildAt(0).performClick();
		waitFor(() -> detail.findViewById(R.id.mylv_f_1) != null);
	}
}
