/*
 * Finds the three TextViews of a CuoTiAdapter data row inside the row's root view and assigns them
 * to the holder. unbind clears the holder's fields and refuses a second call. Any lookup throws
 * with the field name when its id is missing.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class CuoTiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CuoTiAdapter.MyViewHolder target;

  public CuoTiAdapter$MyViewHolder_ViewBinding(CuoTiAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemCuotiTitleTv = Utils.findRequiredViewAsType(source, R.id.item_cuoti_title_tv, "field 'itemCuotiTitleTv'", TextView.class);
    target.itemCuotiNumTv = Utils.findRequiredViewAsType(source, R.id.item_cuoti_num_tv, "field 'itemCuotiNumTv'", TextView.class);
    target.itemCuotiLianxiTv = Utils.findRequiredViewAsType(source, R.id.item_cuoti_lianxi_tv, "field 'itemCuotiLianxiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CuoTiAdapter.MyViewHolder target = this.target;
    // target becomes null after the first unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCuotiTitleTv = null;
    target.itemCuotiNumTv = null;
    target.itemCuotiLianxiTv = null;
  }
}
