// Stand-in for Umeng's ShareAction: sharing succeeds on the first listed platform when WeChat is there (see UMShareAPI).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Skips the share board: open reports on the first platform given to setDisplayList, and the media
 * is ignored.
 */
public class ShareAction {
    private SHARE_MEDIA[] platforms;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        SHARE_MEDIA platform = platforms[0];
        listener.onStart(platform);
        UMShareAPI.post(() -> {
            if (UMShareAPI.weChatReady()) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, UMShareAPI.notInstalled());
            }
        });
    }
}
