/*
 * Shows a list of paid job positions fetched off the main thread, plus a left sliding menu for
 * moving around the app. onCreate checks connectivity. If online, it creates a loading dialog and
 * starts a thread running myRun, which gets the positions JSON from callWCF and posts it to
 * handler as message 0. handler runs on the main thread: it dismisses the dialog, turns each JSON
 * object into a row map appended to lists, and installs TextImageAdapter, which reads lists by row
 * position. onItemClick reads the tapped row's "id" from the same lists entry and opens
 * professiondetail with it as "postionId", while setMENU builds the side menu whose clicks
 * listener routes by position.
 */
package com.example.mzl;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.aboutus.AboutUsActivity;
import com.example.adapter.MenuAdapter;
import com.example.login.LoginActivity;
import com.example.login.UserActivity;
import com.example.main.ExitApplication;
import com.example.main.MainActivity_;
import com.example.order.OrderManageActivity;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.util.GetNetworkInfo;
import com.example.util.MyDialog;
import com.example.util.SharedPreferencesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists paid job positions fetched in the background, with a sliding side menu; tapping a row
 * opens professiondetail, the position detail screen, for that position's id.
 */
public class postionlist extends ListActivity implements AdapterView.OnItemClickListener ,View.OnClickListener{
	Button indext = null;
	TextView text1 = null;
	ListView listView = null;
	/**
	 * Row data written by handler and read by TextImageAdapter and onItemClick; an index here
	 * equals the list row position. Keys are isimage, minimap, title, salary, number, jobaddress
	 * and id.
	 */
	List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
	/**
	 * Held so handler can dismiss the dialog created in onCreate; it is set back to null after
	 * dismissal, so a later message does not dismiss it again.
	 */
	private Dialog progressDialog = null;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what 0 is handled; myRun sends 0 on both its success path and its exception
			// path, so the dialog is dismissed either way.
			switch (msg.what) {
			case 0:
				if(progressDialog!=null){
               	 progressDialog.dismiss();
               }
               progressDialog = null;
				try {
					String postions = msg.getData().getString("Postion");
					JSONArray array = new JSONArray(postions);
					int count = array.length();
					if (count > 0) {
						for(int i=0;i< count;i++)
				        {
								JSONObject b = array.getJSONObject(i);
				                HashMap<String, Object> map = new HashMap<String, Object>();
				                map.put("isimage", b.getString("isimage"));
				                map.put("minimap", b.getString("minimap"));
				                // Company and position are joined with "|" and parsed as HTML, so
				                // markup in either field is interpreted; the adapter later calls
				                // toString on the stored value.
				                map.put("title", Html.fromHtml(b.getString("company") + "|"  + b.getString("postion")));
				                String cacsalary = b.getString("salary");
				                try{
				                	// The "" and "0" checks run before parseInt. Null, "", "0" or
				                	// any integer equal to zero (such as "00") gives the
				                	// xinzi_laidian text; "3000" gives xinzi + "3000"; "3000-4000"
				                	// makes parseInt throw, and the catch also gives xinzi +
				                	// "3000-4000".
				                	if(cacsalary == null || "".equals(cacsalary) || "0".equals(cacsalary)||(Integer.parseInt(cacsalary) == 0))
				                		cacsalary = getString(R.string.xinzi_laidian);
				                	else
				                		cacsalary = getString(R.string.xinzi) + b.getString("salary");
				                }
				                catch(Exception e){
				                	cacsalary = getString(R.string.xinzi) + b.getString("salary");
				                }
				                map.put("salary",cacsalary);
				                map.put("number", getString(R.string.peoplenum)  + b.getString("number"));
				                map.put("jobaddress", getString(R.string.workaddress) + b.getString("jobaddress"));
				                map.put("id", b.getString("id"));
				                lists.add(map);
				        }
						// The adapter is set only after every row parsed; when count is 0 no
						// adapter is set and text1 shows the nodata text instead.
						setListAdapter(new TextImageAdapter(postionlist.this));
						listView = getListView();
						listView.setOnItemClickListener(postionlist.this);
						listView.setVisibility(View.VISIBLE);
						text1.setVisibility(View.GONE);
					} else {
						text1.setVisibility(View.VISIBLE);
						text1.setText(getString(R.string.nodata));
					}
				} catch (Exception e) {
					// Any JSON error (missing key, payload not an array) lands here; rows already
					// added stay in lists, but no adapter is set, so none are shown.
					text1.setVisibility(View.VISIBLE);
					text1.setText(e.getMessage());
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Runs on the thread started in onCreate and hands its result to handler through a Message,
	 * since the views may only be touched on the main thread.
	 */
	private Runnable myRun = new Runnable() {
		public void run() {
			try {
				Message msg = new Message();
				msg.what = 0;
				Bundle bundle = new Bundle();
				callWCF newWCF = new callWCF();
				String Postion = newWCF.PaidPostionWCF();
				// Appending "" turns a null result into the text "null" instead of storing null.
				bundle.putString("Postion", Postion + "");
				msg.setData(bundle);
				handler.sendMessage(msg);
			} catch (Exception e) {
				handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};
	/**
	 * One helper shared by all rows for loading remote thumbnails.
	 */
	RemoteImageHelper remoteImageHelper = new RemoteImageHelper();
	private ListView lv_activity_base_menu;//侧拉栏布局
	private SlidingMenu mMenu;
	
	@Override

     public void onCreate(Bundle icicle) {

		 super.onCreate(icicle);
		 
		 setContentView(R.layout.postionlist);
		 // When offline, no dialog is created, no request starts, and text1 keeps its layout
		 // state.
		 netConnection=GetNetworkInfo.getNetwork(this);
		 ExitApplication.getInstance().addActivity(this);//将此界面加入安卓容器，为以后退出应用做准备
		 // intent1 is reused by the menu listener; cases other than 0 only change its target
		 // class, so extras put on it earlier, such as "WhatPage", stay on it.
		 intent1=new Intent();
		 b_base_view=(Button)findViewById(R.id.b_base_view);
	     b_base_view.setOnClickListener(this);
		 text1=(TextView)findViewById(R.id.texttest);
		//由网络信号判断是否联网
		if (netConnection) {
			 if(progressDialog==null)
			   {//显示加载对话框
				   progressDialog=MyDialog.GetDialog(this);
			   }
					Thread thread=new Thread(myRun);//在后台线程中请求职位数据
					thread.start();//启动线程
	     }
		// The menu is built whether or not the device is online; toggle and onClick rely on mMenu
		// being set here.
		setMENU();//为侧拉菜单赋布局
}
	 public void toggle(View v) {//弹出侧拉菜单
			mMenu.toggle();
		}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes lists directly, which holds because this list view has no header rows.
		String icno = lists.get(position).get("id").toString();
		Intent i = new Intent();
		i.setClass(this, professiondetail.class);
		i.putExtra("postionId",icno);
		startActivity(i);
	}

	/**
	 * Binds rows from lists by position. getItem returns null and getItemId returns 0, so row data
	 * is reached only through lists.
	 */
	private class TextImageAdapter extends BaseAdapter {

		private Context mContext;
		/**
		 * Creates a new TextImageAdapter object.
		 *
		 * @param context A context to use.
		 */
		public TextImageAdapter(Context context) {
			mContext = context;
		}

		public int getCount() {
			return lists.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			//convertView为null的时候初始化convertView。
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.postionlist_rows, null);

				// The holder is made once per inflated row and stored as its tag, so a recycled
				// convertView skips the findViewById lookups.
				ItemViewCache itemViewCache = new ItemViewCache();
				itemViewCache.title = (TextView)convertView.findViewById(R.id.title);
				itemViewCache.salary = (TextView)convertView.findViewById(R.id.salary);
				itemViewCache.number = (TextView)convertView.findViewById(R.id.number);
				itemViewCache.jobaddress = (TextView)convertView.findViewById(R.id.jobaddress);
				itemViewCache.img = (ImageView)convertView.findViewById(R.id.img);
				convertView.setTag(itemViewCache);
			}
			ItemViewCache cache = (ItemViewCache) convertView.getTag();
			try
			{
                    Map<String, Object> map = lists.get(position);
					cache.title.setText(map.get("title").toString());
					cache.salary.setText(map.get("salary").toString());
					cache.number.setText(map.get("number").toString());
					cache.jobaddress.setText(map.get("jobaddress").toString());
					// A positive isimage loads the minimap URL through remoteImageHelper.
					// Otherwise the default drawable is set, replacing any image left from the row
					// this view was recycled from. Any exception while binding is swallowed and
					// the view is returned as filled so far.
					if(Integer.parseInt(map.get("isimage").toString())>0)
						remoteImageHelper.loadImage(cache.img, map.get("minimap").toString(), false);
					else
						cache.img.setImageDrawable(getResources().getDrawable(R.drawable.img));
			}
			catch(Exception e)
			{
			}
			return convertView;
		}
	}

	/**
	 * Holds the views of a list row.
	 */
	private static class ItemViewCache {
		public TextView title;
		public TextView salary;// 薪资
		public TextView number;// 招聘人数
		public TextView jobaddress;// 工作地点
		public ImageView img;
	}
	private Intent intent1;//声明意图变量
	private boolean isLogin;//为是否登录创建变量
	private boolean netConnection;//是否联网创建变量
	private Button b_base_view;//按钮对象

	/**
	 * TOUCHMODE_NONE stops swipes on the content from opening the menu, so it opens only through
	 * toggle or onClick. The header added here becomes position 0 of the menu list.
	 */
	private void setMENU() {//给侧拉栏添加布局
		mMenu = new SlidingMenu(this);
		mMenu.setMode(SlidingMenu.LEFT);// 左侧划出
		mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 内容区触摸模式
		mMenu.setBehindOffsetRes(R.dimen.size_180);
		view = View.inflate(this, R.layout.activity_base_menu, null);//将菜单布局转变成视图类型
		lv_activity_base_menu = (ListView) view.findViewById(R.id.lv_activity_base_menu);
		view1=View.inflate(this, R.layout.menu_header, null);//头视图
		lv_activity_base_menu.addHeaderView(view1);
		lv_activity_base_menu.setAdapter(new MenuAdapter(this));
		// 添加到侧拉菜单中
		mMenu.setMenu(view);
		//显示在Activity中
		mMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		lv_activity_base_menu.setOnItemClickListener(listener);
	}

	private android.widget.AdapterView.OnItemClickListener listener = new android.widget.AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//添加菜单对应的功能
			// The login flag is read again on each click, so a login made since onCreate is seen.
			isLogin=SharedPreferencesUtil.getValue(postionlist.this, "isLogin", false);
			// Positions count the header view added in setMENU, so case 0 fires for the header and
			// case 1 for the first MenuAdapter row.
			switch (position) {
			case 0:// 首页
				intent1 = new Intent(postionlist.this, MainActivity_.class);
				startActivity(intent1);
				break;
			case 1:
				intent1.setClass(postionlist.this, Summer_WinterFirstActivity.class);
				startActivity(intent1);
				break;
			case 2:// 招工
				// Opens a new instance of this same screen.
				intent1.setClass(postionlist.this, postionlist.class);
				startActivity(intent1);
				break;
			case 3:
				intent1.setClass(postionlist.this, camparticlelist.class);
				startActivity(intent1);
				break;
			case 4:// 订单管理
			    if(!isLogin)
			    {
			    	 intent1.setClass(postionlist.this, LoginActivity.class);
					 // The two login routes differ only in this extra: 2 here, 0 for the user
					 // screen below.
					 intent1.putExtra("WhatPage", 2);
					 startActivity(intent1);
			    }
			    else
			    {
				   intent1.setClass(postionlist.this, OrderManageActivity.class);
				   startActivity(intent1);
			    }
				break;
			case 5:// 用户界面
				if(!isLogin)
			    {
			    	 intent1.setClass(postionlist.this, LoginActivity.class);
					 intent1.putExtra("WhatPage", 0);
					 startActivity(intent1);
			    }
			    else
			    {
				   intent1.setClass(postionlist.this, UserActivity.class);
				   startActivity(intent1);
			    }
				break;
			case 6:// 联系我们
				intent1.setClass(postionlist.this, contactus.class);
				startActivity(intent1);
				break;
			case 7:// 关于我们
				intent1.setClass(postionlist.this, AboutUsActivity.class);
				startActivity(intent1);
				break;

			default:
				break;
			}

		}

	};
	private View view;//声明视图变量
	private View view1;//头视图


	/**
	 * Bound to b_base_view in onCreate; opens or closes the side menu.
	 */
	@Override
	public void onClick(View v) {
		mMenu.toggle();
	}
	}
