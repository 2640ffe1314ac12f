/*
 * Finds a HomeTypeAdapter row's CircleImageView and TextView inside the row root and assigns them
 * to the holder. unbind nulls both fields. A missing or mistyped view throws with the field name.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeTypeAdapter.MyViewHolder target;

  public HomeTypeAdapter$MyViewHolder_ViewBinding(HomeTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemHomeTypeIv = Utils.findRequiredViewAsType(source, R.id.item_home_type_iv, "field 'itemHomeTypeIv'", CircleImageView.class);
    target.itemHomeTypeTv = Utils.findRequiredViewAsType(source, R.id.item_home_type_tv, "field 'itemHomeTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTypeAdapter.MyViewHolder target = this.target;
    // After the first unbind, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeTypeIv = null;
    target.itemHomeTypeTv = null;
  }
}
