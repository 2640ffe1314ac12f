/*
 * A Dialog in the given theme whose content is set to the loading layout as soon as it is
 * constructed.
 */
package com.obveria.examquestions.widget;

import android.app.Dialog;
import android.content.Context;

import com.obveria.examquestions.R;

/**
 * Loading dialog.
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
    }
}
