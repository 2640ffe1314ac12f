// Stand-in for OkGo's entry point (com.lzy.okgo.OkGo): makes the POST and GET requests.
package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> BaseRequest<T> get(String url) {
        return new BaseRequest<>(url);
    }
}
