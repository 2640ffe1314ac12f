/*
 * Looks up the title bar, progress bar, WebView and SurfaceView of a KaoShiWebActivity by resource
 * id and stores them in the activity's fields, then clears those fields again on unbind. Each
 * lookup throws an exception naming the field if the view is missing or has a different type.
 */
package com.obveria.examquestions.activity.webview;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;
import com.obveria.examquestions.widget.TitleBar;

public class KaoShiWebActivity_ViewBinding implements Unbinder {
  private KaoShiWebActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this constructor runs.
   */
  public KaoShiWebActivity_ViewBinding(KaoShiWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaoShiWebActivity_ViewBinding(KaoShiWebActivity target, View source) {
    this.target = target;

    target.kaoshiTitle = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshiTitle'", TitleBar.class);
    target.kaoshiPb = Utils.findRequiredViewAsType(source, R.id.kaoshi_pb, "field 'kaoshiPb'", ProgressBar.class);
    target.kaoshiWebview = Utils.findRequiredViewAsType(source, R.id.kaoshi_webview, "field 'kaoshiWebview'", WebView.class);
    target.cameraSl = Utils.findRequiredViewAsType(source, R.id.camera_sf, "field 'cameraSl'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    KaoShiWebActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kaoshiTitle = null;
    target.kaoshiPb = null;
    target.kaoshiWebview = null;
    target.cameraSl = null;
  }
}
