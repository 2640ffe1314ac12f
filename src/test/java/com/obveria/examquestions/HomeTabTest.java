/*
 * Drives the main screen's home tab against the test server. It checks the header's school name,
 * number, name and avatar, the four shortcut rows, and the exam list's paging. It also covers
 * opening an exam, search, reloading from the first page when the screen comes back, and retrying
 * a failed load-more. Helpers read a TextView, tap a list row once its holder is bound, and name
 * the class of the next activity started.
 */
package com.obveria.examquestions;

import static com.obveria.examquestions.ExamsTabTest.awaitRows;
import static com.obveria.examquestions.ExamsTabTest.failThenLoadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.obveria.examquestions.activity.CertificateListActivity;
import com.obveria.examquestions.activity.CuoTiActivity;
import com.obveria.examquestions.activity.MainActivity;
import com.obveria.examquestions.activity.MyBaoMingActivity;
import com.obveria.examquestions.activity.SearchActivity;
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J7: the home tab of the main screen. */
public class HomeTabTest extends AppTestBase {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the row at this adapter position to be bound, since the list fills only after a
     * server reply; the short idle afterwards gives the click time to take effect.
     */
    private static void tapRow(MainActivity main, int list, int position) {
        RecyclerView rv = main.findViewById(list);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(10);
    }

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void headerAndShortcuts() {
        MainActivity main = launch(logIn());
        // The title comes from the server, so the test waits for it rather than reading it at
        // once.
        waitUntil(() -> text(main, R.id.home_title_tv).equals("蓝海职业培训学校"));
        assertEquals(NUMBER, text(main, R.id.home_id_tv));
        assertEquals("张晓明", text(main, R.id.home_name_tv));
        ImageView avatar = main.findViewById(R.id.home_header_civ);
        // The avatar counts as loaded once the image view holds a BitmapDrawable.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);

        tapRow(main, R.id.home_type_rv, 0);
        assertEquals(MyBaoMingActivity.class.getName(), started());
        tapRow(main, R.id.home_type_rv, 1);
        assertEquals(CuoTiActivity.class.getName(), started());
        tapRow(main, R.id.home_type_rv, 2);
        assertEquals(CertificateListActivity.class.getName(), started());
        // The fourth shortcut opens the feedback popup rather than a new screen.
        tapRow(main, R.id.home_type_rv, 3);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.fankui_et));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Without a company name the title falls back to the account.
        server.state().getJSONObject("enterprise").put("company_name", "");
        // A second main screen is launched so the home tab asks the server again, now with the
        // emptied company name.
        MainActivity again = launch(MainActivity.class);
        waitUntil(() -> text(again, R.id.home_title_tv).equals(ENTERPRISE));
    }

    @Test
    public void examListPagesOpenAndSearch() {
        MainActivity main = launch(logIn());
        RecyclerView list = main.findViewById(R.id.home_list_rv);
        // The first page holds 10 of the 17 exams, while the size label already shows the total of
        // 17.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("17", text(main, R.id.home_size_tv));
        SmartRefreshLayout srl = main.findViewById(R.id.home_srl);
        assertTrue(srl.autoLoadMore());
        // Page 2 brings the other 7: 10 + 7 = 17.
        waitUntil(() -> list.getAdapter().getItemCount() == 17);
        // Lets the first load-more settle before the next one is started.
        idle(1000);
        // Page 3 is empty: load-more ends with no more data.
        assertTrue(srl.autoLoadMore());
        // A fixed wait, because the item count stays at 17 and gives nothing to wait on.
        idle(3000);
        assertEquals(17, list.getAdapter().getItemCount());
        // A false return means the layout refuses another load-more, as it does once it has been
        // marked as having no more data.
        assertFalse(srl.autoLoadMore());

        // Grants the storage, camera and microphone permissions the exam tap is tested with,
        // before tapping the first row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tapRow(main, R.id.home_list_rv, 0);
        Intent exam = awaitStarted();
        assertEquals(KaoShiWebActivity.class.getName(), exam.getComponent().getClassName());
        // The exam URL joins the server base, the first row's exam id 1 and the stu value 501.
        assertEquals(server.getBaseUrl() + "/page/exam/1?stu=501", exam.getStringExtra("kaoshiUrl"));

        click(main, R.id.home_search_iv);
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Search from the home tab opens with searchStatus 3, the same value the exams tab sends
        // for its formal list.
        assertEquals(3, search.getIntExtra("searchStatus", 0));
    }

    @Test
    public void comingBackAfterLoadMoreStartsFromFirstPage() {
        // Adds exams 18 to 22 as copies of the 17th (index 16), giving 22 exams, so a second page
        // of 10 fills the list to 20.
        JSONArray exams = server.state().getJSONArray("exams");
        for (int i = 18; i <= 22; i++) {
            exams.add(exams.getJSONObject(16).clone().fluentPut("id", String.valueOf(i)));
        }
        // Built with an ActivityController rather than launch so the same screen can be paused,
        // stopped, restarted and resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, logIn()).setup();
        RecyclerView list = main.get().findViewById(R.id.home_list_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(((SmartRefreshLayout) main.get().findViewById(R.id.home_srl)).autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == 20);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tapRow(main.get(), R.id.home_list_rv, 0);
        assertEquals(KaoShiWebActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Stopping and restarting the screen stands for coming back from the exam screen.
        main.pause().stop();
        main.restart().resume();
        // Waits for the reload to replace the 20 rows, lets it settle, then expects only the first
        // page of 10.
        waitUntil(() -> list.getAdapter().getItemCount() != 20);
        idle(1000);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadMoreEndsAndIsAskedAgain() throws Exception {
        MainActivity main = launch(logIn());
        awaitRows(main, R.id.home_list_rv, 10);
        // With the server unreachable the load-more fails; the retry still brings the list from 10
        // to 17 rows.
        failThenLoadMore(main, R.id.home_srl, R.id.home_list_rv, 17);
    }
}
