/*
 * Chooses the base path for files: the external storage root when it is mounted, else a fixed path
 * under the data directory, both ending in '/'.
 */
package com.example.util;

import android.os.Environment;

public class CommonUtil {

	/** SD卡是否已挂载 */
	public static boolean hasSDCard() {
		// Any state other than MEDIA_MOUNTED, including read-only media, counts as no card.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 文件根目录，以"/"结尾：有SD卡时为SD卡目录，否则为本应用的数据目录 */
	public static String getRootFilePath() {
		if (hasSDCard()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		} else {
			return Environment.getDataDirectory().getAbsolutePath() + "/data/com.example.mzl/";
		}
	}
}
