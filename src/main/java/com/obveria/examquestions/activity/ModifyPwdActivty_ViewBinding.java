/*
 * Binds ModifyPwdActivty's three password fields and its submit button, whose clicks pass through
 * a DebouncingOnClickListener to onViewClicked. The one-argument constructor searches the window's
 * decor view. The lookups throw if an id is missing or has the wrong type. unbind nulls every
 * field, removes the click listener and throws on a repeated call.
 */
package com.obveria.examquestions.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.obveria.examquestions.R;

public class ModifyPwdActivty_ViewBinding implements Unbinder {
  private ModifyPwdActivty target;

  private View midifyPwdBtnView;

  public ModifyPwdActivty_ViewBinding(ModifyPwdActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivty_ViewBinding(final ModifyPwdActivty target, View source) {
    this.target = target;

    View view;
    target.modifyPwdOne = Utils.findRequiredViewAsType(source, R.id.modify_pwd_one, "field 'modifyPwdOne'", TextInputEditText.class);
    target.modifyPwdTwo = Utils.findRequiredViewAsType(source, R.id.modify_pwd_two, "field 'modifyPwdTwo'", TextInputEditText.class);
    target.modifyPwdThree = Utils.findRequiredViewAsType(source, R.id.modify_pwd_three, "field 'modifyPwdThree'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.midify_pwd_btn, "method 'onViewClicked'");
    // Held so unbind can detach the listener from this button.
    midifyPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before releasing the fields marks the bindings as cleared, so a repeated
    // unbind fails at the check above.
    this.target = null;

    target.modifyPwdOne = null;
    target.modifyPwdTwo = null;
    target.modifyPwdThree = null;

    midifyPwdBtnView.setOnClickListener(null);
    midifyPwdBtnView = null;
  }
}
