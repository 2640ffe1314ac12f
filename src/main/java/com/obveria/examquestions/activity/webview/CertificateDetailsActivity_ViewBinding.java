/*
 * Assigns CertificateDetailsActivity's title bar, progress bar and WebView from the layout by id,
 * each checked against its expected class, and clears them on unbind. No listeners are attached,
 * so unbind only resets the three fields after its one-time guard.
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
import com.obveria.examquestions.widget.TitleBar;

public class CertificateDetailsActivity_ViewBinding implements Unbinder {
  private CertificateDetailsActivity target;

  @UiThread
  public CertificateDetailsActivity_ViewBinding(CertificateDetailsActivity target) {
    // The decor view is the lookup root, so all three ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateDetailsActivity_ViewBinding(CertificateDetailsActivity target, View source) {
    this.target = target;

    target.certifivateTitle = Utils.findRequiredViewAsType(source, R.id.certifivate_title, "field 'certifivateTitle'", TitleBar.class);
    target.certifivatePb = Utils.findRequiredViewAsType(source, R.id.certifivate_pb, "field 'certifivatePb'", ProgressBar.class);
    target.certifivateWebview = Utils.findRequiredViewAsType(source, R.id.certifivate_webview, "field 'certifivateWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.certifivateTitle = null;
    target.certifivatePb = null;
    target.certifivateWebview = null;
  }
}
