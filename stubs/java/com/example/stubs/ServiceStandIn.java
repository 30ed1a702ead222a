/*
 * STAND-IN, not part of the app: a small working replacement for the app's web services on
 * www.alpha-service.example (/Service1.svc/...) and www.beta-service.example (/AndroidService/...,
 * /MISMVC/api/...) and the about-us page on www.partner.example, which cannot be reached here.
 * It answers every request the app makes from its own data (stubs/data/services.json, or the file
 * named by -Dservices.data) and the request's parameters, and keeps the accounts, codes and orders
 * it creates in memory while it runs.
 * The app reaches it through the JDK proxy setting (useAsProxy), so link.java keeps its URLs.
 */
package com.example.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceStandIn implements HttpHandler {
	private static final String ALPHA = "www.alpha-service.example";
	private static final String BETA = "www.beta-service.example";
	private static final String PARTNER = "www.partner.example";
	private static final String IMG = "http://" + ALPHA + "/img/";
	private static final String[] LOGIN_KEYS = { "username", "companyname", "telephone", "email", "companyTelephone", "address" };
	private static final String[] ORDER_KEYS = { "orderno", "ordertime", "totalprice", "croutetitle", "tzbh", "startcity", "cname", "ctsj", "id" };
	private static final String[] FEATURE_KEYS = { "id", "campName", "campTitle", "ecampTitile", "campAddress", "camptheme", "zhusuType", "age", "classname", "countryname", "provincename", "cityname", "campThemeCategroy" };
	private static final String[] AMERICAS_KEYS = { "Id", "Name", "CountryName", "CampCategory", "StartTime", "EndTime", "CountryId", "visaNationalsName", "CityId", "CityName", "ProvinceId", "ProvinceName", "IdNumber", "Theme", "SuitableObject", "SuitableAges", "LengthCamp", "ActivityIntroducedIndoor", "ActivityIntroducedOutdoor", "Gain", "TicketAvailableReference", "ScheduleDescribe", "Attention", "CampPriceMoneyName1", "CampPriceMoneyName2", "CampPriceMoneyName3", "memo" };
	private static final String[] COURSE_KEYS = { "schoolName", "courseName", "courseEname", "courseType", "courseIntro", "Age", "Feature", "Gains", "quarterT", "quarterW", "Meal", "sprovinceName", "scityName", "schoolTypeName", "schoolAddress", "sight", "zhouqifeiyong", "registerFee", "lodgeFee", "cost", "serviceFee", "countryName", "categoryName", "availdate", "MaxLeaveTime", "OrderDate", "memo" };

	private final HttpServer server;
	private final JSONObject data;
	private final JSONArray accounts;
	private final JSONArray orders;
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();

	private ServiceStandIn(int port) throws IOException {
		try {
			data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("services.data", "stubs/data/services.json"))), StandardCharsets.UTF_8));
			accounts = data.getJSONArray("accounts");
			orders = data.getJSONArray("orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject o = orders.getJSONObject(i);
				o.put("ordertime", day(o.getInt("day")));
				o.put("orderno", "MZL" + o.getString("ordertime").replace("-", "") + o.getInt("id"));
			}
		} catch (Exception e) {
			throw new IOException("cannot load the stand-in's data", e);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
	public static ServiceStandIn start(int port) throws IOException {
		return new ServiceStandIn(port);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** Sends every HttpURLConnection of this JVM to the stand-in. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	/** The last ValidateCode issued for that phone, as the user would read it in the SMS. */
	public synchronized String getCode(String phone) {
		return codes.get(phone);
	}

	public static void main(String[] args) throws IOException {
		ServiceStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stand-in web services listening on 127.0.0.1:" + s.getPort() + " (use it as HTTP proxy)");
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		byte[] body = null;
		String type = "application/json; charset=utf-8";
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":.*", "").toLowerCase(Locale.ROOT);
			Map<String, String> p = new HashMap<String, String>();
			params(uri.getRawQuery(), p);
			params(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
			String[] s = uri.getPath().toLowerCase(Locale.ROOT).split("/");
			Object reply = null;
			if (host.equals(ALPHA) && s.length == 3 && s[1].equals("img") && s[2].endsWith(".png")) {
				body = png(s[2]);
				type = "image/png";
			} else if (host.equals(ALPHA) && s.length > 2 && s[1].equals("service1.svc")) {
				reply = alpha(s[2], s.length > 3 ? s[3] : "", s[s.length - 1], p);
			} else if (host.equals(BETA) && s.length > 3 && (s[1].equals("androidservice") || s[1].equals("mismvc"))) {
				reply = beta(s[s.length - 2] + "/" + s[s.length - 1].replace(".aspx", ""), p);
			} else if (host.equals(PARTNER) && uri.getPath().toLowerCase(Locale.ROOT).equals("/androidservice/ustix/usarticle.aspx")) {
				JSONObject a = find("usArticles", "id", str(p, "id"));
				body = a == null ? null : ("<html><body><h3>" + a.getString("title") + "</h3>" + a.getString("content") + "</body></html>").getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			}
			if (reply != null) {
				body = reply.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
		ex.close();
	}

	/** /Service1.svc/{name}/{arg}...; last = the last path segment. */
	private Object alpha(String name, String arg, String last, Map<String, String> p) throws Exception {
		switch (name) {
		case "camppackage": {
			List<JSONObject> l = new ArrayList<JSONObject>();
			String[] filters = { "countryid", "typeid", "zhusuleixing", "agerange", "smalltypeid", "xilie" };
			for (JSONObject pkg : list("packages")) {
				boolean ok = true;
				for (String f : filters) {
					ok &= num(p, f) == 0 || pkg.optInt(f) == num(p, f);
				}
				boolean month = num(p, "month") == 0, port = str(p, "cfka").isEmpty() || str(p, "cfka").equals("0");
				for (JSONObject g : items(pkg.getJSONArray("groups"))) {
					month |= LocalDate.parse(day(g.getInt("day"))).getMonthValue() == num(p, "month");
					port |= g.getString("port").equals(str(p, "cfka"));
				}
				if (ok && month && port) {
					int price = 0;
					for (JSONObject g : items(pkg.getJSONArray("groups"))) {
						price = price == 0 ? g.getInt("price") : Math.min(price, g.getInt("price"));
					}
					l.add(new JSONObject().put("groupName", pkg.getString("groupName"))
							.put("ageranges", name("agelist", pkg.optInt("agerange"))).put("typeName", name("maintype", pkg.optInt("typeid")))
							.put("price", String.valueOf(price)).put("id", pkg.getInt("id")).put("isextend", 0).put("tid", pkg.optInt("typeid")));
				}
			}
			// The app sends no page size here; the service's own is 4.
			return page(l, Integer.parseInt(arg), 4);
		}
		case "camppackagedetail": {
			JSONObject pkg = find("packages", "id", arg);
			if (pkg == null) {
				return new JSONObject();
			}
			JSONArray groups = new JSONArray(), journey = new JSONArray(), imgs = new JSONArray();
			for (JSONObject g : items(pkg.getJSONArray("groups"))) {
				groups.put(new JSONObject().put("id", g.getInt("id")).put("price", String.valueOf(g.getInt("price")))
						.put("startcity", port(g.getString("port"))).put("starttime", day(g.getInt("day"))).put("tzbh", "MZL" + g.getInt("id")));
			}
			List<JSONObject> days = items(pkg.getJSONArray("journey"));
			for (int i = 0; i < days.size(); i++) {
				journey.put(pick(days.get(i), "Content", "canshi", "title", "trafficWay").put("id", pkg.getInt("id") * 10 + i + 1).put("dayid", String.valueOf(i + 1)));
			}
			JSONArray names = pkg.getJSONArray("imgs");
			for (int i = 0; i < names.length(); i++) {
				imgs.put(new JSONObject().put("id", i + 1).put("nameUrl", IMG + names.getString(i) + ".png"));
			}
			return pick(pkg, "id", "cBrief", "croutetitle", "RateDetail", "Ratedetailno", "bz", "okName")
					.put("grouplist", groups).put("journeylist", journey).put("imglist", imgs);
		}
		case "camparticle":
			return project(list("articles"), "id", "name", "brief");
		case "camparticledetail": {
			List<JSONObject> l = list("articles");
			for (int i = 0; i < l.size(); i++) {
				if (String.valueOf(l.get(i).getInt("id")).equals(arg)) {
					JSONObject prev = i > 0 ? l.get(i - 1) : new JSONObject(), next = i + 1 < l.size() ? l.get(i + 1) : new JSONObject();
					return pick(l.get(i), "id", "typename", "content").put("title", l.get(i).getString("name"))
							.put("previd", String.valueOf(prev.optInt("id"))).put("prevtitle", prev.optString("name"))
							.put("nextid", next.optInt("id")).put("nexttitle", next.optString("name")).put("relationlist", "");
				}
			}
			return new JSONObject();
		}
		case "paidpostion": {
			JSONArray a = new JSONArray();
			for (JSONObject o : list("positions")) {
				a.put(pick(o, "id", "company", "postion", "salary", "number", "jobaddress", "isimage")
						.put("minimap", o.getString("minimap").isEmpty() ? "" : IMG + o.getString("minimap") + ".png"));
			}
			return a;
		}
		case "profession":
			return project(list("professions"), "id", "company", "name", "salary");
		case "postiondetail": {
			String[] keys = { "company", "categoryname", "number", "jobtime", "salary", "work", "housing", "isovertime", "postionarea", "content" };
			JSONObject o = find("positions", "id", arg);
			if (o != null) {
				return pick(o, keys).put("postion", o.getString("postion"));
			}
			o = find("professions", "id", arg);
			return o == null ? new JSONObject() : pick(o, keys).put("postion", o.getString("name"));
		}
		case "indexlist": {
			JSONArray a = new JSONArray();
			List<JSONObject> ads = list("ads");
			for (int i = 0; i < ads.size() && i < Integer.parseInt(last); i++) {
				a.put(new JSONObject().put("imgPath", IMG + ads.get(i).getString("img") + ".png").put("urlStr", ads.get(i).getString("html")));
			}
			return new JSONObject().put("adList", a);
		}
		}
		return null;
	}

	/** /AndroidService/{dir}/{name}.aspx and /MISMVC/api/{dir}/{name}: key = dir/name, lower case. */
	private Object beta(String key, Map<String, String> p) throws Exception {
		switch (key) {
		case "mzl/itplist":
			return project(list("itp"), "id", "typeid", "name");
		case "mzl/itpdetail": {
			JSONObject o = find("itp", "typeid", str(p, "id"));
			return o == null ? new JSONObject().put("title", "").put("content", "") : pick(o, "title", "content");
		}
		case "mzl/itpamericanlist": {
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject o : list("itpAmerican")) {
				if (o.getInt("typeid") == num(p, "typeid")) {
					l.add(pick(o, "id", "name"));
				}
			}
			return page(l, num(p, "start"), num(p, "limit"));
		}
		case "mzl/courselist": {
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject c : list("courses")) {
				JSONObject city = city(c.getInt("cityId"));
				String text = str(p, "cityorcourse");
				if (c.getInt("groupCategoryId") == num(p, "groupcategoryids") && (num(p, "cityid") == 0 || c.getInt("cityId") == num(p, "cityid"))
						&& (c.getString("courseName").contains(text) || c.getString("courseEname").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))
						|| city.getString("name").contains(text) || city.getString("country").contains(text))) {
					l.add(pick(c, "Id", "courseName", "courseEname", "quarterT", "courseType", "Age", "courseIntro"));
				}
			}
			return page(l, num(p, "start"), num(p, "limit"));
		}
		case "mzl/coursedetail": {
			JSONObject c = find("courses", "Id", str(p, "courseid"));
			if (c == null) {
				return new JSONObject();
			}
			JSONObject city = city(c.getInt("cityId"));
			return pick(new JSONObject(c.toString()).put("sprovinceName", city.getString("province")).put("scityName", city.getString("name"))
					.put("countryName", city.getString("country")), COURSE_KEYS);
		}
		case "mzl/coursecity": {
			JSONArray a = new JSONArray();
			for (JSONObject c : list("courseCity")) {
				a.put(new JSONObject().put("country", c.getString("country")).put("citylist", project(items(c.getJSONArray("citylist")), "id", "name")));
			}
			return a;
		}
		case "ustix/validatecode": {
			String phone = str(p, "mobilephone");
			codes.put(phone, String.format("%06d", random.nextInt(1000000)));
			return new JSONObject().put("IsClient", account(phone) != null ? "True" : "False").put("ValidateCode", codes.get(phone));
		}
		case "mzl/login": {
			String user = str(p, "email"), pw = str(p, "password");
			JSONObject acc = account(user);
			if (acc == null) {
				return login(null, "用户不存在");
			}
			boolean ok = num(p, "type") == 2 ? acc.getString("mobile").equals(user) && pw.equals(codes.get(user)) : acc.getString("password").equals(pw);
			return ok ? login(acc, "登录成功") : login(null, num(p, "type") == 2 ? "动态密码错误" : "密码错误");
		}
		case "mzl/register": {
			if (str(p, "mobile").isEmpty() || str(p, "password").isEmpty() || account(str(p, "mobile")) != null) {
				return new JSONObject().put("id", 0);
			}
			int id = maxId(accounts) + 1;
			accounts.put(new JSONObject().put("id", id).put("mobile", str(p, "mobile")).put("password", str(p, "password")).put("email", "")
					.put("username", "").put("company", "").put("companyTelephone", "").put("address", ""));
			return new JSONObject().put("id", id);
		}
		case "mzl/findpassword": {
			String v = str(p, "mobilephone");
			return account(v) == null ? edit(false, "该账号不存在") : edit(true, "密码已发送至" + v);
		}
		case "mzl/edituserinfo": {
			JSONObject acc = find("accounts", "id", str(p, "id"));
			if (acc == null) {
				return edit(false, "用户不存在");
			}
			String[][] map = { { "username", "username" }, { "email", "email" }, { "telephone", "companyTelephone" }, { "company", "company" }, { "address", "address" } };
			for (String[] m : map) {
				if (p.containsKey(m[0])) {
					acc.put(m[1], p.get(m[0]));
				}
			}
			return edit(true, "修改成功");
		}
		case "mzl/editpassword": {
			JSONObject acc = find("accounts", "id", str(p, "userid"));
			if (acc == null || !acc.getString("password").equals(str(p, "oldpassword"))) {
				return edit(false, "原密码错误");
			}
			if (str(p, "newpassword").isEmpty()) {
				return edit(false, "新密码不能为空");
			}
			acc.put("password", str(p, "newpassword"));
			return edit(true, "密码修改成功");
		}
		case "mzl/editmobile": {
			JSONObject acc = find("accounts", "id", str(p, "userid"));
			String phone = str(p, "newmobile");
			if (acc == null || !acc.getString("password").equals(str(p, "loginpassword"))) {
				return edit(false, "登录密码错误");
			}
			if (phone.isEmpty() || account(phone) != null) {
				return edit(false, "该手机号不可用");
			}
			acc.put("mobile", phone);
			return edit(true, "手机号修改成功");
		}
		case "agentclient/summercampparam":
			return data.getJSONObject("params");
		case "mzl/orderlist": {
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject o : items(orders)) {
				JSONObject v = order(o);
				if (o.getInt("clientid") == num(p, "clientid") && v.getString("croutetitle").contains(str(p, "croutetitle"))
						&& (num(p, "month") == 0 || !LocalDate.parse(o.getString("ordertime")).isBefore(LocalDate.now().minusMonths(num(p, "month"))))) {
					l.add(pick(v, ORDER_KEYS));
				}
			}
			l.sort((a, b) -> b.optString("ordertime").compareTo(a.optString("ordertime")) != 0
					? b.optString("ordertime").compareTo(a.optString("ordertime")) : b.optInt("id") - a.optInt("id"));
			return page(l, num(p, "start"), num(p, "limit"));
		}
		case "mzl/orderdetail": {
			JSONObject o = find(orders, "id", str(p, "orderid"));
			return o == null ? new JSONObject() : pick(order(o), ORDER_KEYS).put("paystate", o.getString("paystate"));
		}
		case "mzl/insertcamporder": {
			JSONObject acc = find("accounts", "id", str(p, "clientid"));
			JSONObject[] g = group(num(p, "groupid"));
			if (acc == null || g == null || num(p, "number") <= 0) {
				return new JSONObject();
			}
			JSONObject o = new JSONObject().put("id", maxId(orders) + 1).put("clientid", acc.getInt("id")).put("groupid", num(p, "groupid"))
					.put("number", num(p, "number")).put("ordertime", day(0)).put("paystate", "未支付");
			if (!str(p, "totalprice").isEmpty()) {
				o.put("totalprice", str(p, "totalprice"));
			}
			o.put("orderno", "MZL" + o.getString("ordertime").replace("-", "") + o.getInt("id"));
			orders.put(o);
			return new JSONObject().put("ordernumber", o.getString("orderno"));
		}
		case "mzl/mg_jhsmenu":
			return data.getJSONArray("mg_jhsMenu");
		case "mzl/jnd_jhsmenu":
			return data.getJSONArray("jnd_jhsMenu");
		case "americascampapi/getamericascamplist": {
			JSONArray a = new JSONArray();
			for (JSONObject c : list("americasCamps")) {
				if ((c.getString("Name") + c.getString("CountryName") + c.getString("CampCategory") + c.getString("CityName") + c.getString("ProvinceName")).contains(str(p, "query"))) {
					a.put(pick(dated(c, "StartTime", "EndTime"), "Id", "Name", "CountryName", "CampCategory", "StartTime", "EndTime"));
				}
			}
			return a;
		}
		case "americascampapi/getamericascampdetail": {
			JSONObject c = find("americasCamps", "Id", str(p, "campid"));
			if (c == null) {
				return new JSONObject();
			}
			JSONArray sessions = new JSONArray();
			for (JSONObject s : items(c.getJSONArray("sessions"))) {
				sessions.put(new JSONObject().put("Name", s.getString("Name")).put("StartDate", day(s.getInt("s"))).put("EndDate", day(s.getInt("e"))));
			}
			return new JSONObject().put("americasCampDetail", pick(dated(c, "StartTime", "EndTime"), AMERICAS_KEYS))
					.put("AmericanCampDateDetail", c.getString("AmericanCampDateDetail")).put("AmericanCampDateDetailList", sessions)
					.put("AmericanSummerCamp_SupplierDetail", c.getJSONObject("supplier"));
		}
		case "featurecampapi/getfeaturecamplist": {
			JSONArray a = new JSONArray();
			for (JSONObject c : list("featureCamps")) {
				JSONObject v = feature(c);
				if ((c.getString("campName") + c.getString("campTitle")).contains(str(p, "campname")) && (num(p, "countryid") == 0 || v.getInt("countryId") == num(p, "countryid"))
						&& (num(p, "cityid") == 0 || c.getInt("cityId") == num(p, "cityid")) && (num(p, "iage") == 0 || c.getInt("iage") == num(p, "iage"))
						&& (num(p, "zslxid") == 0 || c.getInt("zslxId") == num(p, "zslxid"))) {
					a.put(pick(v, FEATURE_KEYS));
				}
			}
			return a;
		}
		case "featurecampapi/getfeaturecampdetail": {
			JSONObject c = find("featureCamps", "id", str(p, "campid"));
			if (c == null) {
				return new JSONArray();
			}
			JSONArray times = new JSONArray();
			for (int i = 0; i < c.getJSONArray("times").length(); i++) {
				JSONArray t = c.getJSONArray("times").getJSONArray(i);
				times.put(new JSONObject().put("startDate", day(t.getInt(0))).put("endDate", day(t.getInt(1))));
			}
			return new JSONArray().put(pick(feature(c), FEATURE_KEYS).put("youxueProject", c.getString("youxueProject"))
					.put("campContent", c.getString("campContent")).put("campTimeList", times));
		}
		case "musicfestivalapi/getmusicfestivallist": {
			JSONArray a = new JSONArray();
			for (JSONObject m : list("musicFestivals")) {
				if (m.getString("Country").contains(str(p, "countryname"))) {
					a.put(pick(dated(m, "StartTime", "EndTime"), "Id", "Country", "City", "FormName", "TypeName", "Ename", "Cname", "StartTime", "EndTime", "Introduction"));
				}
			}
			return a;
		}
		}
		return null;
	}

	/** An order with the fields computed from its group and package; cname is the package's destination country. */
	private JSONObject order(JSONObject o) throws Exception {
		JSONObject[] g = group(o.getInt("groupid"));
		String total = o.has("totalprice") ? o.getString("totalprice") : String.valueOf(g[1].getInt("price") * o.getInt("number"));
		return new JSONObject().put("id", o.getInt("id")).put("orderno", o.getString("orderno")).put("ordertime", o.getString("ordertime"))
				.put("totalprice", total).put("croutetitle", g[0].getString("croutetitle")).put("tzbh", "MZL" + g[1].getInt("id"))
				.put("startcity", port(g[1].getString("port"))).put("cname", name("countrylist", g[0].getInt("countryid"))).put("ctsj", day(g[1].getInt("day")));
	}

	/** {package, group} for a group id, or null. */
	private JSONObject[] group(int id) throws Exception {
		for (JSONObject pkg : list("packages")) {
			for (JSONObject g : items(pkg.getJSONArray("groups"))) {
				if (g.getInt("id") == id) {
					return new JSONObject[] { pkg, g };
				}
			}
		}
		return null;
	}

	/** A feature camp with its names taken from the app's fixed filter lists (ids are 1-based). */
	private JSONObject feature(JSONObject c) throws Exception {
		JSONObject f = data.getJSONObject("featureFilters");
		int city = c.getInt("cityId"), country = f.getJSONArray("cityCountry").getInt(city - 1);
		return new JSONObject(c.toString()).put("countryId", country).put("countryname", f.getJSONArray("country").getString(country - 1))
				.put("cityname", f.getJSONArray("city").getString(city - 1)).put("age", f.getJSONArray("age").getString(c.getInt("iage") - 1))
				.put("zhusuType", f.getJSONArray("zslx").getString(c.getInt("zslxId") - 1));
	}

	private JSONObject dated(JSONObject o, String start, String end) throws Exception {
		return new JSONObject(o.toString()).put(start, day(o.getInt("startDay"))).put(end, day(o.getInt("endDay")));
	}

	/** The course city with its country name added. */
	private JSONObject city(int id) throws Exception {
		for (JSONObject c : list("courseCity")) {
			for (JSONObject city : items(c.getJSONArray("citylist"))) {
				if (city.getInt("id") == id) {
					return new JSONObject(city.toString()).put("country", c.getString("country"));
				}
			}
		}
		return null;
	}

	/** The account whose mobile or email is v. */
	private JSONObject account(String v) throws Exception {
		for (JSONObject a : items(accounts)) {
			if (!v.isEmpty() && (a.getString("mobile").equals(v) || a.getString("email").equalsIgnoreCase(v))) {
				return a;
			}
		}
		return null;
	}

	/** The login reply: all eight keys, userid 0 on failure. */
	private static JSONObject login(JSONObject acc, String msg) throws Exception {
		JSONObject o = new JSONObject().put("userid", acc == null ? 0 : acc.getInt("id"));
		String[] from = { "username", "company", "mobile", "email", "companyTelephone", "address" };
		for (int i = 0; i < LOGIN_KEYS.length; i++) {
			o.put(LOGIN_KEYS[i], acc == null ? "" : acc.getString(from[i]));
		}
		return o.put("msg", msg);
	}

	private static JSONObject edit(boolean flag, String msg) throws Exception {
		return new JSONObject().put("flag", flag).put("msg", msg);
	}

	private String name(String list, int id) throws Exception {
		JSONObject o = find(items(data.getJSONObject("params").getJSONArray(list)), "id", String.valueOf(id));
		return o == null ? "" : o.getString("name");
	}

	private String port(String code) throws Exception {
		JSONObject o = find(items(data.getJSONObject("params").getJSONArray("startport")), "codes", code);
		return o == null ? "" : o.getString("portname");
	}

	private List<JSONObject> list(String name) throws Exception {
		return items(data.getJSONArray(name));
	}

	private static List<JSONObject> items(JSONArray a) throws Exception {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			l.add(a.getJSONObject(i));
		}
		return l;
	}

	private JSONObject find(String list, String key, String value) throws Exception {
		return find(list(list), key, value);
	}

	private static JSONObject find(JSONArray a, String key, String value) throws Exception {
		return find(items(a), key, value);
	}

	private static JSONObject find(List<JSONObject> l, String key, String value) {
		for (JSONObject o : l) {
			if (o.optString(key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	/** A copy of the given keys; a key the source lacks becomes "". */
	private static JSONObject pick(JSONObject src, String... keys) throws Exception {
		JSONObject o = new JSONObject();
		for (String k : keys) {
			o.put(k, src.has(k) ? src.get(k) : "");
		}
		return o;
	}

	private static JSONArray project(List<JSONObject> l, String... keys) throws Exception {
		JSONArray a = new JSONArray();
		for (JSONObject o : l) {
			a.put(pick(o, keys));
		}
		return a;
	}

	/** Page number start (0-based) of size limit. */
	private static JSONArray page(List<JSONObject> l, int start, int limit) {
		JSONArray a = new JSONArray();
		for (int i = start * limit; i >= 0 && i < l.size() && i < (start + 1) * limit; i++) {
			a.put(l.get(i));
		}
		return a;
	}

	private static int maxId(JSONArray a) throws Exception {
		int max = 0;
		for (JSONObject o : items(a)) {
			max = Math.max(max, o.getInt("id"));
		}
		return max;
	}

	private static String day(int offset) {
		return LocalDate.now().plusDays(offset).toString();
	}

	private static String str(Map<String, String> p, String key) {
		return p.containsKey(key) ? p.get(key) : "";
	}

	private static int num(Map<String, String> p, String key) {
		try {
			return Integer.parseInt(str(p, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Adds k=v pairs (keys in lower case); a later non-empty value wins over an earlier one. */
	private static void params(String q, Map<String, String> p) {
		if (q == null) {
			return;
		}
		for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			String k = decode(i < 0 ? kv : kv.substring(0, i)).toLowerCase(Locale.ROOT), v = i < 0 ? "" : decode(kv.substring(i + 1));
			if (!k.isEmpty() && (!v.isEmpty() || !p.containsKey(k))) {
				p.put(k, v);
			}
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	/** A 120x80 PNG of one colour derived from the name. */
	private static byte[] png(String name) throws IOException {
		int w = 120, h = 80, rgb = name.hashCode() | 0x404040;
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream d = new DeflaterOutputStream(z);
		for (int y = 0; y < h; y++) {
			d.write(0);
			for (int x = 0; x < w; x++) {
				d.write(rgb >> 16);
				d.write(rgb >> 8);
				d.write(rgb);
			}
		}
		d.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] { 8, 2, 0, 0, 0 }).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] b) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(b);
		out.write(ByteBuffer.allocate(4).putInt(b.length).array());
		out.write(type.getBytes(StandardCharsets.US_ASCII));
		out.write(b);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
