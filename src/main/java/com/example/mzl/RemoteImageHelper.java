/*
 * Each call starts its own thread, fetches through BitmapReturn and posts the result to a
 * main-looper handler; nothing is cached, so repeated calls download again.
 */
package com.example.mzl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.example.util.BitmapReturn;

/**
 * 在后台线程下载网络图片，再回到UI线程显示。列表行会被复用，所以ImageView以url为tag，
 * 下载完成时tag仍是这个url才设置图片。
 */
public class RemoteImageHelper {

	private Handler handler = new Handler(Looper.getMainLooper());

	/** flag按“是否缓存”理解；这里不缓存任何图片，所以忽略它 */
	public void loadImage(final ImageView iv, final String url, boolean flag) {
		// url must not be null, since equals is called on it. Passing the same url as the current
		// tag keeps the shown image while it reloads.
		if (!url.equals(iv.getTag())) {
			// 复用的行先清掉上一行的图片
			iv.setImageDrawable(null);
		}
		iv.setTag(url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = BitmapReturn.getHttpBitmap(url);
				// On a failed download the view keeps what it shows, which is blank for a reused
				// row.
				if (bitmap == null) {
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(iv.getTag())) {
							iv.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}
}
