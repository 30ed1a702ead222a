/*
 * Byte-stream helpers. readFile drains an InputStream into a byte array, getSaveFilePath builds a
 * QJQ folder path under CommonUtil's root, and copyBigDataToSD copies the bundled asset shared.png
 * into that root.
 */
package com.example.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Filemanage {

	/** InputStream流的数据传到byte数组中 */
	public static byte[] readFile(InputStream in) {
		// 字节流转换为字节数组输出流
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1 * 1024 * 1024]; // 1M的缓存
		int len = 0;
		try {
			// Reads in chunks of up to 1 MB until read returns -1; any exception prints a stack
			// trace and returns null instead of a partial array.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getSaveFilePath() {
		// With an SD card the path ends in "QJQ/", and without one it ends in "QJQ" with no
		// trailing slash.
		return CommonUtil.hasSDCard() ? CommonUtil.getRootFilePath() + "QJQ/" : CommonUtil.getRootFilePath()
				+ "QJQ";
	}

	/** 将项目所需数据文件导入外存卡 */
	public static void copyBigDataToSD(Context context) throws IOException {
		InputStream myInput;
		OutputStream myOutput = new FileOutputStream(CommonUtil.getRootFilePath()
				+ "shared.png");
		myInput = context.getAssets().open("shared.png");
		byte[] buffer = new byte[1024];
		int length = myInput.read(buffer);
		// Copies in 1 KB chunks until read returns -1 at the end of the asset.
		while (length > 0) {
			myOutput.write(buffer, 0, length);
			length = myInput.read(buffer);
		}
		myOutput.flush();
		myInput.close();
		myOutput.close();
	}

}
