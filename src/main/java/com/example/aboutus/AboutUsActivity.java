/*
 * Shows a fixed web page in a WebView and offers a share action built on ShareSDK's one-key share
 * dialog. findViewById needs loadViewLayout to have run first, because it looks the WebView up in
 * the layout that loadViewLayout sets. share first copies the bundled image asset "shared.png" to
 * a file under CommonUtil's root file path, then points the share dialog at that same file. If the
 * copy throws, the error is only printed and the dialog still opens.
 */
package com.example.aboutus;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.main.BaseActivity;
import com.example.mzl.R;
import com.example.util.CommonUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AboutUsActivity extends BaseActivity {

	/**
	 * Assigned in findViewById; it stays null until then.
	 */
	WebView wv_activity_aboutus;
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_aboutus);
	}

	@Override
	protected void findViewById() {
		wv_activity_aboutus = (WebView) findViewById(R.id.wv_activity_aboutus);
		wv_activity_aboutus.loadUrl("http://www.partner.example/AndroidService/Ustix/USarticle.aspx?id=4768");
		
	}

	public void share(View v){
		try {
			// The copy runs before the dialog is built so that the image path given to
			// setImagePath already names a written file.
			copyBigDataToSD(this);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		 ShareSDK.initSDK(this);
		 OnekeyShare oks = new OnekeyShare();
		 //关闭sso授权
		 oks.disableSSOWhenAuthorize();
		 
		 // 标题
		 oks.setTitle(getString(R.string.app_name));
		 // 标题链接
		 oks.setTitleUrl("http://www.studytour.example/appshare/app_share.html");
		 // 分享文本
		 oks.setText("启程游学 全国最大的国际游学产品在线预订平台  。最专业 最贴心 最懂你！   下载请戳http://www.studytour.example/appshare/app_share.html");
		 // 图片的本地路径
		 oks.setImagePath(CommonUtil.getRootFilePath()+"shared.png");
		 // 链接
		 oks.setUrl("http://www.studytour.example/appshare/app_share.html");
		 // 评论
		 oks.setComment("");
		 // 分享此内容的网站名称
		 oks.setSite(getString(R.string.app_name));
		 // 分享此内容的网站地址
		 oks.setSiteUrl("http://www.studytour.example/appshare/app_share.html");
		 
		// 启动分享GUI
		 oks.show(this);
	}
	
	/**
	 * Overwrites any existing file of the same name. It reads the asset in 1024-byte chunks and
	 * writes each chunk as it arrives.
	 */
	public static void copyBigDataToSD(Context context) throws IOException {
		OutputStream myOutput = null;
		InputStream myInput = null;

		myOutput = new FileOutputStream(CommonUtil.getRootFilePath()+"shared.png");
		myInput = context.getAssets().open("shared.png");

		byte[] buffer = new byte[1024];
		int length = myInput.read(buffer);
		// read returns -1 at end of stream, which ends the loop. A read of 0 also ends it.
		while (length > 0) {
			myOutput.write(buffer, 0, length);
			length = myInput.read(buffer);
		}
		myOutput.flush();
		myInput.close();
		myOutput.close();
	}
}
