/*
 * Looks up AddStudentInfoActivity's progress bar and WebView by id with type checks, stores them
 * in the activity's fields, and nulls them on unbind. No click listeners are attached, so unbind
 * only needs to clear the two fields.
 */
package com.obveria.examquestions.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;

public class AddStudentInfoActivity_ViewBinding implements Unbinder {
  private AddStudentInfoActivity target;

  @UiThread
  public AddStudentInfoActivity_ViewBinding(AddStudentInfoActivity target) {
    // Searches the whole window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentInfoActivity_ViewBinding(AddStudentInfoActivity target, View source) {
    this.target = target;

    target.addStudentInfoPb = Utils.findRequiredViewAsType(source, R.id.add_student_info_pb, "field 'addStudentInfoPb'", ProgressBar.class);
    target.addStudentInfoWebview = Utils.findRequiredViewAsType(source, R.id.add_student_info_webview, "field 'addStudentInfoWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStudentInfoActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addStudentInfoPb = null;
    target.addStudentInfoWebview = null;
  }
}
