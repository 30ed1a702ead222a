/*
 * POST helpers that pass a string to Net.getCodepost and read the response. Login is parsed by
 * ParserUtil, while profile editing and registration parse the body here with org.json.
 */
package com.example.util;

import com.example.data.EditData;
import com.example.data.LoginInfoData;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class PostUtils {

	/** post传值，登录 */
	public static LoginInfoData getLogin(String codeJson) throws IOException {
		// 获取网络链接
		HttpURLConnection conn = Net.getCodepost(codeJson);
		// 获取到网络流
		InputStream ins = conn.getInputStream();
		// 对网络流进行解析
		return ParserUtil.getLogin(ins);
	}

	public static EditData getEditUserInfo(String codeJson) throws IOException {
		// 获取网络链接
		HttpURLConnection conn = Net.getCodepost(codeJson);
		// 获取到网络流
		InputStream ins = conn.getInputStream();
		EditData ed = null;
		try {
			byte[] bt = Filemanage.readFile(ins);
			// Expects an object with a boolean flag and a string msg; bad JSON or a missing key is
			// printed, and the method returns null instead of an EditData.
			JSONObject json = new JSONObject(new String(bt));
			boolean bl = json.getBoolean("flag");
			String msg = json.getString("msg");
			ed = new EditData();
			ed.setFlag(bl);
			ed.setMsg(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ed;
	}


	/** post传值，注册 */
	public static int getRegister(String codeJson) throws IOException {
		// 获取网络链接
		HttpURLConnection conn = Net.getCodepost(codeJson);
		// 获取到网络流
		InputStream ins = conn.getInputStream();
		// 对网络流进行解析
		int userid=0;
		JSONObject ob;
		try {
			byte[] bt = Filemanage.readFile(ins);
			ob = new JSONObject(new String(bt));
			// Returns the id field. On malformed JSON or a missing id, the stack trace is printed
			// and the caller gets 0.
			userid = ob.getInt("id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userid;
	}

}
