/*
 * Finds the six TextViews and one LinearLayout of a HomeListAdapter data row inside the row's root
 * view and assigns them to the holder's fields. unbind nulls all seven fields. Each lookup throws
 * with the field's name when the id is absent or the view has another type, so the row layout must
 * define every id.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class HomeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.MyViewHolder target;

  /**
   * source is the row's root view, passed in when the holder is created, so lookups search only
   * that row.
   */
  public HomeListAdapter$MyViewHolder_ViewBinding(HomeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemHomeListTitle = Utils.findRequiredViewAsType(source, R.id.item_home_list_title, "field 'itemHomeListTitle'", TextView.class);
    target.itemHomeListTime = Utils.findRequiredViewAsType(source, R.id.item_home_list_time, "field 'itemHomeListTime'", TextView.class);
    target.itemHomeListZongfen = Utils.findRequiredViewAsType(source, R.id.item_home_list_zongfen, "field 'itemHomeListZongfen'", TextView.class);
    target.itemHomeListXianshi = Utils.findRequiredViewAsType(source, R.id.item_home_list_xianshi, "field 'itemHomeListXianshi'", TextView.class);
    target.itemHomeListDaojishi = Utils.findRequiredViewAsType(source, R.id.item_home_list_daojishi, "field 'itemHomeListDaojishi'", TextView.class);
    target.itemHomeListTimeMsg = Utils.findRequiredViewAsType(source, R.id.item_home_list_time_msg, "field 'itemHomeListTimeMsg'", TextView.class);
    target.itemHomeListLl = Utils.findRequiredViewAsType(source, R.id.item_home_list_ll, "field 'itemHomeListLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeListAdapter.MyViewHolder target = this.target;
    // target is null after the first unbind, which makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeListTitle = null;
    target.itemHomeListTime = null;
    target.itemHomeListZongfen = null;
    target.itemHomeListXianshi = null;
    target.itemHomeListDaojishi = null;
    target.itemHomeListTimeMsg = null;
    target.itemHomeListLl = null;
  }
}
