/*
 * Drives the account screens through their real views against the local API server: refused
 * sign-ups, sign-up followed by the student form and login, login while the form is pending, and
 * sign-up when the enterprise asks for no form. Results are read from toasts, started intents and
 * the server's stored students.
 */
package com.obveria.examquestions;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.activity.MainActivity;
import com.obveria.examquestions.activity.SignUpActivity;
import com.obveria.examquestions.activity.webview.AddStudentInfoActivity;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import org.junit.Test;

/** J2-J4: sign up from the login screen, fill the student form, log in to the main screen. */
public class AccountFlowTest extends AppTestBase {
    /**
     * A student number the server does not hold at the start, unlike NUMBER, so sign-up with it
     * can succeed.
     */
    private static final String NEW = "20249999";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the sign-up form and taps the button once the tap filter lets it through. */
    private static void signUp(SignUpActivity s, String number, String again) {
        type(s, R.id.sign_up_qiye_id_et, ENTERPRISE);
        type(s, R.id.sign_up_num_et, number);
        type(s, R.id.sign_up_pwd_et, PASSWORD);
        type(s, R.id.sign_up_again_pwd_et, again);
        // Waiting a second lets the button through the repeated-tap filter when signUp runs twice
        // in one test.
        idle(1000);
        click(s, R.id.sign_up_btn);
    }

    /** Does what the form page does: posts the form to its own URL, then calls sign.signUp. */
    private static void fillForm(AddStudentInfoActivity info) throws Exception {
        WebView web = info.findViewById(R.id.add_student_info_webview);
        // Robolectric's WebView runs no page script, so the form's post is sent by hand to the URL
        // the WebView last loaded.
        HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("real_name=" + URLEncoder.encode("李明", UTF_8) + "&id_card=110101200001010011&phone=13800000000").getBytes(UTF_8));
        assertEquals(200, post.getResponseCode());
        Object sign = shadowOf(web).getJavascriptInterface("sign");
        Method signUp = sign.getClass().getMethod("signUp", String.class);
        // setAccessible lets the reflective call through even when the bridge class is not public.
        signUp.setAccessible(true);
        signUp.invoke(sign, "提交成功");
    }

    @Test
    public void signUpRefusals() {
        SignUpActivity s = launch(SignUpActivity.class);
        // An empty form is refused at once; mismatched passwords and an already registered number
        // follow, and afterwards nothing has started and NEW is still absent on the server.
        click(s, R.id.sign_up_btn);
        assertEquals("请输入正确的账号或密码或企业ID", lastToast());
        signUp(s, NEW, "654321");
        assertEquals("输入的两次密码不一致", lastToast());
        signUp(s, NUMBER, PASSWORD);
        // The duplicate number is only known after a server reply, so the toast is awaited.
        waitUntil(() -> "该学号已注册".equals(lastToast()));
        assertNull(nextStarted());
        assertNull(server.student(NEW));
    }

    @Test
    public void signUpFillFormAndLogIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_signup_btn);
        SignUpActivity s = launch(nextStarted());
        signUp(s, NEW, PASSWORD);
        AddStudentInfoActivity info = launch(awaitStarted());
        assertTrue(s.isFinishing());
        String url = server.getBaseUrl() + "/page/form/" + server.student(NEW).getString("stu_in_id");
        assertEquals(url, shadowOf((WebView) info.findViewById(R.id.add_student_info_webview)).getLastLoadedUrl());
        fillForm(info);
        assertEquals("提交成功", lastToast());
        assertTrue(info.isFinishing());

        // The login screen from the start is reused; a wrong password is tried first and refused
        // by the server, then the right one after the tap filter has reset.
        type(login, R.id.login_qiye_id_et, ENTERPRISE);
        type(login, R.id.login_num_et, NEW);
        type(login, R.id.login_pwd_et, "000000");
        click(login, R.id.login_login_btn);
        waitUntil(() -> "学号或密码错误".equals(lastToast()));
        type(login, R.id.login_pwd_et, PASSWORD);
        idle(1000);
        click(login, R.id.login_login_btn);
        MainActivity main = launch(awaitStarted());
        waitUntil(() -> NEW.equals(text(main, R.id.home_id_tv)));
        assertEquals(server.state().getJSONObject("enterprise").getString("company_name"), text(main, R.id.home_title_tv));
    }

    @Test
    public void loginWithFormUnfilledOpensIt() throws Exception {
        // Marks the seeded student's form as pending, so login opens the form page, and only after
        // the form is sent does the main screen start.
        server.student(NUMBER).put("isFillIn", "1");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_qiye_id_et, ENTERPRISE);
        type(login, R.id.login_num_et, NUMBER);
        type(login, R.id.login_pwd_et, PASSWORD);
        click(login, R.id.login_login_btn);
        fillForm(launch(awaitStarted()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signUpWithoutFormReturnsToLogIn() {
        // With this enterprise flag at 0 no form follows sign-up: the screen just closes with a
        // toast.
        server.state().getJSONObject("enterprise").put("isFillIn", "0");
        SignUpActivity s = launch(SignUpActivity.class);
        signUp(s, NEW, PASSWORD);
        waitUntil(s::isFinishing);
        assertEquals("注册成功", lastToast());
        assertNull(nextStarted());
    }
}
