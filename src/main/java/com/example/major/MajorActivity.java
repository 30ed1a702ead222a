/*
 * Home screen for majors: a slideshow of two bundled images and a row of buttons, each opening a
 * list or detail screen for one type id. loadViewLayout decodes the images and starts a background
 * fetch of the type list. When the fetch completes, MyHandler on the main looper copies ids from
 * entries 1 to 6 into typeid1 to typeid6, which the button handlers send as the typeid extra.
 * Until that message is handled, every typeid field is 0.
 */
package com.example.major;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.aboutus.AboutUsActivity;
import com.example.adapter.MenuAdapter;
import com.example.data.ITPListData;
import com.example.link.link;
import com.example.login.LoginActivity;
import com.example.main.BaseActivity;
import com.example.main.MainActivity_;
import com.example.mzl.R;
import com.example.mzl.camparticlelist;
import com.example.mzl.camplist;
import com.example.mzl.contactus;
import com.example.mzl.postionlist;
import com.example.util.GetUtils;
import com.example.view.SlideShowView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MajorActivity extends BaseActivity {
	private SlideShowView ss_activity_major;
	/**
	 * Filled in loadViewLayout, which runs before findViewById, so the slideshow receives both
	 * images.
	 */
	private List<Bitmap> imageUris = new ArrayList<Bitmap>();
	/**
	 * Shared by every button handler. setClass retargets it, and each tap overwrites the typeid
	 * extra.
	 */
	private Intent intent;
	private int typeid1,typeid2,typeid3,typeid4,typeid5,typeid6;
	private List<ITPListData> itpListJSON;
	private ListView lv_activity_base_menu;
	private SlidingMenu mMenu;
	private View view;
	private View view1;
	@Override
	protected void loadViewLayout() {
		intent = new Intent();
		setContentView(R.layout.activity_major);//倒入主页面
		
		Resources r = getResources();
		// The two raw drawable streams are decoded into bitmaps through BitmapDrawable and kept in
		// imageUris.
		InputStream is = r.openRawResource(R.drawable.headad1);
		InputStream is2 = r.openRawResource(R.drawable.headad2);
		BitmapDrawable bmpDraw = new BitmapDrawable(is);
		BitmapDrawable bmpDraw2 = new BitmapDrawable(is2);
		Bitmap  bmp1 = bmpDraw.getBitmap();
		Bitmap  bmp2 = bmpDraw2.getBitmap();
		imageUris.add(bmp1);
		imageUris.add(bmp2);
		dwondata();
	}
	private void dwondata() {
		new Thread(runnable).start();
	}
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Only an IOException is caught. In that case no message is sent and every typeid
				// stays 0.
				itpListJSON = GetUtils.ITPListJSON(link.itpList);//获取数据
				new MyHandler(getMainLooper()).sendEmptyMessage(1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};
	@Override
	protected void findViewById() {
		
		ss_activity_major = (SlideShowView) findViewById(R.id.ss_activity_major);
		ss_activity_major.setImageUris(imageUris);
	}
	
	private void setMENU() {
		mMenu = new SlidingMenu(this);
		mMenu.setMode(SlidingMenu.LEFT);
		//设置触摸屏幕的模式
		mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
//		设置滑动菜单视图的宽度
		mMenu.setBehindOffsetRes(R.dimen.size_180);
		// 获取滑动菜单的布局文件
		view = View.inflate(this, R.layout.activity_base_menu, null);
		lv_activity_base_menu = (ListView) view.findViewById(R.id.lv_activity_base_menu);
		view1 = View.inflate(this, R.layout.menu_header, null);
		lv_activity_base_menu.addHeaderView(view1);
		lv_activity_base_menu.setAdapter(new MenuAdapter(this));
		mMenu.setMenu(view);
		mMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		lv_activity_base_menu.setOnItemClickListener(listener);
	}
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			switch (position) {
			case 0:
				intent = new Intent(MajorActivity.this,MainActivity_.class);
				startActivity(intent);
				break;
			case 1:
				intent.setClass(MajorActivity.this,camplist.class);
				startActivity(intent);
				break;
			case 2:
				intent.setClass(MajorActivity.this,postionlist.class);
				startActivity(intent);
				break;
			case 3:
				intent.setClass(MajorActivity.this,camparticlelist.class);
				startActivity(intent);
				break;
			case 4:
				intent.setClass(MajorActivity.this,LoginActivity.class);
				intent.putExtra("INDEX",0);
				startActivity(intent);
				break;
			case 5:
				intent.setClass(MajorActivity.this,LoginActivity.class);
				intent.putExtra("INDEX",0);
				startActivity(intent);
				break;
			case 6:
				intent.setClass(MajorActivity.this,contactus.class);
				startActivity(intent);
				break;

			case 7:
				intent.setClass(MajorActivity.this,AboutUsActivity.class);
				startActivity(intent);
				break;

			}
		}
	};
	
	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
        super(looper);
    }

	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
        		// Entry 1 supplies its id, while entries 2 to 6 supply their typeid, and entry 0
        		// is not read. The fetched list needs at least seven entries.
        		typeid1 = itpListJSON.get(1).getId();
        		
        		typeid2 = itpListJSON.get(2).getTypeid();
        		typeid3 = itpListJSON.get(3).getTypeid();
        		typeid4 = itpListJSON.get(4).getTypeid();
        		typeid5 = itpListJSON.get(5).getTypeid();
        		typeid6 = itpListJSON.get(6).getTypeid();
                break;
        }
    }
    }
	
	/**
	 * This button opens the paged list for typeid1. The other five buttons below open the detail
	 * screen for their own typeid.
	 */
	public void meiguo(View v){
		intent.setClass(this,ItpAmericanListActivity.class);//转页
		intent.putExtra("typeid", typeid1);
		startActivity(intent);
	}
	public void yingguo(View v){
		intent.setClass(this,MajorDetailsActivity.class);//转页
		intent.putExtra("typeid", typeid2);
		startActivity(intent);
	}
	public void faguo(View v){
		intent.setClass(this,MajorDetailsActivity.class);//转页
		intent.putExtra("typeid", typeid3);
		startActivity(intent);
	}
	public void deguo(View v){
		intent.setClass(this,MajorDetailsActivity.class);//转页
		intent.putExtra("typeid", typeid4);
		startActivity(intent);
	}
	public void aozhou(View v){
		intent.setClass(this,MajorDetailsActivity.class);//转页
		intent.putExtra("typeid", typeid5);
		startActivity(intent);
	}
	public void taiguo(View v){
		intent.setClass(this,MajorDetailsActivity.class);//转页
		intent.putExtra("typeid", typeid6);
		startActivity(intent);
	}
}
