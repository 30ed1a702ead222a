/*
 * Shows the signed-in client's orders in a pull-to-refresh list, filtered by a month range or a
 * search term, and opens the detail screen for a tapped row. Each filter button, pull gesture and
 * qualifying keystroke sets the shared fields month, croutetitle and start, then calls dwondata,
 * which starts a worker thread running the one shared runnable. That runnable reads those fields
 * when it runs, builds the request URL, fetches and parses the list through GetUtils, and posts
 * the result to MyHandler on the main looper, tagged with its load number. MyHandler then shows
 * either the list or the empty text and stores the rows that item clicks read.
 */
package com.example.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.OrderManageAdapter;
import com.example.data.OrderManageData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.GetUtils;
import com.example.util.SharedPreferencesUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 订单管理
 */
public class OrderManageActivity extends BaseActivity {
	private Button b_base_view;
	
	private PullToRefreshListView lv_activity_order;
	private Button b_activity_order_all;
	private Button b_activity_order_nearmonth;
	private Button b_activity_order_nearthreemonth;
	private Button b_activity_order_nearthalfyear;
	private View v_activity_order_all;
	private View v_activity_order_nearmonth;
	private View v_activity_order_nearthreemonth;
	private View v_activity_order_nearthalfyear;

	private EditText et_activity_order_query_projectname_ordernum;
	private TextView tv_activity_order;
	
	/**
	 * start and limit go into the query string unchanged; a pull down resets start to 0 and each
	 * pull up raises it by one.
	 */
	private int start = 0;
	private int limit = 15;
	private String month = "0"; //0:全部 1：近一个月 3：近三个月 6：近半年
	/**
	 * Rows currently shown, assigned only in MyHandler on the main thread; item clicks index into
	 * it, so it stays null until the first load that returns rows.
	 */
	private List<OrderManageData> orderManageData;
	/**
	 * Sets the layout, then starts the first load with month "0", an empty search term and start
	 * 0.
	 */
	protected void loadViewLayout() {
		setContentView(R.layout.activity_order);
		dwondata();
	}

	/** Counts the loads started; only the reply to the latest one is shown. */
	private volatile int loads;

	/**
	 * Every call starts its own thread, so quick filter taps or keystrokes can have several
	 * requests running at once. Only the reply to the last one started is shown.
	 */
	private void dwondata() {
		loads++;
		new Thread(runnable).start();
	}

	private Runnable runnable = new Runnable() {
		public void run() {
			// The reply carries the load number read here; month, croutetitle and start are read
			// as they are when this thread runs, not as they were when dwondata was called.
			int load = loads;
			try {
				// userid comes from shared preferences with 0 as the default, and croutetitle is
				// either empty or already URL-encoded by myQuery, giving for example
				// clientid=7&croutetitle=&month=3&start=0&limit=15.
				List<OrderManageData> orderManageData = GetUtils.orderManageJson(link.OrderList
						+ "?clientid="
						+ SharedPreferencesUtil.getValue(OrderManageActivity.this, "userid",0)
						+"&croutetitle="+croutetitle
						+ "&month=" + month+"&start="+start+"&limit="+limit);
				// Views may only be touched on the main thread, so the result goes through a
				// handler bound to the main looper. 1 means data arrived; 0 means a null or empty
				// result or an exception.
				if (orderManageData != null && orderManageData.size() > 0) {
					new MyHandler(getMainLooper()).obtainMessage(1, load, 0, orderManageData).sendToTarget();
				} else {
					new MyHandler(getMainLooper()).obtainMessage(0, load, 0).sendToTarget();
				}
			} catch (Exception e) {
				new MyHandler(getMainLooper()).obtainMessage(0, load, 0).sendToTarget();
				e.printStackTrace();
			}
		}
	};

	
	/**
	 * Binds the views, registers the search watcher and wires the pull and item-click listeners.
	 */
	protected void findViewById() {
		b_base_view = (Button)findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);
		
		lv_activity_order = (PullToRefreshListView) findViewById(R.id.lv_activity_order);
		b_activity_order_all = (Button) findViewById(R.id.b_activity_order_all);
		b_activity_order_nearmonth = (Button) findViewById(R.id.b_activity_order_nearmonth);
		b_activity_order_nearthreemonth = (Button) findViewById(R.id.b_activity_order_nearthreemonth);
		b_activity_order_nearthalfyear = (Button) findViewById(R.id.b_activity_order_nearthalfyear);
		v_activity_order_all = findViewById(R.id.v_activity_order_all);
		v_activity_order_nearmonth = findViewById(R.id.v_activity_order_nearmonth);
		v_activity_order_nearthreemonth = findViewById(R.id.v_activity_order_nearthreemonth);
		v_activity_order_nearthalfyear = findViewById(R.id.v_activity_order_nearthalfyear);
		
		et_activity_order_query_projectname_ordernum = (EditText) findViewById(R.id.et_activity_order_query_projectname_ordernum);
		et_activity_order_query_projectname_ordernum.addTextChangedListener(watcher);
		tv_activity_order = (TextView) findViewById(R.id.tv_activity_order);

