// Stand-in for OkGo's request base (and its GET request): url, headers, tag; runs on one shared OkHttp client.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    final Request.Builder builder;

    public BaseRequest(String url) {
        this.url = url;
        builder = new Request.Builder().url(url);
    }

    public BaseRequest<T> headers(String key, String value) {
        builder.header(key, value);
        return this;
    }

    public BaseRequest<T> tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public String getUrl() {
        return url;
    }

    Request build() {
        return builder.build();
    }

    /** Any callback type is accepted, as the app calls OkGo.get(url) without a type argument. */
    public void execute(AbsCallback<?> callback) {
        CLIENT.newCall(build()).enqueue(callback);
    }
}
