/*
 * Binds ModifyNameActivity's title bar, text field and button, and routes button clicks through a
 * DebouncingOnClickListener into onViewClicked. The one-argument constructor looks up views in the
 * window's decor view. unbind nulls the fields, detaches the click listener and throws if called
 * again.
 */
package com.obveria.examquestions.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.obveria.examquestions.R;
import com.obveria.examquestions.widget.TitleBar;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  private View modifyNameBtnView;

  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.modifyNameTitle = Utils.findRequiredViewAsType(source, R.id.modify_name_title, "field 'modifyNameTitle'", TitleBar.class);
    target.modifyNameEt = Utils.findRequiredViewAsType(source, R.id.modify_name_et, "field 'modifyNameEt'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.modify_name_btn, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener and release the button.
    modifyNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // Target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyNameTitle = null;
    target.modifyNameEt = null;

    modifyNameBtnView.setOnClickListener(null);
    modifyNameBtnView = null;
  }
}
