/*
 * Displays a certificate page from the Constants.WEBURL extra and gives the page two native
 * actions, saving and sharing an image. settingWebView matches the student-info screen's setup,
 * and it also copies each finished page's non-empty title into the TitleBar. Page script reaches
 * androidinterface as "sign". saveCertificate downloads a file with OkGo into the DCIM/Camera
 * folder of external storage behind a shared loading popup. share opens a share panel whose
 * outcome is reported through shareListener, and onDestroy destroys the WebView.
 */
package com.obveria.examquestions.activity.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.text.TextUtils;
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.obveria.examquestions.R;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.utils.ToastUtils;
import com.obveria.examquestions.widget.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
* 证书页面
* */
public class CertificateDetailsActivity extends BaseActivity {

  @BindView(R.id.certifivate_title)
  TitleBar certifivateTitle;
  @BindView(R.id.certifivate_pb)
  ProgressBar certifivatePb;
  @BindView(R.id.certifivate_webview)
  WebView certifivateWebview;
  //保存图片加載框
  private LoadingPopupView loadingPopup;

  @Override
  protected int getLayout() {
    return R.layout.activity_certificate_details;
  }

  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();
    String url = intent.getStringExtra(Constants.WEBURL);
    settingWebView(certifivateWebview, url, certifivatePb, this);
  }

  /*
   * 初始化webview 信息
   * */
  private void settingWebView(WebView webView, String url, ProgressBar progressBar, Context context) {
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
        // Cancelling on every SSL error stops the load rather than showing the page.
        handler.cancel();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();//获取网页标题。
        // When getTitle returns null or empty, the title bar keeps its previous text.
        if (!TextUtils.isEmpty(title)) {
          certifivateTitle.settitleContent(title);
        }
      }
    });


    webView.setWebChromeClient(new WebChromeClient() {

      // Same confirm bridge as the student-info screen: returning true holds the page's confirm()
      // until one of the two buttons resolves result.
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
        // The bar is hidden only at exactly 100; any lower value shows it with that progress.
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        } else {
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress(newProgress);
        }
      }
    });


    //加载url
    webView.loadUrl(url);

    //HTML调用Android方法
    webView.addJavascriptInterface(new androidinterface(), "sign");
  }

  //HTML调用Android方法
  class androidinterface {
    //保存證書圖片
    @JavascriptInterface
    public void saveCertificate(String url) {
      // The popup is built once with back press and outside taps disabled, so only the download
      // callbacks close it; both branches then show it.
      if (loadingPopup == null) {
        loadingPopup = new XPopup.Builder(CertificateDetailsActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("下载中");
        loadingPopup.show();
      } else {
        loadingPopup.show();
      }

      // The name is the current time as eight date digits, an underscore, six time digits and
      // .png, so saves made in different seconds get different files.
      String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
      // The target folder is the camera folder under the external storage root, with a trailing
      // slash so fileName can be appended directly.
      String filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
      OkGo.<File>get(url)
              .execute(new FileCallback(filePath, fileName) {
                @Override
                public void onSuccess(Response<File> response) {
                  loadingPopup.dismiss();
                }

                @Override
                public void onError(Response<File> response) {
                  super.onError(response);
                  loadingPopup.dismiss();
                  ToastUtils.showToast(CertificateDetailsActivity.this, "下载失败");
                }

                @Override
                public void downloadProgress(Progress progress) {
                  super.downloadProgress(progress);
                  // fraction runs from 0 to 1; for example 0.375 becomes (int) 37.5 = 37, shown as
                  // 37%.
                  loadingPopup.setTitle((int) (progress.fraction * 100) + "%");
                  if (progress.fraction * 100 == 100) {
                    loadingPopup.dismiss();
                    ToastUtils.showToast(CertificateDetailsActivity.this, "下载完成");

                    //保存到本地相册
                    Uri uri = Uri.parse("file://" + filePath + fileName);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                  }
                }
              });
    }

    //分享图片
    @JavascriptInterface
    public void share(final String picUrl) {
      // The share panel work is moved to the UI thread because this bridge method is called from
      // the WebView's background thread.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          UMImage image = new UMImage(CertificateDetailsActivity.this, picUrl);
          // Only the two WEIXIN targets are offered, and the picture is built from the URL the
          // page passed.
          new ShareAction(CertificateDetailsActivity.this).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                  .setCallback(shareListener).open();
        }
      });
    }
  }

  @Override
  public void onDestroy() {
    if (certifivateWebview != null) {
      certifivateWebview.destroy();
    }
    super.onDestroy();
  }


  /**
   * Only success and failure reach the user, each as a toast; start and cancel are ignored.
   */
  private UMShareListener shareListener = new UMShareListener() {
    /**
     * @descrption 分享开始的回调
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * @descrption 分享成功的回调
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
      ToastUtils.showToast(CertificateDetailsActivity.this, "分享成功");
    }

    /**
     * @descrption 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastUtils.showToast(CertificateDetailsActivity.this, "分享失败");
    }

    /**
     * @descrption 分享取消的回调
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
  };

}
