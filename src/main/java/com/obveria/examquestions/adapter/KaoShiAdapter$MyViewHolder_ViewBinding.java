/*
 * Connects the six TextView fields of KaoShiAdapter.MyViewHolder to their views in an inflated
 * exam row, looking each one up by resource id under the given source view. unbind sets those
 * fields back to null and can be called only once.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class KaoShiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private KaoShiAdapter.MyViewHolder target;

  public KaoShiAdapter$MyViewHolder_ViewBinding(KaoShiAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not a
    // TextView, and puts the quoted field name in the error message.
    target.itemKaoshiTitleTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_title_tv, "field 'itemKaoshiTitleTv'", TextView.class);
    target.itemKaoshiTimeTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_time_tv, "field 'itemKaoshiTimeTv'", TextView.class);
    target.itemKaoshiFenshuTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_fenshu_tv, "field 'itemKaoshiFenshuTv'", TextView.class);
    target.itemKaoshiXianshiTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_xianshi_tv, "field 'itemKaoshiXianshiTv'", TextView.class);
    target.itemKaoshiStatusTv = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_status_tv, "field 'itemKaoshiStatusTv'", TextView.class);
    target.itemKaoshiTimeStatus = Utils.findRequiredViewAsType(source, R.id.item_kaoshi_time_status, "field 'itemKaoshiTimeStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    KaoShiAdapter.MyViewHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemKaoshiTitleTv = null;
    target.itemKaoshiTimeTv = null;
    target.itemKaoshiFenshuTv = null;
    target.itemKaoshiXianshiTv = null;
    target.itemKaoshiStatusTv = null;
    target.itemKaoshiTimeStatus = null;
  }
}
