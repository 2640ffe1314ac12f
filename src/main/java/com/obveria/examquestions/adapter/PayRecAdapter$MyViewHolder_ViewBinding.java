/*
 * Wires a PayRecAdapter row holder to its layout: the constructor finds the title, time and money
 * text views in the row view with ButterKnife's required lookup, which fails on a missing id, and
 * unbind sets those fields back to null.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class PayRecAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind.
     */
    private PayRecAdapter.MyViewHolder target;

    public PayRecAdapter$MyViewHolder_ViewBinding(PayRecAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.itemPayRecTitle = Utils.findRequiredViewAsType(source, R.id.item_pay_rec_title, "field 'itemPayRecTitle'", TextView.class);
        target.itemPayRecTime = Utils.findRequiredViewAsType(source, R.id.item_pay_rec_time, "field 'itemPayRecTime'", TextView.class);
        target.itemPayRecMoney = Utils.findRequiredViewAsType(source, R.id.item_pay_rec_money, "field 'itemPayRecMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        PayRecAdapter.MyViewHolder target = this.target;
        // target is cleared first, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemPayRecTitle = null;
        target.itemPayRecTime = null;
        target.itemPayRecMoney = null;
    }
}
