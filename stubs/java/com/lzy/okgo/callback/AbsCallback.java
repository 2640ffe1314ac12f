// Stand-in for OkGo's callback base: converts the OkHttp answer off the main thread and reports on it.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class AbsCallback<T> implements Callback {
    public abstract void onSuccess(Response<T> response);

    /** Called when there is no answer (code -1). */
    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    abstract T convert(okhttp3.Response raw) throws IOException;

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(() -> onError(new Response<T>(null, -1, e.getMessage())));
    }

    @Override
    public void onResponse(Call call, okhttp3.Response raw) {
        try (okhttp3.Response r = raw) {
            T body = convert(r);
            post(() -> onSuccess(new Response<>(body, r.code(), r.message())));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }
}
