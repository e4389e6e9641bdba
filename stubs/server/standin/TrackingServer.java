// Stands in for the GPS tracking server the app talks to: the web service
// POST /Server/MobileService.asmx/<Method>, the web report GET /Server/mobileweb/report.aspx and
// the car brand images (GET /images/brand/<x>.png) and the stand-in web map page (GET /map.html, stubs/web). The real server commands GPS trackers; this one
// answers every method from a JSON data file (stubs/server/data.json) kept in memory, and device
// commands change that in-memory data. Wire format: README.md, "Server stand-in".
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class TrackingServer {
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final String SERVICE = "/Server/MobileService.asmx/", REPORT = "/Server/mobileweb/report.aspx";
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	/*
	 * Device commands, one line each: method, serial parameter, reply, then assignments "path=value"
	 * applied to the stored device (path: a device property or "Section.Property").
	 * In replies and assignments {X} is request parameter X (missing: the command fails with ""),
	 * {X:a,b,c} is the X-th (1-based) of a,b,c; {Name}, {Balance} and {Address} come from the device.
	 * A value "true"/"false" is stored as a boolean, "*X" merges the object parameter X into the
	 * section, "@now" is the current time; an assignment starting with "?" is skipped when its
	 * parameter is missing. Every command also stores LastCommand (the reply) and LastCommandTime.
	 */
	static final String[][] COMMANDS = {
		{"SheFang", "Serialnumber", "{Name}：设防成功", "SheFang=true"},
		{"CheFang", "Serialnumber", "{Name}：撤防成功", "SheFang=false"},
		{"SHX007SetAuthorizedPhoneNumber", "Serialnumber", "{Name}：授权号码{ButtonNum}已设为{phonenumberforreceivingcall}",
			"?SHX007Device_Config.Key{ButtonNum:SOS,1,2,3}SMSNo={phonenumberforreceivingSMS}",
			"SHX007Device_Config.Key{ButtonNum:SOS,1,2,3}CallNo={phonenumberforreceivingcall}"},
		{"SHX007SetTelephoneNumberforWiretapping", "Serialnumber", "{Name}：监听号码已设为{TelNumber}", "SHX007Device_Config.ListenNum={TelNumber}"},
		{"TianQinSetListen", "Serialumber", "{Name}：监听号码已设为{PhoneNum}", "SHX007Device_Config.ListenNum={PhoneNum}"},
		{"SHX007SetTCITYEASYIntervalforContinuousTracking", "Serialnumber", "{Name}：连续跟踪间隔已设为{ConTimeSpan}秒", "SHX007Device_Config.IntervalTime={ConTimeSpan}"},
		{"TianqinSetinterval", "Serialnumber", "{Name}：定位间隔已设为{interval}秒，次数{count}", "SHX007Device_Config.IntervalTime={interval}", "SHX007Device_Config.IntervalCount={count}"},
		{"SHX606SetUploadTime", "Serialnumber", "{Name}：上传间隔已设为{time}秒", "SHX007Device_Config.IntervalTime={time}"},
		{"SHX007SetVibrateValue", "Serialnumber", "{Name}：震动灵敏度已设为{value}", "SHX007Device_Config.VibrateValue={value}"},
		{"TianQinSetCenterNo", "Serialumber", "{Name}：中心号码已设为{PhoneNum}", "SHX007Device_Config.CenterNum={PhoneNum}"},
		{"SHX008SetCenter", "Serialnumber", "{Name}：中心号码已设为{PhoneNum}", "SHX008_DeviceConfig.CenterNum={PhoneNum}"},
		{"SHX008SetPhoneNumber", "Serialnumber", "{Name}：SOS号码已设置", "SHX008_DeviceConfig.Tel1={Tel1}",
			"SHX008_DeviceConfig.Tel2={Tel2}", "SHX008_DeviceConfig.Tel3={Tel3}", "SHX008_DeviceConfig.Tel4={Tel4}"},
		{"SHX008ElectricOpen", "Serialnumber", "{Name}：已恢复供电", "SHX008_DeviceConfig.Electric=true"},
		{"SHX008ElectricClose", "Serialnumber", "{Name}：已切断供电", "SHX008_DeviceConfig.Electric=false"},
		{"SetSHX913DOpt", "Serialnumber", "{Name}：安全设置已保存", "SHX913Device_Config=*opt"},
		{"SHX007SendSoundCommand", "Serialnumber", "{Name}：语音指令“{CommandText}”已发送"},
		{"SHX007RequestOneSingleLocationReport", "Serialnumber", "{Name}：单次定位指令已发送", "LastLocation.LastActivityTime=@now"},
		{"SHX606UpdateData", "Serialnumber", "{Name}：数据更新指令已发送"},
		{"SHX606SendBalance", "Serialnumber", "{Name}：话费查询已发送，当前余额{Balance}"},
		{"SHX606SendLuKuang", "Serialnumber", "{Name}：路况查询已发送，当前位置{Address}"},
		{"SHX007SetAB", "Serialnumber", "{Name}：AB值已设为{value}", "SHX007Device_Config.AB={value}"},
		{"SHX007SetAnswerPermission", "Serialnumber", "{Name}：接听权限已设为{value}", "SHX007Device_Config.AnswerPermission={value}"},
		{"SHX007SetSMSMode", "Serialnumber", "{Name}：短信模式已设为{value}", "SHX007Device_Config.SMSMode={value}"},
		{"SHX007SetSMSSignal", "Serialnumber", "{Name}：短信信号已设为{value}", "SHX007Device_Config.SMSSignal={value}"},
		{"SHX606DisableAlarm", "Serialnumber", "{Name}：报警已解除", "LastLocation.AlarmType=0"},
		{"SHX606SetReport", "Serialnumber", "{Name}：报告间隔已设为{value}秒", "SHX007Device_Config.Report={value}"},
		{"SHX606SetSecondReport", "Serialnumber", "{Name}：报告二间隔已设为{value}秒", "SHX007Device_Config.SecondReport={value}"},
	};

	/* List row (MobileDevicAndLocation) property ← stored device path. */
	static final String[][] ROW = {{"Serialnumber", "SerialNumber"}, {"DeviecName", "DeviceName"},
		{"Address", "LastLocation.Address"}, {"OffsetLat", "LastLocation.Lat"}, {"OffsetLng", "LastLocation.Lng"},
		{"GpsTime", "LastLocation.GpsTime"}, {"DeviceTypeID", "DeviceTypeID"},
		{"LastAcitivtyTime", "LastLocation.LastActivityTime"}, {"OutTime", "OutDate"}, {"TelPhoneNum", "TelPhoneNum"}};

	final HttpServer http;
	final JsonObject db;
	final Map<String, BiFunction<JsonObject, HttpExchange, Object>> methods = new HashMap<>();

	public static TrackingServer start(int port, String dataFile) throws IOException {
		TrackingServer s = new TrackingServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), load(dataFile));
		s.http.start();
		return s;
	}

	public static void main(String[] args) throws IOException {
		TrackingServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "stubs/server/data.json");
		System.out.println("TrackingServer on 127.0.0.1:" + s.port());
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/* Reads the data file; with "today" set, every time in it moves by whole days so that date is today. */
	static JsonObject load(String file) throws IOException {
		String text = Files.readString(Path.of(file));
		JsonObject db = JsonParser.parseString(text).getAsJsonObject();
		if (!db.has("today")) return db;
		long days = ChronoUnit.DAYS.between(LocalDate.parse(db.get("today").getAsString()), LocalDate.now());
		Matcher m = Pattern.compile("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d").matcher(text);
		return JsonParser.parseString(m.replaceAll(r -> LocalDateTime.parse(r.group(), TIME).plusDays(days).format(TIME))).getAsJsonObject();
	}

	TrackingServer(HttpServer http, JsonObject db) {
		this.http = http;
		this.db = db;
		http.createContext("/", x -> {
			try {
				handle(x);
			} finally {
				x.close();
			}
		});
		methods.put("Login", this::login);
		methods.put("GetUserDetailWithDeviceCount", (p, x) -> {
			JsonObject u = user(str(p, "LoginName"));
			if (u == null) return JsonNull.INSTANCE;
			int all = 0, over = 0;
			for (JsonObject d : devices(tree(str(u, "LoginName"), 99))) {
				all++;
				if (expired(d)) over++;
			}
			JsonObject r = noPassword(u);
			r.addProperty("AllDeviceCount", all);
			r.addProperty("OverDateDevice", over);
			r.addProperty("NoraDevice", all - over);
			return r;
		});
		methods.put("SearchUser", (p, x) -> {
			JsonObject o = obj(p, "Opt");
			String par = str(o, "ParLoginName");
			int type = num(o, "UserType", 0);
			Set<String> t = tree(par, bool(o, "IncludLow") ? 99 : 1);
			List<JsonElement> rows = new ArrayList<>();
			for (JsonObject u : list("users"))
				if (t.contains(str(u, "LoginName")) && !str(u, "LoginName").equals(par) && (type <= 0 || num(u, "UserType", 0) == type))
					rows.add(noPassword(u));
			return page(rows, o);
		});
		methods.put("GetDeviceList", (p, x) -> deviceSet(obj(p, "Opt"), false));
		methods.put("GetODBDeviceList", (p, x) -> deviceSet(obj(p, "Opt"), true));
		methods.put("GetDeviceDetial", (p, x) -> {
			JsonObject d = device(str(p, "SerialNumber"));
			if (d == null) return JsonNull.INSTANCE;
			d = d.deepCopy();
			JsonObject c = obj(d, "SHX913Device_Config"), car = find("cars", "_id", str(c, "CartTId"));
			JsonObject brand = car == null ? null : find("brands", "Name", str(car, "BrandName"));
			if (brand != null) c.add("BrandImg", brand.get("Img"));
			return d;
		});
		methods.put("SearchEDOGData", (p, x) -> {
			JsonObject o = obj(p, "Opt");
			// a record is its uploader's (LoginName): Loginname and Name each keep that user's and its users' records
			String by = str(o, "Loginname"), name = str(o, "Name");
			Set<String> own = by == null || by.isEmpty() ? null : tree(by, 99), picked = name == null || name.isEmpty() ? null : tree(name, 99);
			return page(rows("edog", "CreteTime", e -> (own == null || own.contains(str(e, "LoginName")))
					&& (picked == null || picked.contains(str(e, "LoginName")))), o);
		});
		methods.put("AddEDOGData", (p, x) -> {
			JsonObject e = obj(p, "EDOGData"), d = device(str(e, "Name"));
			if (d == null) return "";
			if (!db.has("edog")) db.add("edog", new JsonArray());
			db.getAsJsonArray("edog").add(e);
			return str(d, "DeviceName") + "：测速记录已上传";
		});
		methods.put("SearchDriverRecord", (p, x) -> {
			JsonObject o = obj(p, "opt");
			return page(rows("drive", "StartTime", e -> same(str(o, "Serialnumber"), str(e, "Serialnumber"))), o);
		});
		methods.put("SearchEUnicomHistory", (p, x) -> {
			JsonObject o = obj(p, "opt");
			return page(rows("unicom", "F_QueryTime", e -> same(str(o, "PhoneNum"), str(e, "PhoneNum")) && match(e, "RepId", str(o, "RepId"))), o);
		});
		methods.put("Rep_SearchAlarm", (p, x) -> {
			Set<String> own = tree(str(p, "LoginName"), 99);
			int type = num(p, "AlarmType", 0);
			List<JsonElement> rows = rows("alarms", "AlarmTime", a -> {
				JsonObject d = device(str(a, "Serialnumber"));
				if (d == null || !own.contains(str(d, "LoginName")) || !match(a, "Serialnumber", str(p, "Serialnumber"))
						|| type > 0 && num(a, "AlarmType", 0) != type || !within(str(a, "AlarmTime"), p)) return false;
				a.add("DeviceName", d.get("DeviceName"));
				return true;
			});
			return page(rows, p);
		});
		methods.put("GetSHX913SHX913Resp", (p, x) -> {
			String sn = str(p, "Serialnumber");
			JsonElement r = obj(obj(db, "obd"), sn).get("Resp");
			return device(sn) == null ? JsonNull.INSTANCE : r != null ? r : new JsonArray();
		});
		methods.put("GetOBDStateInfoDeviceState", (p, x) -> {
			String sn = str(p, "Serialnumber");
			JsonElement info = obj(obj(db, "obd"), sn).get("ObdInfo");
			if (device(sn) == null || info == null) return JsonNull.INSTANCE;
			JsonObject r = new JsonObject();
			r.addProperty("Serialnumber", sn);
			r.add("ObdInfo", info);
			return r;
		});
		methods.put("SearchRep_OBDMilList", (p, x) -> {
			JsonObject o = obj(p, "opt");
			if (device(str(o, "Serialnumber")) == null) return JsonNull.INSTANCE;
			JsonArray a = new JsonArray();
			rows("obdMil", "CreateTime", e -> match(e, "Serialnumber", str(o, "Serialnumber")) && within(str(e, "CreateTime"), o)).forEach(a::add);
			return a;
		});
		methods.put("GetAppVersion", (p, x) -> str(db, "appVersion"));
		methods.put("SearchCarBrandList", (p, x) -> join("brands", null, null, "Name", "Img"));
		methods.put("SearchAllCarCarSeriesList", (p, x) -> join("series", "BrandName", str(p, "BrandName"), "Name", "BrandName"));
		methods.put("SearchCarDataStr", (p, x) -> join("cars", "CarSeriesName", str(obj(p, "opt"), "CarSeriesName"), "_id", "CarTypeName"));
		methods.put("GetCarData", (p, x) -> {
			JsonObject c = find("cars", "_id", str(p, "_id"));
			return c == null ? JsonNull.INSTANCE : c;
		});
		methods.put("GetTrackData", (p, x) -> {
			StringBuilder b = new StringBuilder();
			String track = str(obj(db, "tracks"), str(p, "Serialnumber"));
			if (track != null)
				for (String pt : track.split(";"))
					if (within(pt.substring(pt.lastIndexOf(',') + 1), p)) b.append(b.length() > 0 ? ";" : "").append(pt);
			return b.toString();
		});
		methods.put("SaveFeedBack", (p, x) -> {
			JsonObject f = obj(p, "FeedBack");
			if (str(f, "Content") == null || str(f, "Content").isBlank()) return "";
			if (!db.has("feedback")) db.add("feedback", new JsonArray());
			db.getAsJsonArray("feedback").add(f);
			return "反馈已提交，谢谢！";
		});
		// a user's feedback, newest first
		methods.put("SearchFeedBack", (p, x) -> page(rows("feedback", "FeedBackDate", f -> same(str(p, "LoginName"), str(f, "LoginName"))), p).get("Rows"));
		for (String[] c : COMMANDS) methods.put(c[0], (p, x) -> command(c, p));
	}

	void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath(), type = "text/plain; charset=utf-8";
		Object r = null;
		int code = 200;
		try {
			synchronized (this) {
				BiFunction<JsonObject, HttpExchange, Object> m = path.startsWith(SERVICE) ? methods.get(path.substring(SERVICE.length())) : null;
				if (m != null && "POST".equals(x.getRequestMethod())) {
					String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					JsonElement p = JsonParser.parseString(body.isBlank() ? "{}" : body);
					r = m.apply(p.isJsonObject() ? p.getAsJsonObject() : new JsonObject(), x);
					if (r instanceof JsonElement) {
						type = "application/json; charset=utf-8";
						r = GSON.toJson((JsonElement) r);
					}
				} else if (path.equals(REPORT)) {
					type = "text/html; charset=utf-8";
					r = report(query(x.getRequestURI().getRawQuery()));
				} else if (path.equals("/map.html")) {
					type = "text/html; charset=utf-8";
					r = Files.readString(Path.of("stubs/web/map.html"));
				} else if ((r = image(path.substring(1))) != null) type = "image/png";
			}
		} catch (RuntimeException | IOException e) {
			code = 500;
			r = String.valueOf(e);
		}
		if (r == null) {
			code = 404;
			r = "Not Found";
		}
		byte[] out = r instanceof byte[] ? (byte[]) r : r.toString().getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		x.getResponseBody().write(out);
	}

	Object login(JsonObject p, HttpExchange x) {
		JsonObject u = user(str(p, "LoginName"));
		if (u == null || !str(u, "Password").equals(str(p, "Password"))) return "";
		String key = UUID.randomUUID().toString().replace("-", "");
		u.addProperty("LastLoginTime", now());
		u.addProperty("LastLoginIp", x.getRemoteAddress().getAddress().getHostAddress());
		u.addProperty("LastLoginCount", num(u, "LastLoginCount", 0) + 1);
		x.getResponseHeaders().add("Set-Cookie", "ASP.NET_SessionId=" + key + "; Path=/");
		return key;
	}

	String command(String[] c, JsonObject p) {
		JsonObject d = device(str(p, c[1]));
		if (d == null) return "";
		JsonObject v = p.deepCopy();
		v.add("Name", d.get("DeviceName"));
		v.add("Address", obj(d, "LastLocation").get("Address"));
		List<JsonElement> bills = rows("unicom", "F_QueryTime", e -> same(str(d, "TelPhoneNum"), str(e, "PhoneNum")));
		v.addProperty("Balance", bills.isEmpty() ? "未知" : str(bills.get(0).getAsJsonObject(), "F_Balance") + "元");
		String reply = fill(c[2], v);
		List<Runnable> changes = new ArrayList<>();
		for (int i = 3; i < c.length && reply != null; i++) {
			boolean optional = c[i].startsWith("?");
			String[] a = c[i].substring(optional ? 1 : 0).split("=", 2);
			String path = fill(a[0], v), value = a[1].startsWith("*") || a[1].startsWith("@") ? a[1] : fill(a[1], v);
			if (path == null || value == null) {
				if (!optional) reply = null;
				continue;
			}
			int dot = path.lastIndexOf('.');
			String section = dot < 0 ? null : path.substring(0, dot), key = path.substring(dot + 1);
			JsonElement merge = value.startsWith("*") ? p.get(value.substring(1)) : null;
			if (value.startsWith("*") && (merge == null || !merge.isJsonObject())) reply = null;
			else changes.add(() -> {
				if (merge != null) {
					JsonObject t = obj(d, path);
					merge.getAsJsonObject().entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
					d.add(path, t);
				} else {
					JsonObject t = section == null ? d : obj(d, section);
					t.add(key, value.equals("@now") ? new JsonPrimitive(now())
							: value.equals("true") || value.equals("false") ? new JsonPrimitive(Boolean.valueOf(value)) : new JsonPrimitive(value));
					if (section != null) d.add(section, t);
				}
			});
		}
		if (reply == null) return "";
		changes.forEach(Runnable::run);
		d.addProperty("LastCommand", reply);
		d.addProperty("LastCommandTime", now());
		return reply;
	}

	/* Fills {X}, {X:a,b,..} from v; null when a parameter is missing. */
	static String fill(String t, JsonObject v) {
		Matcher m = Pattern.compile("\\{([^}:]+)(?::([^}]*))?\\}").matcher(t);
		StringBuilder b = new StringBuilder();
		while (m.find()) {
			String s = str(v, m.group(1));
			if (s != null && m.group(2) != null) {
				String[] choices = m.group(2).split(",");
				int i = num(v, m.group(1), 0) - 1;
				s = i >= 0 && i < choices.length ? choices[i] : null;
			}
			if (s == null) return null;
			m.appendReplacement(b, Matcher.quoteReplacement(s));
		}
		return m.appendTail(b).toString();
	}

	JsonObject deviceSet(JsonObject o, boolean obdOnly) {
		String sn = str(o, "Serialnumber");
		int type = num(o, "DeviceType", 0);
		// A serial number search looks through the sub-users' devices too (the pollers send IncludLow false).
		List<JsonElement> rows = new ArrayList<>();
		for (JsonObject d : devices(tree(str(o, "LoginName"), bool(o, "IncludLow") || sn != null && !sn.isEmpty() ? 99 : 0)))
			if (match(d, "SerialNumber", sn) && (type <= 0 || num(d, "DeviceTypeID", 0) == type) && (!obdOnly || d.has("SHX913Device_Config"))) {
				JsonObject r = new JsonObject();
				for (String[] f : ROW) {
					int dot = f[1].indexOf('.');
					JsonElement e = dot < 0 ? d.get(f[1]) : obj(d, f[1].substring(0, dot)).get(f[1].substring(dot + 1));
					if (e != null) r.add(f[0], e);
				}
				rows.add(r);
			}
		return page(rows, o);
	}

	String report(Map<String, String> q) {
		boolean en = "en-us".equalsIgnoreCase(q.get("language"));
		JsonObject u = user(q.get("UserName"));
		if (u == null || !str(u, "Password").equals(q.get("Password")))
			return html(en ? "Access denied" : "拒绝访问", en ? "<p>Wrong user name or password.</p>" : "<p>用户名或密码错误，请重新登录。</p>");
		String[] head = en ? new String[] {"Device", "Serial number", "GPS time", "Latitude", "Longitude", "Address", "Battery", "Service"}
				: new String[] {"设备名称", "序列号", "定位时间", "纬度", "经度", "地址", "电量", "服务状态"};
		StringBuilder b = new StringBuilder("<table border=\"1\"><tr>");
		for (String h : head) b.append("<th>").append(h).append("</th>");
		b.append("</tr>");
		for (JsonObject d : devices(tree(str(u, "LoginName"), 99))) {
			JsonObject l = obj(d, "LastLocation");
			String state = expired(d) ? (en ? "Expired" : "已过期") : (en ? "Valid until " : "有效期至") + str(d, "OutDate").substring(0, 10);
			String[] cells = {str(d, "DeviceName"), str(d, "SerialNumber"), str(l, "GpsTime"), str(l, "Lat"), str(l, "Lng"), str(l, "Address"), str(l, "Electricity") + "%", state};
			b.append("<tr>");
			for (String c : cells) b.append("<td>").append(esc(c)).append("</td>");
			b.append("</tr>");
		}
		return html((en ? "Device report: " : "设备报表：") + esc(str(u, "Username")), b.append("</table>").toString());
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body
				+ "<p>" + LocalDateTime.now().format(TIME) + "</p></body></html>";
	}

	static String esc(String s) {
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				String[] a = kv.split("=", 2);
				q.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
			}
		return q;
	}

	/* A brand's logo: a disc in the brand's colour, drawn as PNG. */
	byte[] image(String path) {
		JsonObject brand = find("brands", "Img", path);
		if (brand == null) return null;
		BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = im.createGraphics();
		g.setColor(Color.decode(str(brand, "Color")));
		g.fillOval(0, 0, 64, 64);
		g.setColor(Color.WHITE);
		g.fillOval(18, 18, 28, 28);
		g.dispose();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			ImageIO.write(im, "png", b);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return b.toByteArray();
	}

	/* "a,b;a,b" of the rows of a table (filtered by key = value when value is given). */
	String join(String table, String key, String value, String f1, String f2) {
		StringBuilder b = new StringBuilder();
		for (JsonObject e : list(table))
			if (key == null || value != null && value.equals(str(e, key)))
				b.append(b.length() > 0 ? ";" : "").append(str(e, f1)).append(',').append(str(e, f2));
		return b.toString();
	}

	/* Copies of the rows of a table that pass the test, newest first by the time property. */
	List<JsonElement> rows(String table, String time, java.util.function.Predicate<JsonObject> test) {
		List<JsonElement> r = new ArrayList<>();
		for (JsonObject e : list(table)) {
			JsonObject c = e.deepCopy();
			if (test.test(c)) r.add(c);
		}
		r.sort(Comparator.comparing((JsonElement e) -> String.valueOf(str(e.getAsJsonObject(), time))).reversed());
		return r;
	}

	static JsonObject page(List<JsonElement> rows, JsonObject o) {
		int size = num(o, "PageSize", 0), from = (Math.max(1, num(o, "PageIndex", 1)) - 1) * Math.max(size, 0);
		if (size > 0) rows = rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
		JsonArray a = new JsonArray();
		rows.forEach(a::add);
		JsonObject set = new JsonObject();
		set.add("Rows", a);
		return set;
	}

	/* The login name and its sub-users down to the given number of levels (none for an unknown name). */
	Set<String> tree(String login, int levels) {
		Set<String> s = new LinkedHashSet<>();
		if (user(login) == null) return s;
		s.add(login);
		for (int i = 0; i < levels; i++) {
			Set<String> next = new LinkedHashSet<>();
			for (JsonObject u : list("users"))
				if (s.contains(str(u, "ParLoginName")) && !s.contains(str(u, "LoginName"))) next.add(str(u, "LoginName"));
			if (!s.addAll(next)) break;
		}
		return s;
	}

	List<JsonObject> devices(Set<String> owners) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject d : list("devices"))
			if (owners.contains(str(d, "LoginName"))) r.add(d);
		return r;
	}

	JsonObject user(String login) {
		return find("users", "LoginName", login);
	}

	JsonObject device(String serial) {
		return find("devices", "SerialNumber", serial);
	}

	JsonObject find(String table, String key, String value) {
		for (JsonObject e : list(table))
			if (value != null && value.equals(str(e, key))) return e;
		return null;
	}

	List<JsonObject> list(String table) {
		List<JsonObject> r = new ArrayList<>();
		if (db.has(table)) db.getAsJsonArray(table).forEach(e -> r.add(e.getAsJsonObject()));
		return r;
	}

	static JsonObject noPassword(JsonObject u) {
		JsonObject r = u.deepCopy();
		r.remove("Password");
		return r;
	}

	static boolean expired(JsonObject device) {
		return str(device, "OutDate").compareTo(now()) < 0;
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	/* Whether a time lies between the StartTime and EndTime parameters (either may be absent). */
	static boolean within(String t, JsonObject p) {
		long v = time(new JsonPrimitive(t), false);
		return v >= time(p.get("StartTime"), false) && v <= time(p.get("EndTime"), true);
	}

	/* Lenient time: "yyyy-MM-dd[ HH:mm[:ss]]" (a bare date ends at its last second when end), '/' or 'T' allowed, or epoch ms. */
	static long time(JsonElement e, boolean end) {
		if (e == null || !e.isJsonPrimitive() || e.getAsString().isBlank()) return end ? Long.MAX_VALUE : Long.MIN_VALUE;
		if (e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
		if (e.getAsString().matches("\\d{9,}")) return e.getAsLong();
		String[] s = e.getAsString().trim().replace('/', '-').replace('T', ' ').split("[- :]");
		int[] f = {0, 1, 1, end ? 23 : 0, end ? 59 : 0, end ? 59 : 0};
		for (int i = 0; i < Math.min(6, s.length); i++) f[i] = Integer.parseInt(s[i].replaceAll("\\..*", ""));
		return LocalDateTime.of(f[0], f[1], f[2], f[3], f[4], f[5]).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	static boolean match(JsonObject o, String key, String filter) {
		return filter == null || filter.isEmpty() || filter.equals(str(o, key));
	}

	static boolean same(String a, String b) {
		return a != null && a.equals(b);
	}

	static JsonObject obj(JsonObject o, String key) {
		JsonElement e = o == null || key == null ? null : o.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null || key == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int num(JsonObject o, String key, int def) {
		try {
			return Integer.parseInt(str(o, key).trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	static boolean bool(JsonObject o, String key) {
		return "true".equalsIgnoreCase(str(o, key));
	}
}
