package torvedor.manbu.cc.net.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.entity.SP_GetUserDetailWithDeviceCount_Result;
import torvedor.manbu.cc.entity.UserSearchOpt;
import torvedor.manbu.cc.entity.UserSet;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * The server's web service: each method is a POST of its named parameters as a JSON object to
 * http://DeviceSession.domain/Server/MobileService.asmx/Method; the reply is text or JSON.
 * Calls block the calling thread; network errors give "" (text) or null (objects).
 */
public class ApiClient {
	/** Session cookies (set by the login reply, sent back on every request). */
	public static CookieStore cookieStore = new BasicCookieStore();
	/** JSON with the server's property names (getter name without "get"). */
	public static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public static void init() {
		DeviceSession.baseUrl = "http://" + DeviceSession.domain + "/";
	}

	/** Posts json (sent as it is) to the method; returns the reply text, "" on failure. */
	public static String send(String method, String json) {
		try {
			URL url = new URL("http://" + DeviceSession.domain + "/Server/MobileService.asmx/" + method);
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			StringBuilder cookies = new StringBuilder();
			for (Cookie k : cookieStore.getCookies())
				cookies.append(k.getName()).append('=').append(k.getValue()).append("; ");
			if (cookies.length() > 0)
				c.setRequestProperty("Cookie", cookies.toString());
			OutputStream out = c.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			InputStream in = c.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				body.write(buf, 0, n);
			in.close();
			for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet())
				if ("Set-Cookie".equalsIgnoreCase(e.getKey()))
					for (String header : e.getValue())
						for (HttpCookie h : HttpCookie.parse(header)) {
							BasicClientCookie k = new BasicClientCookie(h.getName(), h.getValue());
							k.setDomain(url.getHost());
							k.setPath(h.getPath() == null ? "/" : h.getPath());
							cookieStore.addCookie(k);
						}
			return body.toString("UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/** Calls the method with the map's entries as parameters (null: none); reply text. */
	public static String request(String method, Map<?, ?> params) {
		return send(method, gson.toJson(params == null ? new HashMap<String, Object>() : params));
	}

	/** Calls the method and decodes the reply as cls (String: the text); null on failure. */
	public static <T> T request(String method, Map<?, ?> params, Class<T> cls) {
		String body = request(method, params);
		if (cls == String.class)
			return cls.cast(body);
		try {
			return gson.fromJson(body, cls);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Calls the method with the one parameter {name: value}. */
	public static <T> T request(String method, String name, Object value, Class<T> cls) {
		return request(method, map(name, value), cls);
	}

	/** Calls the method and decodes the reply, a JSON array, as a list of cls; null on failure. */
	public static <T> List<T> requestList(String method, Map<?, ?> params, Class<T> cls) {
		try {
			return gson.fromJson(request(method, params), TypeToken.getParameterized(List.class, cls).getType());
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static <T> List<T> requestList(String method, String name, Object value, Class<T> cls) {
		return requestList(method, map(name, value), cls);
	}

	/** Logs in; on success keeps the session key in DeviceSession.key (and the cookie). */
	public static boolean login(String loginName, String password) {
		String key = request("Login", map("LoginName", loginName, "Password", password));
		if (key.length() == 0)
			return false;
		DeviceSession.key = key;
		return true;
	}

	public static SP_GetUserDetailWithDeviceCount_Result getUserInfo(String loginName) {
		return request("GetUserDetailWithDeviceCount", map("LoginName", loginName),
				SP_GetUserDetailWithDeviceCount_Result.class);
	}

	public static MobileDevicAndLocationSet searchDevices(DeviceSearchOpt opt) {
		return request("GetDeviceList", "Opt", opt, MobileDevicAndLocationSet.class);
	}

	public static UserSet searchUsers(UserSearchOpt opt) {
		return request("SearchUser", "Opt", opt, UserSet.class);
	}

	/** Track points "lat,lng,yyyy-MM-dd HH:mm:ss;..." between the two times, "" when none. */
	public static String getTrackData(String serialnumber, String startTime, String endTime) {
		return request("GetTrackData", map("Serialnumber", serialnumber, "StartTime", startTime, "EndTime", endTime));
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}
}
