/*
 * Logs in through the menu's orders entry, then checks the order list against one client's four
 * orders. It covers the month filter buttons, the title search box, pull-down refresh and pull-up
 * paging, and one order's detail screen. Lists update after each action, so every assertion first
 * waits on the row titles that titles() reads from the adapter. The expected counts follow the
 * order dates relative to today: only the order placed five days back falls in the last month.
 */
package com.example.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.AppTest;
import com.example.login.LoginActivity;
import com.example.main.MainActivity_;
import com.example.mzl.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Orders: the list behind the menu's login gate, its month filters, title search and pages, one order's detail. */
public class OrderTest extends AppTest {

	@Test
	public void listOrdersOfAMonthAndOpenOne() {
		OrderManageActivity orders = logIn();
		PullToRefreshListView list = view(orders, R.id.lv_activity_order);
		waitFor(() -> titles(list).size() == 4);
		view(orders, R.id.b_activity_order_nearmonth).performClick();
		waitFor(() -> titles(list).size() == 1);
		assertEquals(Arrays.asList("美国东海岸名校15日游学"), titles(list));
		// Position 1 because titles() skips the header the list puts in front; the one order sits
		// right after it.
		clickRow(list.getRefreshableView(), 1);
		OrderManageDetailsActivity detail = next(orders, OrderManageDetailsActivity.class);
		TextView number = view(detail, R.id.tv_activity_ordermanagedetails_ordernum);
		waitFor(() -> number.getText().toString().endsWith("5001"));
		// The ISO date with its dashes removed gives the yyyyMMdd part of the order number, which
		// is followed by the order id 5001.
		String day = LocalDate.now().minusDays(5).toString().replace("-", "");
		assertEquals(detail.getString(R.string.dingdannum) + "MZL" + day + "5001", number.getText().toString());
		assertEquals(detail.getString(R.string.paystate) + "未支付", text(detail, R.id.tv_activity_ordermanagedetails_paystate));
		assertEquals(detail.getString(R.string.totalprice) + "59600", text(detail, R.id.tv_activity_ordermanagedetails_totalprice));
	}

	@Test
	public void filtersSearchAndPages() {
		OrderManageActivity orders = logIn();
		PullToRefreshListView list = view(orders, R.id.lv_activity_order);
		waitFor(() -> titles(list).size() == 4);
		// Each row holds a filter button, the indicator view under it, and the number of orders
		// that filter leaves.
		int[][] filters = { { R.id.b_activity_order_nearmonth, R.id.v_activity_order_nearmonth, 1 },
				{ R.id.b_activity_order_nearthalfyear, R.id.v_activity_order_nearthalfyear, 3 },
				{ R.id.b_activity_order_nearthreemonth, R.id.v_activity_order_nearthreemonth, 2 },
				{ R.id.b_activity_order_all, R.id.v_activity_order_all, 4 } };
		int yellow = orders.getResources().getColor(R.color.yellow);
		for (int[] f : filters) {
			// This runs just before the last click, while the 3-month filter shows its two orders.
			if (f[2] == 4) { // a title search of five letters or more narrows the 3-month list; the next filter clears it
				type(orders, R.id.et_activity_order_query_projectname_ordernum, "英国牛津语言");
				waitFor(() -> titles(list).size() == 1);
				assertEquals(Arrays.asList("英国牛津语言课程14日"), titles(list));
			}
			view(orders, f[0]).performClick();
			waitFor(() -> titles(list).size() == f[2]);
			for (int[] g : filters) {
				// Arrays are compared by identity, so only the clicked button may show yellow text
				// and only its indicator may have a background.
				assertEquals(g == f, ((Button) view(orders, g[0])).getCurrentTextColor() == yellow);
				assertEquals(g == f, view(orders, g[1]).getBackground() != null);
			}
		}
		// The full list is ordered newest first.
		assertEquals(Arrays.asList("美国东海岸名校15日游学", "英国牛津语言课程14日", "加拿大湖区营地12日", "澳大利亚悉尼亲子10日"), titles(list));
		// a pull down reloads the first page, and its refresh ends
		pull(list);
		assertTrue(list.isRefreshing());
		waitFor(() -> !list.isRefreshing());
		assertEquals(4, titles(list).size());
		// a pull up loads the next page of 15, which is empty for these four orders: 暂无订单 takes the list's place
		pullUp(list);
		assertTrue(list.isRefreshing());
		waitFor(() -> list.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, view(orders, R.id.tv_activity_order).getVisibility());
	}

	/** Logs in as the menu's orders entry asks a logged-out user to. */
	private static OrderManageActivity logIn() {
		MainActivity_ home = start(MainActivity_.class);
		// Menu row 4 is the orders entry; with no one logged in it opens the login screen.
		clickRow((AdapterView<?>) menu(home).findViewById(R.id.lv_activity_base_menu), 4);
		LoginActivity login = next(home, LoginActivity.class);
		type(login, R.id.et_activity_login_user, "13800138000");
		type(login, R.id.et_activity_login_password, "123456");
		click(login, "登录");
		// The login screen starts the orders screen and finishes itself once the reply arrives, so
		// the test waits for that start.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertTrue(login.isFinishing());
		return next(login, OrderManageActivity.class);
	}

	/** The titles of the rows the list shows now (the list's own header and footer left out). */
	private static List<String> titles(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		ListAdapter a = lv.getAdapter();
		List<String> titles = new ArrayList<String>();
		// Leaves out the list's header and footer rows. A null adapter yields an empty list, so
		// waitFor can poll before the adapter is set.
		for (int i = lv.getHeaderViewsCount(); a != null && i < a.getCount() - lv.getFooterViewsCount(); i++) {
			titles.add(((TextView) a.getView(i, null, lv).findViewById(R.id.tv_adapter_order_title)).getText().toString());
		}
		return titles;
	}
}
