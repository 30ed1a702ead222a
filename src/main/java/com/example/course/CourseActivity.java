/*
 * Shows a pull-to-refresh list of courses for the category id passed in the starting intent,
 * fetched page by page on a background thread. dwondata stores the query and category in fields,
 * shows a progress dialog and starts the shared runnable, which builds the request URL from start,
 * limit, the category and the query, then posts message 0, 1 or 2 to MyHandler on the main looper.
 * MyHandler switches between the no-data text and the list, installing a new CourseAdapter for a
 * first page or refreshing it for an appended one. Pulls and rightmore advance start by one; the
 * search box and the city picker reset start to 0 and pass their own query fragment, so their
 * result replaces the list.
 */
package com.example.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.adapter.CourseAdapter;
import com.example.adapter.CourseCityAdapter;
import com.example.data.CourseCityData;
import com.example.data.CourseData;
import com.example.face.OnCourseCityListener;
import com.example.link.link;
import com.example.main.BaseActivity;
import com.example.main.MyApp;
import com.example.mzl.R;
import com.example.task.CourseCityTask;
import com.example.util.ControlTool;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;
import com.example.util.MyPopup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	private PullToRefreshListView lv_activity_course;
	/**
	 * Rows shown by the adapter; replaced by a first page and grown in place by later pages, so
	 * the adapter built in message 1 keeps seeing appended rows.
	 */
	private List<CourseData> courseJSON;
	/**
	 * Holds only the latest appended page before it is merged into courseJSON.
	 */
	private List<CourseData> courseDatas;
	private CourseAdapter courseAdapter;
	private CourseCityAdapter courseCityAdapter;
	private MyApp app;
	private TextView tv_base_view1;
	/**
	 * Read once when the layout loads, so a connection gained or lost later does not change which
	 * path dwondata takes.
	 */
	private boolean netConnection;
	private Button b_activity_course_choose;
	private Button b_activity_course_search;
	private EditText et_activiy_course;
	private LinearLayout ll_activity_course;
	private RelativeLayout rl_activity_course;
	private Button b_activiy_course;
	private PopupWindow popup;
	private TextView tv_activiy_course;
	/**
	 * Sent as the start parameter; each pull adds one, and a search or city choice sets it back to
	 * 0.
	 */
	private int start = 0;
	private int limit = 15;
	private String query;
	private int groupCategoryIds;
	/**
	 * Position of the last chosen city row, -1 until one is picked; handed to CourseCityAdapter
	 * each time the popup is rebuilt.
	 */
	private int select_item = -1;
	/**
	 * Dismissed and set to null by every handler message, so the null check in dwondata creates a
	 * fresh dialog for the next load.
	 */
	private Dialog progressDialog = null;

	@Override
	protected void loadViewLayout() {
		app = (MyApp) getApplicationContext();
		// Only values 25 and 26 make the runnable send a request.
		groupCategoryIds = getIntent().getExtras().getInt("groupCategoryIds");
		netConnection = GetNetworkInfo.getNetwork(this);
		setContentView(R.layout.activity_course);
	};

	/**
	 * Writes query and groupCategoryIds into fields before the thread starts, because the runnable
	 * reads them from there instead of taking parameters.
	 */
	private void dwondata(String query, int groupCategoryIds) {
		this.query = query;
		this.groupCategoryIds = groupCategoryIds;
		if (netConnection) {
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(this);
			}
			new Thread(runnable).start();
		} else {
			// Without a network no request runs and message 0 shows the no-data text at once.
			MyHandler myHandler = new MyHandler(getMainLooper());
			myHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void findViewById() {
		// 返回按钮
		Button b_base_view = (Button) this.findViewById(R.id.b_base_view);
		b_base_view.setBackgroundResource(R.drawable.back);

		lv_activity_course = (PullToRefreshListView) findViewById(R.id.lv_activity_course);
		lv_activity_course.setOnItemClickListener(this);

		b_activity_course_choose = (Button) findViewById(R.id.b_activity_course_choose);
		b_activity_course_search = (Button) findViewById(R.id.b_activity_course_search);
		et_activiy_course = (EditText) findViewById(R.id.et_activiy_course);
		b_activiy_course = (Button) findViewById(R.id.b_activiy_course);
		b_activiy_course.setOnClickListener(this);

		ll_activity_course = (LinearLayout) findViewById(R.id.ll_activity_course);
		rl_activity_course = (RelativeLayout) findViewById(R.id.rl_activity_course);
		tv_activiy_course = (TextView) findViewById(R.id.tv_activiy_course);
		b_activity_course_choose.setOnClickListener(this);
		b_activity_course_search.setOnClickListener(this);

		// The first page loads once here; a city filter or a search then replaces it.
		dwondata("", groupCategoryIds);
		// BOTH enables the pull-down and pull-up gestures handled below.
		lv_activity_course.setMode(PullToRefreshBase.Mode.BOTH);
		// 上下拉刷新行为
		lv_activity_course
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Both directions advance start and append the next page rather than
						// reloading the first one.
						start++;
						dwondata("", groupCategoryIds);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						start++;
						dwondata("", groupCategoryIds);
					}
				});
	};

	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			try {
				// start 0, or no first page loaded yet, loads a page that replaces courseJSON and
				// gets a new adapter (message 1). Any other start appends to the courseJSON left by
				// an earlier first page and only notifies the adapter (message 2), also when the
				// page brings nothing, so the rows stay and the pull ends.
				if (start == 0 || courseJSON == null) {
					if (groupCategoryIds == 26) {
						// With start 0, category 26 and an empty query the URL ends in
						// "?start=0&limit=15&groupCategoryIds=26"; a search adds
						// "&cityOrcourse=..." after it.
						courseJSON = GetUtils.courseJSON(link.CourseList
								+ "?start=" + start + "&limit=" + limit
								+ "&groupCategoryIds=26" + query);
						if (courseJSON != null) {
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(1);
						} else {
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(0);
						}

					}

					if (groupCategoryIds == 25) {
						courseJSON = GetUtils.courseJSON(link.CourseList
								+ "?start=" + start + "&limit=" + limit
								+ "&groupCategoryIds=25" + query);
						if (courseJSON != null) {
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(1);
						} else {
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(0);
						}

					}

				} else {

					if (groupCategoryIds == 26) {
						courseDatas = GetUtils.courseJSON(link.CourseList
								+ "?start=" + start + "&limit=" + limit
								+ "&groupCategoryIds=26" + query);
						if (courseDatas != null) {
							courseJSON.addAll(courseDatas);
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(2);
						} else {
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(2);
						}
					} else if (groupCategoryIds == 25) {
						courseDatas = GetUtils.courseJSON(link.CourseList
								+ "?start=" + start + "&limit=" + limit
								+ "&groupCategoryIds=25" + query);
						if (courseDatas != null) {
							courseJSON.addAll(courseDatas);
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(2);
						} else {
							MyHandler myHandler = new MyHandler(getMainLooper());
							myHandler.sendEmptyMessage(2);
						}
					}

				}

			} catch (IOException e) {
				// A failed first page shows the no-data text; otherwise the rows stay.
				new MyHandler(getMainLooper()).sendEmptyMessage(courseJSON == null ? 0 : 2);
				e.printStackTrace();
			}

		}
	};

	/**
	 * Bound to the main looper so the view and adapter changes below run on the UI thread, not on
	 * the loader thread.
	 */
	class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		};

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;

				tv_activiy_course.setVisibility(View.VISIBLE);
				lv_activity_course.setVisibility(View.GONE);
				break;
			// A new adapter is needed here because courseJSON now points to a new list object.
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;

				tv_activiy_course.setVisibility(View.GONE);
				lv_activity_course.setVisibility(View.VISIBLE);
				courseAdapter = new CourseAdapter(courseJSON,
						CourseActivity.this);
				lv_activity_course.setAdapter(courseAdapter);
				break;
			case 2:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;

				tv_activiy_course.setVisibility(View.GONE);
				lv_activity_course.setVisibility(View.VISIBLE);
				// Works only once message 1 has created courseAdapter; the runnable sends 2 only
				// when courseJSON already holds a first page.
				courseAdapter.notifyDataSetChanged();
				// Ends the pull gesture's spinner started by either refresh callback.
				lv_activity_course.onRefreshComplete();
				break;
			}

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
		// the pull-to-refresh header occupies position 0
		int id = courseJSON.get(position - 1).getId();
		Intent intent = new Intent(this, CourseDetailsActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_activity_course_choose:

			// popup的布局
			final View view = View.inflate(this,
					R.layout.view_list, null);
			List<String> list = new ArrayList<String>();
			list.add(getString(R.string.beim));
			list.add(getString(R.string.ouzhou));
			list.add(getString(R.string.aozhou));
			list.add(getString(R.string.other));
			final ListView lv_view_list = (ListView) view.findViewById(R.id.lv_view_list);

			// The popup is half the screen width and a quarter of its height, anchored to the
			// choose button.
			popup = MyPopup.getpop(view, ControlTool.getScreenWidth(this) / 2,
					ControlTool.getScreenHigth(this) / 4, b_activity_course_choose,1);
			// City names come from CourseCityTask; the list is built inside the callback, so each
			// tap of the choose button fetches them again.
			new CourseCityTask(new OnCourseCityListener() {

				@Override
				public void getCourseCity(final List<CourseCityData> list) {
					courseCityAdapter = new CourseCityAdapter(list,
							CourseActivity.this, select_item);
					lv_view_list.setAdapter(courseCityAdapter);
					lv_view_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

						@Override
						public void onItemClick(AdapterView<?> parent,
								View itemView, int position, long rowId) {
							popup.dismiss();
							// Stored before the adapter refresh so the chosen row is marked now
							// and when the popup next opens.
							select_item = position;
							courseCityAdapter.notifyDataSetChanged();
							Intent intent = new Intent(CourseActivity.this,CountyDetails_1Activity.class);
							// The city list goes through MyApp rather than the intent, and
							// CountyDetails_1Activity receives only the index into it.
							app.setCourseCityData(list);
							intent.putExtra("index", position);
							// Request code 0 is the one onActivityResult checks before applying a
							// city filter.
							startActivityForResult(intent,0);
						}
						
					});
				}

			}).execute(link.CourseCity);

			break;
		case R.id.b_activity_course_search:
			// Hides the filter bar and shows the search row in its place.
			ll_activity_course.setVisibility(View.GONE);
			rl_activity_course.setVisibility(View.VISIBLE);
			break;
		case R.id.b_activiy_course:
			String 	query = et_activiy_course.getText().toString().trim();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 2 hides the keyboard that was opened for typing the search.
			imm.toggleSoftInput(0, 2);
			try {
				// Encoding keeps spaces and non-ASCII input valid in the URL; for example "new
				// york" becomes "&cityOrcourse=new+york".
				query = "&cityOrcourse=" + URLEncoder.encode(query, "utf-8");
				// Reset before dwondata so the runnable takes the first-page branch and the search
				// result replaces the current rows.
				start = 0;
				dwondata(query, groupCategoryIds);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
		}
	}

	@Override
	public void toggle(View v) {
		finish();
	};

	/**
	 * Loads the next page the same way a pull does.
	 */
	public void rightmore(View v) {
		start++;
		dwondata("", groupCategoryIds);
	};

	/**
	 * Last city id returned by the details screen, or 0 when the result lacks the CityId extra.
	 */
	private int CityId;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			// Only result code 1 applies a city; any other result leaves the list as it was.
			if (resultCode == 1) {
				 CityId = data.getIntExtra("CityId", 0);
				 // Starting again from 0 makes the filtered result replace the list instead of
				 // being appended to it.
				 start = 0;
			dwondata("&CityId=" + CityId, groupCategoryIds);
			}
		}
	}
}
