/*
 * Wires a MyBaoMingAdapter row holder to its layout: the constructor looks up the six text views
 * and the container view in the row view and stores each in the holder's field, and unbind sets
 * them all back to null. Each lookup is ButterKnife's required kind, so an id missing from the row
 * layout fails at construction instead of leaving a null field.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class MyBaoMingAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null once unbind has run.
     */
    private MyBaoMingAdapter.MyViewHolder target;

    public MyBaoMingAdapter$MyViewHolder_ViewBinding(MyBaoMingAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.itemKaoshiTitleTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_title_tv, "field 'itemKaoshiTitleTv'", TextView.class);
        target.itemKaoshiTimeTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_time_tv, "field 'itemKaoshiTimeTv'", TextView.class);
        target.itemKaoshiFenshuTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_fenshu_tv, "field 'itemKaoshiFenshuTv'", TextView.class);
        target.itemKaoshiXianshiTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_xianshi_tv, "field 'itemKaoshiXianshiTv'", TextView.class);
        target.itemKaoshiStatusTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_status_tv, "field 'itemKaoshiStatusTv'", TextView.class);
        target.itemKaoshiTimeStatus = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_time_status, "field 'itemKaoshiTimeStatus'", TextView.class);
        target.itemKaoshiView = Utils.findRequiredView(source, R.id.item_kaoshi_view, "field 'itemKaoshiView'");
    }

    @Override
    public void unbind() {
        MyBaoMingAdapter.MyViewHolder target = this.target;
        // Clearing target before nulling the fields makes a second unbind call fail here instead
        // of repeating the work on a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemKaoshiTitleTv = null;
        target.itemKaoshiTimeTv = null;
        target.itemKaoshiFenshuTv = null;
        target.itemKaoshiXianshiTv = null;
        target.itemKaoshiStatusTv = null;
        target.itemKaoshiTimeStatus = null;
        target.itemKaoshiView = null;
    }
}
