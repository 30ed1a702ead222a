/*
 * Drives the performing-arts flow from the home screen. It opens the list, waits for three rows,
 * filters by a padded country name and opens the single result's page. Then it searches a country
 * with no programmes and checks that the loading dialog closes when the service is unreachable.
 */
package com.example.ae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.AppTest;
import com.example.main.MainActivity_;
import com.example.mzl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Performing arts: the programme list, a country search from the keyboard, and a programme's page.
 */
public class AETest extends AppTest {

	@Test
	public void searchByCountryIntoProgrammePage() throws Exception {
		MainActivity_ home = start(MainActivity_.class);
		click(home, string(R.string.international_performing_arts_exchange_programs));
		AEActivity ae = next(home, AEActivity.class);
		// The wait is for the exact titles in this order, and the loading dialog must already be
		// closed once they appear.
		waitFor(() -> rows(ae).equals(Arrays.asList("维也纳青少年音乐节", "纽约艺术交流演出", "爱丁堡艺术节演出")));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		EditText search = view(ae, R.id.et_activity_ae);
		// Even with surrounding spaces, the text must still match exactly one programme.
		search.setText(" 英国 ");
		// Calling onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search
		// key.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> rows(ae).equals(Arrays.asList("爱丁堡艺术节演出")));
		// Row 0 is built from the adapter only to read its country text.
		View row = ((ListView) view(ae, R.id.lv_activity_ae)).getAdapter().getView(0, null, null);
		assertEquals("国家：英国", ((TextView) row.findViewById(R.id.tv_adapter_ae_Country)).getText().toString());

		// The page finds the programme by its id, not by its place in the list.
		clickRow(view(ae, R.id.lv_activity_ae), 0);
		AEDetailsActivity details = next(ae, AEDetailsActivity.class);
		TextView title = view(details, R.id.tv_adapter_ae_title);
		waitFor(() -> title.getText().length() > 0);
		assertEquals("爱丁堡艺术节演出", title.getText().toString());
		assertEquals("Edinburgh Festival Show", text(details, R.id.tv_adapter_ae_entitle));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		search.setText("日本");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// rows() returns an empty list both for an empty adapter and for no adapter.
		waitFor(() -> rows(ae).isEmpty());

		// a list that cannot be loaded closes its loading dialog
		cutService();
		try {
			start(AEActivity.class);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			// Restoring the proxy in finally matters even if the wait fails, because the proxy
			// port is JVM-wide and later tests need the working service.
			server.useAsProxy();
		}
	}

	private static List<String> rows(AEActivity a) {
		ListView list = (ListView) a.findViewById(R.id.lv_activity_ae);
		List<String> names = new ArrayList<String>();
		// The adapter is checked on every pass, so a list without one yet gives an empty list
		// instead of throwing.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_adapter_ae_Cname)).getText().toString());
		}
		return names;
	}
}
