package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.example.AppTest;
import com.example.data.CampArticleDetailData;
import com.example.data.EditData;
import com.example.data.GetAmericasCampDetailData;
import com.example.data.InsertCampOrderData;
import com.example.data.LoginInfoData;
import com.example.link.link;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The rules and failure results of the non-UI layer that the screens rely on. */
public class UtilRulesTest extends AppTest {
	private static final String PNG = "http://www.alpha-service.example/img/a.png";

	/**
	 * The parsers read streams, so test bodies are wrapped as UTF-8 bytes.
	 */
	private static InputStream body(String s) {
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void parsersGiveTheirFailureResult() throws Exception {
		// old parsers: a missing key or a bad body gives null
		assertNull(GetUtils.orderManageDetailsJson(link.OrderDetail + "9999"));
		assertNull(GetUtils.insertCampOrderData(link.InsertCampOrder + "?stateid=0&clientid=1&groupid=9999&number=1"));
		assertNull(ParserUtil.getLogin(body("{\"userid\":1,\"username\":\"x\"}")));
		assertNull(ParserUtil.getITPList(body("<html></html>")));
		// opt parsers: missing keys default, "null" text is blanked, a bad body throws
		CampArticleDetailData article = GetUtils.campArticleDetailjson(link.CampArticleDetail + "/9999");
		assertEquals("", article.getContent());
		assertEquals(0, article.getNextid());
		assertEquals("", ParserUtil.getGetAmericasCampListData(body("[{\"Id\":\"7\",\"Name\":null}]")).get(0).getName());
		// A null stream gives null rather than an exception.
		assertNull(ParserUtil.getCampPackageList(null));
		// missing parts default too: no date rows or supplier, an empty array, no time list
		GetAmericasCampDetailData camp = ParserUtil.getGetAmericasCampDetail(body("{\"americasCampDetail\":{\"Id\":3}}"));
		assertEquals(0, camp.getList().size());
		assertEquals("", camp.getLinkMan());
		// An empty array still gives an object, with id 0 as its default.
		assertEquals(0, ParserUtil.getGetFeatureCampDetail(body("[]")).getId());
		assertEquals(4, ParserUtil.getGetFeatureCampDetail(body("[{\"id\":4}]")).getId());
		try {
			ParserUtil.getCampArticleDetail(body("<html></html>"));
			fail("a bad body must throw");
		} catch (JSONException expected) {
		}
	}

	@Test
	public void postUtilsFailureValues() throws Exception {
		// Type 2 is the dynamic-password login; without a matching code the reply carries userid 0
		// and a message.
		LoginInfoData login = PostUtils.getLogin(link.Login + "?Email=13800138000&PassWord=000000&type=2");
		assertEquals(0, login.getUserid());
		assertFalse(login.getMsg().isEmpty());
		EditData edit = PostUtils.getEditUserInfo(link.EditPassWord + "?userid=1&oldpassword=wrong&newpassword=abc");
		assertFalse(edit.getFlag());
		assertFalse(edit.getMsg().isEmpty());
		// The register reply has no flag and the image is no JSON, so both give null here.
		assertNull(PostUtils.getEditUserInfo(link.Register + "?mobile=13800138000&PassWord=x"));
		assertNull(PostUtils.getEditUserInfo(PNG));
		// 0 comes back for a mobile that is already registered, for a reply without an id, and for
		// a body that is not JSON.
		assertEquals(0, PostUtils.getRegister(link.Register + "?mobile=13800138000&PassWord=x"));
		assertEquals(0, PostUtils.getRegister(link.EditPassWord + "?userid=1&oldpassword=wrong&newpassword=abc"));
		assertEquals(0, PostUtils.getRegister(PNG));
		// The new account gets the highest account id in the data plus one, which is 2 here.
		assertEquals(2, PostUtils.getRegister(link.Register + "?mobile=13900139000&PassWord=abc123"));
	}

	@Test
	public void signUpClosesTenDaysBeforeDeparture() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar day = Calendar.getInstance();
		String today = f.format(day.getTime());
		day.add(Calendar.DAY_OF_MONTH, 10);
		// A departure ten days ahead closes on today; one day sooner it closes before today.
		assertEquals(f.parse(today), GetTimeBefor10Day.getDate(f.format(day.getTime()), 10));
		day.add(Calendar.DAY_OF_MONTH, -1);
		assertTrue(GetTimeBefor10Day.getDate(f.format(day.getTime()), 10).before(f.parse(today)));
		// Ten days are counted back across a month end.
		assertEquals("2024-02-24", f.format(GetTimeBefor10Day.getDate("2024-03-05", 10)));
		try {
			GetTimeBefor10Day.getDate("05/03/2024", 10);
			fail("an unparsable date must throw");
		} catch (ParseException expected) {
		}
	}

	@Test
	public void phoneAndEmailRules() {
		assertTrue(FormatUtil.isAvailablePhoneNum("13800138000"));
		// Ten digits, twelve digits, a first digit other than 1, a letter, and empty input.
		for (String bad : new String[] { "1380013800", "138001380001", "23800138000", "1380013800a", "" }) {
			assertFalse(bad, FormatUtil.isAvailablePhoneNum(bad));
		}
		assertTrue(FormatUtil.isAvailableEmail("test@example.com"));
		assertTrue(FormatUtil.isAvailableEmail("a.b+c@mail.example.cn"));
		// No dot in the domain, no @, a space, no local part, and empty input.
		for (String bad : new String[] { "test@example", "test.example.com", "te st@example.com", "@example.com", "" }) {
			assertFalse(bad, FormatUtil.isAvailableEmail(bad));
		}
	}

	@Test
	public void preferencesRoundTrip() {
		Context c = RuntimeEnvironment.getApplication();
		// Keys never written give back the default passed in.
		assertFalse(SharedPreferencesUtil.getValue(c, "isLogin", false));
		assertEquals(0, SharedPreferencesUtil.getValue(c, "userid", 0));
		assertNull(SharedPreferencesUtil.getValue(c, "username", null));
		SharedPreferencesUtil.putValue(c, "isLogin", true);
		SharedPreferencesUtil.putValue(c, "userid", 7);
		SharedPreferencesUtil.putValue(c, "username", "张三");
		assertTrue(SharedPreferencesUtil.getValue(c, "isLogin", false));
		assertEquals(7, SharedPreferencesUtil.getValue(c, "userid", 0));
		assertEquals("张三", SharedPreferencesUtil.getValue(c, "username", null));
		SharedPreferencesUtil.putValue(c, "isLogin", false);
		assertFalse(SharedPreferencesUtil.getValue(c, "isLogin", true));
	}

	@Test
	public void rawChineseLinkmanReachesTheService() throws Exception {
		InsertCampOrderData order = GetUtils.insertCampOrderData(link.InsertCampOrder
				+ "?stateid=0&clientid=1&groupid=1002&number=2&linkman=张 三&email=test@example.com");
		// The order number is MZL (3 characters) plus yyyyMMdd (8), so substring(11) is the order
		// id that OrderDetail expects.
		String no = order.getOrdernumber();
		// the service takes the request and makes the order (the raw value, sent as is, would be refused)
		assertEquals("美国东海岸名校15日游学", GetUtils.orderManageDetailsJson(link.OrderDetail + no.substring(11)).getCroutetitle());
	}
}
