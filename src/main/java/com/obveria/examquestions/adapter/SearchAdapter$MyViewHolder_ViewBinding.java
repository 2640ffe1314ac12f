/*
 * Fills the four TextViews of SearchAdapter.MyViewHolder by looking each one up by ID in the row
 * view. unbind clears those fields once and throws IllegalStateException on any later call.
 */
package com.obveria.examquestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.MyViewHolder target;

  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent from source or the view found is not a TextView.
    target.itemSearchTitle = Utils.findRequiredViewAsType(source, R.id.item_search_title, "field 'itemSearchTitle'", TextView.class);
    target.itemSearchStatusKaoshi = Utils.findRequiredViewAsType(source, R.id.item_search_status_kaoshi, "field 'itemSearchStatusKaoshi'", TextView.class);
    target.itemSearchStatusMoni = Utils.findRequiredViewAsType(source, R.id.item_search_status_moni, "field 'itemSearchStatusMoni'", TextView.class);
    target.itemSearchStatusLianxi = Utils.findRequiredViewAsType(source, R.id.item_search_status_lianxi, "field 'itemSearchStatusLianxi'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchTitle = null;
    target.itemSearchStatusKaoshi = null;
    target.itemSearchStatusMoni = null;
    target.itemSearchStatusLianxi = null;
  }
}
