/*
 * Fills CertificateListActivity's two view fields from the layout and clears them again on unbind.
 * The one-argument constructor searches under the activity's window decor view, and unbind nulls
 * both fields and can run only once per binding.
 */
package com.obveria.examquestions.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.examquestions.R;

/**
 * Binds CertificateListActivity's list and its refresh layout.
 */
public class CertificateListActivity_ViewBinding implements Unbinder {
  private CertificateListActivity target;

  @UiThread
  public CertificateListActivity_ViewBinding(CertificateListActivity target) {
    // Searching from the decor view needs setContentView to have run first, as BaseActivity does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateListActivity_ViewBinding(CertificateListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.certRv = Utils.findRequiredViewAsType(source, R.id.cert_rv, "field 'certRv'", RecyclerView.class);
    target.certSrl = Utils.findRequiredViewAsType(source, R.id.cert_srl, "field 'certSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certRv = null;
    target.certSrl = null;
  }
}
