package com.example.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.American_CampAdapter;
import com.example.data.GetAmericasCampListData;
import com.example.link.link;
import com.example.mzl.R;
import com.example.summer_winter.American_CampDetailsActivity;
import com.example.util.GetNetworkInfo;
import com.example.util.GetUtils;
import com.example.util.MyDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Lists American camps. It loads once when the view is created and again each time a search is
 * submitted from the text field.
 */
public class American_CampFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private ListView lv_activity_american_camp;
	private EditText et_activity_american_camp;
	/**
	 * This is read once in onCreate, and every later dwondata call uses that same value.
	 */
	private boolean netConnection;
	private Dialog progressDialog = null;
	private List<GetAmericasCampListData> list;
	/**
	 * This is the URL-encoded search text, appended as-is to the list URL. The empty default
	 * fetches the unfiltered list.
	 */
	private String queryString = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		netConnection = GetNetworkInfo.getNetwork(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_american_camp, null);

		lv_activity_american_camp = (ListView) view
				.findViewById(R.id.lv_activity_american_camp);
		lv_activity_american_camp.setOnItemClickListener(this);
		et_activity_american_camp = (EditText) view
				.findViewById(R.id.et_activity_american_camp);

		et_activity_american_camp
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						// EditorInfo.IME_NULL is sent for a plain Enter key. A search
						// runs for a soft-keyboard action, which comes with no key event, and for
						// the key-down of a hardware Enter, not again for its key-up.
						if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
							if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {

								String query = v.getText().toString().trim();
								
								try {
									queryString = URLEncoder.encode(query,
											"utf-8");
									dwondata();
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
							}
						}

						// Returning false lets the editor go on with its default handling of the
						// action.
						return false;
					}
				});

		dwondata();

		return view;
	}

	/**
	 * Fetches on a worker thread and posts the result to the main looper. Message 0 only closes
	 * the dialog; it is sent when offline, on failure, or when the list is null. Message 1 also
	 * shows the list, an empty one too. A dialog that is still open is reused rather than opened
	 * twice.
	 */
	private void dwondata() {
		if (netConnection) {
			// 当网络可用时该用的
			if (progressDialog == null) {
				progressDialog = MyDialog.GetDialog(getActivity());
			}
			new Thread() {
				public void run() {
					try {
						// The reply goes to the handler, which makes it the list that onItemClick
						// reads together with the adapter built from it. The main looper is taken
						// from Looper, since the fragment may be detached by now.
						List<GetAmericasCampListData> list = GetUtils
								.getAmericasCampListjson(link.GetAmericasCampList
										+ queryString);
						if (list == null) {
							new MyHandler(Looper.getMainLooper())
									.sendEmptyMessage(0);
						} else {
							new MyHandler(Looper.getMainLooper())
									.obtainMessage(1, list).sendToTarget();
						}

					} catch (Exception e) {
						new MyHandler(Looper.getMainLooper())
								.sendEmptyMessage(0);
						e.printStackTrace();
					}
				};
			}.start();

		} else {
			new MyHandler(getActivity().getMainLooper()).sendEmptyMessage(0);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(getActivity(),
				American_CampDetailsActivity.class);
		// The position indexes into the list the current adapter was built from.
		intent.putExtra("id", list.get(position).getId());
		startActivity(intent);
	}

	class MyHandler extends Handler {
		public MyHandler(Looper mainLooper) {
			super(mainLooper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Both cases clear the reference so the next dwondata call opens a new dialog.
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;

				break;

			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
				list = (List<GetAmericasCampListData>) msg.obj;
				American_CampAdapter mAdapter = new American_CampAdapter(list,
						getActivity());
				lv_activity_american_camp.setAdapter(mAdapter);
				break;

			}

		}
	}
}
