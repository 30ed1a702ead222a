/*
 * Reads the display size in pixels, not dp, from the context's resources.
 */
package com.example.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ControlTool {

	/** 屏幕宽度（像素） */
	public static int getScreenWidth(Context context) {
		// Both methods read these metrics, so width and height follow the current orientation when
		// it changes.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/** 屏幕高度（像素） */
	public static int getScreenHigth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
}
