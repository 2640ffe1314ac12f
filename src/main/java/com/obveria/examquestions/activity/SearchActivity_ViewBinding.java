/*
 * Wires SearchActivity's view fields and click handling to its layout, and undoes that on unbind.
 * The constructor looks up the text field, list and refresh layout by id and stores them in the
 * activity. It then attaches one debouncing listener each to search_iv and search_btn, both
 * forwarding to onViewClicked. unbind may run only once; it nulls the activity's fields and
 * detaches both listeners.
 */
package com.obveria.examquestions.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.examquestions.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can detach the listener set on search_iv; searchBtnView plays the same
   * role for search_btn.
   */
  private View searchIvView;

  private View searchBtnView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", TextInputEditText.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.searchSrl = Utils.findRequiredViewAsType(source, R.id.search_srl, "field 'searchSrl'", SmartRefreshLayout.class);
    // findRequiredView throws when the id is absent, and the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchRv = null;
    target.searchSrl = null;

    searchIvView.setOnClickListener(null);
    searchIvView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