		// BOTH allows pulling down and pulling up. Pulling down reloads the first page, pulling
		// up advances start by one; both clear the month filter and the search term first.
		lv_activity_order.setMode(PullToRefreshBase.Mode.BOTH);
		lv_activity_order
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						start = 0;
						month="0";
						croutetitle = "";
						dwondata();
					}
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						start++;
						month="0";
						croutetitle = "";
						dwondata();
					}
				});

		lv_activity_order
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(OrderManageActivity.this,
								OrderManageDetailsActivity.class);
						// Subtracts one from the list position, so position 1 reads element 0 of
						// the rows MyHandler last stored.
						intent.putExtra("id", orderManageData.get(position-1).getId());
						startActivity(intent);
					}
				});
	}
	/**
	 * 返回
	 * @param v
	 */
	public void toggle(View v){
		finish();
	}
	/**
	 * 全部
	 * @param v
	 */
	public void all(View v){
		// Each filter method sets month, clears the search term, colours its own button text and
		// underline yellow, resets the other three to black text and no background, and reloads;
		// start keeps its current value.
		month = "0";
		croutetitle = "";
		b_activity_order_all.setTextColor(getResources().getColor(R.color.yellow));
		b_activity_order_nearmonth.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearthreemonth.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearthalfyear.setTextColor(getResources().getColor(R.color.black));
		
		
		v_activity_order_all.setBackgroundResource(R.color.yellow);
		// Resource 0 removes the background, so only the chosen filter keeps an underline.
		v_activity_order_nearmonth.setBackgroundResource(0);
		v_activity_order_nearthreemonth.setBackgroundResource(0);
		v_activity_order_nearthalfyear.setBackgroundResource(0);
		
		dwondata();
		
	}
	/**
	 * 近一个月
	 * @param v
	 */
	public void nearmonth(View v){
		month = "1";
		croutetitle = "";
		b_activity_order_all.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearmonth.setTextColor(getResources().getColor(R.color.yellow));
		b_activity_order_nearthreemonth.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearthalfyear.setTextColor(getResources().getColor(R.color.black));
		
		v_activity_order_all.setBackgroundResource(0);
		v_activity_order_nearmonth.setBackgroundResource(R.color.yellow);
		v_activity_order_nearthreemonth.setBackgroundResource(0);
		v_activity_order_nearthalfyear.setBackgroundResource(0);
		
		dwondata();
	}
	/**
	 * 近三个月
	 * @param v
	 */
	public void nearthreemonth(View v){
		month = "3";
		croutetitle = "";
		b_activity_order_all.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearmonth.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearthreemonth.setTextColor(getResources().getColor(R.color.yellow));
		b_activity_order_nearthalfyear.setTextColor(getResources().getColor(R.color.black));
		
		v_activity_order_all.setBackgroundResource(0);
		v_activity_order_nearmonth.setBackgroundResource(0);
		v_activity_order_nearthreemonth.setBackgroundResource(R.color.yellow);
		v_activity_order_nearthalfyear.setBackgroundResource(0);
		dwondata();
	}
	/**
	 * 近半年
	 * @param v
	 */
	public void nearthalfyear(View v){
		month = "6";
		croutetitle = "";
		b_activity_order_all.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearmonth.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearthreemonth.setTextColor(getResources().getColor(R.color.black));
		b_activity_order_nearthalfyear.setTextColor(getResources().getColor(R.color.yellow));
		
		v_activity_order_all.setBackgroundResource(0);
		v_activity_order_nearmonth.setBackgroundResource(0);
		v_activity_order_nearthreemonth.setBackgroundResource(0);
		v_activity_order_nearthalfyear.setBackgroundResource(R.color.yellow);
		dwondata();
	}
	
	/**
	 * Applies load results on the main thread: msg.what picks the outcome and arg1 carries the
	 * load number.
	 */
	class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A reply to a load that a later one replaced is dropped.
			if (msg.arg1 != loads) {
				return;
			}
			switch (msg.what) {
			case 0:
				// No rows: the empty text replaces the list, and the refresh indicator is stopped
				// whether or not a pull started this load.
				tv_activity_order.setVisibility(View.VISIBLE);
				lv_activity_order.setVisibility(View.GONE);
				lv_activity_order.onRefreshComplete();
				break;
			case 1:
				// A new adapter is built for every reply, so each load replaces the shown rows
				// instead of adding to them; a pull up to start 1, for example, shows only the
				// rows returned for that request.
				orderManageData = (List<OrderManageData>) msg.obj;
				tv_activity_order.setVisibility(View.GONE);
				lv_activity_order.setVisibility(View.VISIBLE);
				OrderManageAdapter orderManageAdapter = new OrderManageAdapter(orderManageData,OrderManageActivity.this);
				orderManageAdapter.notifyDataSetChanged();
				lv_activity_order.onRefreshComplete();
				lv_activity_order.setAdapter(orderManageAdapter);
				break;
			default:
				break;
			}
		}
	}
	
	
	/**
	 * URL-encoded search term sent as croutetitle; empty means no product filter, and every filter
	 * button or pull clears it.
	 */
	private String croutetitle=""; 
	/**
	 * 根据产品名获得订单
	 * @param query
	 * @throws UnsupportedEncodingException 
	 */
	private void myQuery(String query) throws UnsupportedEncodingException {
		// UTF-8 encoding keeps spaces and non-ASCII product names valid inside the query string; a
		// space, for example, becomes +.
		croutetitle = URLEncoder.encode(query, "UTF-8");
		dwondata();
	}
	//搜索框输入监控
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Queries only when characters were inserted and the text is longer than four
			// characters: typing the fifth character of ABCDE triggers a load, while deletions
			// never do, so emptying the box leaves the last search term in place.
			if(count != 0 && s.length() > 4){
				try {
					myQuery(s.toString());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
}
