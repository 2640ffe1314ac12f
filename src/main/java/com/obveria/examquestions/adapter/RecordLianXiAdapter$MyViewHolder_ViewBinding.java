/*
 * Looks up the four TextViews of a RecordLianXiAdapter.MyViewHolder row by ID in the source view
 * and stores them in the holder's fields. unbind nulls those fields and the held target, and a
 * second call to unbind throws IllegalStateException.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class RecordLianXiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecordLianXiAdapter.MyViewHolder target;

  public RecordLianXiAdapter$MyViewHolder_ViewBinding(RecordLianXiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing from source or the view is not a
    // TextView, so the row layout must contain all four IDs.
    target.itemRecordLianxiTitleTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_title_tv, "field 'itemRecordLianxiTitleTv'", TextView.class);
    target.itemRecordLianxiNumTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_num_tv, "field 'itemRecordLianxiNumTv'", TextView.class);
    target.itemRecordLianxiTimeTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_time_tv, "field 'itemRecordLianxiTimeTv'", TextView.class);
    target.itemRecordLianxiBottomTv = Utils.findRequiredViewAsType(source, R.id.item_record_lianxi_bottom_tv, "field 'itemRecordLianxiBottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordLianXiAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordLianxiTitleTv = null;
    target.itemRecordLianxiNumTv = null;
    target.itemRecordLianxiTimeTv = null;
    target.itemRecordLianxiBottomTv = null;
  }
}
