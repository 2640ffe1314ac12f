/*
 * Shows a web page whose address arrives in the starting intent, together with a title bar and a
 * progress bar. initData reads the address and hands the bound views to settingWebView.
 * settingWebView configures the WebView and attaches two clients. One client copies each finished
 * page's title into the title bar. The other drives the progress bar and answers JavaScript
 * confirm prompts with a native dialog. It then starts the load, and the WebView is destroyed
 * together with the activity.
 */
package com.obveria.examquestions.activity.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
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
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.utils.AndroidBug5497Workaround;
import com.obveria.examquestions.widget.TitleBar;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview_title)
    TitleBar webviewTitle;
    @BindView(R.id.webview_pb)
    ProgressBar webviewPb;
    @BindView(R.id.webview_webview)
    WebView webviewWebview;

    @Override
    protected int getLayout() {
        // This layout must contain the three ids that are bound to the fields above.
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null when no extra was sent under Constants.WEBURL, and the value
        // is passed unchanged to loadUrl.
        String url = getIntent().getStringExtra(Constants.WEBURL);
        AndroidBug5497Workaround.assistActivity(this);
        // webviewWebview and webviewPb must already be bound at this point, because settingWebView
        // dereferences both of them.
        settingWebView(webviewWebview, url, webviewPb, this);
    }

    /**
     * pb and context are final so the anonymous clients below can capture them. Those clients keep
     * using both for every later page event, long after this method returns.
     */
    private void settingWebView(WebView wv, String url, final ProgressBar pb, final Context context) {
        WebSettings webSettings = wv.getSettings();
        // JavaScript and DOM storage are switched on so loaded pages can run scripts and use
        // localStorage and sessionStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);   //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        // 缩放操作
        webSettings.setSupportZoom(false);  // 不支持缩放，默认为true。
        webSettings.setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(true); // 显示原生的缩放控件
        //其他细节操作
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);              // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");            //设置编码格式


        // WebView delivers these client callbacks on the UI thread, which is why they can update
        // the title bar and progress bar directly.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler refuses the load on any certificate error, so such a page
                // is stopped instead of being shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is copied only when it is non-empty. An untitled page therefore leaves
                // the title bar showing whatever it held before.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    webviewTitle.settitleContent(title);
                }
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The dialog is built with the activity as its context, and it is shown over this
                // screen while the page waits.
                new AlertDialog.Builder(context)
                        .setTitle("JsConfirm")
                        .setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false)
                        .show();
                // Returning true tells the WebView that the prompt is handled here, so the page
                // waits for confirm or cancel. Because the dialog is not cancelable, only one of
                // its two buttons can close it, and each button resolves the result.
                return true;

            }

            //加载进度变化时更新进度条
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: a value of 40 shows the bar at 40, and a later 100 hides it. The next
                // navigation reports values below 100, which makes the bar visible again.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    pb.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    pb.setProgress(newProgress);//设置进度值
                }

            }

        });
        wv.loadUrl(url);
    }
    @Override
    public void onDestroy() {
        // destroy frees the WebView's internal resources, and the view must not be used
        // afterwards. The null check skips this when the field was never set.
        if (webviewWebview != null) {
            webviewWebview.destroy();
        }
        super.onDestroy();
    }

}
