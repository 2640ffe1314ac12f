/*
 * Opens the certificate details screen on a page URL from the local server and calls its bridge
 * methods as page script would, through ExamPageTest.js. Saving must download the image into the
 * camera folder and ask the media scanner to index it; sharing succeeds only while the openid
 * property is set; a failed download must close the loading dialog.
 */
package com.obveria.examquestions;

import static com.obveria.examquestions.ExamPageTest.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obveria.examquestions.activity.webview.CertificateDetailsActivity;
import com.obveria.examquestions.net.Constants;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J18: the certificate page's JS object "sign". */
public class CertificateDetailsTest extends AppTestBase {

    private WebView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateDetailsActivity.class)
                .putExtra(Constants.WEBURL, server.getBaseUrl() + "/page/cert/1?stu=501");
        WebView web = launch(intent).findViewById(R.id.certifivate_webview);
        assertEquals(intent.getStringExtra(Constants.WEBURL), shadowOf(web).getLastLoadedUrl());
        return web;
    }

    @After
    public void clearWeChat() {
        // Clears the openid property after each test, so a test that fails before its own clear
        // does not leak it into the next one.
        System.clearProperty("wechat.openid");
    }

    @Test
    public void saveCertificateDownloadsToAlbum() throws Exception {
        js(open(), "sign", "saveCertificate", server.getBaseUrl() + "/img/cert1.png");
        waitUntil(() -> "下载完成".equals(lastToast()));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is taken to be the scan request, and its data URI names the saved
        // file.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertTrue(saved.getPath().contains("/DCIM/Camera/") && saved.length() > 0);
    }

    @Test
    public void shareSucceedsOnlyWithWeChat() throws Exception {
        WebView web = open();
        System.setProperty("wechat.openid", "wx-openid-1");
        js(web, "sign", "share", server.getBaseUrl() + "/img/cert1.png");
        waitUntil(() -> "分享成功".equals(lastToast()));
        System.clearProperty("wechat.openid");
        js(web, "sign", "share", server.getBaseUrl() + "/img/cert1.png");
        waitUntil(() -> "分享失败".equals(lastToast()));
    }

    @Test
    public void failedDownloadClosesLoadingAndSaysSo() throws Exception {
        // closedUrl names a local port with nothing listening, so the download fails on connect.
        js(open(), "sign", "saveCertificate", closedUrl() + "/img/cert1.png");
        waitUntil(() -> "下载失败".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
