/*
 * Binds HomeFragment's header, list and refresh views into its fields and sends taps on the search
 * icon to onViewClicked. unbind undoes both and may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeSearchIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here with the field's name, so the layout
    // must keep all eight ids.
    target.homeTitleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'homeTitleTv'", TextView.class);
    target.homeHeaderCiv = Utils.findRequiredViewAsType(source, R.id.home_header_civ, "field 'homeHeaderCiv'", CircleImageView.class);
    target.homeNameTv = Utils.findRequiredViewAsType(source, R.id.home_name_tv, "field 'homeNameTv'", TextView.class);
    target.homeIdTv = Utils.findRequiredViewAsType(source, R.id.home_id_tv, "field 'homeIdTv'", TextView.class);
    target.homeTypeRv = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'homeTypeRv'", RecyclerView.class);
    target.homeSizeTv = Utils.findRequiredViewAsType(source, R.id.home_size_tv, "field 'homeSizeTv'", TextView.class);
    target.homeListRv = Utils.findRequiredViewAsType(source, R.id.home_list_rv, "field 'homeListRv'", RecyclerView.class);
    target.homeSrl = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'homeSrl'", SmartRefreshLayout.class);
    // The search icon has no field on the fragment and is held here only so unbind can remove its
    // listener. The debouncing listener filters rapid repeat taps before they reach the fragment's
    // own AntiShake check.
    view = Utils.findRequiredView(source, R.id.home_search_iv, "method 'onViewClicked'");
    homeSearchIvView = view;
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
    HomeFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleTv = null;
    target.homeHeaderCiv = null;
    target.homeNameTv = null;
    target.homeIdTv = null;
    target.homeTypeRv = null;
    target.homeSizeTv = null;
    target.homeListRv = null;
    target.homeSrl = null;

    // The listener captures target, so it is detached to stop the search view keeping the fragment
    // reachable.
    homeSearchIvView.setOnClickListener(null);
    homeSearchIvView = null;
  }
}
