/*
 * Shows a paged, filterable list of camp packages and opens a camp's detail screen when a row is
 * tapped. Every load goes through dwondata, which joins the current filter fields into a query
 * string and starts a worker thread running myRun. The worker calls the remote service and passes
 * the raw JSON text to handler, which rebuilds the list on the UI thread. The country, type and
 * "all filters" popups, the filter screen result and the pull gestures each set the shared filter
 * fields or start, then call dwondata. A left sliding menu links to other screens, some of which
 * depend on the stored login flag.
 */
package com.example.mzl;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.aboutus.AboutUsActivity;
import com.example.adapter.CampTypeAdapter;
import com.example.adapter.CountyAdapter;
import com.example.adapter.MenuAdapter;
import com.example.adapter.SummerCampParamAdapter;
import com.example.data.SummerCampParamData;
import com.example.face.OnGetSummerCampParamListener;
import com.example.link.link;
import com.example.login.LoginActivity;
import com.example.login.UserActivity;
import com.example.main.ExitApplication;
import com.example.main.MainActivity_;
import com.example.order.OrderManageActivity;
import com.example.summer_winter.Summer_WinterFirstActivity;
import com.example.task.SummerCampParamTask;
import com.example.util.MyPopup;
import com.example.util.SharedPreferencesUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class camplist extends ListActivity implements OnItemClickListener,OnClickListener {
	
	/**
	 * Shared by the menu's handlers: every case except position 0 reuses it through setClass, so
	 * extras put earlier, such as WhatPage, stay on later launches.
	 */
	private Intent intent;
	private List<String> camptypeList;
	private ListView lv_type;
	private Button b_clear;
	private Button b_confirm;
	private LinearLayout linearLayout03;
	private ListView lv_typedetails;
	SummerCampParamAdapter summerCampParamAdapter5;
	private List<String> monthList;
	private SummerCampParamData mData;
	private CampTypeAdapter mCampTypeAdapter;
	private boolean isLogin;
	private SlidingMenu mMenu;  
    private ListView lv_activity_base_menu;  
	private View view1;
	private View view;
	Button indext=null;
	TextView text1=null;
	private View views;
	PullToRefreshListView lv_camplist=null;
	/**
	 * Page index sent to the service. It is read on the worker thread when myRun runs, so it must
	 * be set before dwondata is called.
	 */
	private int start=0;
	/**
	 * Query string built by dwondata and read by myRun. It starts empty but is always rebuilt
	 * before the first thread starts.
	 */
	private String mFilter="";
	@SuppressLint("HandlerLeak")
	public Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			  switch(msg.what){
			  case 0:
				  Bundle d=msg.getData();
		            String campPackages=d.getString("CampPackage");
		            try {
		            	List<Map<String,Object>> listItems=new ArrayList<Map<String,Object>>();
		            	// A null reply has already become the text "null" in myRun, which is not a
		            	// JSON array, so parsing throws and the catch below shows the no-data
		            	// view.
		            	JSONArray campPackageArray=new JSONArray(campPackages);
            			if(campPackageArray.length()>0){
            				lv_camplist.setVisibility(View.VISIBLE);
        					linearLayout03.setVisibility(View.GONE);
            				for(int i=0;i<campPackageArray.length();i++){
	            				JSONObject campPackage=campPackageArray.getJSONObject(i);
	            				Map<String,Object> map=new HashMap<String, Object>();
	            				map.put("groupName",campPackage.getString("groupName"));
	            				// Labels come from string resources and are prefixed to the raw
	            				// values. getString throws when a key is missing, and that
	            				// exception reaches the outer catch and hides the whole list.
	            				map.put("ageranges", getString(R.string.ageranges)+campPackage.getString("ageranges"));
	            				map.put("typeName", getString(R.string.typeName)+campPackage.getString("typeName"));
	            				String price=campPackage.getString("price");
	            				try {
	            					// Worked cases: "1200" gives the price label plus "1200". "",
	            					// "0" and "00" (which parses to 0) give the laidian text.
	            					// "99.5" fails to parse and falls to the catch below.
	            					if(price!=null&&!"".equals(price)&&!"0".equals(price)){
	    	            				if(Integer.parseInt(price)!=0){
	    	            					 price=getString(R.string.price)+campPackage.getString("price");
	    	            				}else{
	    	            					 price=getString(R.string.laidian);
	    	            				}
	    	            			}else{
	    	            				price=getString(R.string.laidian);
	    	            			}
								} catch (Exception e) {
									 // Reached only when the price is not a plain integer. The raw
									 // text is shown after the price label.
									 price=getString(R.string.price)+campPackage.getString("price");
								}
	            				
	            				map.put("price",price);
	            				// Each row shows the same drawable. The id key is not in the
	            				// adapter's from-array, so it is not displayed and only
	            				// onItemClick reads it.
	            				map.put("campdetail", R.drawable.camp_751);
	            				map.put("id", campPackage.getString("id"));
	            				listItems.add(map);
            				}
	            			// Each response builds a fresh adapter, so the list shows only the
	            			// rows of the latest page rather than adding them to earlier ones.
	            			SimpleAdapter adapter=new SimpleAdapter(camplist.this, listItems,R.layout.camplist_rows,
	            					new String[]{"groupName","ageranges","typeName","price","campdetail"},
	            					new int[]{R.id.groupName,R.id.ageranges,R.id.typeName,R.id.price,R.id.campdetail});
	            			setListAdapter(adapter);
	            			lv_camplist.setOnItemClickListener(camplist.this);
	            			adapter.notifyDataSetChanged();
	            			lv_camplist.onRefreshComplete();
            			}else{
            				lv_camplist.setVisibility(View.GONE);
        					linearLayout03.setVisibility(View.VISIBLE);
        					text1.setText(getString(R.string.nodata));
        					// Tapping the empty-state panel reloads page 0 with whatever country
        					// and type ids are current when it is tapped.
        					linearLayout03.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									start=0;
									dwondata(countrylistId, maintypeid);
								}
							});
            			}
					} catch (Exception e) {
						 lv_camplist.setVisibility(View.GONE);
	        			 linearLayout03.setVisibility(View.VISIBLE);
	        			 text1.setText(getString(R.string.nodata));
					}
	            }
		super.handleMessage(msg);
		}
	};
	/**
	 * Runs on a plain background thread and never touches views. It reads start and mFilter at run
	 * time and hands its result to handler as message 0.
	 */
	private Runnable myRun=new Runnable() {
		
		@Override
		public void run() {
			try{
				Message msg=new Message();
				msg.what=0;
				Bundle b=new Bundle();
				callWCF newWCF=new callWCF();
				String CampPackage=newWCF.CampPackageWCF(start, mFilter);
				// Appending "" turns a null reply into the text "null", which the handler's parse
				// then rejects.
				b.putString("CampPackage", CampPackage+"");
				msg.setData(b);
				handler.sendMessage(msg);
			}catch(Exception ex)
			{
				// A failure posts a message with no reply, which the handler shows as no data.
				handler.sendEmptyMessage(0);
				ex.printStackTrace();
			}
		}
	};
	//菜单
	private AdapterView.OnItemClickListener listener=new OnItemClickListener() {

		// Positions count the header view added in setMENU, so position 0 is the header row and
		// opens the main screen with a fresh intent.
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Read again on each tap, so a login made on another screen takes effect without
			// restarting this one.
			isLogin=SharedPreferencesUtil.getValue(camplist.this, "isLogin", false);
			switch(position){
			case 0:
				intent = new Intent(camplist.this,MainActivity_.class);
				startActivity(intent);
				break;
			case 1:
				intent.setClass(camplist.this, Summer_WinterFirstActivity.class);
				startActivity(intent);
				break;
			case 2:
				intent.setClass(camplist.this, postionlist.class);
				startActivity(intent);
				break;
			case 3:
				intent.setClass(camplist.this, camparticlelist.class);
				startActivity(intent);
				break;
			case 4:
				// WhatPage tells the login screen a value for this entry point: 2 for orders here,
				// 0 for the profile case below.
				if(!isLogin){
        			//跳转到登陆页面
        			intent.setClass(camplist.this, LoginActivity.class);
        			intent.putExtra("WhatPage", 2);
        			startActivity(intent);
        		}else{
        			//跳转到订单列表
        			intent.setClass(camplist.this, OrderManageActivity.class);
        			startActivity(intent);
        		}
				break;
			case 5:
				//判断是否登陆，跳转到相应页面
        		if(!isLogin){
        			//跳转到登陆页面
        			intent.setClass(camplist.this, LoginActivity.class);
        			intent.putExtra("WhatPage", 0);
        			startActivity(intent);
        		}else{
        		//跳转到个人基本资料	
            		intent.setClass(camplist.this,UserActivity.class);
        			startActivity(intent);
        		}
				break;
			case 6:
				intent.setClass(camplist.this, contactus.class);
				startActivity(intent);
				break;
			case 7:
				intent.setClass(camplist.this, AboutUsActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};
	private int id;
	private int flag;
	/**
	 * Country and main-type ids sent as countryid and typeid. 0 means no filter. They persist
	 * across pulls until a filter button or a confirm clears them.
	 */
	private int countrylistId=0;
	private int maintypeid=0;
	private PopupWindow popup;
	private ListView lv_view;
	/**
	 * These six ids only last for one load: dwondata sends them and then resets them to 0 and "0".
	 */
	private int agerangeId=0;
	private int monthIndex=0;
	private int zhusuleixingId=0;
	private int xilieId=0;
	private int smalltypeId=0;
	private String startportCodes="0";
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camplist);
        // Flag 1 filters by country, flag 2 by main type, and any other flag (or none) loads
        // without either.
        id=getIntent().getIntExtra("id", 0);
    	flag=getIntent().getIntExtra("flag", 0);
    	if(flag==1){
    		countrylistId=id;
    	}else if(flag==2){
    		maintypeid=id;
    	}
    	// The intent must exist before the menu listener can use it, since most menu cases call
    	// setClass on it.
    	ExitApplication.getInstance().addActivity(this);
    	intent=new Intent();
        text1=(TextView) findViewById(R.id.texttest); 
        linearLayout03=(LinearLayout) findViewById(R.id.LinearLayout03);
        b_county=(Button) findViewById(R.id.b_camplist_county);
        b_type=(Button) findViewById(R.id.b_camplist_type);
        lv_camplist=(PullToRefreshListView) findViewById(R.id.lv_camplist);
        
        // BOTH enables pull-down and pull-up, which the listener below maps to reloading page 0
        // and moving to the next page.
        lv_camplist.setMode(PullToRefreshBase.Mode.BOTH);
        lv_camplist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
        	@Override
        	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        		// Pulling down reloads the first page; pulling up moves start forward by one.
        		start=0;
				dwondata(countrylistId, maintypeid);
        	}

        	@Override
        	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        		start++;
				dwondata(countrylistId, maintypeid);
        	}
        });
        
            //加载营地数据
            dwondata(countrylistId, maintypeid);
            // Called after the load starts, since the load only starts a thread and returns at
            // once.
            setMENU();
    }
	 //拼接筛选条件并在子线程中加载营地数据
    private void dwondata(int countyId,int maintypeid) {
		// Example with country 5 and all else cleared:
		// "&countryid=5&typeid=0&zhusuleixing=0&month=0&agerange=0&cfka=0&smalltypeid=0&xilie=0".
		// The country and type come from the parameters, and the rest come from fields.
		StringBuilder builder = new StringBuilder();
		builder.append("&countryid=" + countyId);
		builder.append("&typeid=" + maintypeid);
		builder.append("&zhusuleixing=" + zhusuleixingId);
		builder.append("&month=" + monthIndex);
		builder.append("&agerange=" + agerangeId);
		try {
			// startportCodes is URL-decoded before it is appended. Its default "0" passes through
			// unchanged.
			builder.append("&cfka=" + URLDecoder.decode(startportCodes,"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		builder.append("&smalltypeid=" + smalltypeId);
		builder.append("&xilie=" + xilieId);
		// The worker thread reads mFilter and start when it runs. A second call before then replaces
		// both for any thread still pending.
		mFilter = builder.toString();
		 Thread thread=new Thread(myRun);
         thread.start();
         // The resets run after the string is built, so the thread already holds its filter. A
         // later pull sends these six as 0 unless a new pick sets them again.
         zhusuleixingId=0;
         monthIndex=0;
         agerangeId=0;
         startportCodes="0";
         smalltypeId=0;
         xilieId=0;
	}

	//点击进入查看具体点
	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

			// The item is the HashMap built in handler. getItemAtPosition on the parent accounts
			// for any header rows, so position needs no adjustment here.
			ListView listPay=(ListView)parent;
			HashMap<String, Object> ItemInfo=(HashMap<String, Object>) listPay.getItemAtPosition(position);
			String camp_id= ItemInfo.get("id").toString();
			Intent intent=new Intent();
			intent.setClass(this, campdetail.class);
			intent.putExtra("campId", camp_id);
			startActivity(intent);
		}
	
    //调用侧滑控件
    private void setMENU()
    {
    	
    	// TOUCHMODE_NONE means a swipe above the content does not open the menu, so toggle is the
    	// way to show it.
    	mMenu = new SlidingMenu(this); 
        //设置左滑菜单  
        mMenu.setMode(SlidingMenu.LEFT);  
        //设置要使菜单滑动，触碰屏幕的范围  
        mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);   
        // 设置滑动菜单视图的偏移量  
        mMenu.setBehindOffsetRes(R.dimen.size_180);   
        //给左侧的滑动菜单设置布局文件  
        view=View.inflate(this, R.layout.activity_base_menu, null);
        lv_activity_base_menu=(ListView)view.findViewById(R.id.lv_activity_base_menu);
        view1=View.inflate(this, R.layout.menu_header, null);
        // The header must be added before setAdapter, which is why it comes first. It also shifts
        // every menu position by one.
        lv_activity_base_menu.addHeaderView(view1);
        lv_activity_base_menu.setAdapter(new MenuAdapter(this));
        mMenu.setMenu(view);  
        //把滑动菜单附加到当前Activity  
        mMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW); 
        lv_activity_base_menu.setOnItemClickListener(listener);
    }
     /**
      * If this is named as a layout onClick handler, it must stay public with this single View
      * parameter.
      */
     public void toggle(View v){
    	 mMenu.toggle();
     }
 	/**
 	 * Clears both country and type before the pick, so a country pick loads with typeid 0 even if
 	 * a type was picked before. b_type's label is not reset.
 	 */
 	public void b_county(View v){
 		if(countrylistId!=0){
 			countrylistId=0;
 		}
 		if(maintypeid!=0){
 			maintypeid=0;
 		}
 		views = View.inflate(this, R.layout.lv_view, null);
 		lv_view=(ListView) views.findViewById(R.id.lv_view);
 	    new SummerCampParamTask(new OnGetSummerCampParamListener() {
 			@Override
 			public void getSummerCampParam(SummerCampParamData data) {
         		SummerCampParamAdapter summerCampParamAdapter = new SummerCampParamAdapter(data,
 							camplist.this,1);
         		lv_view.setAdapter(summerCampParamAdapter);
 				// 布局
         		popup = MyPopup.getpop(views, -1, 400, b_county,1);
         		lv_view.setOnItemClickListener(new OnItemClickListener() {

 					@Override
 					public void onItemClick(AdapterView<?> parent, View view,
 							int position, long id) {
 						// Adapter mode 1 is built from the same country list, so position indexes
 						// data.getCountrylist() directly.
 						countrylistId = data.getCountrylist().get(position).getId();
 						if(countrylistId==0){
 							b_county.setText("国家");
 						}else{
 							b_county.setText(data.getCountrylist().get(position)
 	 								.getName());
 						}
 						// The picked id stays for later pulls; the buttons clear it before the next pick.
 						dwondata(countrylistId, maintypeid);
 						popup.dismiss();
 					}
 				});
 			}
 		}, this).execute(link.SummerCampParam);
 	}
 	private Button b_county;
 	private Button b_type;

 	/**
 	 * Clears both ids like b_county, so picking a type drops any earlier country from the next
 	 * load.
 	 */
 	public void b_type(View v){
 		if(countrylistId!=0){
 			countrylistId=0;
 		}
 		if(maintypeid!=0){
 			maintypeid=0;
 		}
 		views = View.inflate(this, R.layout.lv_view, null);
 		lv_view=(ListView) views.findViewById(R.id.lv_view);
 	    new SummerCampParamTask(new OnGetSummerCampParamListener() {
 			@Override
 			public void getSummerCampParam(SummerCampParamData data) {
         		SummerCampParamAdapter summerCampParamAdapter1 = new SummerCampParamAdapter(data,
 							camplist.this, 3);
         		lv_view.setAdapter(summerCampParamAdapter1);
         		lv_view.setOnItemClickListener(new OnItemClickListener() {

 					@Override
 					public void onItemClick(AdapterView<?> parent, View view,
 							int position, long id) {
 						maintypeid = data.getMaintype().get(position).getId();
 						b_type.setText(data.getMaintype().get(position)
 								.getName());
 						dwondata(countrylistId, maintypeid);
 						if (popup != null) {
 							popup.dismiss();
 						}
 						// Nulled so that onClick's checks see no open popup later.
 						popup = null;
 					}
 				});
 			}
 		}, this).execute(link.SummerCampParam);
 		// Unlike b_county, the popup opens at once with an empty list, and the adapter is filled
 		// when the task calls back.
 		popup = MyPopup.getpop(views, -1, 400, v,1);
 	}
 	/**
 	 * Both ids are cleared here, and confirm in onClick loads with only the picks made inside this
 	 * popup. The left column is filled from the camptype resource array.
 	 */
 	public void b_allquery(View v){
 		if(countrylistId!=0){
 			countrylistId=0;
 		}
 		if(maintypeid!=0){
 			maintypeid=0;
 		}
 		camptypeList=new ArrayList<String>();
 		monthList=new ArrayList<String>();
 		String[] camptype=getResources().getStringArray(R.array.camptype);
 		for(int i=0;i<camptype.length;i++){
 			camptypeList.add(camptype[i]);
 		}
 		// The month list is kept in the field so setCampType's month case can index it: monthIndex
 		// is the row position in this array.
 		String[] month=getResources().getStringArray(R.array.month);
 		for(int i=0;i<month.length;i++){
 			monthList.add(month[i]);
 		}
 		views = View.inflate(this, R.layout.lv_allquery, null);
 		lv_type=(ListView) views.findViewById(R.id.lv_allquery_type);
 		lv_typedetails=(ListView) views.findViewById(R.id.lv_allquery_typedetails);
 		b_clear=(Button) views.findViewById(R.id.b_allquery_clear);
 		b_confirm=(Button) views.findViewById(R.id.b_allquery_confirm);
 		b_clear.setOnClickListener(this);
 		b_confirm.setOnClickListener(this);
 		mCampTypeAdapter = new CampTypeAdapter(camptypeList, camplist.this);
 		lv_type.setAdapter(mCampTypeAdapter);
 		lv_type.setOnItemClickListener(new OnItemClickListener() {

 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					final int position, long id) {
 				//调用SummerCampParamTask多线程获取数据
 				new SummerCampParamTask(new OnGetSummerCampParamListener() {
 					@Override
 					public void getSummerCampParam(SummerCampParamData data) {
 						// Runs after the task returns, so the highlight on the left column moves
 						// only once data for that group has arrived.
 						mCampTypeAdapter.setPosition(position);
 						mCampTypeAdapter.notifyDataSetChanged();
 						// Stored so the right-column handlers in setCampType read the same data
 						// that their adapters show.
 						mData = data;
 						setCampType(position);
 					}
 				}, camplist.this).execute(link.SummerCampParam);
 			}
 		});
 		popup = MyPopup.getpop(views, -1, 500, v,1);
 	}
     
    // 接收返回的筛选条件
  	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  		super.onActivityResult(requestCode, resultCode, data);
  		// Only a result with requestCode 0 and resultCode 1 is used. The six extras id1 to id6
  		// fill the one-shot filters, and the load keeps the current country and type.
  		if(requestCode==0&&resultCode==1){
  			 agerangeId=data.getIntExtra("id1", 0);
  			 startportCodes=data.getStringExtra("id2");
  			 monthIndex=data.getIntExtra("id3", 0);
  			 zhusuleixingId=data.getIntExtra("id4", 0);
  			 xilieId=data.getIntExtra("id5", 0);
  			 smalltypeId=data.getIntExtra("id6", 0);
  			 dwondata(countrylistId, maintypeid);
  		}
  	}
  	/**
  	 * Fills the right column for the chosen group and records the pick in its filter
  	 * field. Each tap rebuilds the adapter so it can mark the chosen row.
  	 */
  	private void setCampType(int position) {
 		switch (position) {
 		case 0:
 			final SummerCampParamAdapter summerCampParamAdapter2 = new SummerCampParamAdapter(
 					mData, camplist.this, 2);
 			lv_typedetails.setAdapter(summerCampParamAdapter2);
 			lv_typedetails.setOnItemClickListener(new OnItemClickListener() {

 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 					// startportCodes holds the service's code text for the chosen row. dwondata
 					// URL-decodes it before sending it as cfka.
 					startportCodes=mData.getStartport().get(position).getCodes();
 					// A new adapter is built and then marked, so the chosen row is highlighted.
 					// The listener stays the same one set above.
 					final SummerCampParamAdapter summerCampParamAdapter2 = new SummerCampParamAdapter(
 							mData, camplist.this, 2);
 					lv_typedetails.setAdapter(summerCampParamAdapter2);
 					summerCampParamAdapter2.setPosition(position);
 					summerCampParamAdapter2.notifyDataSetChanged();

 				}
 			});
 			break;
 		case 1:
 			final SummerCampParamAdapter summerCampParamAdapter = new SummerCampParamAdapter(
 					mData, camplist.this, 4);
 			lv_typedetails.setAdapter(summerCampParamAdapter);
 			lv_typedetails.setOnItemClickListener(new OnItemClickListener() {

 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 					agerangeId = mData.getAgelist().get(position).getId();
 					final SummerCampParamAdapter summerCampParamAdapter = new SummerCampParamAdapter(
 							mData, camplist.this, 4);
 					lv_typedetails.setAdapter(summerCampParamAdapter);
 					summerCampParamAdapter.setPosition(position);
 					summerCampParamAdapter.notifyDataSetChanged();
 				}
 			});
 			break;
 		case 2:
 			final CountyAdapter mCountyAdapter = new CountyAdapter(
 					monthList, camplist.this, 0);
 			lv_typedetails.setAdapter(mCountyAdapter);
 			lv_typedetails.setOnItemClickListener(new OnItemClickListener() {
 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 					// Sent as the row index in the month array rather than as an id from the
 					// service data.
 					monthIndex = position;
 					final CountyAdapter mCountyAdapter = new CountyAdapter(
 							monthList, camplist.this, 0);
 					lv_typedetails.setAdapter(mCountyAdapter);
 					mCountyAdapter.setPosition(position);
 					mCountyAdapter.notifyDataSetChanged();
 				}
 			});
 			break;
 		case 3:
 			final SummerCampParamAdapter summerCampParamAdapter3 = new SummerCampParamAdapter(
 					mData, camplist.this, 5);
 			lv_typedetails.setAdapter(summerCampParamAdapter3);
 			lv_typedetails.setOnItemClickListener(new OnItemClickListener() {

 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 					zhusuleixingId = mData.getZhusuleixing().get(position).getId();
 					final SummerCampParamAdapter summerCampParamAdapter3 = new SummerCampParamAdapter(
 							mData, camplist.this, 5);
 					lv_typedetails.setAdapter(summerCampParamAdapter3);
 					summerCampParamAdapter3.setPosition(position);
 					summerCampParamAdapter3.notifyDataSetChanged();
 				}
 			});
 			break;
 		case 4:
 			final SummerCampParamAdapter summerCampParamAdapter4 = new SummerCampParamAdapter(
 					mData, camplist.this, 6);
 			lv_typedetails.setAdapter(summerCampParamAdapter4);
 			lv_typedetails.setOnItemClickListener(new OnItemClickListener() {

 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 					xilieId = mData.getXilie().get(position).getId();
 					final SummerCampParamAdapter summerCampParamAdapter4 = new SummerCampParamAdapter(
 							mData, camplist.this, 6);
 					lv_typedetails.setAdapter(summerCampParamAdapter4);
 					summerCampParamAdapter4.setPosition(position);
 					summerCampParamAdapter4.notifyDataSetChanged();
 				}
 			});
 			break;
 		case 5:
 			summerCampParamAdapter5 = new SummerCampParamAdapter(
 					mData, camplist.this, 7);
 			lv_typedetails.setAdapter(summerCampParamAdapter5);
 			// 设置各级类别别表中点击
 			lv_typedetails.setOnItemClickListener(new OnItemClickListener() {
 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 					smalltypeId = mData.getXiaofeilei().get(position).getId();
 					// Refreshes the left column as well, which keeps its current highlight.
 					mCampTypeAdapter.notifyDataSetChanged();
 					summerCampParamAdapter5 = new SummerCampParamAdapter(
 							mData, camplist.this, 7);
 					lv_typedetails.setAdapter(summerCampParamAdapter5);
 					//条目数不少于14的时候
 					if (summerCampParamAdapter5.getCount() / 14 >= 1) {
 						lv_typedetails.setSelection(summerCampParamAdapter5
 								.getCount() / 14 * 14);
 					}
 					summerCampParamAdapter5.setPosition(position);
 					summerCampParamAdapter5.notifyDataSetChanged();
 				}
 			});

 			break;
 		}
 	}

 	/**
 	 * Cancel only closes the popup. Picks made before it stay in the filter fields and go with the
 	 * next load.
 	 */
 	@Override
 	public void onClick(View v) {
 		// Each case tests for a null popup first, since b_type's item handler may already have
 		// dismissed and nulled it.
 		switch (v.getId()) {
 		// 点击取消按钮
 		case R.id.b_allquery_clear:
 			if (popup != null) {
 				popup.dismiss();
 			}
 			popup = null;
 			break;
 		// 点击确定按钮
 		case R.id.b_allquery_confirm:
 			if (popup != null) {
 				popup.dismiss();
 			}
 			popup = null;
 			dwondata(countrylistId,maintypeid);
 			// Reset after the load has started, so later pulls run without country or type even
 			// though the confirmed load used them.
 			countrylistId = 0;
 			maintypeid=0;
 			break;
 		}
 	}

}
