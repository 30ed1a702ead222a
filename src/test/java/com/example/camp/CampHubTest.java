/*
 * Drives the summer-winter hub activity end to end under Robolectric: each test starts the hub,
 * switches its radio tabs and follows the activities that its rows and menu start. The helpers
 * share one pattern, which is to click and then poll with waitFor until the target view exists and
 * holds data, since lists may only be filled after the click returns. The menu test depends on
 * login state outliving one hub instance, so it must log in before it starts the second hub.
 */
package com.example.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.example.AppTest;
import com.example.data.GetAmericasCampListData;
import com.example.data.GetFeatureCampListData;
import com.example.login.LoginActivity;
import com.example.login.UserActivity;
import com.example.mzl.R;
import com.example.mzl.camplist;
import com.example.order.OrderManageActivity;
import com.example.summer_winter.American_CampDetailsActivity;
import com.example.summer_winter.Characteristics_of_thecampDetailsActivity;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.view.MyGridView;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The camp hub: article 2027, US camps, feature camps, group plans, and its menu's login gate. */
public class CampHubTest extends AppTest {

	/** The list of the popup window shown last. */
	private static ListView popupList() {
		// Windows are listed in the order they were added, so the last one is the popup shown most
		// recently; a dialog opened after it would be picked instead.
		List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
		return views.get(views.size() - 1).findViewById(R.id.lv_view);
	}

	private static ListView tab(Summer_WinterFirstActivity hub, int button, int list) {
		view(hub, button).performClick();
		// Both checks are needed: the list may not exist right after the click, or may exist with
		// no adapter yet, and the second check would throw on a null view without the first.
		waitFor(() -> hub.findViewById(list) != null && ((ListView) hub.findViewById(list)).getAdapter() != null);
		return view(hub, list);
	}

