/*
 * Taps the home list's row 1, an exam with login_mode "1", three times. With no WeChat values set,
 * authorization fails with a toast and nothing is bound. With the wechat.* system properties set,
 * the tap binds WeChat on the server and in UserPF without opening anything. With storage, camera
 * and audio granted, the tap starts KaoShiWebActivity on the exam's page.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.examquestions.activity.MainActivity;
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.obveria.examquestions.app.MyApplication;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J22: a login_mode "1" exam on the home list asks for WeChat binding first. */
public class WeChatBindingTest extends AppTestBase {
    /**
     * Suffixes of the wechat.* system properties the test sets. Clearing them after each test
     * leaves the next test without WeChat values.
     */
    private static final String[] KEYS = {"openid", "unionid", "name", "iconurl"};

    @After
    public void clearWeChat() {
        for (String key : KEYS) System.clearProperty("wechat." + key);
    }

    @Test
    public void bindsWeChatBeforeOpeningExam() {
        MainActivity main = launch(logIn());
        RecyclerView list = main.findViewById(R.id.home_list_rv);
        // Row 1 is exam 2, whose login_mode is "1".
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // A view holder exists only for laid-out positions, so the row is scrolled in and waited
        // for.
        list.scrollToPosition(1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Looks up the holder on each run, so each tap uses the current view.
        Runnable tap = () -> list.findViewHolderForAdapterPosition(1).itemView.performClick();

        tap.run();
        waitUntil(() -> "授权失败".equals(lastToast()));
        assertNull(server.student(NUMBER).get("wx"));
        assertEquals("0", MyApplication.UserPF.readIsWechat());

        // Each property gets wx- plus its key, e.g. wechat.openid = wx-openid, which the server is
        // then checked to have stored.
        for (String key : KEYS) System.setProperty("wechat." + key, "wx-" + key);
        tap.run();
        waitUntil(() -> "1".equals(MyApplication.UserPF.readIsWechat()));
        assertEquals("wx-openid", server.student(NUMBER).getJSONObject("wx").getString("openid"));
        assertNull(nextStarted());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap.run();
        Intent exam = awaitStarted();
        assertEquals(KaoShiWebActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/page/exam/2?stu=501", exam.getStringExtra("kaoshiUrl"));
    }
}
