/*
 * Covers the mine tab and the screens it leads to: the profile texts, the nickname, password and
 * payment screens, the avatar change from a picked picture, logout, and payment paging. The main
 * screen is kept in a controller field so a test can stop it while a child screen runs and restart
 * it afterwards. openMine must run before open, which clicks on that field's activity. Child
 * screens are launched straight from the intents the tab starts.
 */
package com.obveria.examquestions;

import static com.obveria.examquestions.ExamsTabTest.failThenLoadMore;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.activity.MainActivity;
import com.obveria.examquestions.activity.ModifyNameActivity;
import com.obveria.examquestions.activity.ModifyPwdActivty;
import com.obveria.examquestions.activity.PaymentRecordActivity;
import com.obveria.examquestions.activity.webview.WebViewActivity;
import com.obveria.examquestions.app.MyApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J10-J13: the mine tab and the screens it opens. */
public class MineTabTest extends AppTestBase {
    /**
     * Set by openMine and read by open and by the lifecycle steps, so it holds the current test's
     * main screen.
     */
    private ActivityController<MainActivity> main;

    /** Logs in, opens the main screen and taps the fourth tab; waits for the profile. */
    private MainActivity openMine() {
        main = Robolectric.buildActivity(MainActivity.class, logIn()).setup();
        click(main.get(), R.id.rb_my);
        // The name is filled from the server, so an empty name means the profile has not arrived
        // yet.
        waitUntil(() -> text(main.get(), R.id.my_name_tv).length() > 0);
        return main.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row of the tab and checks the screen it starts. */
    private Intent open(int row, Class<?> screen) {
        click(main.get(), row);
        Intent intent = awaitStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mineTab() throws Exception {
        MainActivity activity = openMine();
        assertEquals("张晓明", text(activity, R.id.my_name_tv));
        assertEquals(NUMBER, text(activity, R.id.my_id_tv));
        // The nickname row starts its screen with 修改昵称 in the modifyName extra.
        assertEquals("修改昵称", open(R.id.my_nickname_tv, ModifyNameActivity.class).getStringExtra("modifyName"));
        open(R.id.my_pwd_tv, ModifyPwdActivty.class);
        open(R.id.my_pay_tv, PaymentRecordActivity.class);

        // Avatar: the gallery hands back a picture; the home header reloads after the change.
        click(activity, R.id.my_header_civ);
        Intent pick = awaitStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picture is four bytes written to the cache dir; the upload is compared byte for byte
        // and never decoded.
        File picture = new File(activity.getCacheDir(), "picked.png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        // Changing the server nickname before the result lets the home header's reload show up as
        // the name becoming 李华.
        JSONObject student = server.student(NUMBER);
        student.put("app_nickname", "李华");
        // Hands the file back as the result of the pick intent, in place of a gallery.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> text(activity, R.id.home_name_tv).equals("李华"));
        // The first upload's key is the value the server then records as the student's
        // app_headimg.
        Map.Entry<String, byte[]> upload = server.uploads().entrySet().iterator().next();
        assertArrayEquals(bytes, upload.getValue());
        assertEquals(upload.getKey(), student.getString("app_headimg"));

        // Logout starts the login screen and clears the stored login flag and avatar.
        click(activity, R.id.my_logout_tv);
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertFalse(MyApplication.UserPF.readIsLogin());
        assertEquals("", MyApplication.UserPF.readHeader());
    }

    @Test
    public void nicknameChangeShowsOnReturn() {
        openMine();
        Intent intent = open(R.id.my_nickname_tv, ModifyNameActivity.class);
        // Stops the main screen while the nickname screen runs, so restarting it later stands for
        // coming back to it.
        main.pause().stop();
        Activity screen = launch(intent);
        click(screen, R.id.modify_name_btn);
        assertEquals("请输入昵称", lastToast());
        // Waits past the 1 s filter on repeated taps and lets any request arrive before checking
        // that the server name is unchanged.
        idle(1000);
        assertEquals("张晓明", server.student(NUMBER).getString("app_nickname"));
        type(screen, R.id.modify_name_et, "李华");
        click(screen, R.id.modify_name_btn);
        waitUntil(screen::isFinishing);
        assertEquals("李华", server.student(NUMBER).getString("app_nickname"));
        // Only the reload on resume can bring the new name onto the mine tab.
        main.restart().resume();
        waitUntil(() -> text(main.get(), R.id.my_name_tv).equals("李华"));
    }

    @Test
    public void passwordChange() {
        openMine();
        Activity screen = launch(open(R.id.my_pwd_tv, ModifyPwdActivty.class));
        click(screen, R.id.midify_pwd_btn);
        assertEquals("请填写更改的密码", lastToast());
        // With only the second field filled, the two new-password fields differ.
        type(screen, R.id.modify_pwd_two, "654321");
        idle(1000);
        click(screen, R.id.midify_pwd_btn);
        assertEquals("两次密码不一致", lastToast());
        // A wrong old password passes the screen's own checks but is refused by the server, and
        // the screen stays open.
        type(screen, R.id.modify_pwd_one, "111111");
        type(screen, R.id.modify_pwd_three, "654321");
        idle(1000);
        click(screen, R.id.midify_pwd_btn);
        waitUntil(() -> "原密码错误".equals(lastToast()));
        assertFalse(screen.isFinishing());
        // With the right old password the change is saved, the screen closes and the server holds
        // 654321.
        type(screen, R.id.modify_pwd_one, PASSWORD);
        idle(1000);
        click(screen, R.id.midify_pwd_btn);
        waitUntil(screen::isFinishing);
        assertEquals("654321", server.student(NUMBER).getString("password"));
    }

    /** Twelve payments in all; opens the payment screen from the mine tab and waits for its first page. */
    private Activity openPayments() {
        // Adds payments 3 to 12 to the two already on the server, making 12: a first page of 10
        // and a second page of 2.
        JSONArray pays = server.student(NUMBER).getJSONArray("pays");
        for (int i = 3; i <= 12; i++) {
            pays.add(new JSONObject().fluentPut("id", "" + i).fluentPut("exam_id", "9").fluentPut("pay_money", i + ".00").fluentPut("day", -20));
        }
        openMine();
        Activity screen = launch(open(R.id.my_pay_tv, PaymentRecordActivity.class));
        RecyclerView list = screen.findViewById(R.id.pay_rec_rv);
        // Also waits for a laid-out child, so the first row's views can be read by id.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        return screen;
    }

    @Test
    public void paymentRecordsPaged() {
        Activity screen = openPayments();
        RecyclerView list = screen.findViewById(R.id.pay_rec_rv);
        // findViewById returns the first row's views, so these texts belong to row 0.
        assertEquals("安全生产知识正式考试", text(screen, R.id.item_pay_rec_title));
        assertEquals("50.00", text(screen, R.id.item_pay_rec_money));
        ((SmartRefreshLayout) screen.findViewById(R.id.pay_rec_srl)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitUntil(() -> list.findViewHolderForAdapterPosition(11) != null);
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Row 11 is payment 12; its page URL joins the server base, the payment id and stu 501.
        assertEquals(server.getBaseUrl() + "/page/pay/12?stu=501", page.getStringExtra("WEBURL"));
    }

    @Test
    public void failedPaymentLoadMoreEndsAndIsAskedAgain() throws Exception {
        // The first load-more fails offline and the retry brings the list from 10 to 12.
        failThenLoadMore(openPayments(), R.id.pay_rec_srl, R.id.pay_rec_rv, 12);
    }
}
