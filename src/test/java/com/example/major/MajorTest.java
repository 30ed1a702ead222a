/*
 * Robolectric tests of MajorActivity opened from the home: its US button leads to a
 * pull-to-refresh programme list, and the other country buttons open detail pages with a title and
 * web content. The first test follows the list through a pull past the last page and a pull with
 * the service cut, restoring the proxy in a finally block. The second removes the active network
 * before opening the screens and expects the no-network text in place of the list and the web
 * view. rows reads the names by building each adapter row without the list's header and footer
 * views.
 */
package com.example.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.AppTest;
import com.example.main.MainActivity_;
import com.example.mzl.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ITP: the country buttons of MajorActivity open the US programme list or a country's page.
 */
public class MajorTest extends AppTest {

	@Test
	public void countryButtonsOpenUsListAndCountryPages() throws Exception {
		MajorActivity major = openMajor();
		// The buttons carry the ids of the programme list, which loads after the screen shows.
		Intent[] sent = new Intent[1];
		// The click is repeated until the started intent carries a non-zero typeid; each call to
		// getNextStartedActivity takes the intent away, and the one-element array lets the lambda
		// hand the last intent out.
		waitFor(() -> {
			click(major, "美国");
			sent[0] = shadowOf(major).getNextStartedActivity();
			return sent[0].getIntExtra("typeid", 0) != 0;
		});
		assertEquals(ItpAmericanListActivity.class.getName(), sent[0].getComponent().getClassName());
		// The list is started from the captured intent, so it receives the same typeid the button
		// sent.
		ItpAmericanListActivity us = start(ItpAmericanListActivity.class, sent[0]);
		waitFor(() -> rows(us).size() > 0);
		assertEquals(Arrays.asList("美国酒店管理实习", "美国金融实习", "美国市场营销实习"), rows(us));
		assertEquals(string(R.string.major_op), text(us, R.id.tv_base_view1));
		// a pull past the last page ends the refresh and keeps the rows
		PullToRefreshListView list = view(us, R.id.lv_activity_itpamericanlist);
		pull(list);
		// The pull starts a refresh at once, and the test then waits for it to end.
		assertTrue(list.isRefreshing());
		waitFor(() -> !list.isRefreshing());
		// The rows are unchanged after the extra pull, so an empty further page does not clear
		// them.
		assertEquals(Arrays.asList("美国酒店管理实习", "美国金融实习", "美国市场营销实习"), rows(us));
		// a pull that cannot reach the service ends too, with the no-network text
		cutService();
		try {
			pull(list);
			waitFor(() -> !list.isRefreshing());
			// The list's text view shows the no-network string after the failed pull.
			assertEquals(string(R.string.nonet), text(us, R.id.tv_activity_itpamericanlist));
		} finally {
			server.useAsProxy();
		}

		// Each entry is the button label, the expected title and a piece of text the page's web
		// content must contain.
		String[][] pages = { { "英国", "英国实习", "英国T5签证" }, { "法国", "法国实习", "法国企业" }, { "德国", "德国实习", "德国工程" },
				{ "澳洲", "澳洲实习", "澳大利亚" }, { "泰国", "泰国实习", "泰国酒店" } };
		for (String[] page : pages) {
			click(major, page[0]);
			MajorDetailsActivity details = next(major, MajorDetailsActivity.class);
			TextView title = view(details, R.id.tv_activity_majordetails_title);
			// The title is filled once the page data arrives, so a non-empty title marks the load
			// as done.
			waitFor(() -> title.getText().length() > 0);
			assertEquals(page[1], title.getText().toString());
			WebView content = view(details, R.id.wv_activity_majordetails);
			assertEquals(View.VISIBLE, content.getVisibility());
			assertEquals(true, shadowOf(content).getLastLoadDataWithBaseURL().data.contains(page[2]));
		}
	}

	@Test
	public void noNetworkShowsTheNoNetworkText() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app takes the device to be offline before any request
		// is made.
		shadowOf(cm).setActiveNetworkInfo(null);
		MajorActivity major = openMajor();
		click(major, "美国");
		ItpAmericanListActivity us = next(major, ItpAmericanListActivity.class);
		TextView usText = view(us, R.id.tv_activity_itpamericanlist);
		waitFor(() -> usText.getVisibility() == View.VISIBLE);
		assertEquals(string(R.string.nonet), usText.getText().toString());
		// Offline, the list is hidden and only the text view shows.
		assertEquals(View.GONE, view(us, R.id.lv_activity_itpamericanlist).getVisibility());

		click(major, "英国");
		MajorDetailsActivity details = next(major, MajorDetailsActivity.class);
		TextView text = view(details, R.id.tv_activity_majordetails);
		waitFor(() -> text.getVisibility() == View.VISIBLE);
		assertEquals(string(R.string.nonet), text.getText().toString());
		assertEquals(View.GONE, view(details, R.id.wv_activity_majordetails).getVisibility());
	}

	private static MajorActivity openMajor() {
		MainActivity_ home = start(MainActivity_.class);
		// The home entry is found by the same string that the list later shows as its title.
		click(home, string(R.string.major_op));
		return next(home, MajorActivity.class);
	}

	/** The names the list shows, without the pull-to-refresh header and footer. */
	private static List<String> rows(ItpAmericanListActivity a) {
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.lv_activity_itpamericanlist)).getRefreshableView();
		List<String> names = new ArrayList<String>();
		// Rows run from after the header views to before the footer views; without an adapter the
		// loop runs zero times and the list is empty.
		for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getCount() - list.getFooterViewsCount(); i++) {
			// Each row view is built fresh by the adapter, so no visible row is needed.
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_adapter_text)).getText().toString());
		}
		return names;
	}
}
