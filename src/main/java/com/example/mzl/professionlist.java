/*
 * Lists professions. onCreate starts myRun on a thread, which calls callWCF.ProfessionWCF and
 * posts the JSON text to handler as message 0. handler builds one map per array entry, holding
 * company, name, a formatted salary and id, and binds the maps with a SimpleAdapter. onItemClick
 * reads the tapped row's map back through the list view and opens professiondetail with its id as
 * "postionId". There is no connectivity check or loading dialog here.
 */
package com.example.mzl;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the professions loaded from the service; tapping one opens its details.
 */
public class professionlist extends ListActivity implements AdapterView.OnItemClickListener {
	Button indext = null;
	TextView text1=null;
	ListView listView=null;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String strProfession = "";
				try {
					strProfession = msg.getData().getString("Profession");
					// Built fresh for each message and handed to the SimpleAdapter, which reads
					// rows from it.
					List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();
					JSONArray array = new JSONArray(strProfession);
					int cnt = array.length();
					if (cnt > 0) {
						for (int i = 0; i < cnt; i++) {
							JSONObject obj = array.getJSONObject(i);
							Map<String, Object> item = new HashMap<String, Object>();
							item.put("company", obj.getString("company"));
							item.put("name", obj.getString("name"));
							String cacsalary = obj.getString("salary");
							// Null, "", "0" or an integer equal to zero gives a fixed text. A
							// non-zero integer such as "2500", or a non-integer that makes
							// parseInt throw, gives a fixed prefix followed by the raw value.
							try {
								if (cacsalary == null || "".equals(cacsalary)
										|| "0".equals(cacsalary)
										|| (Integer.parseInt(cacsalary) == 0))
									cacsalary = "\u043d\ufffd\u02a3\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u046f";
								else
									cacsalary = "\u043d\ufffd\u02a3\ufffd" + obj.getString("salary");
							} catch (Exception e) {
								cacsalary = "\u043d\ufffd\u02a3\ufffd" + obj.getString("salary");
							}

							item.put("salary", cacsalary);
							item.put("id", obj.getString("id"));
							lists.add(item);
						}
						
						// Shows company, name and salary; id stays in each map only for
						// onItemClick.
						SimpleAdapter adapterxingye = new SimpleAdapter(professionlist.this,
								lists, R.layout.professionlist_rows,
								new String[] { "company","name","salary" }, new int[] {R.id.company,R.id.name,
										R.id.salary });
						setListAdapter(adapterxingye);
						 listView = getListView();
						 listView.setOnItemClickListener(professionlist.this);
					}
					else{
						text1.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
					}
				} catch (Exception e) {
					// Any parse error or missing key shows a fixed message instead of the list.
					text1.setText("\ufffd\ufffd\ufffd\ufffd\u03b4\ufffd\ufffd\ufffd\ufffd");
				}
		        break;
			}
			super.handleMessage(msg);
		}
	};

	private Runnable myRun = new Runnable() {
		public void run() {
			try {
				Message msg = new Message();
				msg.what = 0;
				Bundle bundle = new Bundle();
				callWCF newWCF = new callWCF();
				String Profession = newWCF.ProfessionWCF();
				bundle.putString("Profession", Profession+"");
				msg.setData(bundle);
				handler.sendMessage(msg);
			} catch (Exception e) {
				// On failure nothing is posted, so the list stays empty.
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.professionlist);
		text1=(TextView)findViewById(R.id.texttest);
		Thread thread = new Thread(myRun);// 上面的Runnable
		thread.start();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListView listView = (ListView) parent;
		// SimpleAdapter returns the map stored at that position, which is the HashMap built in
		// handler, so this cast matches it.
		HashMap<String, Object> map = (HashMap<String, Object>) listView.getItemAtPosition(position);
		String icno = map.get("id").toString();
		Intent i = new Intent();
		i.setClass(this, professiondetail.class);
		i.putExtra("postionId", icno);
		startActivity(i);
	}

	
}
