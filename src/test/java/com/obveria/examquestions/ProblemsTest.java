/*
 * Follows the login screen's problems link to ProblemsActivity and waits until the phone number
 * from the server's state is shown. It then checks that the support link opens WebViewActivity on
 * /page/support. It also checks that tapping the number, once CALL_PHONE is granted, starts an
 * ACTION_CALL for tel: plus that number.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.activity.ProblemsActivity;
import com.obveria.examquestions.activity.webview.WebViewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J5: common problems, from the login screen. */
public class ProblemsTest extends AppTestBase {

    @Test
    public void supportPageAndPhoneCall() {
        click(launch(LoginActivity.class), R.id.login_wenti_tv);
        ProblemsActivity problems = launch(nextStarted());
        String tel = server.state().getString("tel");
        TextView phone = problems.findViewById(R.id.problems_phone_tv);
        // The number arrives from a request, so the test polls rather than reading it at once.
        waitUntil(() -> tel.equals(phone.getText().toString()));

        click(problems, R.id.problems_tv);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/page/support", page.getStringExtra("WEBURL"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(problems, R.id.problems_phone_tv);
        Intent call = awaitStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + tel, call.getDataString());
    }
}
