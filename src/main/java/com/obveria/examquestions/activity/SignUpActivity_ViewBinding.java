/*
 * Binds SignUpActivity's four text fields and its two clickable views to the inflated layout, then
 * releases them again. Each field is found by id with a type check and written straight into the
 * activity. sign_up_iv and sign_up_btn each get a debouncing listener calling onViewClicked, where
 * the view id chooses the action. unbind clears all of this and throws if called a second time.
 */
package com.obveria.examquestions.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.obveria.examquestions.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Kept so unbind can remove the click listener from sign_up_iv; signUpBtnView below has the same
   * role for the button.
   */
  private View signUpIvView;

  private View signUpBtnView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Type-checked lookup: a missing view, or one that is not a TextInputEditText, fails at bind
    // time with the quoted field name.
    target.signUpQiyeIdEt = Utils.findRequiredViewAsType(source, R.id.sign_up_qiye_id_et, "field 'signUpQiyeIdEt'", TextInputEditText.class);
    target.signUpNumEt = Utils.findRequiredViewAsType(source, R.id.sign_up_num_et, "field 'signUpNumEt'", TextInputEditText.class);
    target.signUpPwdEt = Utils.findRequiredViewAsType(source, R.id.sign_up_pwd_et, "field 'signUpPwdEt'", TextInputEditText.class);
    target.signUpAgainPwdEt = Utils.findRequiredViewAsType(source, R.id.sign_up_again_pwd_et, "field 'signUpAgainPwdEt'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.sign_up_iv, "method 'onViewClicked'");
    signUpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_btn, "method 'onViewClicked'");
    signUpBtnView = view;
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
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.signUpQiyeIdEt = null;
    target.signUpNumEt = null;
    target.signUpPwdEt = null;
    target.signUpAgainPwdEt = null;

    signUpIvView.setOnClickListener(null);
    signUpIvView = null;
    signUpBtnView.setOnClickListener(null);
    signUpBtnView = null;
  }
}
