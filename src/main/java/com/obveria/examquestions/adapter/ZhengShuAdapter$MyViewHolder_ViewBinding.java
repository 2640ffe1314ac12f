/*
 * Binds the four views of a ZhengShuAdapter.MyViewHolder row to the holder's fields, and later
 * clears them. The constructor looks up each view by id and type. unbind nulls the fields and
 * throws if it is called a second time.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class ZhengShuAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private ZhengShuAdapter.MyViewHolder target;

    public ZhengShuAdapter$MyViewHolder_ViewBinding(ZhengShuAdapter.MyViewHolder target, View source) {

        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the row layout or the view has
        // another type. The quoted field name only goes into that error message.
        target.zhengshuIv = Utils.findRequiredViewAsType(source, R.id.zhengshu_iv, "field 'zhengshuIv'", ImageView.class);
        target.zhengshuTitleTv = Utils.findRequiredViewAsType(source, R.id.zhengshu_title_tv, "field 'zhengshuTitleTv'", TextView.class);
        target.zhengshuTimeTv = Utils.findRequiredViewAsType(source, R.id.zhengshu_time_tv, "field 'zhengshuTimeTv'", TextView.class);
        target.zhengshuTv = Utils.findRequiredViewAsType(source, R.id.zhengshu_tv, "field 'zhengshuTv'", TextView.class);
    }

    @Override
    public void unbind() {

        ZhengShuAdapter.MyViewHolder target = this.target;
        // Nulling the target before the fields are cleared makes any later unbind hit this check
        // and throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhengshuIv = null;
        target.zhengshuTitleTv = null;
        target.zhengshuTimeTv = null;
        target.zhengshuTv = null;
    }
}
