/*
 * Robolectric test of the app start: it checks that the manifest's launcher activity is
 * MainActivity_, starts it with the launcher intent, waits for the ads to load and checks that an
 * ad click carries a page address. It then toggles the sliding menu open, checks that it shows,
 * and toggles it again. Last, it draws the window into a bitmap and writes it as PNG, which needs
 * the native graphics mode set on the class.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.AppTest;
import com.example.mzl.R;
import com.example.view.SlideShowView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher activity of the manifest comes up with the ads from the service, its
 * menu opens, and a picture of the home is saved as target/home.png (README's start command).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void launcherShowsAdsAndMenu() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.example.mzl");
		// The launcher is resolved from the manifest through the package manager, so a change to
		// the manifest's launcher entry fails this assertion.
		String launcher = org.robolectric.RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		assertEquals(MainActivity_.class.getName(), launcher);
		MainActivity_ home = start(MainActivity_.class, launch);
		final SlideShowView ads = view(home, R.id.ss_activity_home);
		// The click listener exists only once the ads have loaded from the service.
		waitFor(() -> ads.hasOnClickListeners());
		ads.performClick();
		Intent ad = shadowOf(home).getNextStartedActivity();
		// The ad intent must carry a non-empty UrlStr; a missing extra fails with a null pointer.
		assertTrue(ad.getStringExtra("UrlStr").length() > 0);

		SlidingMenu menu = menu(home);
		assertFalse(menu.isMenuShowing());
		home.toggle(null);
		assertTrue(menu.isMenuShowing());
		home.toggle(null);

		View root = home.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; the file is opened inside the target
		// directory, and FileOutputStream fails if that directory does not exist.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
