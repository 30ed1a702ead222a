/*
 * Hosts five tabs, each running its own activity inside this window. It opens on the tab whose
 * index comes from the launching intent's "flag" extra, or on the first tab when that extra cannot
 * be read.
 */
package com.example.mzl;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TabHost;

public class MainActivity extends TabActivity {

	private TabHost tab = null;
	String flag = "0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		try 
        { 
			flag = getIntent().getExtras().get("flag").toString();
        } 
        catch (Exception e) 
        { 
        	// Any failure reading the extra lands here and selects the first tab, for example an
        	// intent with no extras or no "flag" key.
        	flag = "0";
        } 

		tab = (TabHost) findViewById(android.R.id.tabhost);
		// Tabs whose content is an Intent need the local activity manager passed to setup before
		// addTab; adding them otherwise fails.
		tab.setup(getLocalActivityManager());
		TabHost.TabSpec ts1 = tab.newTabSpec("TAB_CAMP");
		ts1.setIndicator("\ufffd\u0136\ufffd\ufffd\ufffd\u04ea", getResources().getDrawable(R.drawable.tab1));
		ts1.setContent(new Intent(this, camplist.class));
		tab.addTab(ts1);

		TabHost.TabSpec ts2 = tab.newTabSpec("TAB_PAID");
		ts2.setIndicator("\ufffd\ufffd\u043d\u02b5\u03f0", getResources().getDrawable(R.drawable.tab2));
		ts2.setContent(new Intent(this, postionlist.class));
		tab.addTab(ts2);

		TabHost.TabSpec ts3 = tab.newTabSpec("TAB_SPECIAL");
		ts3.setIndicator("\u05e8\u04b5\u02b5\u03f0", getResources().getDrawable(R.drawable.tab3));
		ts3.setContent(new Intent(this, professionlist.class));
		tab.addTab(ts3);
		
		
		TabHost.TabSpec ts4 = tab.newTabSpec("TAB_NEW");
		ts4.setIndicator("\ufffd\ufffd\u02fe\ufffd\ufffd\ufffd\ufffd", getResources().getDrawable(R.drawable.tab4));
		ts4.setContent(new Intent(this, camparticlelist.class));
		tab.addTab(ts4);
		
		TabHost.TabSpec ts5 = tab.newTabSpec("TAB_CONTACT");
		ts5.setIndicator("\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd\ufffd", getResources().getDrawable(R.drawable.tab5));
		ts5.setContent(new Intent(this, contactus.class));
		tab.addTab(ts5);

		// The index counts tabs in the order they were added, so "0" is the camp list and "2" is
		// the profession list.
		tab.setCurrentTab(Integer.parseInt(flag));
		
		// An alpha of 0 makes this background fully transparent.
		tab.setBackgroundColor(Color.argb(0, 193, 249, 242));
		
	}
}
