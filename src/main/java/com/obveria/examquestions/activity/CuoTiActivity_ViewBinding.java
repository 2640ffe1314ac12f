/*
 * Binds CuoTiActivity's list and pull-layout fields from its layout by view id and clears them
 * again on unbind; the one-argument constructor searches from the window's decor view.
 */
package com.obveria.examquestions.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.examquestions.R;

public class CuoTiActivity_ViewBinding implements Unbinder {
    private CuoTiActivity target;

    @UiThread
    public CuoTiActivity_ViewBinding(CuoTiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CuoTiActivity_ViewBinding(CuoTiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type.
        target.cuotiRv = Utils.findRequiredViewAsType(source, R.id.cuoti_rv, "field 'cuotiRv'", RecyclerView.class);
        target.cuotiSrl = Utils.findRequiredViewAsType(source, R.id.cuoti_srl, "field 'cuotiSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CuoTiActivity target = this.target;
        // Because target is nulled below, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cuotiRv = null;
        target.cuotiSrl = null;
    }
}
