/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu), which no registry serves
 * here. Only the members the app calls: a left menu that toggle() slides in and out. There is no
 * touch dragging; the menu opens and closes through toggle() only.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Moves the activity's window content right by the menu width to reveal a left menu, and back
 * again.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int SLIDING_WINDOW = 0;
	public static final int TOUCHMODE_NONE = 2;

	private View mMenu;
	private View mContent;
	private int mBehindOffset;
	private int mMenuWidth;
	private boolean mShowing;

	public SlidingMenu(Context context) {
		super(context);
	}

	/** Only LEFT is used. */
	public void setMode(int mode) {
	}

	/** No touch dragging here, so every mode behaves like TOUCHMODE_NONE. */
	public void setTouchModeAbove(int mode) {
	}

	/** The part of the content that stays visible beside the open menu. */
	public void setBehindOffsetRes(int resId) {
		mBehindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setMenu(View v) {
		mMenu = v;
	}

	/**
	 * Wraps the window's content: the menu lies under it on the left, screen width minus the
	 * behind offset wide. Call after setContentView and setMenu.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		// The slideStyle argument is ignored, and the decor view's first child is always wrapped,
		// unlike the library, which wraps only the content view for SLIDING_CONTENT.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		mContent = decor.getChildAt(0);
		decor.removeView(mContent);
		mMenuWidth = getResources().getDisplayMetrics().widthPixels - mBehindOffset;
		mMenu.setVisibility(View.GONE);
		addView(mMenu, new LayoutParams(mMenuWidth, LayoutParams.MATCH_PARENT));
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the menu by moving the content right by the menu width, or hides it again. */
	public void toggle() {
		// The menu opens or closes at once, unlike the library's toggle(), which animates.
		mShowing = !mShowing;
		LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
		lp.leftMargin = mShowing ? mMenuWidth : 0;
		lp.rightMargin = -lp.leftMargin;
		mContent.setLayoutParams(lp);
		mMenu.setVisibility(mShowing ? View.VISIBLE : View.GONE);
	}

	public boolean isMenuShowing() {
		return mShowing;
	}
}
