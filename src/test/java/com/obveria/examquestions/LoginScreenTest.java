/*
 * Checks the login screen's rules. The login button is enabled only while both the number and the
 * enterprise id hold non-blank text, and a failing login shows a toast with no dialog and no
 * stored login. Remember-me refills the ids on the next visit only while it is ticked, and the
 * agreement and privacy links open the server's pages.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.activity.webview.WebViewActivity;
import com.obveria.examquestions.app.MyApplication;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J2: login screen rules, remember-me and the agreement/privacy links. */
public class LoginScreenTest extends AppTestBase {

    private static String text(LoginActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void loginNeedsBothIds() {
        LoginActivity login = launch(LoginActivity.class);
        assertFalse(login.findViewById(R.id.login_login_btn).isEnabled());
        type(login, R.id.login_num_et, NUMBER);
        assertFalse(login.findViewById(R.id.login_login_btn).isEnabled());
        type(login, R.id.login_qiye_id_et, ENTERPRISE);
        assertTrue(login.findViewById(R.id.login_login_btn).isEnabled());
        // A blank enterprise id counts as empty, so the button turns disabled again.
        type(login, R.id.login_qiye_id_et, " ");
        assertFalse(login.findViewById(R.id.login_login_btn).isEnabled());

        // With the password still empty the tap fails: a toast, no dialog and no stored login.
        click(login, R.id.login_login_btn);
        assertEquals("请输入正确的账号或密码或企业ID", lastToast());
        // Waits so that any late dialog or login would have appeared before the checks.
        idle(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MyApplication.UserPF.readIsLogin());
    }

    /** Logs in from a login screen whose ids are filled and waits until it closes. */
    private void submit(LoginActivity login) {
        type(login, R.id.login_pwd_et, PASSWORD);
        idle(1000); // past the 1 s filter on repeated login taps
        click(login, R.id.login_login_btn);
        // The login screen finishes once the login succeeds, so this wait marks the end of the
        // login.
        waitUntil(login::isFinishing);
    }

    @Test
    public void rememberMeRestoresIdsOnlyWhenOn() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_qiye_id_et, ENTERPRISE);
        type(login, R.id.login_num_et, NUMBER);
        // Tapping the row ticks remember-me for this login.
        click(login, R.id.login_remember_rl);
        submit(login);

        LoginActivity next = launch(LoginActivity.class);
        assertTrue(((CheckBox) next.findViewById(R.id.login_remember_cb)).isChecked());
        assertEquals(ENTERPRISE, text(next, R.id.login_qiye_id_et));
        assertEquals(NUMBER, text(next, R.id.login_num_et));
        // Unticks remember-me, so this second login leaves no ids to restore.
        click(next, R.id.login_remember_rl);
        submit(next);

        LoginActivity last = launch(LoginActivity.class);
        assertFalse(((CheckBox) last.findViewById(R.id.login_remember_cb)).isChecked());
        assertEquals("", text(last, R.id.login_qiye_id_et));
        assertEquals("", text(last, R.id.login_num_et));
    }

    @Test
    public void linksOpenIndexPages() {
        LoginActivity login = launch(LoginActivity.class);
        // Waits for the service phone to be stored, the test's sign that the settings request has
        // answered, before tapping the links.
        waitUntil(() -> !MyApplication.UserPF.readKefuPhone().isEmpty());
        click(login, R.id.login_xieyi_tv);
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement page is the server base plus /page/agreement, passed in the WEBURL extra.
        assertEquals(server.getBaseUrl() + "/page/agreement", agreement.getStringExtra("WEBURL"));
        click(login, R.id.login_yinsi_tv);
        assertEquals(server.getBaseUrl() + "/page/privacy", nextStarted().getStringExtra("WEBURL"));
    }
}
