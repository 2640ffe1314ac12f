// Stand-in for XPopup's builder (com.lxj.xpopup.XPopup): the options this app sets; confirm, loading and custom popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builder options reach a popup only through apply, which copies the back-press and outside-touch
 * flags; asConfirm builds its dialog from plain views rather than XPopup's own confirm layout.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean back = true;
        private boolean outside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean b) {
            back = b;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            outside = b;
            return this;
        }

        /**
         * This option and the next three ignore their argument here, whereas XPopup stores each in
         * the popup's settings.
         */
        public Builder isDestroyOnDismiss(boolean b) {
            return this;
        }

        public Builder hasShadowBg(boolean b) {
            return this;
        }

        public Builder enableDrag(boolean b) {
            return this;
        }

        public Builder moveUpToKeyboard(boolean b) {
            return this;
        }

        private <P extends BasePopupView> P apply(P popup) {
            popup.dismissOnBackPressed = back;
            popup.dismissOnTouchOutside = outside;
            return popup;
        }

        /** Title, content and a button bar; both buttons close the popup after their listener. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, final OnConfirmListener confirmListener,
                                       final OnCancelListener cancelListener, boolean isHideCancel) {
            final BasePopupView popup = apply(new BasePopupView(context));
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(48, 48, 48, 24);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            box.addView(titleView);
            TextView contentView = new TextView(context);
            contentView.setText(content);
            box.addView(contentView);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.END);
            Button cancel = new Button(context);
            cancel.setText(cancelText);
            cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                popup.dismiss();
            });
            bar.addView(cancel);
            Button confirm = new Button(context);
            confirm.setText(confirmText);
            confirm.setOnClickListener(v -> {
                // Unlike XPopup, which skips a null confirm listener, this stub calls it with no
                // check.
                confirmListener.onConfirm();
                popup.dismiss();
            });
            bar.addView(confirm);
            box.addView(bar);
            popup.addView(box);
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return apply(new LoadingPopupView(context, title));
        }

        /** The app's own popup, with the options applied; the caller shows it. */
        public BasePopupView asCustom(BasePopupView popup) {
            return apply(popup);
        }
    }
}
