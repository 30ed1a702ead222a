/*
 * Walks three list screens in Robolectric, each from its entry point to a detail screen, checking
 * the texts the list adapters put in their rows and the fields the detail fills in afterwards.
 * Rows and details fill in after the screen opens, so each check first waits for the adapter or a
 * non-empty field. The professions test also checks the tab host: which tab it opens on and which
 * activity each tab's content intent names. The professions list is started by hand from that
 * intent.
 */
package com.example.mzl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.AppTest;
import com.example.main.MainActivity_;

import org.junit.Test;

/** Paid positions, professions in the tab host, and camp articles, each into its detail. */
public class PositionsArticlesTest extends AppTest {

	/** The menu's positions row: rows with salary, thumbnail or placeholder, into the detail. */
	@Test
	public void positionListIntoDetail() {
		postionlist list = next(fromMenu(2), postionlist.class);
		ListView rows = list.getListView();
		// The adapter can still be null when the screen opens; waiting here keeps getView off a
		// null adapter.
		waitFor(() -> rows.getAdapter() != null);
		// A null convertView makes the adapter inflate a fresh row, so each getView call below
		// gives a row of its own.
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("纽约假日酒店|前台接待", text(first, R.id.title));
		assertEquals("薪资：2000美元/月", text(first, R.id.salary));
		assertEquals("招聘人数：5", text(first, R.id.number));
		assertEquals("工作地点：美国纽约", text(first, R.id.jobaddress));
		ImageView thumb = first.findViewById(R.id.img);
		waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);
		assertEquals(120, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
		ImageView none = rows.getAdapter().getView(1, null, rows).findViewById(R.id.img);
		// Row 1 has no thumbnail, so its image view shows the R.drawable.img placeholder;
		// getCreatedFromResId tells which resource the drawable came from.
		assertEquals(R.drawable.img, shadowOf(none.getDrawable()).getCreatedFromResId());
		assertEquals("薪资：面议", text(rows.getAdapter().getView(2, null, rows), R.id.salary));

		clickRow(rows, 0);
		professiondetail detail = next(list, professiondetail.class);
		// The detail fills its fields only after its own request answers, so the title stays empty
		// until then.
		waitFor(() -> text(detail, R.id.pttitle).length() > 0);
		assertEquals("前台接待", text(detail, R.id.pttitle));
		assertEquals("纽约假日酒店", text(detail, R.id.textcompany));
		assertEquals("2000美元/月", text(detail, R.id.textsalary));
		assertEquals("接待客人，办理入住。", text(detail, R.id.textwork).trim());
	}

	/** The home's professions entry opens the tab host on its professions tab; a detail leads back there. */
	@Test
	public void professionIntoDetailAndBackToTab() {
		MainActivity_ home = start(MainActivity_.class);
		// Calls the click handler directly, with no view, as the entry's click would.
		home.profession(null);
		MainActivity host = next(home, MainActivity.class);
		TabHost tabs = view(host, android.R.id.tabhost);
		// Tab 2 is the professions tab, the third entry of the pages array below.
		assertEquals(2, tabs.getCurrentTab());
		// The tab's activity is not run, so the professions list is started by hand from the
		// current tab's intent.
		professionlist list = start(professionlist.class, tab(tabs, professionlist.class));
		// Without a flag the host opens on its first tab; the tabs hold the five sections.
		TabHost plain = view(start(MainActivity.class), android.R.id.tabhost);
		Class<?>[] pages = { camplist.class, postionlist.class, professionlist.class, camparticlelist.class, contactus.class };
		for (int i = 0; i < pages.length; i++) {
			assertEquals(i, plain.getCurrentTab());
			tab(plain, pages[i]);
			// On the last pass this asks for tab 5, past the last index, which TabHost ignores.
			plain.setCurrentTab(i + 1);
		}
		ListView rows = list.getListView();
		waitFor(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("审计助理", text(rows.getAdapter().getView(1, null, rows), R.id.name));

		clickRow(rows, 0);
		professiondetail detail = next(list, professiondetail.class);
		waitFor(() -> text(detail, R.id.pttitle).length() > 0);
		assertEquals("软件测试实习生", text(detail, R.id.pttitle));
		assertEquals("多伦多软件公司", text(detail, R.id.textcompany));
		assertEquals("加拿大", text(detail, R.id.textpostionarea));

		view(detail, R.id.back).performClick();
		MainActivity back = next(detail, MainActivity.class);
		// The back button starts the host again on the professions tab rather than on its first
		// tab.
		assertEquals(2, ((TabHost) view(back, android.R.id.tabhost)).getCurrentTab());
		tab((TabHost) view(back, android.R.id.tabhost), professionlist.class);
	}

	/** The menu's articles row: names and briefs, then an article's content. */
	@Test
	public void articleListIntoDetail() {
		camparticlelist list = next(fromMenu(3), camparticlelist.class);
		ListView rows = list.getListView();
		waitFor(() -> rows.getAdapter() != null);
		assertEquals(3, rows.getAdapter().getCount());
		View second = rows.getAdapter().getView(1, null, rows);
		assertEquals("冬夏令营介绍", text(second, R.id.name));
		assertEquals("了解我们的冬夏令营。", text(second, R.id.brief).trim());

		clickRow(rows, 1);
		camparticledetail detail = next(list, camparticledetail.class);
		WebView content = view(detail, R.id.content);
		// The article reaches the WebView through loadDataWithBaseURL; the shadow records that
		// call once the content has loaded.
		waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("每年寒暑假组织海外营地"));
		detail.toggle(null);
		assertTrue(detail.isFinishing());
	}

	/** The content of the host's current tab (Robolectric does not run a tab's activity itself). */
	private static Intent tab(TabHost tabs, Class<?> cls) {
		// Reads the content intent of the current tab spec and checks that it names the expected
		// activity, so a test can start that activity itself.
		Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		assertEquals(cls.getName(), content.getComponent().getClassName());
		return content;
	}

	/** The home with its menu row clicked. */
	private static Activity fromMenu(int row) {
		MainActivity_ home = start(MainActivity_.class);
		// Opens the side menu first, so that its list can be clicked.
		home.toggle(null);
		clickRow((ListView) menu(home).findViewById(R.id.lv_activity_base_menu), row);
		// Returns the home activity, since next() looks for the activity that the home started.
		return home;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
