/*
 * Inflates its layout into itself, fills the title and right icon from the XML attributes, and
 * gives the back image a default handler; the setters later change the title text or replace
 * either click handler.
 */
package com.obveria.examquestions.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveria.examquestions.R;

/**
 * Title bar: back arrow (finishes the hosting Activity unless replaced), centred title
 * (tb_title), optional right icon (tb_right_icon).
 */
public class TitleBar extends RelativeLayout {

    private final ImageView backIv;
    private final TextView titleTv;
    private final ImageView rightIv;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        backIv = findViewById(R.id.title_bar_back);
        titleTv = findViewById(R.id.title_bar_title);
        rightIv = findViewById(R.id.title_bar_right);
        // Both values are taken out before recycle, since a recycled TypedArray must not be read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleTv.setText(a.getString(R.styleable.TitleBar_tb_title));
        Drawable icon = a.getDrawable(R.styleable.TitleBar_tb_right_icon);
        a.recycle();
        // Without tb_right_icon the right image keeps the visibility the layout gives it.
        if (icon != null) {
            rightIv.setImageDrawable(icon);
            rightIv.setVisibility(VISIBLE);
        }
        backIv.setOnClickListener(v -> {
            Context c = getContext();
            // The context may be a wrapper around the Activity, so base contexts are unwrapped
            // until an Activity or a plain Context is reached; with no Activity found the tap does
            // nothing.
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
    }

    public void settitleContent(String title) {
        titleTv.setText(title);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        backIv.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightIv.setOnClickListener(listener);
    }
}
