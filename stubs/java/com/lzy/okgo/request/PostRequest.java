// Stand-in for OkGo's PostRequest: params go out as a form, or as multipart when a file is among them.
package com.lzy.okgo.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Keeps params in insertion order, ints as text, and at build sends them as multipart if any value
 * is a File, else as a url-encoded form.
 */
public class PostRequest<T> extends BaseRequest<T> {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    @Override
    Request build() {
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasFile = false;
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            if (v instanceof File) {
                File f = (File) v;
                multi.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
                hasFile = true;
            } else if (v != null) {
                form.add(e.getKey(), (String) v);
                multi.addFormDataPart(e.getKey(), (String) v);
            }
        }
        return builder.post(hasFile ? multi.build() : form.build()).build();
    }
}
