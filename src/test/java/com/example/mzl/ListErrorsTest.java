/*
 * Robolectric tests of the error paths of the positions, professions and articles screens. The
 * first builds a copy of the service data with those three lists empty, starts a second
 * ServiceStandIn on it and routes the app to it; the second cuts the service after two lists have
 * loaded. Each screen reports through its texttest status line, and the tests wait for that text
 * before checking that no list adapter was set. Both restore the shared service proxy in a finally
 * block.
 */
package com.example.mzl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.example.AppTest;
import com.example.stubs.ServiceStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The error paths of the positions, professions and articles screens. */
public class ListErrorsTest extends AppTest {

	/** A service with no positions, professions or articles: each list says there is no data. */
	@Test
	public void emptyListsShowNoData() throws Exception {
		// The data file is read relative to the working directory, and the three lists are
		// replaced by empty arrays while the rest stays as it was.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/services.json")), StandardCharsets.UTF_8));
		for (String list : new String[] { "positions", "professions", "articles" }) {
			data.put(list, new JSONArray());
		}
		File file = File.createTempFile("services", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		// The property is set just before start and cleared right after it, so later starts in the
		// run use the usual data.
		System.setProperty("services.data", file.getPath());
		ServiceStandIn empty = ServiceStandIn.start(0);
		System.clearProperty("services.data");
		empty.useAsProxy();
		try {
			postionlist positions = start(postionlist.class);
			waitFor(() -> text(positions).length() > 0);
			assertEquals(positions.getString(R.string.nodata), text(positions));
			// A list that has no data gets no adapter.
			assertNull(positions.getListAdapter());
			camparticlelist articles = start(camparticlelist.class);
			waitFor(() -> text(articles).length() > 0);
			assertEquals(articles.getString(R.string.nodata), text(articles));
			assertNull(articles.getListAdapter());
			professionlist professions = start(professionlist.class);
			waitFor(() -> text(professions).length() > 0);
			// For professions only the missing adapter is checked, not the text.
			assertNull(professions.getListAdapter());
		} finally {
			empty.stop();
			server.useAsProxy();
		}
	}

	/**
	 * The service cannot be reached: the lists and the details opened from loaded lists say so,
	 * and the positions' loading dialog closes.
	 */
	@Test
	public void failedLoadsSaySo() throws Exception {
		postionlist loadedPositions = start(postionlist.class);
		camparticlelist loadedArticles = start(camparticlelist.class);
		// Both lists must have loaded before the cut, so their first rows can open details.
		waitFor(() -> loadedPositions.getListAdapter() != null && loadedArticles.getListAdapter() != null);
		cutService();
		try {
			clickRow(loadedPositions.getListView(), 0);
			professiondetail position = next(loadedPositions, professiondetail.class);
			clickRow(loadedArticles.getListView(), 0);
			camparticledetail article = next(loadedArticles, camparticledetail.class);
			waitFor(() -> text(position).length() > 0 && text(article).length() > 0);
			// The position detail's title stays empty when its load fails.
			assertEquals("", text(position, R.id.pttitle));
			// The article's web view never loads data when the fetch fails.
			assertNull(shadowOf((WebView) view(article, R.id.content)).getLastLoadDataWithBaseURL());

			postionlist positions = start(postionlist.class);
			waitFor(() -> text(positions).length() > 0);
			// The latest dialog here is the positions screen's loading dialog, which must have
			// closed even though the load failed.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertNull(positions.getListAdapter());
			camparticlelist articles = start(camparticlelist.class);
			waitFor(() -> text(articles).length() > 0);
			assertNull(articles.getListAdapter());
			professionlist professions = start(professionlist.class);
			waitFor(() -> text(professions).length() > 0);
			assertNull(professions.getListAdapter());
		} finally {
			server.useAsProxy();
		}
	}

	/** The screen's status line (texttest). */
	private static String text(Activity a) {
		return text(a, R.id.texttest);
	}
}
