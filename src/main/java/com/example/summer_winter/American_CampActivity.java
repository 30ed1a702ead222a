/*
 * Shows a searchable list of camps fetched from a server and opens a detail screen for the tapped
 * row. The screen is set up in loadViewLayout and findViewById. Then onResume and every search
 * call dwondata, which fetches on a background thread from link.GetAmericasCampList plus
 * queryString. dwondata posts the outcome to a MyHandler bound to the main looper. Message 1
 * carries a non-empty list, which the handler installs as the adapter and stores in the field that
 * onItemClick indexes. Message 0 only closes the waiting dialog.
 */
package com.example.summer_winter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.American_CampAdapter;
import com.example.data.GetAmericasCampListData;
import com.example.link.link;
import com.example.main.BaseActivity2;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

//美国营地
public class American_CampActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {
	/**
	 * Set only in loadViewLayout, so every later reload in dwondata relies on that single reading.
	 */
	private boolean netConnection;//判断是否有网络
	private Dialog progressDialog = null;//等待条
	private ListView lv_activity_american_camp;//营地列表
	private EditText et_activity_american_camp;//搜索框
	/**
	 * Written only on the main thread by MyHandler case 1. It stays null until the first non-empty
	 * result, and an empty or failed search leaves the previous list and adapter on screen.
	 */
	private List<GetAmericasCampListData> list;//数据集合
  	/**
  	 * Empty means no filter. After a search it holds "&query=" plus the encoded text, and it is
  	 * kept, so a later onResume reloads the filtered result rather than the full list.
  	 */
  	private String queryString="";//搜索条件值

	@Override
	protected void loadViewLayout() {		
		setContentView(R.layout.activity_american_camp);
		netConnection = GetNetworkInfo.getNetwork(this);//判断当前网络是否正常		
	}

	@Override
	protected void findViewById() {
		//获取标题栏布局控件
		TextView title=(TextView) this.findViewById(R.id.tv_base_detailsview_title);
		title.setText(getString(R.string.American_camp));//设置标题
		lv_activity_american_camp = (ListView) findViewById(R.id.lv_activity_american_camp);
		lv_activity_american_camp.setOnItemClickListener(this);
		//设置搜索框的编辑动作监听
		et_activity_american_camp=(EditText) findViewById(R.id.et_activity_american_camp);
		et_activity_american_camp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	         @Override
	      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            // A soft-keyboard action comes with no KeyEvent; a hardware Enter searches on its
	            // key-down only.
	            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) 
	            {
					// For example, "  camp " becomes "camp". A blank box gives an empty query
					// value, not the unfiltered list.
					String query=v.getText().toString().trim();//去掉输入值首尾空格
					try {
						// URLEncoder also turns spaces into '+', so "summer camp" becomes
						// "summer+camp".
						String encoded=URLEncoder.encode(query, "utf-8");//中文转utf-8
						queryString="&query="+encoded;
						dwondata();//重新加载新数据
						
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						
					}

	            }
				// Returning false leaves the view to carry on with its default handling of the
				// action.
				return false;
	         }
	      });
	}

	@Override
	protected void onResume() {
		super.onResume();
		//加载数据
		dwondata();
	}
	
	private void dwondata() {
		if (netConnection == true) {
			// A dialog is only created when none is pending, so overlapping loads share one
			// dialog, and the handler's dismissal clears it.
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
			}
			// The request runs off the main thread. The handler makes a shown reply the list that
			// onItemClick reads.
			new Thread() {
				
				public void run() {
					try {
						//判读连接是否成功
						List<GetAmericasCampListData> list = GetUtils
								.getAmericasCampListjson(link.GetAmericasCampList+queryString);	
						// A null list, an empty list and any exception all end as message 0. Only
						// a non-empty list is sent as message 1.
						if (list != null) {
							if(list.size()==0)
							{
								new MyHandler(getMainLooper()).sendEmptyMessage(0);
							}
							else
							{
								// The list travels as the message's obj, so the main thread gets
								// this thread's local list without a shared field.
								new MyHandler(getMainLooper()).obtainMessage(1, list).sendToTarget();
							}
								
						} else {
							
							new MyHandler(getMainLooper()).sendEmptyMessage(0);
						}

					} catch (Exception e) {

						new MyHandler(getMainLooper()).sendEmptyMessage(0);
						e.printStackTrace();

					}

				}

			}.start();

		} else {
			
			new MyHandler(getMainLooper()).sendEmptyMessage(0);
		}

	}

	/**
	 * Bound to the main looper so handleMessage can touch views. A fresh instance is made for each
	 * message and holds no state of its own.
	 */
	class MyHandler extends Handler {

		public MyHandler(Looper mainLooper) {
			super(mainLooper);
		}

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// Cleared so that the next dwondata builds a new dialog instead of reusing a
				// dismissed one.
				progressDialog = null;
				list = (List<GetAmericasCampListData>) msg.obj;
				American_CampAdapter aca=new American_CampAdapter(list, American_CampActivity.this);
				lv_activity_american_camp.setAdapter(aca);
				break;
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				break;
			}
		}

	}

//点击进入详情
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent in = new Intent(this, American_CampDetailsActivity.class);
		// Positions match because the adapter in case 1 was built from this same list.
		in.putExtra("id", list.get(position).getId());
		startActivity(in);
	}
}
