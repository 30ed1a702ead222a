/*
 * Opens HttpURLConnections with Config's connect and read timeouts after escaping the URL. GET
 * connections are left unsent, so the caller's first read performs the request.
 */
package com.example.util;

import com.example.global.Config;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 打开网络连接。返回的连接尚未读取，由调用者取响应码和输入流。
 */
public class Net {

	/** GET请求，url已带好参数 */
	public static HttpURLConnection getCodeGet(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(encode(url)).openConnection();
		conn.setConnectTimeout(Config.CONN_TIMEOUT);
		conn.setReadTimeout(Config.READ_TIMEOUT);
		return conn;
	}

	/** POST请求：参数留在url里，请求体为空 */
	public static HttpURLConnection getCodepost(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(encode(url)).openConnection();
		conn.setConnectTimeout(Config.CONN_TIMEOUT);
		conn.setReadTimeout(Config.READ_TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		// getOutputStream connects, and closing it at once leaves the request body empty.
		conn.getOutputStream().close();
		return conn;
	}

	/**
	 * 调用者有些参数没有编码（中文、空格）：只把空格、控制字符和非ASCII字符按UTF-8转成%XX，
	 * 其余字符（包括已有的%XX）原样保留。
	 */
	private static String encode(String url) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < url.length()) {
			int j = i;
			// This collects a whole run of characters at or below space, or at or above 0x7f, so
			// surrogate pairs stay together and encode to the right UTF-8 bytes.
			while (j < url.length() && (url.charAt(j) <= ' ' || url.charAt(j) >= 0x7f)) {
				j++;
			}
			if (j == i) {
				sb.append(url.charAt(i));
				i++;
				continue;
			}
			for (byte b : url.substring(i, j).getBytes("UTF-8")) {
				// b & 0xff makes the byte unsigned, e.g. é becomes bytes 0xC3 0xA9 and is written
				// as %C3%A9, and a space becomes %20.
				sb.append(String.format("%%%02X", b & 0xff));
			}
			i = j;
		}
		return sb.toString();
	}
}
