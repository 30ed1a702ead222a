/*
 * Shows the details of one position, chosen by the "postionId" extra. onCreate reads the id, sets
 * up the back label and starts myRun on a new thread. myRun fetches the detail JSON through
 * callWCF.PostionDetailWCF and posts it to handler as message 0, and handler fills one TextView
 * per JSON key on the main thread. Errors are reported in text1.
 */
package com.example.mzl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

/*专业个体详情*/
public class professiondetail extends Activity {
	/**
	 * Set in onCreate before the thread starts; myRun reads it from the background thread.
	 */
	String postionId= "";
	TextView text1=null;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	                switch (msg.what) {
	                case 0:
	    				String strPostion = "";
	    				try {
	    					strPostion = msg.getData().getString("PostionDetail");
	    					JSONObject postionDetail = new JSONObject(strPostion.toString());
	    			
	    					if(postionDetail != null){
	    						TextView textView = (TextView)findViewById(R.id.pttitle);
	    						// "postion" is shown twice, as the title and in textpostion below.
	    						textView.setText(postionDetail.getString("postion"));
	    						
	    						textView = (TextView)findViewById(R.id.textcompany);
	    						textView.setText(postionDetail.getString("company"));
	    						
	    						textView = (TextView)findViewById(R.id.textcategoryname);
	                            textView.setText(postionDetail.getString("categoryname"));
	                           
	                            textView = (TextView)findViewById(R.id.textpostion);
	                            textView.setText(postionDetail.getString("postion"));
	                           
	                            textView = (TextView)findViewById(R.id.textnumber);
	                            textView.setText(postionDetail.getString("number"));
	                            
	                            textView = (TextView)findViewById(R.id.textjobtime);
	                            textView.setText(postionDetail.getString("jobtime"));
	                            
	                            textView = (TextView)findViewById(R.id.textsalary);
	                            String cacsalary = postionDetail.getString("salary");
	                            try{
	                            	// Only null, "", "0" or an integer equal to zero are replaced
	                            	// with a fixed text; a non-zero value such as "3000" is shown
	                            	// raw with no prefix, and a non-integer value makes parseInt
	                            	// throw, the catch does nothing, and the value is shown as
	                            	// received.
	                            	if(cacsalary == null || "".equals(cacsalary) || "0".equals(cacsalary)||(Integer.parseInt(cacsalary) == 0))
	                                cacsalary ="\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u046f";
	                            }
	                            catch(Exception e){
	                            	
	                            }
	                            textView.setText(cacsalary); 
	                            
	                            textView = (TextView)findViewById(R.id.textwork);
	                            // work and content are parsed as HTML; the other fields are set as
	                            // plain text.
	                            textView.setText(Html.fromHtml(postionDetail.getString("work")));
	                           
	                            textView = (TextView)findViewById(R.id.texthousing);
	                            textView.setText(postionDetail.getString("housing"));
	                           
	                            textView = (TextView)findViewById(R.id.textisovertime);
	                            textView.setText(postionDetail.getString("isovertime"));
	                           
	                            textView = (TextView)findViewById(R.id.textpostionarea);
	                            textView.setText(postionDetail.getString("postionarea"));
	                            
	                            textView = (TextView)findViewById(R.id.textcontent);
	                            textView.setText(Html.fromHtml(postionDetail.getString("content")));
	                          
	    					}
	    					else{
	    						text1.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	    					}
	    				} catch (Exception e) {
	    					// A missing key or a parse error shows a fixed message; fields set
	    					// before the failure stay filled.
	    					text1.setText("\ufffd\ufffd\ufffd\ufffd\u03b4\ufffd\ufffd\ufffd\ufffd");
	    				}
	    		        break;
	                }
	                super.handleMessage(msg);
	        }
	};
	/**
	 * If the request throws, nothing is posted to handler, so the screen keeps its layout
	 * defaults.
	 */
	private Runnable myRun = new Runnable() {
	        public void run() {
	                try {
	                        Message msg = new Message();
	                        msg.what = 0;
	                        Bundle bundle = new Bundle();
	                        callWCF newWCF = new callWCF();
	                        String PostionDetail = newWCF.PostionDetailWCF(postionId);
	                        bundle.putString("PostionDetail", PostionDetail+"");
	                        msg.setData(bundle);
	                        handler.sendMessage(msg);
	                } catch (Exception e) {
	                        e.printStackTrace();
	                }
	        }
	};
         @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.professiondetail);
                // Requires the "postionId" extra, which both list screens put as a String.
                postionId = this.getIntent().getExtras().get("postionId").toString();
                text1 = (TextView)findViewById(R.id.texttest);
                TextView back = (TextView)findViewById(R.id.back);
                back.setOnClickListener(new View.OnClickListener() {
        			@Override
        			public void onClick(View v) {
        				Intent intent = new Intent();
    					intent.setClass(professiondetail.this, MainActivity.class);
    					// Starts MainActivity with "flag" set to "2"; this screen is not finished
    					// here.
    					intent.putExtra("flag", "2");
    					professiondetail.this.startActivity(intent);
        			}
        			
        		});
                // Started only after postionId and text1 are set, since myRun and handler use
                // them.
                Thread thread = new Thread(myRun);// 上面的Runnable
                thread.start();
        }
}
