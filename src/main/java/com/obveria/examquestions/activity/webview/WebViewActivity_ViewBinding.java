/*
 * Looks up the title bar, progress bar and WebView of a WebViewActivity by resource id and stores
 * them in its fields, then nulls those fields on unbind. A missing view, or one of the wrong type,
 * makes the lookup throw with the field's name.
 */
package com.obveria.examquestions.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.examquestions.R;
import com.obveria.examquestions.widget.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webviewTitle = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'webviewTitle'", TitleBar.class);
    target.webviewPb = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'webviewPb'", ProgressBar.class);
    target.webviewWebview = Utils.findRequiredViewAsType(source, R.id.webview_webview, "field 'webviewWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A repeated unbind call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitle = null;
    target.webviewPb = null;
    target.webviewWebview = null;
  }
}
