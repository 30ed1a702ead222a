/*
 * Shows one camp package. onCreate reads "campId", builds three tabs whose taps swap a fragment,
 * and starts a worker fetch when a network was found. The worker stores the result in
 * campPackageDetailWCFData and signals a main-looper MyHandler with 1 for data or 0 for none. On 1
 * the handler closes the dialog, shows the summary and title, then loads gallery bitmaps on
 * another thread into the slide show. setFragment passes the current data to each fragment.
 * initview must run before dwonData because it sets netConnection.
 */
package com.example.mzl;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.data.CampPackageDetailData;
import com.example.data.TabItem;
import com.example.fragment.NeedFragment;
import com.example.fragment.RouteFragment;
import com.example.fragment.SummaryFragment;
import com.example.link.link;
import com.example.util.BitmapReturn;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.view.SlideShowView;
import com.example.view.TabIndicatorView;
import com.example.view.TabItemView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class campdetail extends FragmentActivity implements android.view.View.OnClickListener{
	//***********************************************************************
    //轮显类
	private SlideShowView ss_activity_campdetails;
	//任意组合详情页详图实体类
	private CampPackageDetailData campPackageDetailWCFData;
	//点击切换fragment实现类
	private TabIndicatorView tv_activity_campdetails;
	//线路标题
	TextView tv_activity_campdetails_croutetitle;
	//fragment管理类
	private FragmentManager manager;
	//fragment事务管理类
    private FragmentTransaction transaction;	
	//判断网络变量
 	private boolean netConnection;
 	//Bitmap数组
 	private List<Bitmap> imageUris = new ArrayList<Bitmap>();
 	//初始化返回按钮
 	private Button b_base_view;
 	
	//***********************************************************************
 	//从上一页获得的营地线路id
 	String campId = "";
	TabHost tab = null;
	//***********************************************************************
	//进度条
    private ProgressDialog progressDialog = null;
	//***********************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campdetails);
        campId = this.getIntent().getExtras().getString("campId");
        initview();
        dwonData();
	}
	private void dwonData(){
		//得到网络状态
 		if (netConnection && progressDialog == null) {
			progressDialog = MyDialog.GetDialog(this);
			new Thread(runnable).start();

		}
	}
	private void initview(){
		ArrayList<TabItem> items  = new ArrayList<TabItem>();
		// Builds tab items at positions 0, 1 and 2, the same indexes that setFrangmet switches on.
		for(int i=0; i<3; i++){
			TabItem item = new TabItem();
			if(i == 0){
				item.title = "概要";
				item.position = 0;

			}
			else if(i == 1){
				item.title = "15日行程";
				item.position = 1;

			}
			else if(i == 2){
				item.title = "须知";
				item.position = 2;
			}

			items.add(item);
		}
		//获得网络信息
		netConnection = GetNetworkInfo.getNetwork(campdetail.this);
		//线路标题
		tv_activity_campdetails_croutetitle = (TextView) findViewById(R.id.tv_activity_campdetails_croutetitle);
		//轮显类
		ss_activity_campdetails = (SlideShowView) findViewById(R.id.ss_activity_campdetails);
		// Tab切换
		tv_activity_campdetails = (TabIndicatorView) findViewById(R.id.tv_activity_campdetails);
		// 初始化资源
		tv_activity_campdetails.initTabs(items, new TabIndicatorView.OnTabItemCheckListener() {
					@Override
					public void onTabItemCheck(TabItemView itemTabView, int position) {
						//点击切换Fragment
						setFrangmet(position);
					}
		});
		// 默认为第一个
		tv_activity_campdetails.setDefaultCheckedPos(0);
		//初始化返回按钮
	    b_base_view = (Button) this.findViewById(R.id.b_base_view);
	    //更改返回按钮背景
	    b_base_view.setBackgroundResource(R.drawable.back);
	    b_base_view.setOnClickListener(this);
	}
	//线程
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Blocking network call; the URL is the base address in link.CampPackageDetail
				// followed by the camp id.
				campPackageDetailWCFData = GetUtils.CampPackageDetailWCFJSON(link.CampPackageDetail + campId);
				//判断请求的返回值，为空则提示错误信息
				if ( campPackageDetailWCFData != null) {
					// MyHandler is bound to the main looper, so handleMessage runs on the UI
					// thread. 1 means data arrived and 0 means a null result or an IOException.
					new MyHandler(getMainLooper()).sendEmptyMessage(1);
				} else {
					new MyHandler(getMainLooper()).sendEmptyMessage(0);
				}
			} catch (IOException e) {
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}

		}
	};
	private class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:// 获得基础数据失败,关闭进度条
					if (progressDialog != null)
						progressDialog.dismiss();
					// Clearing the field reopens the guard in dwonData, so a later call could
					// fetch again.
					progressDialog = null;
					break;
				case 1:// 获得基础数据成功,初始化数据
					if (progressDialog != null)
						progressDialog.dismiss();
					progressDialog = null;
					//默认值
					setFragment(new SummaryFragment());

					tv_activity_campdetails_croutetitle.setText(campPackageDetailWCFData.getCroutetitle());
					//图片加载
					new Thread(new Runnable() {
								@Override
								public void run() {
									// Downloads run one after another on this worker, and each
									// bitmap is appended to imageUris in image-list order.
									for (int i = 0; i < campPackageDetailWCFData.getImglist().size(); i++) {
										Bitmap mBitmap = BitmapReturn.getHttpBitmap(campPackageDetailWCFData.getImglist().get(i).getNameUrl());
										imageUris.add(mBitmap);
									}
									// post runs setImageUris on the view's UI thread once every
									// bitmap is in the list.
									ss_activity_campdetails.post(new Runnable() {

										@Override
										public void run() {
											ss_activity_campdetails.setImageUris(imageUris);
										}
									});
								}
					}).start();
					break;
			}
		}
	}
	//点击切换Fragment
	private void setFrangmet(int position){
		switch (position) {
		case 0:
			setFragment(new SummaryFragment());
			break;
		case 1:
			setFragment(new RouteFragment());
			break;
		case 2:
			setFragment(new NeedFragment());
			break;
		}
	}
	void setFragment(Fragment f) {
		manager = getSupportFragmentManager();
		transaction = manager.beginTransaction();
		Bundle data = new Bundle();
        // 传递数据给Fragment
		data.putSerializable("campPackageDetailWCFData",campPackageDetailWCFData);
		f.setArguments(data);
		// replace drops whatever fragment is in the container. addToBackStack lets the back key
		// restore the previous tab's fragment, with one entry per switch.
		transaction.replace(R.id.f_activity_campdetails, f);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack(null);
		// commitAllowingStateLoss lets a commit made after the activity saved its state go through
		// instead of throwing, for example one from a late handler message.
		transaction.commitAllowingStateLoss();
	}
	@Override
	//返回按钮事件
	public void onClick(View v) {
		// Only b_base_view is given this listener, so a click here closes the screen without
		// popping the fragment back-stack entries.
		finish();
	}
}
