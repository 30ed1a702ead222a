/*
 * Builds request URLs either from SERVICE plus a path or from link constants, and sends them all
 * through get(). get() opens a GET connection with Net.getCodeGet and decodes the whole body as
 * UTF-8. Any error inside get becomes a null return, so callers must check for null rather than
 * rely on the declared exceptions.
 */
package com.example.mzl;

import com.example.link.link;
import com.example.util.Filemanage;
import com.example.util.Net;

import java.net.HttpURLConnection;

/**
 * 调用WCF服务。每个方法阻塞地发GET请求，以UTF-8字符串返回响应内容（失败时返回null），须在后台线程调用。
 */
public class callWCF {

	private static final String SERVICE = "http://www.alpha-service.example/Service1.svc/";

	/** 夏令营套餐列表，filter以"&"开头 */
	public String CampPackageWCF(int start, String filter) throws Exception {
		// start goes into the path and filter follows '?' verbatim, e.g. start 20 with filter
		// "&type=1" gives CampPackage/20?&type=1.
		return get(SERVICE + "CampPackage/" + start + "?" + filter);
	}

	/** 夏令营套餐详情 */
	public String CampPackageDetailWCF(String campId) throws Exception {
		return get(link.CampPackageDetail + campId);
	}

	/** 游学文章列表 */
	public String CampArticleWCF() throws Exception {
		return get(SERVICE + "CampArticle");
	}

	/** 游学文章详情 */
	public String CampArticleDetailWCF(String articleId) throws Exception {
		// The id is appended as given; Net only escapes spaces, control characters and non-ASCII
		// characters, so a '/' or '?' in it changes the path.
		return get(link.CampArticleDetail + "/" + articleId);
	}

	/** 带薪职位列表 */
	public String PaidPostionWCF() throws Exception {
		return get(SERVICE + "PaidPostion");
	}

	/** 专业列表 */
	public String ProfessionWCF() throws Exception {
		return get(SERVICE + "Profession");
	}

	/** 职位详情 */
	public String PostionDetailWCF(String postionId) throws Exception {
		return get(SERVICE + "PostionDetail/" + postionId);
	}

	private String get(String url) {
		try {
			HttpURLConnection conn = Net.getCodeGet(url);
			// The response code is not checked. A status of 400 or more makes getInputStream
			// throw, and that exception becomes null.
			return new String(Filemanage.readFile(conn.getInputStream()), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
