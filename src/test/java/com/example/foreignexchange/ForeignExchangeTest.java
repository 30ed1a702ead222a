/*
 * Covers the exchange-student screens. Home opens the programme list, where the US and Canada tabs
 * load their programmes; a row opens a details screen whose tab buttons load HTML into one web
 * view inside a fragment, and the phone button starts a call. page() and rows() return empty
 * values until the views and data exist, so every step polls with waitFor. The last test checks
 * the error text shown when the service is cut.
 */
package com.example.foreignexchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.AppTest;
import com.example.main.MainActivity_;
import com.example.mzl.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Exchange students: the US and Canada programme lists into the four-tab details and the call.
 */
public class ForeignExchangeTest extends AppTest {

	@Test
	public void usAndCanadaProgrammesIntoTabsAndCall() {
		Foreign_ExchangeActivity list = open();
		waitFor(() -> rows(list).equals(Arrays.asList("美国公立高中交换生", "美国私立高中交换生")));
		clickRow(view(list, R.id.lv_activity_foreignexchange), 0);
		Foreign_ExchangeDetailsActivity us = next(list, Foreign_ExchangeDetailsActivity.class);
		waitFor(() -> page(us).contains("在美国公立高中学习一学年"));
		click(us, "更多");
		waitFor(() -> page(us).contains("报名、面试、录取、签证"));
		// The 更多 tab also switches a button's background, and the drawable differs by country:
		// successex1 here and procycle1 for Canada.
		assertEquals(R.drawable.successex1, shadowOf(view(us, R.id.b_activity_foreignexchangedetails_successex).getBackground()).getCreatedFromResId());

		// Picking 加拿大 reloads the same list with Canada's programmes.
		click(list, "加拿大");
		waitFor(() -> rows(list).equals(Arrays.asList("加拿大公立高中交换生", "加拿大寄宿家庭项目")));
		clickRow(view(list, R.id.lv_activity_foreignexchange), 1);
		Foreign_ExchangeDetailsActivity canada = next(list, Foreign_ExchangeDetailsActivity.class);
		// The detail title is the name of the programme in the clicked row.
		assertEquals("加拿大寄宿家庭项目", text(canada, R.id.tv_activity_foreignexchangedetails_mainmenu));
		waitFor(() -> page(canada).contains("住在加拿大家庭"));
		// Canada's menus run intro, process, requirements, fees.
		click(canada, "申请");
		waitFor(() -> page(canada).contains("12-17岁"));
		click(canada, "费用");
		waitFor(() -> page(canada).contains("约6万元人民币"));
		click(canada, "更多");
		waitFor(() -> page(canada).contains("报名、匹配家庭、签证"));
		assertEquals(R.drawable.procycle1, shadowOf(view(canada, R.id.b_activity_foreignexchangedetails_successex).getBackground()).getCreatedFromResId());

		click(canada, "电话咨询");
		// The call starts directly, with no confirmation dialog, unlike the course detail.
		Intent call = shadowOf(canada).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-55501234", call.getDataString());
	}

	@Test
	public void unreachableServiceShowsTheErrorText() throws Exception {
		// With the service cut, the list stays hidden and the errornet text shows; the finally
		// block restores the proxy for later tests.
		cutService();
		try {
			Foreign_ExchangeActivity list = open();
			TextView error = view(list, R.id.tv_activity_foreignexchange);
			waitFor(() -> error.getVisibility() == View.VISIBLE);
			assertEquals(string(R.string.errornet), error.getText().toString());
			assertEquals(View.GONE, view(list, R.id.lv_activity_foreignexchange).getVisibility());
		} finally {
			server.useAsProxy();
		}
	}

	private static Foreign_ExchangeActivity open() {
		MainActivity_ home = start(MainActivity_.class);
		click(home, string(R.string.Foreign_Exchange));
		return next(home, Foreign_ExchangeActivity.class);
	}

	/** The HTML the tab's web page shows. */
	private static String page(Activity a) {
		View page = a.findViewById(R.id.f_activity_foreignexchangedetails).findViewById(R.id.wv_fragment);
		// Gives "" when the fragment's web view is not yet inflated or has loaded nothing, so
		// polling never throws.
		return page == null || shadowOf((WebView) page).getLastLoadDataWithBaseURL() == null ? "" : shadowOf((WebView) page).getLastLoadDataWithBaseURL().data;
	}

	private static List<String> rows(Foreign_ExchangeActivity a) {
		ListView list = (ListView) a.findViewById(R.id.lv_activity_foreignexchange);
		List<String> names = new ArrayList<String>();
		// The adapter check in the loop condition yields an empty list before the data arrives;
		// this list has no pull header to skip.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_adapter_text)).getText().toString());
		}
		return names;
	}
}
