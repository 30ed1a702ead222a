/*
 * Cycles an ImageView through a bitmap list on a handler. Attaching to the window schedules task
 * every TIME ms, and each run advances currentItem modulo the list size. Detaching removes task.
 * setImageUris restarts at index 0, and getCurrentItem lets callers map a tap to the entry shown.
 */
package com.example.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

/**
 * 轮显类：每次显示一张图片，显示在窗口上时每隔几秒换下一张
 */
public class SlideShowView extends ImageView {

	private static final int TIME = 3000;
	/**
	 * Handler() binds to the constructing thread's looper, so the view must be built on the UI
	 * thread.
	 */
	private Handler handler = new Handler();
	private List<Bitmap> imageUris;
	private int currentItem;

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	// 换下一张
	private Runnable task = new Runnable() {
		@Override
		public void run() {
			if (imageUris != null && imageUris.size() > 0) {
				// The index wraps around, e.g. with 3 images it goes 0, 1, 2, 0.
				currentItem = (currentItem + 1) % imageUris.size();
				// 下载失败的图片为null，显示空白
				setImageBitmap(imageUris.get(currentItem));
			}
			// The task is rescheduled even while there are no images, so it keeps ticking until a
			// list arrives or the view detaches.
			handler.postDelayed(this, TIME);
		}
	};

	/**
	 * 设置图片，从第一张开始显示
	 */
	public void setImageUris(List<Bitmap> imageUris) {
		// The list is kept by reference, so later changes the caller makes show up on the next
		// tick. An empty list shows nothing, and null throws on the line below.
		this.imageUris = imageUris;
		currentItem = 0;
		setImageBitmap(imageUris.size() > 0 ? imageUris.get(0) : null);
	}

	/**
	 * 当前显示的图片在setImageUris列表中的位置
	 */
	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Each attach posts once, and the removeCallbacks on detach keeps repeated attach and
		// detach from stacking timers.
		handler.postDelayed(task, TIME);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(task);
		super.onDetachedFromWindow();
	}
}
