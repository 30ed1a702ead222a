/*
 * Downloads an image over a GET connection from Net and decodes it, returning null on any failure.
 */
package com.example.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class BitmapReturn {

	/** 下载并解码网络图片，失败时返回null。会阻塞，须在后台线程调用。 */
	public static Bitmap getHttpBitmap(String url) {
		Bitmap bmp = null;
		try {
			HttpURLConnection conn = Net.getCodeGet(url);
			InputStream is = conn.getInputStream();
			// decodeStream returns null for bytes that are not an image, so null covers format
			// failures as well as network ones.
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}
}
