/*
 * Binds MyBaoMingActivity's annotated fields to views found by id under a root view, routes clicks
 * on the two tab headers to onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as that root. Every lookup is required, so a layout
 * missing any of these ids fails during construction.
 */
package com.obveria.examquestions.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.examquestions.R;

public class MyBaoMingActivity_ViewBinding implements Unbinder {
  private MyBaoMingActivity target;

  /**
   * The header views are kept only so that unbind can detach their click listeners.
   */
  private View baomingIngRlView;

  private View historyBaomingRlView;

  public MyBaoMingActivity_ViewBinding(MyBaoMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBaoMingActivity_ViewBinding(final MyBaoMingActivity target, View source) {
    this.target = target;

    View view;
    target.baomingIngTv = Utils.findRequiredViewAsType(source, R.id.baoming_ing_tv, "field 'baomingIngTv'", TextView.class);
    target.baomingIngView = Utils.findRequiredView(source, R.id.baoming_ing_view, "field 'baomingIngView'");
    target.historyBaomingTv = Utils.findRequiredViewAsType(source, R.id.history_baoming_tv, "field 'historyBaomingTv'", TextView.class);
    target.historyBaomingView = Utils.findRequiredView(source, R.id.history_baoming_view, "field 'historyBaomingView'");
    target.baomingIngRv = Utils.findRequiredViewAsType(source, R.id.baoming_ing_rv, "field 'baomingIngRv'", RecyclerView.class);
    target.baomingIngSrl = Utils.findRequiredViewAsType(source, R.id.baoming_ing_srl, "field 'baomingIngSrl'", SmartRefreshLayout.class);
    target.historyBaomingRv = Utils.findRequiredViewAsType(source, R.id.history_baoming_rv, "field 'historyBaomingRv'", RecyclerView.class);
    target.historyBaomingSrl = Utils.findRequiredViewAsType(source, R.id.history_baoming_srl, "field 'historyBaomingSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.baoming_ing_rl, "method 'onViewClicked'");
    baomingIngRlView = view;
    // Clicks reach onViewClicked through the debouncing listener's doClick, and the activity then
    // applies its own AntiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_baoming_rl, "method 'onViewClicked'");
    historyBaomingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBaoMingActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baomingIngTv = null;
    target.baomingIngView = null;
    target.historyBaomingTv = null;
    target.historyBaomingView = null;
    target.baomingIngRv = null;
    target.baomingIngSrl = null;
    target.historyBaomingRv = null;
    target.historyBaomingSrl = null;

    // Clearing the listeners removes the anonymous click classes, which hold a reference to the
    // activity.
    baomingIngRlView.setOnClickListener(null);
    baomingIngRlView = null;
    historyBaomingRlView.setOnClickListener(null);
    historyBaomingRlView = null;
  }
}
