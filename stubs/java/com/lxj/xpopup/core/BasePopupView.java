// Stand-in for XPopup's BasePopupView: this view shown as the content of an Android Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into this view before the first show; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the first show. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        onMain(() -> {
            if (dialog == null) {
                if (getImplLayoutId() != 0) {
                    inflate(getContext(), getImplLayoutId(), this);
                }
                onCreate();
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(this);
                dialog.setCancelable(dismissOnBackPressed);
                dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            }
            dialog.show();
        });
        return this;
    }

    public void dismiss() {
        onMain(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    /** Web pages call show from their script thread. */
    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
