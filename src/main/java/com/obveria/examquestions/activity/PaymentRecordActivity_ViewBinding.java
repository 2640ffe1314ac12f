/*
 * Binds PaymentRecordActivity's RecyclerView and SmartRefreshLayout by id into its fields, and
 * clears them on unbind. The one-argument constructor looks them up under the window's decor view,
 * so it must run after the content view is set.
 */
package com.obveria.examquestions.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.examquestions.R;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
    private PaymentRecordActivity target;

    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
        this.target = target;

        target.payRecRv = Utils.findRequiredViewAsType(source, R.id.pay_rec_rv, "field 'payRecRv'", RecyclerView.class);
        target.payRecSrl = Utils.findRequiredViewAsType(source, R.id.pay_rec_srl, "field 'payRecSrl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PaymentRecordActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.payRecRv = null;
        target.payRecSrl = null;
    }
}
