// Stand-in for XPopup's LoadingPopupView: a spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Shows a progress spinner beside a title that setTitle can replace later.
 */
public class LoadingPopupView extends BasePopupView {
    private final TextView title;

    public LoadingPopupView(Context context, CharSequence text) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(context));
        title = new TextView(context);
        title.setText(text);
        box.addView(title);
        addView(box);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
