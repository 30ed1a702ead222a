/*
 * A lazily created singleton that adds activities to the shared list Config.ACTIVITY, so exit()
 * can finish every one of them and then empty the list.
 */
package com.example.main;

import android.app.Activity;

import com.example.global.Config;

import java.util.List;

/**
 * 退出程序：记录打开过的界面，退出时全部关闭
 */
public class ExitApplication {
	private static ExitApplication instance;
	private List<Activity> activityList = Config.ACTIVITY;

	public static ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	//添加界面
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	//关闭所有界面
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// The list is cleared after the loop, because removing entries inside the for-each would
		// throw ConcurrentModificationException.
		activityList.clear();
	}
}
