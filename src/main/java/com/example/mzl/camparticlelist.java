/*
 * Lists camp articles and also serves as a navigation hub. onCreate registers with
 * ExitApplication, starts a worker that fetches article JSON through callWCF, and builds a left
 * sliding menu. The handler turns each array element into a row map of name, rendered brief and
 * id, binds it through a SimpleAdapter, and shows the list, a no-data string or an error in text1.
 * Tapping a row opens camparticledetail with that row's id. Tapping a menu row starts another
 * screen, choosing login or account pages from the stored isLogin flag.
 */
package com.example.mzl;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.aboutus.AboutUsActivity;
import com.example.adapter.MenuAdapter;
import com.example.login.LoginActivity;
import com.example.login.UserActivity;
import com.example.main.ExitApplication;
import com.example.main.MainActivity_;
import com.example.order.OrderManageActivity;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.util.SharedPreferencesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class camparticlelist extends ListActivity implements AdapterView.OnItemClickListener  {
	//*******************************************************	
	//用户是否是登陆状态
	private boolean isLogin;
	//滑动菜单
	private SlidingMenu mMenu;
	private View view;
	private View view1;
	private View view2;
	private ListView lv_activity_base_menu;
	/**
	 * Created once in onCreate and reused by the menu listener for most destinations.
	 */
	private Intent intent;
	//菜单按钮
	private Button b_base_view;
	//*******************************************************
	Button indext = null;
	/**
	 * Made visible in every handler branch; its text is replaced only when there are no rows or
	 * when parsing fails.
	 */
	TextView text1 = null;
	ListView listView = null;
	@Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.camparticlelist);  //加载ListView
        //ActivityManger
        ExitApplication.getInstance().addActivity(this);
		// 获取Intent对象
		intent = new Intent();
		text1 = (TextView) this.findViewById(R.id.texttest);
		Thread thread = new Thread(myRun);
		thread.start();
        
		// Built after setContentView, so the menu is attached to a window that already holds this
		// layout.
		setMENU();
    }
    
    @SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:// 获取成功
				JSONArray CampArticleListArray;
				try {
					List<Map<String,Object>>data=new ArrayList<Map<String,Object>>();
					Map<String,Object> map;
					// A null fetch result arrives as the text "null". That parses to a JSON null
					// rather than an array, so this line throws and the catch shows the
					// exception's message.
					CampArticleListArray = new JSONArray(msg.getData().getString("CampArticle"));
					if (CampArticleListArray.length() > 0) {
						JSONObject tempObj;
						for(int i=0;i<CampArticleListArray.length();i++){
							tempObj = CampArticleListArray.getJSONObject(i);
							map=new HashMap<String,Object>();
							map.put("name", tempObj.getString("name"));
							// fromHtml turns the brief's markup into styled text that the row
							// TextView shows without tags.
							map.put("brief", Html.fromHtml(tempObj.getString("brief")));
							// The id is bound to no view; it stays in the map so onItemClick can
							// read it back.
							map.put("id", tempObj.getString("id"));
							data.add(map);
						}
				        //为ListView准备数据
				        SimpleAdapter adapter=new SimpleAdapter(camparticlelist.this,
				        							data,R.layout.camparticlelist_rows,  
				        							new String[]{"name","brief"},  
				        							new int[]{R.id.name,R.id.brief});  
				        //为ListView加载Adapter
				        setListAdapter(adapter);
				        listView = getListView();
				        listView.setVisibility(ListView.VISIBLE);
				        text1.setVisibility(TextView.VISIBLE);
				        listView.setOnItemClickListener(camparticlelist.this);
					} else {
						text1.setVisibility(TextView.VISIBLE);
						text1.setText(getString(R.string.nodata));
					}
				} catch (Exception e) {
					text1.setVisibility(TextView.VISIBLE);
					text1.setText(e.getMessage());
				}

				break;
			}

		}
	};

	private Runnable myRun = new Runnable() {
		@Override
		public void run() {
			try {

				Message msg = new Message();
				msg.what = 0;
				Bundle bundle = new Bundle();
				callWCF newWCF = new callWCF();
				String CampArticle = newWCF.CampArticleWCF();
				bundle.putString("CampArticle", CampArticle + "");
				msg.setData(bundle);
				handler.sendMessage(msg);

			} catch (Exception e) {
				// The handler then gets a what 0 message with no "CampArticle" entry, so the parse
				// fails and it takes its catch branch.
				handler.sendEmptyMessage(0);
				e.printStackTrace();
			}

		}
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter holds the HashMap objects built in the handler, so getItemAtPosition returns
		// one and the cast holds. This list has no header, so position equals the data index.
		ListView listView = (ListView)parent;            //获得ListView对象
		//获得ListView中的数据源（无论什么数据，都用adapter对象包装）
        HashMap<String,Object> map = (HashMap<String,Object>)  
        listView.getItemAtPosition(position);  
        String articleId = map.get("id").toString();
        
        Intent intent = new Intent();
		intent.setClass(this, camparticledetail.class);
		intent.putExtra("articleId", articleId);
		startActivity(intent);
		
	}
	//侧滑菜单
	public void toggle(View v){
		// Swiping is disabled in setMENU, so this call is what opens or closes the menu.
		mMenu.toggle();
	}
	/**
	 * 设置菜单
	 */
	private void setMENU()
	{
		mMenu=new SlidingMenu(this);
		//设置左滑菜单 
		mMenu.setMode(SlidingMenu.LEFT);
		//设置触屏模式：不能通过滑动打开菜单
		mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		// 设置SlidingMenu菜单的宽度
		mMenu.setBehindOffsetRes(R.dimen.size_180);

		view=View.inflate(this, R.layout.activity_base_menu,null);
		lv_activity_base_menu=(ListView) view.findViewById(R.id.lv_activity_base_menu);
		view1 = View.inflate(this, R.layout.menu_header, null);
		// Added before setAdapter, as older ListView versions require. The header takes list
		// position 0 and shifts each adapter row down by one.
		lv_activity_base_menu.addHeaderView(view1);
		lv_activity_base_menu.setAdapter(new MenuAdapter(this));
		mMenu.setMenu(view);
		mMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		lv_activity_base_menu.setOnItemClickListener(listener);
	}
	/**
	 * item点击事件
	 */
	private AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Every case except 0 reuses the field intent. A WhatPage extra put by case 4 or 5
			// therefore stays on it for later taps, until case 0 replaces the intent. Menu items 4
			// and 5 branch on the login state read at this tap.
			isLogin = SharedPreferencesUtil.getValue(camparticlelist.this, "isLogin", false);
			// Positions count the header view added in setMENU, so case 0 is a tap on the header
			// and case n is adapter row n minus 1.
			switch (position) {
			case 0:// 首页
				intent = new Intent(camparticlelist.this,MainActivity_.class);
				startActivity(intent);
				break;
			case 1:// 夏冬季活动
				intent.setClass(camparticlelist.this, Summer_WinterFirstActivity.class);
				startActivity(intent);
				break;
			case 2:// 位置列表
				intent.setClass(camparticlelist.this, postionlist.class);
				startActivity(intent);
				break;
			case 3:// 营地文章列表
				intent.setClass(camparticlelist.this, camparticlelist.class);
				startActivity(intent);
				break;
			case 4:// 我的订单
				//如果用户没有登陆,转到登陆界面,如果用户已登陆,直接进入订单管理页
				if (!isLogin) {
					intent.setClass(camparticlelist.this, LoginActivity.class);
					// The orders item sends WhatPage 2 to the login screen; the user item in case
					// 5 sends 0.
					intent.putExtra("WhatPage", 2);
					startActivity(intent);
				} else {
					intent.setClass(camparticlelist.this,OrderManageActivity.class);
					startActivity(intent);
				}
				break;
			case 5:
				// 用户如果没有登陆,转到登陆界面,如果用户已登陆直接转入用户信息界面
				if (!isLogin) {
					intent.setClass(camparticlelist.this, LoginActivity.class);
					intent.putExtra("WhatPage", 0);
					startActivity(intent);
				} else {
					intent.setClass(camparticlelist.this, UserActivity.class);
					startActivity(intent);
				}
				break;
			case 6:// 联系我们
				intent.setClass(camparticlelist.this, contactus.class);
				startActivity(intent);
				break;
			case 7:// 关于我们
				intent.setClass(camparticlelist.this, AboutUsActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}

		}
	};
}
