/*
 * Connects a RecordingFragment to the views of its inflated layout: the constructor looks up
 * thirteen views by id and stores them in the fragment's fields, and attaches a debounced click
 * listener to three container views that all forward to the fragment's onViewClicked. The three
 * containers are also kept here so that unbind can detach those listeners. The constructor must
 * run once the layout root exists, before the fragment touches any bound field. After unbind,
 * every bound field is null again.
 */
package com.obveria.examquestions.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.examquestions.R;
import com.obveria.examquestions.widget.TitleBar;

public class RecordingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private RecordingFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View recordingKaoshiIngRlView;

  private View recordingMonikaoshiRlView;

  private View recordingLianxikaoshiRlView;

  /**
   * Each required lookup throws if source has no view with the id, or if the view is not of the
   * requested type; the quoted text names the field or method in that error message.
   */
  public RecordingFragment_ViewBinding(final RecordingFragment target, View source) {
    this.target = target;

    // Reused for the three click containers; each one is also copied into its own field before its
    // listener is attached.
    View view;
    target.recordingTitle = Utils.findRequiredViewAsType(source, R.id.recording_title, "field 'recordingTitle'", TitleBar.class);
    target.recordingKaoshiingTv = Utils.findRequiredViewAsType(source, R.id.recording_kaoshiing_tv, "field 'recordingKaoshiingTv'", TextView.class);
    target.recordingKaoshiingView = Utils.findRequiredView(source, R.id.recording_kaoshiing_view, "field 'recordingKaoshiingView'");
    target.recordingMonikaoshiTv = Utils.findRequiredViewAsType(source, R.id.recording_monikaoshi_tv, "field 'recordingMonikaoshiTv'", TextView.class);
    target.recordingMonikaoshiView = Utils.findRequiredView(source, R.id.recording_monikaoshi_view, "field 'recordingMonikaoshiView'");
    target.recordingLianxikaoshiTv = Utils.findRequiredViewAsType(source, R.id.recording_lianxikaoshi_tv, "field 'recordingLianxikaoshiTv'", TextView.class);
    target.recordingLianxikaoshiView = Utils.findRequiredView(source, R.id.recording_lianxikaoshi_view, "field 'recordingLianxikaoshiView'");
    target.recordingKaoshiIngRv = Utils.findRequiredViewAsType(source, R.id.recording_kaoshi_ing_rv, "field 'recordingKaoshiIngRv'", RecyclerView.class);
    target.recordingKaoshiIngSrl = Utils.findRequiredViewAsType(source, R.id.recording_kaoshi_ing_srl, "field 'recordingKaoshiIngSrl'", SmartRefreshLayout.class);
    target.recordingKaoshiMoniRv = Utils.findRequiredViewAsType(source, R.id.recording_kaoshi_moni_rv, "field 'recordingKaoshiMoniRv'", RecyclerView.class);
    target.recordingKaoshiMoniSrl = Utils.findRequiredViewAsType(source, R.id.recording_kaoshi_moni_srl, "field 'recordingKaoshiMoniSrl'", SmartRefreshLayout.class);
    target.recordingKaoshiLianxiRv = Utils.findRequiredViewAsType(source, R.id.recording_kaoshi_lianxi_rv, "field 'recordingKaoshiLianxiRv'", RecyclerView.class);
    target.recordingKaoshiLianxiSrl = Utils.findRequiredViewAsType(source, R.id.recording_kaoshi_lianxi_srl, "field 'recordingKaoshiLianxiSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recording_kaoshi_ing_rl, "method 'onViewClicked'");
    recordingKaoshiIngRlView = view;
    // The debouncing listener drops a click that arrives right after another before calling
    // doClick; all three containers share target.onViewClicked, which must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_monikaoshi_rl, "method 'onViewClicked'");
    recordingMonikaoshiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_lianxikaoshi_rl, "method 'onViewClicked'");
    recordingLianxikaoshiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first means a repeated unbind fails at
    // the null check instead of clearing the views twice.
    RecordingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordingTitle = null;
    target.recordingKaoshiingTv = null;
    target.recordingKaoshiingView = null;
    target.recordingMonikaoshiTv = null;
    target.recordingMonikaoshiView = null;
    target.recordingLianxikaoshiTv = null;
    target.recordingLianxikaoshiView = null;
    target.recordingKaoshiIngRv = null;
    target.recordingKaoshiIngSrl = null;
    target.recordingKaoshiMoniRv = null;
    target.recordingKaoshiMoniSrl = null;
    target.recordingKaoshiLianxiRv = null;
    target.recordingKaoshiLianxiSrl = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the fragment.
    recordingKaoshiIngRlView.setOnClickListener(null);
    recordingKaoshiIngRlView = null;
    recordingMonikaoshiRlView.setOnClickListener(null);
    recordingMonikaoshiRlView = null;
    recordingLianxikaoshiRlView.setOnClickListener(null);
    recordingLianxikaoshiRlView = null;
  }
}
