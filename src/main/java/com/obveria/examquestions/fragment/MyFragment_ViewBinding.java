/*
 * Connects MyFragment's fields and clicks to the inflated layout: it finds the avatar, name and
 * number views and puts a debouncing click listener on the avatar and on the nickname, password,
 * payment and logout rows, each forwarding to onViewClicked. The five clickable views are kept in
 * fields so unbind can remove their listeners. unbind clears the fragment's fields and those
 * listeners and may run only once.
 */
package com.obveria.examquestions.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's avatar, nickname and number, and the clicks of the avatar and the four rows.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept only so unbind can detach the listener set on each view.
   */
  private View myHeaderCivView;
  private View myNicknameTvView;
  private View myPwdTvView;
  private View myPayTvView;
  private View myLogoutTvView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is looked up once and then cast, because it serves both as a bound field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.my_header_civ, "field 'myHeaderCiv' and method 'onViewClicked'");
    target.myHeaderCiv = Utils.castView(view, R.id.my_header_civ, "field 'myHeaderCiv'", CircleImageView.class);
    myHeaderCivView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely before
    // calling doClick; onViewClicked then applies its own AntiShake check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
    target.myIdTv = Utils.findRequiredViewAsType(source, R.id.my_id_tv, "field 'myIdTv'", TextView.class);
    // This row has no field in the fragment; only its click is bound, and the view is kept to
    // detach it later.
    view = Utils.findRequiredView(source, R.id.my_nickname_tv, "method 'onViewClicked'");
    myNicknameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pwd_tv, "method 'onViewClicked'");
    myPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pay_tv, "method 'onViewClicked'");
    myPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_logout_tv, "method 'onViewClicked'");
    myLogoutTvView = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind fail at the check above.
    this.target = null;

    target.myHeaderCiv = null;
    target.myNameTv = null;
    target.myIdTv = null;

    // Removing each listener before dropping the view stops later clicks from reaching the
    // fragment after unbind.
    myHeaderCivView.setOnClickListener(null);
    myHeaderCivView = null;
    myNicknameTvView.setOnClickListener(null);
    myNicknameTvView = null;
    myPwdTvView.setOnClickListener(null);
    myPwdTvView = null;
    myPayTvView.setOnClickListener(null);
    myPayTvView = null;
    myLogoutTvView.setOnClickListener(null);
    myLogoutTvView = null;
  }
}
