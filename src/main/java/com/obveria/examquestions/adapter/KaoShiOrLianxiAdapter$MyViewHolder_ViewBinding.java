/*
 * Looks up the four TextView fields of KaoShiOrLianxiAdapter.MyViewHolder by resource id under a
 * record row's source view, and sets them back to null on unbind.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class KaoShiOrLianxiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private KaoShiOrLianxiAdapter.MyViewHolder target;

  public KaoShiOrLianxiAdapter$MyViewHolder_ViewBinding(KaoShiOrLianxiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView, and
    // names the field in the message.
    target.itemRecordLianxiTitleTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_title_tv, "field 'itemRecordLianxiTitleTv'", TextView.class);
    target.itemRecordLianxiNumTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_num_tv, "field 'itemRecordLianxiNumTv'", TextView.class);
    target.itemRecordLianxiTimeTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_time_tv, "field 'itemRecordLianxiTimeTv'", TextView.class);
    target.itemRecordLianxiBottomTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_bottom_tv, "field 'itemRecordLianxiBottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    KaoShiOrLianxiAdapter.MyViewHolder target = this.target;
    // unbind works only once, because the first call sets target to null and a repeat call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordLianxiTitleTv = null;
    target.itemRecordLianxiNumTv = null;
    target.itemRecordLianxiTimeTv = null;
    target.itemRecordLianxiBottomTv = null;
  }
}
