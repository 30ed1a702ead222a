/*
 * Shows the details of one camp package in one of three layouts, chosen by the "flag" extra.
 * onCreate reads campId and flag from the intent, sets the layout and starts a background thread
 * running myRun. myRun fetches a JSON string through callWCF.CampPackageDetailWCF(campId) and
 * posts it to handler. handler runs on the UI thread, parses the string and fills the views for
 * the current flag: name, brief, image strip and group list for "1", a day-by-day route list for
 * "2", and two HTML text blocks for "3". Both campId and flag are set before the thread starts and
 * are then only read.
 */
package com.example.mzl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class campdetails extends Activity {
	TextView text1 = null;
	 ImageView iv01 = null; 
	/**
	 * Read by myRun on the background thread, so it must be assigned in onCreate before the thread
	 * is started.
	 */
	String campId="";
	TabHost tab=null;
	/**
	 * Selects both the layout in onCreate and the branch that handleMessage fills; any value other
	 * than "1", "2" or "3" sets no layout and fills nothing.
	 */
	String flag=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = this.getIntent().getExtras(); 
		// Both extras must be present, because get returns null for a missing key and toString
		// then throws.
		campId = bundle.get("campId").toString();
		flag = bundle.get("flag").toString();
		if("1".equals(flag)){
			setContentView(R.layout.campdetail1);
			TextView back =(TextView) findViewById(R.id.back);
    		// Only the layout for flag "1" has this back link; it opens MainActivity with flag
    		// "0".
    		back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
              		intent.setClass(campdetails.this, MainActivity.class);
              		intent.putExtra("flag", "0");
              		startActivity(intent);  
				}
			});
		}else if("2".equals(flag)){
			setContentView(R.layout.campdetail2);
		}else if("3".equals(flag)){
			setContentView(R.layout.campdetail3);
		}
		
		
		// These views are looked up in whichever layout was set, and text1 is used only by the
		// flag "1" branch.
		text1 = (TextView) findViewById(R.id.textView1); 
	    iv01 = (ImageView) findViewById(R.id.iv01);  
        // 在线程中运行  
        Thread thread = new Thread(myRun);  
        // The network call runs off the UI thread, and its result comes back through handler.
        thread.start();  
    }  
	// 主线程(UI线程)  
    // 对于显示控件的界面更新只是由UI线程负责，如果是在非UI线程更新控件的属性值，更新后的显示界面不会反映到屏幕上  
    @SuppressLint("HandlerLeak")
	public Handler handler = new Handler() 
    {  
        @Override  
        public void handleMessage(Message msg)  
        {  
            // 此处可以更新UI  
            Bundle b = msg.getData();  
            try{
            	// A parse failure, or a missing key outside the inner try blocks, jumps to the
            	// outer JSONException catch and leaves the remaining views unfilled.
            	JSONObject campPackageDetail = new JSONObject(b.getString("CampPackageDetail").toString()); 
            	if("1".equals(flag)){
            		text1.setText(campPackageDetail.getString("okName"));
            		TextView cBrief =(TextView) findViewById(R.id.cBrief);
            		cBrief.setText(Html.fromHtml(campPackageDetail.getString("cBrief")));
            		//网络图片
                	String data="";
                	// Each section has its own catch-all, so a bad image list does not stop the
                	// group list from being filled.
                	try{
                		JSONArray imgar= new JSONArray(campPackageDetail.getString("imglist"));
                		if(imgar.length()>0){
	                		for (int i = 0; i < imgar.length(); i++) {
	                			// Adds one 120px-wide img tag per entry, so two entries give two
	                			// tags joined into a single HTML string.
	                			data+="<img style=\"margin:5px;\" alt=\"\" " +
	 							"width=\"120px\" src=\""+imgar.getJSONObject(i).getString("nameUrl")+"\"/>";
	                		}
	                		WebView Listimg = (WebView) findViewById(R.id.Listimg);
	                		Listimg.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                		}
                	}catch (Exception e){}
                	//团期
                	try{
	                	ListView list1 = (ListView)findViewById(R.id.ListView1);
	        			List<Map<String, Object>> listems1 = new ArrayList<Map<String,Object>>();  
	        			JSONArray Grouplist= new JSONArray(campPackageDetail.getString("grouplist"));
	        			if(Grouplist.length()>0){
	        				for (int i = 0; i < Grouplist.length(); i++) {
	        					JSONObject group = Grouplist.getJSONObject(i);
	        					Map<String,Object> map=new HashMap<String, Object>();  
	        					map.put("tzbh",group.getString("tzbh"));  
	        					map.put("startcity",group.getString("startcity"));  
	        					map.put("starttime",group.getString("starttime"));
	        					String price=group.getString("price");
	        					try{
		        					// A price that parses to a nonzero integer gets a fixed
		        					// prefix, while empty, "0" or "00" gets a fixed replacement
		        					// text. A value such as "12.5" makes parseInt throw, so the
		        					// catch still shows it with the prefix.
		        					if(price!=null&&!"".equals(price)&&!"0".equals(price)&&Integer.parseInt(price)!=0){
		        						price="\ufffd\ufffd"+group.getString("price");
		        					}else{
		        						price="\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u046f";
		        					}
	        					}catch(Exception ex){
	        						price="\ufffd\ufffd"+group.getString("price");
	        					}
	        					map.put("price",price);
	        					// groupid and id hold the same value, and neither is bound by the
	        					// adapter below.
	        					map.put("groupid",group.getString("id"));  
	        					map.put("id",group.getString("id"));
	        					listems1.add(map);  
	        				}
		        			SimpleAdapter simplead=new SimpleAdapter(campdetails.this, listems1,   
		    	                                    R.layout.campdetail_groups,  
		    	                                       new String[]{"tzbh","startcity","starttime","price"},  
		    	        new int[]{R.id.tzbh,R.id.startcity,R.id.starttime,R.id.price});  
		        			// Forces the ListView height to 80 pixels per row so that all rows
		        			// show at once; for example, 3 groups give a height of 240.
		        			int rowHeight=80;
		        		    ViewGroup.LayoutParams params;  
		        		    params = list1.getLayoutParams();  
		        		    params.height = rowHeight * (Grouplist.length() );  
		        		    list1.setLayoutParams(params);
		    	            list1.setAdapter(simplead); 
	        			}
	                }catch (Exception e){}
	            }else if("2".equals(flag)){
	            	//行程路线
	            	try{
	            		ListView list2 = (ListView)findViewById(R.id.ListView2);
	            		List<Map<String, Object>> listems2 = new ArrayList<Map<String,Object>>();  
            			JSONArray Journeylist= new JSONArray(campPackageDetail.getString("journeylist"));
            			if(Journeylist.length()>0){
            				for (int i = 0; i < Journeylist.length(); i++) {
            					JSONObject journey = Journeylist.getJSONObject(i);
            					Map<String,Object> map=new HashMap<String, Object>();  
    	    					// The day number sits between two fixed strings, followed by the
    	    					// day's title.
    	    					map.put("title", "\ufffd\ufffd"+journey.getString("dayid")+"\ufffd\ufffd   " +journey.getString("title"));  
    	    					map.put("Content",  Html.fromHtml(journey.getString("Content")));  
    	    					listems2.add(map);
            				}
            				 SimpleAdapter simplead=new SimpleAdapter(campdetails.this, listems2,  
 	    	                                    R.layout.campdetail_routes,  
 	    	                                       new String[]{"title","Content"},  
 	    	                   			new int[]{R.id.title,R.id.Content});  
            				list2.setAdapter(simplead);
            			}
	            	}catch(Exception e){
	            		
	            	}
	            	
	            }else if("3".equals(flag)){
	            	// These getString calls have no inner try, so a missing cBrief stops before
	            	// Ratedetailno is set.
	            	TextView textc = (TextView) findViewById(R.id.textContain);
	            	textc.setText(Html.fromHtml(campPackageDetail.getString("cBrief")));
	            	
	            	TextView textn = (TextView) findViewById(R.id.textNocontail);
	            	textn.setText(Html.fromHtml(campPackageDetail.getString("Ratedetailno")));
	            	
	            }
              
            
            }catch (JSONException e) {  
	    	
			}  
            // The only case is default, so every message is also passed to the base Handler.
            switch(msg.what)
            {
            default:  
            	super.handleMessage(msg);  
            }
        }  
    };  
    
    private Runnable myRun = new Runnable() {  
        public void run() {  
            try  
            {  
                Message msg = new Message();  
                // handleMessage does not check what, so this value has no effect on the result.
                msg.what = 0;  
                Bundle bundle = new Bundle();  
                callWCF newWCF = new callWCF(); 
                String CampPackageDetail = newWCF.CampPackageDetailWCF(campId);  
                
                // Appending "" turns a null result into the text "null", which then fails JSON
                // parsing in handler.
                bundle.putString("CampPackageDetail", CampPackageDetail+"");  
                  
                msg.setData(bundle);  
                // 发送线程消息并传递msg  
                handler.sendMessage(msg);  
            }  
            catch (Exception e)  
            {  
            	// On failure, nothing is sent, so the screen stays without data.
            	e.printStackTrace();
            } 
        }
    };  
  
    /**
     * Blocks while it downloads and decodes the image at url, so it must run off the UI thread. It
     * returns null when the connection fails with an IOException or when the stream cannot be
     * decoded.
     */
    public Bitmap returnBitMap(String url)  
    {  
    	Bitmap bmp = null;  
        // 执行网络交互，下载图片  
    	URL myFileUrl = null;  
    	
    	 try {  
			myFileUrl = new URL(url);  	
    	  }catch (MalformedURLException e) {  
    	         e.printStackTrace();  
         }  
    	try {  
                // setDoInput(true) and connect() open the response stream that getInputStream
                // reads next.
                HttpURLConnection conn = (HttpURLConnection)myFileUrl.openConnection();  
                conn.setDoInput(true);  
                conn.connect();  
                InputStream is = conn.getInputStream();  
                bmp = BitmapFactory.decodeStream(is);  
                is.close();  
            } catch (IOException e) {  
                e.printStackTrace();
            }  
    	return bmp;  
    }  

}
