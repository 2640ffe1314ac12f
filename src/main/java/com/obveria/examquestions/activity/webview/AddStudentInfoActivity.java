/*
 * Shows a web form whose address arrives in the Constants.WEBURL extra, and lets the page hand
 * control back to the app. initData reads the extra. settingWebView then sets up the WebView, a
 * progress bar driven by load progress and a native dialog for page confirm prompts. It loads the
 * page and exposes androidinterface to scripts as "sign". When the page calls signUp, the
 * loginAndsignUp extra set by the opener picks the exit: "login" opens MainActivity and closes the
 * login screen and this one, while "signUp" only closes this one.
 */
package com.obveria.examquestions.activity.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.activity.MainActivity;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.utils.ToastUtils;

/*
* 學生信息認證
* */
public class AddStudentInfoActivity extends BaseActivity {

  @BindView(R.id.add_student_info_pb)
  ProgressBar addStudentInfoPb;
  @BindView(R.id.add_student_info_webview)
  WebView addStudentInfoWebview;

  @Override
  protected int getLayout() {
    return R.layout.activity_add_student_info;
  }

  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();
    String url = intent.getStringExtra(Constants.WEBURL);
    settingWebView(addStudentInfoWebview, url, addStudentInfoPb, this);
  }

  /**
   * The settings enable scripts and DOM storage, fit wide pages to the screen and turn zoom off;
   * setDisplayZoomControls only applies while built-in zoom is on, which it is not here.
   */
  private void settingWebView(WebView webView, String url, ProgressBar addStudentInfoPb, Context context) {
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(false);
    webSettings.setDisplayZoomControls(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDefaultTextEncodingName("utf-8");


    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate problem cancels the request, so the page does not load over a connection
        // with an SSL error.
        handler.cancel();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }
    });


    webView.setWebChromeClient(new WebChromeClient() {

      // Returning true tells the WebView the app owns the prompt. The page's confirm() waits until
      // OK or Cancel resolves result, and the dialog cannot be dismissed any other way.
      public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(context)
                .setTitle("JsConfirm")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                  }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                  }
                })
                .setCancelable(false)
                .show();
        return true;
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Example: a value of 40 shows the bar at 40, and reaching 100 hides it.
        if (newProgress == 100) {
          addStudentInfoPb.setVisibility(View.GONE);
        } else {
          addStudentInfoPb.setVisibility(View.VISIBLE);
          addStudentInfoPb.setProgress(newProgress);
        }
      }
    });


    //加载url
    webView.loadUrl(url);

    //HTML调用Android方法
    webView.addJavascriptInterface(new androidinterface(), "sign");
  }

  class androidinterface {
    @JavascriptInterface
    public void signUp(String message) {
      ToastUtils.showToast(AddStudentInfoActivity.this, message);
      Intent intent = getIntent();
      String from = intent.getStringExtra("loginAndsignUp");
      if (from.equals("login")) {
        startActivity(new Intent(AddStudentInfoActivity.this, MainActivity.class));
        // LoginActivity.instance is closed as well, so going back from MainActivity does not
        // return to the login screen.
        LoginActivity.instance.finish();
        finish();
      } else if (from.equals("signUp")) {
        finish();
      }
    }

    @JavascriptInterface
    public void goBackSignIn() {
      // Lets the page close this screen and return to the activity that opened it.
      finish();
    }
  }

  @Override
  public void onDestroy() {
    if (addStudentInfoWebview != null) {
      addStudentInfoWebview.destroy();
    }
    super.onDestroy();
  }
}
