/*
 * Holds process-wide static settings: connect and read timeouts, a shared list of activities, and
 * a SharedPreferencesUtil slot that starts null.
 */
package com.example.global;

import android.app.Activity;

import com.example.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class Config {
	// 连接超时
	public static int CONN_TIMEOUT = 28000;
	// 读取超时
	public static int READ_TIMEOUT = 28000;
	public static List<Activity>ACTIVITY = new ArrayList<Activity>();
	//SharedPreferencesUtil
	public static SharedPreferencesUtil shared = null;
}
