/*
 * Home screen. loadViewLayout records whether a network connection exists, and only then does
 * findViewById start a worker thread that fetches ad entries and downloads each ad's image. The
 * worker posts message 1 to a handler on the main looper. That handler gives the bitmaps to the
 * SlideShowView and makes a tap open MainAdActivity with the URL of the ad shown. The other public
 * methods are click targets that open section screens, and back finishes the activities registered
 * with ExitApplication.
 */
package com.example.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.example.ae.AEActivity;
import com.example.course.CourseActivity;
import com.example.data.MainData;
import com.example.foreignexchange.Foreign_ExchangeActivity;
import com.example.link.link;
import com.example.major.MajorActivity;
import com.example.mzl.MainActivity;
import com.example.mzl.R;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.util.BitmapReturn;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.view.SlideShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 首页：广告轮显和各栏目入口
 *
 */
public class MainActivity_ extends BaseActivity {
	//广告轮显
	private SlideShowView ss_activity_home;
	//广告数据
	private List<MainData> mainDatas;
	//广告图片
	private List<Bitmap> imageUris = new ArrayList<Bitmap>();
	/**
	 * This is read once, at layout time; without a connection the ad thread never starts and the
	 * slideshow stays empty.
	 */
	private boolean netConnection;
	//线程：取广告和图片
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// This runs off the UI thread; mainDatas is written here and read later by the
				// click listener on the main thread.
				mainDatas = GetUtils.mainJson(link.IndexList);
				if (mainDatas != null) {
					// 下载失败的图片为null，保持与广告位置一致
					for (int i = 0; i < mainDatas.size(); i++) {
						imageUris.add(BitmapReturn.getHttpBitmap(mainDatas.get(i).getImgPath()));
					}
					// The handler is bound to getMainLooper so the view is touched on the UI
					// thread. A null list or an exception sends no message, so no click listener
					// is ever set.
					new MyHandler(getMainLooper()).sendEmptyMessage(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void loadViewLayout() {
		netConnection = GetNetworkInfo.getNetwork(this);
		setContentView(R.layout.activity_home);
	}

	@Override
	protected void findViewById() {
		ss_activity_home = (SlideShowView) findViewById(R.id.ss_activity_home);
		if (netConnection) {
			new Thread(runnable).start();
		}
	}

	private class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// 广告加载完成
				ss_activity_home.setImageUris(imageUris);
				// 点击当前广告进入广告页
				ss_activity_home.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MainActivity_.this, MainAdActivity.class);
						// getCurrentItem indexes mainDatas directly, which works because imageUris
						// holds exactly one entry per ad, e.g. slide index 2 opens the third ad's
						// URL.
						intent.putExtra("UrlStr", mainDatas.get(ss_activity_home.getCurrentItem()).getUrlStr());
						startActivity(intent);
					}
				});
				break;
			}
		}
	}

	//夏令营冬令营
	public void summer_winter(View v) {
		startActivity(new Intent(this, Summer_WinterFirstActivity.class));
	}

	//专业实习
	public void major(View v) {
		startActivity(new Intent(this, MajorActivity.class));
	}

	//语言课程
	public void course25(View v) {
		Intent intent = new Intent(this, CourseActivity.class);
		// The value is passed unchanged as the groupCategoryIds extra; course26 differs only in
		// this value.
		intent.putExtra("groupCategoryIds", 25);
		startActivity(intent);
	}

	public void course26(View v) {
		Intent intent = new Intent(this, CourseActivity.class);
		intent.putExtra("groupCategoryIds", 26);
		startActivity(intent);
	}

	//交换生
	public void foreign_exchange(View v) {
		startActivity(new Intent(this, Foreign_ExchangeActivity.class));
	}

	//国际艺术交流
	public void ae(View v) {
		startActivity(new Intent(this, AEActivity.class));
	}

	//职业：打开MainActivity的第3个标签
	public void profession(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("flag", 2);
		startActivity(intent);
	}

	//首页返回即退出程序
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back finishes every activity registered with
		// ExitApplication rather than only this one.
		ExitApplication.getInstance().exit();
	}
}
