// Stand-in for Umeng's UMShareAPI: WeChat sign-in as on a phone logged in to the account in system properties wechat.* (no wechat.openid: no WeChat).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Fakes WeChat sign-in: with wechat.openid set, getPlatformInfo hands the wechat.* system
 * properties to the listener on the main thread, otherwise an error; setShareConfig is ignored.
 */
public class UMShareAPI {
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        post(() -> {
            if (!weChatReady()) {
                listener.onError(platform, 0, notInstalled());
                return;
            }
            Map<String, String> data = new HashMap<>();
            for (String key : new String[]{"openid", "unionid", "name", "iconurl"}) {
                data.put(key, System.getProperty("wechat." + key));
            }
            listener.onComplete(platform, 0, data);
        });
    }

    static boolean weChatReady() {
        return System.getProperty("wechat.openid") != null;
    }

    static Throwable notInstalled() {
        return new IllegalStateException("WeChat is not installed");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