	/** Types and presses Enter (the soft keyboard's Search falls back to the same key event). */
	private static void enter(EditText field, String text) {
		// Setting the text before the key event makes the Enter press search for this text.
		field.setText(text);
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void hubTabsLeadToBothDetailsAndCampList() {
		Summer_WinterFirstActivity hub = start(Summer_WinterFirstActivity.class);
		WebView web = view(hub, R.id.wv_activity_summer_winterfirst);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// The hub opens on the article tab, whose HTML goes through loadDataWithBaseURL; the
		// assertion reads that call's data.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每年寒暑假组织海外营地"));

		ListView us = tab(hub, R.id.rb_activity_summer_winterfirst_American_camp, R.id.lv_activity_american_camp);
		// Switching to the US tab hides the article web view; 3 camps load unfiltered, and the
		// query narrows them to the single camp with id 702.
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(3, us.getAdapter().getCount());
		enter(view(hub, R.id.et_activity_american_camp), "加州");
		waitFor(() -> us.getAdapter().getCount() == 1);
		assertEquals(702, ((GetAmericasCampListData) us.getAdapter().getItem(0)).getId());
		clickRow(us, 0);
		American_CampDetailsActivity usCamp = next(hub, American_CampDetailsActivity.class);
		waitFor(() -> text(usCamp, R.id.tv_activity_american_campdetails_name).endsWith("加州科技营"));
		assertTrue(text(usCamp, R.id.tv_activity_american_campdetails_CountryName).endsWith("美国"));

		ListView feature = tab(hub, R.id.rb_activity_summer_winterfirst_Characteristics_of_thecamp,
				R.id.lv_activity_charcteristics_of_thecamp);
		assertEquals(5, feature.getAdapter().getCount());
		// The hot-city label opens a popup list; its row 2 filters the list to one camp, id 803,
		// and the label takes the picked city's name.
		view(hub, R.id.tv_charcteristics_of_thecamp_hotcity).performClick();
		clickRow(popupList(), 2);
		waitFor(() -> feature.getAdapter().getCount() == 1);
		assertEquals(803, ((GetFeatureCampListData) feature.getAdapter().getItem(0)).getId());
		assertEquals("伦敦", text(hub, R.id.tv_charcteristics_of_thecamp_hotcity));
		// The search button reveals the query bar; this field is driven through onEditorAction
		// with IME_ACTION_SEARCH rather than a key event, so it covers the editor-action path.
		click(hub, "搜索");
		assertEquals(View.VISIBLE, view(hub, R.id.ll_charcteristics_of_thecamp_query).getVisibility());
		EditText name = view(hub, R.id.et_charcteristics_of_thecamp_query);
		name.setText("悉尼");
		name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The wait is on row 0's id rather than the count, because a count check could pass before
		// the new result replaces the camp 803 already in that row.
		waitFor(() -> ((GetFeatureCampListData) feature.getAdapter().getItem(0)).getId() == 805);
		clickRow(feature, 0);
		Characteristics_of_thecampDetailsActivity featureCamp = next(hub, Characteristics_of_thecampDetailsActivity.class);
		waitFor(() -> text(featureCamp, R.id.tv_activity_characterisctics_of_thecampdetails_CampName).endsWith("悉尼冲浪营"));
		assertTrue(text(featureCamp, R.id.tv_activity_characterisctics_of_thecampdetails_campContent).contains("冲浪课程"));

		view(hub, R.id.rb_activity_summer_winterfirst_group_plan).performClick();
		// Only the camp-type grid's adapter is awaited; the hot-city grid is clicked next on that
		// same readiness.
		waitFor(() -> hub.findViewById(R.id.gv_avtivity_group_camptype) != null
				&& ((MyGridView) hub.findViewById(R.id.gv_avtivity_group_camptype)).getAdapter() != null);
		// Each grid cell starts a camplist filtered to one package: hot-city row 2 and camp-type
		// row 5 each yield exactly one group.
		clickRow((MyGridView) view(hub, R.id.gv_avtivity_group_plan_hotcity), 2);
		assertEquals("英国语言营", onlyRow(next(hub, camplist.class)));
		clickRow((MyGridView) view(hub, R.id.gv_avtivity_group_camptype), 5);
		assertEquals("澳大利亚亲子游", onlyRow(next(hub, camplist.class)));
	}

	/** The group name of the one package a camp list shows (row 0 is the pull header). */
	@SuppressWarnings("unchecked")
	private static String onlyRow(camplist list) {
		ListView rows = list.getListView();
		waitFor(() -> rows.getAdapter() != null);
		// A count of 3 is the pull header at 0, the one package at 1 and a footer, so a filter
		// that let two packages through fails here.
		assertEquals(3, rows.getAdapter().getCount());
		return (String) ((Map<String, Object>) rows.getAdapter().getItem(1)).get("groupName");
	}

	@Test
	public void searchesAndFiltersWithoutMatchShowEmptyLists() {
		Summer_WinterFirstActivity hub = start(Summer_WinterFirstActivity.class);
		ListView us = tab(hub, R.id.rb_activity_summer_winterfirst_American_camp, R.id.lv_activity_american_camp);
		// A query that matches nothing empties the US list instead of keeping the earlier rows.
		enter(view(hub, R.id.et_activity_american_camp), "不存在");
		waitFor(() -> us.getAdapter().getCount() == 0);

		ListView feature = tab(hub, R.id.rb_activity_summer_winterfirst_Characteristics_of_thecamp,
				R.id.lv_activity_charcteristics_of_thecamp);
		view(hub, R.id.tv_charcteristics_of_thecamp_hotcounty).performClick();
		// Row 4 of the hot-country popup matches no camp: the list empties, yet the label still
		// shows the picked country.
		clickRow(popupList(), 4);
		waitFor(() -> feature.getAdapter().getCount() == 0);
		assertEquals("新西兰", text(hub, R.id.tv_charcteristics_of_thecamp_hotcounty));
	}

	@Test
	public void menuSendsLoggedOutUsersToLoginAndLoggedInUsersOn() {
		Summer_WinterFirstActivity hub = start(Summer_WinterFirstActivity.class);
		ListView menu = menu(hub).findViewById(R.id.lv_activity_base_menu);
		// Menu row 5 while logged out starts an activity carrying WhatPage 0; only the extra is
		// checked, not the target activity.
		clickRow(menu, 5);
		assertEquals(0, shadowOf(hub).getNextStartedActivity().getIntExtra("WhatPage", -1));
		// Row 4 sends a logged-out user to LoginActivity with WhatPage 2, and after login the app
		// goes on to OrderManageActivity.
		clickRow(menu, 4);
		LoginActivity login = next(hub, LoginActivity.class);
		assertEquals(2, login.getIntent().getIntExtra("WhatPage", -1));
		type(login, R.id.et_activity_login_user, "13800138000");
		type(login, R.id.et_activity_login_password, "123456");
		click(login, "登录");
		started(login, OrderManageActivity.class);

		// A fresh hub must see the login made above: rows 4 and 5 now open OrderManageActivity and
		// UserActivity directly, with no login step.
		Summer_WinterFirstActivity again = start(Summer_WinterFirstActivity.class);
		ListView menu2 = menu(again).findViewById(R.id.lv_activity_base_menu);
		clickRow(menu2, 4);
		next(again, OrderManageActivity.class);
		clickRow(menu2, 5);
		next(again, UserActivity.class);
	}
}
