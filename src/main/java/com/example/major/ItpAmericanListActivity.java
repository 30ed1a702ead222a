/*
 * Lists the items of one type, given by the typeid extra, asking the server for 15 at a time on a
 * background thread. loadViewLayout checks the network and starts the first fetch. The worker
 * thread posts a message to MyHandler on the main looper. The handler either shows the no-network
 * text, builds the adapter over the first result, appends a later result, or just ends the pull.
 * Pulling in either direction raises start by one and fetches again.
 */
package com.example.major;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.ITPListAdapter;
import com.example.data.ITPListData;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ItpAmericanListActivity extends BaseActivity {
	private boolean netConnection;
	private PullToRefreshListView lv_activity_itpamericanlist;
	private TextView tv_base_view1,tv_activity_itpamericanlist;
	private ITPListAdapter itpListAdapter;
	/**
	 * Sent as the start parameter. 0 marks the first request, whose result becomes iTPListData;
	 * each pull adds 1, so the first pull sends start=1 and the next sends start=2.
	 */
	private int start = 0;
	private int limit = 15;
	private List<ITPListData> iTPListData;
	private int typeid;
	@Override
	protected void loadViewLayout() {
		typeid = getIntent().getExtras().getInt("typeid");
		setContentView(R.layout.activity_itpamericanlist);
		 netConnection = GetNetworkInfo.getNetwork(this);//判断网络是否连接
		// dwondata runs before findViewById. Even the no-network message is only queued on the
		// main looper, so it is handled after onCreate has finished and the views are set.
		dwondata();

	}

	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
        super(looper);
    }

	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 0 means no network or a failed fetch, 1 means the first result is ready in
        // iTPListData, 2 carries a later result in msg.obj, and 3 means a later request came back
        // empty.
        switch (msg.what) {
			case 0:
				lv_activity_itpamericanlist.setVisibility(View.GONE);
				tv_activity_itpamericanlist.setVisibility(View.VISIBLE);
				tv_activity_itpamericanlist.setText(getString(R.string.nonet));//显示无网络提示
				lv_activity_itpamericanlist.onRefreshComplete();
				break;
            case 1:
				lv_activity_itpamericanlist.setVisibility(View.VISIBLE);
				tv_activity_itpamericanlist.setVisibility(View.GONE);
				itpListAdapter = new ITPListAdapter(iTPListData,ItpAmericanListActivity.this);
				lv_activity_itpamericanlist.setAdapter(itpListAdapter);
                break;
            case 2:
            	// The page is added here, on the main thread that the list reads it from.
            	iTPListData.addAll((List<ITPListData>) msg.obj);
            	itpListAdapter.notifyDataSetChanged();
        		lv_activity_itpamericanlist.onRefreshComplete();
				break;
            case 3:
        		lv_activity_itpamericanlist.onRefreshComplete();
				break;

        }
    }
    }
	private void dwondata() {
		if (netConnection) {
			new Thread(runnable).start();
		} else {
			new MyHandler(getMainLooper()).sendEmptyMessage(0);
		}
	}
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			try {
				// The first request keeps its list in the field, where message 1 finds it. Later
				// requests keep their list local and hand it over inside message 2.
				if (start == 0) {
					iTPListData = GetUtils.iTPListJson(link.itpAmericanList+"?start="+start+"&limit="+limit+"&typeid="+typeid);//获取数据
					// An empty result sends no message, so the screen is left as it was. An
					// exception shows the no-network text, as no network does.
					if (!iTPListData.isEmpty()) {
						new MyHandler(getMainLooper()).sendEmptyMessage(1);
					}
				}else {
					List<ITPListData> iTPListDatas = GetUtils.iTPListJson(link.itpAmericanList+"?start="+start+"&limit="+limit+"&typeid="+typeid);//获取数据
					if (!iTPListDatas.isEmpty()) {
						new MyHandler(getMainLooper()).obtainMessage(2, iTPListDatas).sendToTarget();
					} else {
						// An empty later page only ends the pull; the rows stay.
						new MyHandler(getMainLooper()).sendEmptyMessage(3);
					}
				}
			} catch (Exception e) {
				new MyHandler(getMainLooper()).sendEmptyMessage(0);
				e.printStackTrace();
			}
		}
	};
	@Override
	protected void findViewById() {
		tv_base_view1 = (TextView) findViewById(R.id.tv_base_view1);
		tv_base_view1.setText(getString(R.string.major_op));//设置文本
		
		tv_activity_itpamericanlist = (TextView) findViewById(R.id.tv_activity_itpamericanlist);

		lv_activity_itpamericanlist = (PullToRefreshListView) findViewById(R.id.lv_activity_itpamericanlist);
		lv_activity_itpamericanlist.setMode(PullToRefreshBase.Mode.BOTH);
		lv_activity_itpamericanlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
    		@Override
    		public void onPullDownToRefresh(
    				PullToRefreshBase<ListView> refreshView) {
    			// Pulling down also moves on to the next start value instead of going back to 0,
    			// the same as pulling up.
    			start++;
    			dwondata();
    		}
    		@Override
    		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    			start++;
    			dwondata();
    		}
    	});
	}
	public void back(View v){
		finish();
	}
}
