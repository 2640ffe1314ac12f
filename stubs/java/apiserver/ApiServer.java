// Stand-in for the exam platform's API server: the app's /api paths and web pages, answered from
// in-memory state seeded from apiserver/seed.json (day offsets there count from the server start).
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer implements HttpHandler {
    private final HttpServer server;
    private final String base;
    private final JSONObject state;
    private final long now = System.currentTimeMillis() / 1000;
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        state = JSON.parseObject(new String(bytes(ApiServer.class.getResourceAsStream("/apiserver/seed.json")), UTF_8).replace("{base}", base));
        server.createContext("/", this);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getBaseUrl());
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The whole state (mutable): e.g. latest_version, oldest_version, enterprise, exams, students. */
    public JSONObject state() {
        return state;
    }

    public JSONObject student(String number) {
        return find(state.getJSONArray("students"), "student_account", number);
    }

    /** Stored feedback: {stu_in_id, content}. */
    public JSONArray feedback() {
        return state.getJSONArray("feedback");
    }

    /** Stored invigilator photos: {stu_in_id, exam_id, r_id, stu_id, imgUrl}. */
    public JSONArray invigilators() {
        return state.getJSONArray("invigilator");
    }

    /** Uploaded files by the URL they are served at. */
    public Map<String, byte[]> uploads() {
        return uploads;
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "text/html; charset=utf-8";
        byte[] out = null;
        try {
            Map<String, String> p = params(x);
            if (path.startsWith("/api/")) {
                out = api(path, x.getRequestHeaders().getFirst("token"), p).toJSONString().getBytes(UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.startsWith("/img/")) {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB), "png", o);
                out = o.toByteArray();
                type = "image/png";
            } else if (uploads.containsKey(base + path)) {
                out = uploads.get(base + path);
                type = Objects.toString(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            } else {
                String html = page(path.split("/"), x.getRequestMethod(), p);
                out = html == null ? null : html.getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) {
            x.getResponseBody().write(out);
        }
        x.close();
    }

    private JSONObject api(String path, String token, Map<String, String> p) {
        JSONObject e = state.getJSONObject("enterprise");
        switch (path) {
            case "/api/base/index":
                int v = Integer.parseInt(p.getOrDefault("cr_version", "0"));
                return ok("请求成功", new JSONObject().fluentPut("agreement_url", base + "/page/agreement")
                        .fluentPut("privacy_url", base + "/page/privacy").fluentPut("huolieyun_web_url", base + "/page/support")
                        .fluentPut("tel", state.getString("tel")).fluentPut("force_update_url", state.getString("force_update_url"))
                        .fluentPut("is_update", v < state.getIntValue("latest_version") ? 1 : 0)
                        .fluentPut("is_force_update", v < state.getIntValue("oldest_version") ? 1 : 0));
            case "/api/login/register":
                if (!e.getString("account").equals(p.get("user_account"))) {
                    return fail("企业ID不存在");
                }
                if (student(p.get("student_account")) != null) {
                    return fail("该学号已注册");
                }
                if (!p.get("password").equals(p.get("rePassword"))) {
                    return fail("两次输入的密码不一致");
                }
                JSONArray all = state.getJSONArray("students");
                JSONObject n = new JSONObject().fluentPut("stu_in_id", String.valueOf(501 + all.size()))
                        .fluentPut("student_account", p.get("student_account")).fluentPut("password", p.get("password"))
                        .fluentPut("app_nickname", p.get("student_account")).fluentPut("app_headimg", base + "/img/avatar.png")
                        .fluentPut("isFillIn", e.getString("isFillIn")).fluentPut("isWechat", "0");
                all.add(n);
                return ok("注册成功", new JSONObject().fluentPut("isFillIn", e.getString("isFillIn")).fluentPut("student_custom_url", formUrl(n)));
            case "/api/login/login_on":
                JSONObject u = student(p.get("student_account"));
                if (!e.getString("account").equals(p.get("user_account"))) {
                    return fail("企业ID不存在");
                }
                if (u == null || !u.getString("password").equals(p.get("password"))) {
                    return fail("学号或密码错误");
                }
                String t = UUID.randomUUID().toString();
                tokens.put(t, u);
                return ok("登录成功", new JSONObject().fluentPut("token", t).fluentPut("user_id", e.getString("user_id"))
                        .fluentPut("stu_in_id", u.getString("stu_in_id")).fluentPut("isWxAuthorize", u.getString("isWechat"))
                        .fluentPut("isFillIn", u.getString("isFillIn")).fluentPut("student_custom_url", formUrl(u)));
        }
        JSONObject s = token == null ? null : tokens.get(token);
        if (s == null) {
            return fail("token错误");
        }
        List<JSONObject> l = new ArrayList<>();
        switch (path) {
            case "/api/base/userInfo":
                return ok("请求成功", new JSONObject().fluentPut("classifyList", state.getJSONArray("classifyList"))
                        .fluentPut("company", e).fluentPut("student", profile(s)));
            case "/api/base/mine":
                return ok("请求成功", profile(s));
            case "/api/base/getExamListIndex":
            case "/api/exam/getExamList":
                for (Object o : state.getJSONArray("exams")) {
                    JSONObject x = (JSONObject) o;
                    if (match(x, p) && (!p.containsKey("type") || x.getString("kind").equals(p.get("type")))) {
                        l.add(examRow(x, s));
                    }
                }
                return ok("请求成功", path.endsWith("Index")
                        ? new JSONObject().fluentPut("total", String.valueOf(l.size())).fluentPut("list", page(l, p)) : page(l, p));
            case "/api/exam/my_formal_grades":
                return ok("请求成功", page(join(s, "formal", p), p));
            case "/api/exam/my_mock_grades":
                return ok("请求成功", page(join(s, "mock", p), p));
            case "/api/exam/my_test_grades":
                for (JSONObject r : join(s, "test", p)) {
                    l.add(r.fluentPut("success_rate", r.getJSONObject("test_list").get("success_rate")));
                }
                return ok("请求成功", page(l, p));
            case "/api/exam/my_wrong_examinations":
                return ok("请求成功", page(join(s, "wrong", p), p));
            case "/api/exam/my_sign_examinations":
                for (JSONObject r : join(s, "sign", p)) {
                    if (r.getString("is_stop").equals(p.get("type"))) {
                        l.add(r);
                    }
                }
                return ok("请求成功", page(l, p));
            case "/api/student/getStudentPays":
                for (JSONObject r : join(s, "pays", p)) {
                    l.add(r.fluentPut("url", base + "/page/pay/" + r.getString("id") + "?stu=" + s.getString("stu_in_id")));
                }
                return ok("请求成功", page(l, p));
            case "/api/certificate/getCertificateData":
                for (Object o : rows(s, "certs")) {
                    JSONObject c = (JSONObject) o, r = c.clone();
                    l.add(r.fluentPut("receive_time", date(at(c, "day"))).fluentPut("pic_url", base + "/img/cert" + c.getString("id") + ".png")
                            .fluentPut("url", base + "/page/cert/" + c.getString("id") + "?stu=" + s.getString("stu_in_id")));
                }
                return ok("请求成功", new JSONObject().fluentPut("list", page(l, p)));
            case "/api/student/editNickname":
                s.put("app_nickname", p.get("nickname"));
                return ok("修改成功", profile(s));
            case "/api/student/editHeaderImg":
                s.put("app_headimg", p.get("app_headimg"));
                return ok("修改成功", profile(s));
            case "/api/login/editPassword":
                if (!s.getString("password").equals(p.get("oldPassword"))) {
                    return fail("原密码错误");
                }
                if (!p.get("newPassword").equals(p.get("rePassword"))) {
                    return fail("两次输入的密码不一致");
                }
                s.put("password", p.get("newPassword"));
                return ok("修改成功", profile(s));
            case "/api/student/bindingWx":
                s.put("wx", new JSONObject().fluentPut("openid", p.get("openid")).fluentPut("unionid", p.get("unionid"))
                        .fluentPut("nickname", p.get("nickname")).fluentPut("headimgurl", p.get("headimgurl")));
                s.put("isWechat", "1");
                return ok("绑定成功", profile(s));
            case "/api/upload/uploadImage":
                String name = p.getOrDefault("file.name", ""), url = base + "/upload/" + (uploads.size() + 1) + name.substring(Math.max(0, name.lastIndexOf('.')));
                uploads.put(url, p.get("file").getBytes(ISO_8859_1));
                return ok("上传成功", new JSONArray().fluentAdd(url));
            case "/api/exam/invigilator":
                JSONObject i = new JSONObject().fluentPut("stu_in_id", s.getString("stu_in_id")).fluentPut("exam_id", p.get("exam_id"))
                        .fluentPut("r_id", p.get("r_id")).fluentPut("stu_id", p.get("stu_id")).fluentPut("imgUrl", p.get("imgUrl"));
                invigilators().add(i);
                return ok("上传成功", i);
            case "/api/base/submitFeedback":
                JSONObject f = new JSONObject().fluentPut("stu_in_id", s.getString("stu_in_id")).fluentPut("content", p.get("content"));
                feedback().add(f);
                return ok("提交成功", f);
        }
        return fail("接口不存在");
    }

    private String page(String[] a, String method, Map<String, String> p) {
        if (a.length < 3 || !"page".equals(a[1])) {
            return null;
        }
        JSONObject s = find(state.getJSONArray("students"), "stu_in_id", "form".equals(a[2]) ? a[3] : p.get("stu"));
        String company = state.getJSONObject("enterprise").getString("company_name");
        switch (a[2]) {
            case "agreement":
                return html("用户服务协议", "<p>欢迎使用" + company + "在线考试平台。使用本平台即表示您同意遵守考试纪律，并对账号下的一切行为负责。</p>");
            case "privacy":
                return html("隐私政策", "<p>我们仅为组织考试收集您的学号、姓名、头像及考试中的照片和录音，不会向第三方提供。</p>");
            case "support":
                return html("常见问题", "<p>忘记密码：请联系所在企业的管理员重置。</p><p>无法进入考试：请确认考试已开始并已授予相机和录音权限。</p><p>客服电话："
                        + state.getString("tel") + "</p>");
            case "exam":
                JSONObject e = find(state.getJSONArray("exams"), "id", a[3]);
                return html(e.getString("examination_name"), "<p>" + date(at(e, "start")) + " 至 " + date(at(e, "end")) + "，总分" + e.getString("examination_fraction") + "分</p>"
                        + button("监考拍照", "exam.invigilator('" + p.getOrDefault("r", "0") + "','" + a[3] + "','" + p.get("stu") + "')")
                        + button("开始录音", "exam.startSound()") + button("结束录音", "exam.endSound()") + "<input type=file accept=image/*>"
                        + button("查看证书", "exam.goSeeCertificate()") + button("返回", "exam.goBackApp('')")
                        + "<p id=sound></p><script>function soundComplete(u){document.getElementById('sound').innerText=u}</script>");
            case "cert":
                JSONObject c = find(rows(s, "certs"), "id", a[3]);
                String pic = base + "/img/cert" + a[3] + ".png";
                return html(c.getString("ca_name"), "<img src='" + pic + "' width=100%><p>获证时间：" + date(at(c, "day")) + "</p>"
                        + button("保存证书", "sign.saveCertificate('" + pic + "')") + button("分享", "sign.share('" + pic + "')"));
            case "pay":
                JSONObject y = find(rows(s, "pays"), "id", a[3]);
                return html("缴费详情", "<p>考试：" + find(state.getJSONArray("exams"), "id", y.getString("exam_id")).getString("examination_name")
                        + "</p><p>金额：" + y.getString("pay_money") + "元</p><p>时间：" + date(at(y, "day")) + "</p>");
            case "form":
                if ("POST".equals(method)) {
                    s.put("form", p);
                    s.put("isFillIn", "0");
                    return html("学员信息", "<p>提交成功</p><script>sign.signUp('提交成功')</script>");
                }
                return html("学员信息", "<form method=post><p>姓名<input name=real_name></p><p>身份证号<input name=id_card></p><p>手机号<input name=phone></p>"
                        + "<button type=submit>提交</button></form>" + button("返回登录", "sign.goBackSignIn()"));
        }
        return null;
    }

    private JSONObject examRow(JSONObject e, JSONObject s) {
        long st = at(e, "start"), en = at(e, "end"), t = System.currentTimeMillis() / 1000;
        int k = t < st ? 0 : t <= en ? 1 : 2, d = (int) ((k == 0 ? st : en) - t);
        JSONObject r = e.clone(), test = find(rows(s, "test"), "exam_id", e.getString("id"));
        test = test == null ? new JSONObject() : test.clone().fluentPut("examination_id", e.getString("id"))
                .fluentPut("stu_id", s.getString("stu_in_id")).fluentPut("add_time", String.valueOf(at(test, "day")))
                .fluentPut("success_rate", String.valueOf(Math.round(100.0 * test.getIntValue("right_num") / test.getIntValue("complete_num")) / 100.0));
        return r.fluentPut("start_time", String.valueOf(st)).fluentPut("end_time", String.valueOf(en)).fluentPut("type", String.valueOf(k))
                .fluentPut("is_stop", k == 2 ? "1" : "0").fluentPut("time_massage", new String[]{"距离开始", "距离结束", "已结束"}[k])
                .fluentPut("massage", k == 2 ? "" : "还剩" + d / 86400 + "天" + d % 86400 / 3600 + "小时" + d % 3600 / 60 + "分")
                .fluentPut("status", new JSONObject().fluentPut(new String[]{"", "test", "mock", "formol"}[e.getIntValue("kind")], "1"))
                .fluentPut("url", base + "/page/exam/" + e.getString("id") + "?stu=" + s.getString("stu_in_id"))
                .fluentPut("add_time", date(st)).fluentPut("test_list", test);
    }

    /** The student's rows under key, each merged into its exam's row; "day" gives add_time (stamp), time and pay_time. */
    private List<JSONObject> join(JSONObject s, String key, Map<String, String> p) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : rows(s, key)) {
            JSONObject g = (JSONObject) o, r = examRow(find(state.getJSONArray("exams"), "id", g.getString("exam_id")), s);
            if (match(r, p)) {
                r.putAll(g);
                if (g.containsKey("id")) {
                    r.put("url", r.getString("url") + "&r=" + g.getString("id"));
                }
                if (g.containsKey("day")) {
                    long t = at(g, "day");
                    r.fluentPut("add_time", String.valueOf(t)).fluentPut("time", date(t)).put("pay_time", date(t));
                }
                l.add(r);
            }
        }
        return l;
    }

    private JSONObject profile(JSONObject s) {
        return new JSONObject().fluentPut("stu_in_id", s.getString("stu_in_id")).fluentPut("student_account", s.getString("student_account"))
                .fluentPut("app_nickname", s.getString("app_nickname")).fluentPut("app_headimg", s.getString("app_headimg"))
                .fluentPut("isWechat", s.getString("isWechat")).fluentPut("company_name", state.getJSONObject("enterprise").getString("company_name"));
    }

    private String formUrl(JSONObject s) {
        return base + "/page/form/" + s.getString("stu_in_id");
    }

    private long at(JSONObject o, String day) {
        return now + o.getLongValue(day) * 86400;
    }

    private static JSONArray page(List<JSONObject> l, Map<String, String> p) {
        int n = Integer.parseInt(p.getOrDefault("page", "1")), size = l.size();
        return new JSONArray(new ArrayList<Object>(l.subList(Math.min(size, n * 10 - 10), Math.min(size, n * 10))));
    }

    private static boolean match(JSONObject e, Map<String, String> p) {
        return !p.containsKey("title") || e.getString("examination_name").contains(p.get("title"));
    }

    private static JSONArray rows(JSONObject s, String key) {
        return s.containsKey(key) ? s.getJSONArray(key) : new JSONArray();
    }

    private static JSONObject find(JSONArray a, String k, String v) {
        for (Object o : a) {
            if (Objects.equals(((JSONObject) o).getString(k), v)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }

    private static String button(String text, String js) {
        return "<p><button onclick=\"" + js + "\">" + text + "</button></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width'><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static JSONObject ok(String message, Object obj) {
        return new JSONObject().fluentPut("code", "200").fluentPut("message", message).fluentPut("obj", obj);
    }

    private static JSONObject fail(String message) {
        return new JSONObject().fluentPut("code", "400").fluentPut("message", message).fluentPut("obj", "");
    }

    /** Query and body fields; a multipart file part gives name (its bytes as ISO-8859-1 text) and name.name (file name). */
    private static Map<String, String> params(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        String ct = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), ""), body = new String(bytes(x.getRequestBody()), ISO_8859_1);
        decode(x.getRequestURI().getRawQuery(), p);
        if (!ct.startsWith("multipart/")) {
            decode(new String(body.getBytes(ISO_8859_1), UTF_8), p);
            return p;
        }
        for (String part : body.split(Pattern.quote("--" + ct.substring(ct.indexOf("boundary=") + 9)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h > 0) {
                String head = part.substring(0, h), name = attr(head, "name"), file = attr(head, "filename"), value = part.substring(h + 4, part.length() - 2);
                p.put(name, file == null ? new String(value.getBytes(ISO_8859_1), UTF_8) : value);
                if (file != null) {
                    p.put(name + ".name", file);
                }
            }
        }
        return p;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 4, head.indexOf('"', i + key.length() + 4));
    }

    private static void decode(String s, Map<String, String> p) throws IOException {
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            o.write(b, 0, n);
        }
        return o.toByteArray();
    }
}
