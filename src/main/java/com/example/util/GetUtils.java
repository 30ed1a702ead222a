/*
 * Synchronous GET helpers. Each method opens a connection for the given URL with Net.getCodeGet,
 * takes its response stream, and passes it to the matching ParserUtil method, returning whatever
 * that parser builds. They block on network I/O, so callers such as CourseCityTask and
 * SummerCampParamTask run them in doInBackground. There are two styles. The first five read the
 * stream without checking and let I/O errors propagate. The rest read the stream only for a 200
 * response and otherwise hand the parser a null stream.
 */
package com.example.util;

import com.example.data.CampArticleDetailData;
import com.example.data.CampPackageDetailData;
import com.example.data.CampPackageListData;
import com.example.data.CourseCityData;
import com.example.data.CourseData;
import com.example.data.CourseDetailsData;
import com.example.data.GetAmericasCampDetailData;
import com.example.data.GetAmericasCampListData;
import com.example.data.GetFeatureCampDetailData;
import com.example.data.GetFeatureCampListData;
import com.example.data.GetMusicFestivalListData;
import com.example.data.ITPDetailsData;
import com.example.data.ITPListData;
import com.example.data.InsertCampOrderData;
import com.example.data.IsClient;
import com.example.data.MG_jhsMenuData;
import com.example.data.MainData;
import com.example.data.OrderManageData;
import com.example.data.OrderManageDetailsData;
import com.example.data.SummerCampParamData;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class GetUtils {


    /**
     * Reads the stream without checking the status; for error statuses of 400 and above,
     * HttpURLConnection.getInputStream throws an IOException, which reaches the caller.
     */
    public static CampPackageDetailData CampPackageDetailWCFJSON(String urlRequest) throws IOException {
        // 获取网络链接
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        // 获取到网络流
        InputStream ins = conn.getInputStream();
        // 对网络流进行解析
        return ParserUtil.getPackageDetailWCF(ins);
    }


    /**
     * Same unchecked pattern; builds the list with ParserUtil.getITPList, whereas iTPListJson
     * below returns the same element type through a different parser.
     */
    public static List<ITPListData> ITPListJSON(String urlRequest) throws IOException {
        // 获取网络链接
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        // 获取到网络流
        InputStream ins = conn.getInputStream();
        // 对网络流进行解析
        return ParserUtil.getITPList(ins);
    }

    /**
     * Unchecked pattern; parsing into a single ITPDetailsData is left entirely to
     * ParserUtil.getITPDetails.
     */
    public static ITPDetailsData ITPDetailsJSON(String urlRequest) throws IOException {
        // 获取网络链接
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        // 获取到网络流
        InputStream ins = conn.getInputStream();
        // 对网络流进行解析
        return ParserUtil.getITPDetails(ins);
    }

    /**
     * Unchecked pattern returning the course list built by ParserUtil.getCourse.
     */
    public static List<CourseData> courseJSON(String urlRequest) throws IOException {
        // 获取网络链接
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        // 获取到网络流
        InputStream ins = conn.getInputStream();
        // 对网络流进行解析
        return ParserUtil.getCourse(ins);
    }

    /**
     * Last of the unchecked helpers; every method after this one checks the status code before
     * reading.
     */
    public static CourseDetailsData courseDetailsJSON(String urlRequest) throws IOException {
        // 获取网络链接
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        // 获取到网络流
        InputStream ins = conn.getInputStream();
        // 对网络流进行解析
        return ParserUtil.getCourseDetails(ins);
    }

    /**登录*/
	public static IsClient LoginCode(String urlRequest) throws Exception {
		// ins stays null unless a connection exists and answered exactly 200; a 201 or 304, for
		// example, also leaves it null.
		InputStream ins = null;
		HttpURLConnection conn = Net.getCodeGet(urlRequest);
		// getResponseCode sends the request if it has not been sent yet and can itself throw an
		// IOException, which the throws clause passes on to the caller.
		if (conn != null && conn.getResponseCode() == 200) {
			ins = conn.getInputStream();
		}
		// A null stream is still handed to ParserUtil.client, so the result for a non-200 answer
		// depends on how that parser treats null.
		return ParserUtil.client(ins);

	}

    /** 获得美活独家套餐列表数据 */
    public static List<ITPListData> iTPListJson(String urlRequest) throws Exception {
        // Differs from ITPListJSON only by the case of its name, yet it uses the status-checked
        // pattern and ParserUtil.getItpAmericanList.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getItpAmericanList(ins);
    }

    /** 获得首页数据 */
    public static List<MainData> mainJson(String urlRequest) throws Exception{
        // Checked pattern; the stream goes to ParserUtil.getMain.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getMain(ins);
    }

	/** 得到夏令营部分参数信息 */
	public static SummerCampParamData SummerCampParamJson(String urlRequest)  throws Exception {
		// Called by SummerCampParamTask, which catches any exception thrown here and reports it to
		// its listener as null.
		InputStream ins = null;
		HttpURLConnection conn = Net.getCodeGet(urlRequest);
		if (conn != null && conn.getResponseCode() == 200) {
			ins = conn.getInputStream();
		}
		return ParserUtil.getSummerCampParam(ins);
	}

    /**获得订单管理数据*/
    public static List<OrderManageData> orderManageJson(String urlRequest) throws Exception{
        // Checked pattern for a list of orders; orderManageDetailsJson below does the same for a
        // single order's details.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getOrderManage(ins);
    }

    /**获得订单详细信息*/
    public static OrderManageDetailsData orderManageDetailsJson(String urlRequest) throws Exception{
        // Checked pattern; the stream goes to ParserUtil.getOrderManageDetails.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getOrderManageDetails(ins);
    }

    /**根据城市，活动类型返回城市内活动列表*/
    public static List<CourseCityData> CourseCityJson(String urlRequest) throws Exception{
        // Called from CourseCityTask.doInBackground with the task's first argument as the URL.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getCourseCity(ins);
    }

    /**获得MG_jhs菜单列表*/
    public static List<MG_jhsMenuData> mg_jhsMenuJson(String urlRequest) throws Exception{
        // Checked pattern; the stream goes to ParserUtil.getMG_jhsMenu.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getMG_jhsMenu(ins);
    }

    /**插入夏令营订单*/
    public static InsertCampOrderData insertCampOrderData(String urlRequest) throws Exception{
        // Uses the same GET helper as the read-only calls; the response is parsed into
        // InsertCampOrderData.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getInsertCampOrderData(ins);
    }

	/**夏令营套餐列表*/
	public static List<CampPackageListData> campPackageListData(String urlRequest) throws Exception{
		// Checked pattern; the stream goes to ParserUtil.getCampPackageList.
		InputStream ins = null;
		HttpURLConnection conn = Net.getCodeGet(urlRequest);
		if (conn != null && conn.getResponseCode() == 200) {
			ins = conn.getInputStream();
		}
		return ParserUtil.getCampPackageList(ins);
	}

	/**夏令营文章详情*/
	public static CampArticleDetailData campArticleDetailjson(String urlRequest) throws Exception{
		// Checked pattern; the stream goes to ParserUtil.getCampArticleDetail.
		InputStream ins = null;
		HttpURLConnection conn = Net.getCodeGet(urlRequest);
		if (conn != null && conn.getResponseCode() == 200) {
			ins = conn.getInputStream();
		}
		return ParserUtil.getCampArticleDetail(ins);
	}

    /**获得美国营列表*/
    public static List<GetAmericasCampListData> getAmericasCampListjson(String urlRequest) throws Exception{
        // Checked pattern returning the list built by ParserUtil.getGetAmericasCampListData.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getGetAmericasCampListData(ins);
    }

    /**获得美国营详细信息*/
    public static GetAmericasCampDetailData getAmericasCampDetailjson(String urlRequest) throws Exception{
        // Checked pattern returning the single record built by
        // ParserUtil.getGetAmericasCampDetail.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getGetAmericasCampDetail(ins);
    }

    /**获得特色夏令营列表*/
    public static List<GetFeatureCampListData> getFeatureCampListjson(String urlRequest) throws Exception{
        // Checked pattern; the stream goes to ParserUtil.getGetFeatureCampList.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getGetFeatureCampList(ins);
    }

    /**获得特色夏令营详情*/
    public static GetFeatureCampDetailData getFeatureCampDetailjson(String urlRequest) throws Exception{
        // Checked pattern; the stream goes to ParserUtil.getGetFeatureCampDetail.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getGetFeatureCampDetail(ins);
    }

    /**获得音乐节营列表*/
    public static List<GetMusicFestivalListData> getMusicFestivalListjson(String urlRequest) throws Exception{
        // Last checked helper. A new endpoint follows this same shape: a URL, a 200 check, and a
        // ParserUtil method.
        InputStream ins = null;
        HttpURLConnection conn = Net.getCodeGet(urlRequest);
        if (conn != null && conn.getResponseCode() == 200) {
            ins = conn.getInputStream();
        }
        return ParserUtil.getGetMusicFestivalList(ins);
    }

}
