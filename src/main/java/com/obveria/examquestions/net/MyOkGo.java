/*
 * Sends POST requests through OkGo and turns each executed reply into a callback: onSuccess with a
 * parsed entity, or onError with a code, a message and the request URL. getPostRequest builds the
 * request against Constants.appUrl() and the saved token. send executes it and walks the checks in
 * order: null response, HTTP failure, empty body, then the body's code field.
 */
package com.obveria.examquestions.net;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.LoginManager;

public class MyOkGo {

    public interface NetResultCallback {
        /**
         * 成功回调
         */
        void onSuccess(BaseJsonEntity baseJsonEntity);

        /**
         * 失败回调
         */
        void onError(String code, String msg, String url);
    }

    /*
     * 获取网络请求Builder
     * @param url
     * @param tag
     * @return
     */
    public static PostRequest<String> getPostRequest(String url, Object tag) {
        // The tag lets OkGo cancel requests as a group, such as all requests started by one
        // screen.
        PostRequest<String> postRequest = (PostRequest<String>)
                OkGo.<String>post(Constants.appUrl() + url).tag(tag);
        // The token header is added only when a non-empty token is saved, so requests made while
        // logged out go without it.
        String token = MyApplication.UserPF.readHeader();
        if (!TextUtils.isEmpty(token)) {
            postRequest.headers("token", token);
        }
        return postRequest;
    }

    /**
     * 网络请求发送
     */
    public static void send(final Context context, final PostRequest<String> post,
                            final NetResultCallback netResultCallback, final BaseJsonEntity baseJsonEntity) {
        // A null request returns without any callback, so the caller gets no onError.
        if (post == null) return;
         post.execute(new StringCallback() {
             @Override
             public void onSuccess(Response<String> response) {
                 if (response == null) {
                     netResultCallback.onError(String.valueOf(-1), "response为空",post.getUrl());
                     return;
                 }
                 if (!response.isSuccessful()) {
                     netResultCallback.onError(String.valueOf(response.code()), response.message(),post.getUrl());
                     return;
                 }
                 String result = response.body();
                 if (TextUtils.isEmpty(result)) {
                     netResultCallback.onError(String.valueOf(response.code()), "result为空",post.getUrl());
                     return;
                 }

                 String code = FastJsonUtils.getStr(result, Constants.CODE);
                 String msg = FastJsonUtils.getStr(result, Constants.MEASSAGE);
                 // Codes other than "200" and "400" reach onError without the logout check.
                 if (Constants.STATUS_SUCCESS.equals(code)) {
                     // The JSON check runs on the body with newlines removed, while the parse
                     // below uses the unmodified body.
                     if (!FastJsonUtils.isJson(result.replaceAll("\n", ""))) {
                         netResultCallback.onError(code, "数据解析异常",post.getUrl());
                         return;
                     }
                     // baseJsonEntity serves only for its runtime class; the callback receives a
                     // new instance parsed from the body and tagged with the request URL.
                     BaseJsonEntity model = FastJsonUtils.parseObject(result, baseJsonEntity.getClass());
                     // If parsing yields null, onError is called.
                     if (model != null) {
                         model.setRequestUrl(post.getUrl());
                         netResultCallback.onSuccess(model);
                     } else {
                         netResultCallback.onError(code, "数据解析异常",post.getUrl());
                     }
                 } else if (Constants.STATUS_ERROR.equals(code)) {
                     // forceOutLogToLogIn logs out only for specific messages; onError is called
                     // afterwards in either case.
                     LoginManager.forceOutLogToLogIn(context, msg);
                     netResultCallback.onError(code, msg,post.getUrl());
                 } else {
                     netResultCallback.onError(code, msg,post.getUrl());
                 }
             }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Without a response the reported code is "-1"; otherwise it is the HTTP status,
                // and the message is always the fixed network-error text.
                int code = -1;
                if (response != null) {
                    code = response.code();
                }
                netResultCallback.onError(String.valueOf(code), "网络出错,请稍后重试",post.getUrl());

            }

        });

    }
}
