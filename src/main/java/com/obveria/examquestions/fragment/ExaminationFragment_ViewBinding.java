/*
 * Binds the views of ExaminationFragment's layout into the fragment's fields and routes clicks on
 * three row views to its single onViewClicked handler, following Butter Knife's Unbinder contract.
 * The constructor runs on the UI thread once the layout is inflated. unbind reverses every field
 * assignment and listener, and it may be called only once.
 */
package com.obveria.examquestions.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.examquestions.R;
import com.obveria.examquestions.widget.TitleBar;

public class ExaminationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExaminationFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for any of
   * the three row views.
   */
  private View kaoshiIngRlView;

  private View monikaoshiRlView;

  private View lianxikaoshiRlView;

  @UiThread
  public ExaminationFragment_ViewBinding(final ExaminationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or, for the typed lookups, if the view is
    // of another class. The quoted text names the field in that error, so a layout that drops one
    // of these ids fails here rather than with a later null.
    target.kaoshiTitle = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshiTitle'", TitleBar.class);
    target.kaoshiingTv = Utils.findRequiredViewAsType(source, R.id.kaoshiing_tv, "field 'kaoshiingTv'", TextView.class);
    target.kaoshiingView = Utils.findRequiredView(source, R.id.kaoshiing_view, "field 'kaoshiingView'");
    target.monikaoshiTv = Utils.findRequiredViewAsType(source, R.id.monikaoshi_tv, "field 'monikaoshiTv'", TextView.class);
    target.monikaoshiView = Utils.findRequiredView(source, R.id.monikaoshi_view, "field 'monikaoshiView'");
    target.lianxikaoshiTv = Utils.findRequiredViewAsType(source, R.id.lianxikaoshi_tv, "field 'lianxikaoshiTv'", TextView.class);
    target.lianxikaoshiView = Utils.findRequiredView(source, R.id.lianxikaoshi_view, "field 'lianxikaoshiView'");
    // One RecyclerView and SmartRefreshLayout pair is bound for each of the kaoshiIng, kaoshiMoni
    // and kaoshiLianxi lists.
    target.kaoshiIngRv = Utils.findRequiredViewAsType(source, R.id.kaoshi_ing_rv, "field 'kaoshiIngRv'", RecyclerView.class);
    target.kaoshiIngSrl = Utils.findRequiredViewAsType(source, R.id.kaoshi_ing_srl, "field 'kaoshiIngSrl'", SmartRefreshLayout.class);
    target.kaoshiMoniRv = Utils.findRequiredViewAsType(source, R.id.kaoshi_moni_rv, "field 'kaoshiMoniRv'", RecyclerView.class);
    target.kaoshiMoniSrl = Utils.findRequiredViewAsType(source, R.id.kaoshi_moni_srl, "field 'kaoshiMoniSrl'", SmartRefreshLayout.class);
    target.kaoshiLianxiRv = Utils.findRequiredViewAsType(source, R.id.kaoshi_lianxi_rv, "field 'kaoshiLianxiRv'", RecyclerView.class);
    target.kaoshiLianxiSrl = Utils.findRequiredViewAsType(source, R.id.kaoshi_lianxi_srl, "field 'kaoshiLianxiSrl'", SmartRefreshLayout.class);
    // All three rows share one handler, so onViewClicked must tell them apart by the id of p0.
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach the fragment.
    view = Utils.findRequiredView(source, R.id.kaoshi_ing_rl, "method 'onViewClicked'");
    kaoshiIngRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monikaoshi_rl, "method 'onViewClicked'");
    monikaoshiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxikaoshi_rl, "method 'onViewClicked'");
    lianxikaoshiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationFragment target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to the old views lets that view hierarchy be collected
    // while the fragment itself lives on.
    target.kaoshiTitle = null;
    target.kaoshiingTv = null;
    target.kaoshiingView = null;
    target.monikaoshiTv = null;
    target.monikaoshiView = null;
    target.lianxikaoshiTv = null;
    target.lianxikaoshiView = null;
    target.kaoshiIngRv = null;
    target.kaoshiIngSrl = null;
    target.kaoshiMoniRv = null;
    target.kaoshiMoniSrl = null;
    target.kaoshiLianxiRv = null;
    target.kaoshiLianxiSrl = null;

    // Each anonymous listener captures target, so the listeners are removed to stop these views
    // keeping the fragment reachable.
    kaoshiIngRlView.setOnClickListener(null);
    kaoshiIngRlView = null;
    monikaoshiRlView.setOnClickListener(null);
    monikaoshiRlView = null;
    lianxikaoshiRlView.setOnClickListener(null);
    lianxikaoshiRlView = null;
  }
}
