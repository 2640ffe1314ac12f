/*
 * Checks how MyOkGo hands server answers to its callbacks. It uses a local HTTP echo server whose
 * response body is whatever JSON the request carried in its "answer" form field. Each send records
 * one entry in calls: "ok " plus the request URL on success, or the code and message on error.
 * await blocks until that entry arrives and returns it. The first test covers an error code, a
 * success, an unparsable body and a stopped server. The second shows that a refused login keeps
 * the session, while a 400 with the message 踢出登录 clears the login flag and header, starts
 * LoginActivity and toasts the message.
 */
package com.obveria.examquestions;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.MyOkGo;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** MyOkGo's envelope rules and the forced logout on a token message (J23). */
public class MyOkGoTest extends AppTestBase {
    /**
     * Callback results in arrival order. await remembers the list size before sending and returns
     * the entry at that index, so each call reads only its own result as long as requests are
     * awaited one at a time.
     */
    private final List<String> calls = new ArrayList<>();
    /** Answers each request with the body given in its "answer" field. */
    private HttpServer echo;

    @Before
    public void startEcho() throws Exception {
        // Port 0 lets the system pick a free port, which useEcho reads back from getAddress.
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", x -> {
            String form = new String(x.getRequestBody().readAllBytes(), UTF_8);
            // Everything after the first '=' in the form body is decoded as the answer, so only a
            // body holding the single answer field echoes cleanly.
            byte[] out = URLDecoder.decode(form.substring(form.indexOf('=') + 1), UTF_8).getBytes(UTF_8);
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        echo.start();
    }

    @After
    public void stopEcho() {
        echo.stop(0);
    }

    /**
     * Sets examquestions.apiUrl to the echo's address. The success assertion, which expects this
     * address plus the path, shows that later requests go there.
     */
    private String useEcho() {
        String url = "http://127.0.0.1:" + echo.getAddress().getPort();
        System.setProperty("examquestions.apiUrl", url);
        return url;
    }

    private void send(String path, String answer) {
        PostRequest<String> request = MyOkGo.getPostRequest(path, this);
        // With a null answer no field is added.
        if (answer != null) request.params("answer", answer);
        MyOkGo.send(RuntimeEnvironment.getApplication(), request, new MyOkGo.NetResultCallback() {
            public void onSuccess(BaseJsonEntity entity) {
                calls.add("ok " + entity.getRequestUrl());
            }

            public void onError(String code, String msg, String url) {
                calls.add(code + " " + msg);
            }
        }, new BaseJsonEntity());
    }

    private String await(String path, String answer) {
        // Index the new entry will take, e.g. 2 after two earlier calls.
        int n = calls.size();
        send(path, answer);
        waitUntil(() -> calls.size() > n);
        return calls.get(n);
    }

    @Test
    public void answersReachTheirCallbacks() {
        String url = useEcho();
        assertEquals("500 服务器错误", await("/a", "{\"code\":\"500\",\"message\":\"服务器错误\"}"));
        assertEquals("ok " + url + "/b", await("/b", "{\"code\":\"200\",\"message\":\"请求成功\",\"obj\":{}}"));
        // fastjson reads the code past the line comment, but with the lines joined it is no JSON.
        assertEquals("200 数据解析异常", await("/c", "{\"code\":\"200\",//\n\"obj\":{}}"));
        // With the echo stopped, the next request cannot connect, and MyOkGo reports that as code
        // -1.
        echo.stop(0);
        assertEquals("-1 网络出错,请稍后重试", await("/d", null));
    }

    @Test
    public void onlyTokenMessagesLogOut() {
        logIn();
        // Before useEcho, the request goes to the regular API address. Sent without fields, it is
        // refused with a 400 that must not end the session.
        assertEquals("400 企业ID不存在", await("/api/login/login_on", null));
        assertTrue(MyApplication.UserPF.readIsLogin());
        assertNull(nextStarted());

        useEcho();
        assertEquals("400 踢出登录", await("/e", "{\"code\":\"400\",\"message\":\"踢出登录\",\"obj\":\"\"}"));
        assertFalse(MyApplication.UserPF.readIsLogin());
        assertEquals("", MyApplication.UserPF.readHeader());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("踢出登录", lastToast());
    }
}
