/*
 * Tests the exam web screen's "exam" bridge and its WebChromeClient without running page script: a
 * test logs in, opens the screen on an exam page URL from the local server, and calls bridge
 * methods through js. Covered are the front-camera invigilator photo, the recording limits, the
 * file chooser sheet, certificate and back-to-app navigation, sharing, saving images, script
 * alerts, and the recording timer after the screen is destroyed.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.examquestions.activity.CertificateListActivity;
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.obveria.examquestions.app.MyApplication;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** J19: the exam page's JS object "exam" and its file chooser. */
public class ExamPageTest extends AppTestBase {
    private KaoShiWebActivity page;
    private WebView web;

    private void open() {
        // logIn leaves a logged-in user behind; the intent carries the exam page URL and an empty
        // exam name.
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaoShiWebActivity.class)
                .putExtra("kaoshiUrl", server.getBaseUrl() + "/page/exam/1?stu=501").putExtra("kaoshiName", "");
        page = launch(intent);
        web = page.findViewById(R.id.kaoshi_webview);
    }

    /** Calls a method of the page's JS object from another thread, as the page's script does. */
    static void js(WebView web, String object, String method, String... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(object);
        // Every parameter is typed String, so the number of args picks the method; getMethod finds
        // public methods only.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        Exception[] failure = new Exception[1];
        // A real WebView calls bridge methods off the main thread; a fresh thread, joined before
        // returning, keeps that, while work the method posts to the main looper runs only when the
        // test idles it.
        Thread t = new Thread(() -> {
            try {
                m.invoke(bridge, (Object[]) args);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        t.start();
        t.join();
        // A failure inside the method arrives from invoke as InvocationTargetException and is
        // rethrown, so the test fails instead of carrying on.
        if (failure[0] != null) throw failure[0];
    }

    @After
    public void clearWeChat() {
        System.clearProperty("wechat.openid");
    }

    @Test
    public void invigilatorPhotoIsUploadedAndRecorded() throws Exception {
        // A default CameraInfo faces back, so camera 1 is the only front one and opening it shows
        // the front camera was chosen.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        open();
        js(web, "exam", "invigilator", "7", "1", "501");
        waitUntil(() -> server.invigilators().size() == 1);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        JSONObject record = server.invigilators().getJSONObject(0);
        // The record holds the three bridge arguments in order and the URL of the one uploaded
        // image.
        assertEquals("7/1/501", record.getString("r_id") + "/" + record.getString("exam_id") + "/" + record.getString("stu_id"));
        assertEquals(server.uploads().keySet().iterator().next(), record.getString("imgUrl"));
    }

    @Test
    public void recordingNeedsOneSecondAndStopsAtSixty() throws Exception {
        open();
        js(web, "exam", "startSound");
        // After 500 ms endSound is refused by the one-second minimum; 700 ms more makes 1200 ms,
        // so the second endSound uploads the file and passes its URL to soundComplete.
        idle(500);
        js(web, "exam", "endSound");
        idle(10);
        assertEquals("至少录制一秒", lastToast());
        idle(700);
        js(web, "exam", "endSound");
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:soundComplete("));
        assertEquals(1, server.uploads().size());
        assertEquals("javascript:soundComplete('" + server.uploads().keySet().iterator().next() + "')", shadowOf(web).getLastLoadedUrl());

        String done = shadowOf(web).getLastLoadedUrl();
        js(web, "exam", "startSound");
        // At 59999 ms the page has heard nothing; running the one task now due calls
        // soundCompleteOvertime, and then the second file is uploaded and its URL loaded.
        idle(59999);
        assertEquals(done, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("javascript:soundCompleteOvertime('')", shadowOf(web).getLastLoadedUrl());
        waitUntil(() -> server.uploads().size() == 2);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().contains("/upload/2.m4a"));
    }

    @Test
    public void fileChooserSheetTakesPhotoOrCancels() {
        open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Uri[]> given = new ArrayList<>();
        ValueCallback<Uri[]> callback = given::add;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        tap("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes to a content URI of the app's FileProvider, which comes back to the
        // callback when the result is OK.
        assertEquals("content://com.obveria.examquestions.fileProvider", out.getScheme() + "://" + out.getAuthority());
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{out}, given.get(0));

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        tap("取消");
        assertEquals(2, given.size());
        // Cancelling still calls the callback, with null.
        assertNull(given.get(1));
    }

    private static void tap(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Rows are found by text in the latest dialog, so the sheet's row order does not matter.
        sheet.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(10);
    }

    @Test
    public void certificatesAndBackToApp() throws Exception {
        open();
        js(web, "exam", "goSeeCertificate");
        assertEquals(CertificateListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Setting isWechat to 1 first makes the reset to 0 by goBackApp visible.
        MyApplication.UserPF.saveIsWechat("1");
        js(web, "exam", "goBackApp", "x");
        assertEquals("0", MyApplication.UserPF.readIsWechat());
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareToMomentsNeedsWeChat() throws Exception {
        open();
        System.setProperty("wechat.openid", "wx-openid-1");
        js(web, "exam", "sendOutFriend", server.getBaseUrl() + "/img/cert1.png");
        waitUntil(() -> "分享成功".equals(lastToast()));
        System.clearProperty("wechat.openid");
        js(web, "exam", "sendOutFriend", server.getBaseUrl() + "/img/cert1.png");
        waitUntil(() -> "分享失败".equals(lastToast()));
    }

    @Test
    public void pictureIsSavedToCameraFolder() throws Exception {
        open();
        js(web, "exam", "preserveReachPhone", server.getBaseUrl() + "/img/cert1.png");
        waitUntil(() -> "下载完成".equals(lastToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }

    @Test
    public void failedPictureDownloadClosesLoadingAndSaysSo() throws Exception {
        open();
        js(web, "exam", "preserveReachPhone", closedUrl() + "/img/cert1.png");
        waitUntil(() -> "下载失败".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scriptAlertIsAnswered() {
        open();
        boolean[] answered = new boolean[1];
        // The callback notes that the result was confirmed or cancelled; the client must handle
        // the alert and answer it.
        JsResult alert = new JsResult(result -> answered[0] = true);
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, shadowOf(web).getLastLoadedUrl(), "请先拍照", alert));
        assertTrue(answered[0]);
    }

    @Test
    public void closingThePageWhileRecordingStopsItsTimer() throws Exception {
        logIn();
        ActivityController<KaoShiWebActivity> exam = Robolectric.buildActivity(KaoShiWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KaoShiWebActivity.class)
                        .putExtra("kaoshiUrl", server.getBaseUrl() + "/page/exam/1?stu=501").putExtra("kaoshiName", "")).setup();
        web = exam.get().findViewById(R.id.kaoshi_webview);
        js(web, "exam", "startSound");
        idle(1000);
        // Destroys the screen one second into a recording: after 60000 ms more the page must have
        // been sent appGoBackHome('') and no later URL, and a further second of idling uploads
        // nothing, showing the sixty-second timer ended with the screen.
        exam.pause().stop().destroy();
        idle(60000);
        assertEquals("javascript:appGoBackHome('')", shadowOf(web).getLastLoadedUrl());
        for (int i = 0; i < 20; i++) {
            idle(50);
        }
        assertTrue(server.uploads().isEmpty());
    }
}
