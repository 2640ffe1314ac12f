/*
 * Connects the fields of RecordKaoShiAndMoNiAdapter.MyViewHolder to the views of one inflated row.
 * The constructor looks up each of the eight views by its ID in the source view and stores it in
 * the matching holder field. unbind later clears all eight fields and drops the holder. The
 * constructor must run before the holder's fields are read, and unbind can succeed only once.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class RecordKaoShiAndMoNiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which marks the binding as cleared.
   */
  private RecordKaoShiAndMoNiAdapter.MyViewHolder target;

  public RecordKaoShiAndMoNiAdapter$MyViewHolder_ViewBinding(
      RecordKaoShiAndMoNiAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when no view with this ID exists under source, or when
    // the view is not of the named class. The row layout must therefore contain all eight IDs with
    // the listed widget types; the quoted field name only labels that error.
    target.itemRecordKaoshiTitleTv = Utils.findRequiredViewAsType(source, R.id.item_record_kaoshi_title_tv, "field 'itemRecordKaoshiTitleTv'", TextView.class);
    target.itemRecordKaoshiTimeTv = Utils.findRequiredViewAsType(source, R.id.item_record_kaoshi_time_tv, "field 'itemRecordKaoshiTimeTv'", TextView.class);
    target.itemRecordKaoshiZongfenTv = Utils.findRequiredViewAsType(source, R.id.item_record_kaoshi_zongfen_tv, "field 'itemRecordKaoshiZongfenTv'", TextView.class);
    target.itemRecordKaoshiXianshiTv = Utils.findRequiredViewAsType(source, R.id.item_record_kaoshi_xianshi_tv, "field 'itemRecordKaoshiXianshiTv'", TextView.class);
    target.itemRecordKaoshiYongshiTv = Utils.findRequiredViewAsType(source, R.id.item_record_kaoshi_yongshi_tv, "field 'itemRecordKaoshiYongshiTv'", TextView.class);
    target.itemRecordKaoshiFenshuTv = Utils.findRequiredViewAsType(source, R.id.item_record_kaoshi_fenshu_tv, "field 'itemRecordKaoshiFenshuTv'", TextView.class);
    target.itemRecordKaoshiFenshuLl = Utils.findRequiredViewAsType(source, R.id.item_record_kaoshi_fenshu_ll, "field 'itemRecordKaoshiFenshuLl'", LinearLayout.class);
    target.itemRecordTimeFenRl = Utils.findRequiredViewAsType(source, R.id.item_record_time_fen_rl, "field 'itemRecordTimeFenRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordKaoShiAndMoNiAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordKaoshiTitleTv = null;
    target.itemRecordKaoshiTimeTv = null;
    target.itemRecordKaoshiZongfenTv = null;
    target.itemRecordKaoshiXianshiTv = null;
    target.itemRecordKaoshiYongshiTv = null;
    target.itemRecordKaoshiFenshuTv = null;
    target.itemRecordKaoshiFenshuLl = null;
    target.itemRecordTimeFenRl = null;
  }
}
