package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.obveria.examquestions.activity.SearchActivity;
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J8: the exams tab's three lists, tab switch with its search status, paging, opening an exam. */
public class ExamsTabTest extends AppTestBase {
    static final String DATE = "20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d";

    /** The shown texts of a view and its children, each followed by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** Row i of a list, scrolled into view. */
    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(i);
        waitUntil(() -> rv.getLayoutManager().findViewByPosition(i) != null);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** Waits for the list to hold n rows. */
    static void awaitRows(Activity a, int list, int n) {
        waitUntil(() -> ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount() == n);
    }

    /** Waits for the list to hold n rows, then checks the texts of row i against a pattern. */
    static void assertRow(Activity a, int list, int n, int i, String pattern) {
        awaitRows(a, list, n);
        String row = texts(row(a, list, i));
        assertTrue(row, row.matches(pattern));
    }

    /** Load-more as the user pulls it; waits until it has finished. */
    static void loadMore(Activity a, int layout) {
        SmartRefreshLayout srl = a.findViewById(layout);
        assertTrue(srl.autoLoadMore());
        waitUntil(() -> srl.getState() == RefreshState.None);
    }

    /** A load-more that gets an empty page: the list keeps its n rows and offers no more. */
    static void assertLastPage(Activity a, int layout, int list, int n) {
        loadMore(a, layout);
        assertEquals(n, ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) a.findViewById(layout)).autoLoadMore());
    }

    /** A load-more with no network ends, showing the error; back online, the next one asks for the same page: n rows. */
    static void failThenLoadMore(Activity a, int layout, int list, int n) throws IOException {
        String url = System.getProperty("examquestions.apiUrl");
        System.setProperty("examquestions.apiUrl", closedUrl());
        loadMore(a, layout);
        assertEquals("网络出错,请稍后重试", lastToast());
        System.setProperty("examquestions.apiUrl", url);
        loadMore(a, layout);
        assertEquals(n, ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount());
    }

    /** Taps row i of a list with the exam permissions granted; returns the exam URL it opens. */
    static String open(Activity a, int list, int i) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        row(a, list, i).performClick();
        Intent started = awaitStarted();
        assertEquals(KaoShiWebActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("kaoshiUrl");
    }

    /** Taps the search icon of a title bar; returns the searchStatus it opens the search with. */
    static int searchStatus(Activity a, int titleBar) {
        idle(1000); // AntiShake drops a second tap on the same view within 1 s
        a.findViewById(titleBar).findViewById(R.id.title_bar_right).performClick();
        Intent started = awaitStarted();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra("searchStatus", 0);
    }

    @Test
    public void listsSwitchPageAndOpen() {
        Activity main = launch(logIn());
        click(main, R.id.rb_exam);
        assertRow(main, R.id.kaoshi_ing_rv, 10, 0,
                "安全生产知识正式考试\\|进行中\\|" + DATE + " 至 " + DATE + "\\|总计100分\\|限时60分钟\\|还剩.+\\|");
        assertEquals(3, searchStatus(main, R.id.kaoshi_title));

        // 12 formal exams: page 2 adds two, the empty page 3 ends paging.
        loadMore(main, R.id.kaoshi_ing_srl);
        assertRow(main, R.id.kaoshi_ing_rv, 12, 11, "企业安全管理制度考试\\|.*");
        assertLastPage(main, R.id.kaoshi_ing_srl, R.id.kaoshi_ing_rv, 12);
        assertTrue(open(main, R.id.kaoshi_ing_rv, 0).endsWith("/page/exam/1?stu=501"));

        click(main, R.id.monikaoshi_rl);
        assertEquals(View.GONE, main.findViewById(R.id.kaoshi_ing_srl).getVisibility());
        assertRow(main, R.id.kaoshi_moni_rv, 2, 1, "消防安全知识模拟考试\\|进行中\\|.*");
        assertEquals(2, searchStatus(main, R.id.kaoshi_title));
        assertTrue(open(main, R.id.kaoshi_moni_rv, 0).endsWith("/page/exam/13?stu=501"));

        click(main, R.id.lianxikaoshi_rl);
        assertEquals(View.GONE, main.findViewById(R.id.kaoshi_moni_srl).getVisibility());
        // Practice rows show the student's progress: 8 of 10 answered right.
        assertRow(main, R.id.kaoshi_lianxi_rv, 3, 0, "安全生产知识练习\\|10/200\\|" + DATE + "\\|正确率：80.0% \\| 答对8道 \\| 答错2道\\|");
        assertRow(main, R.id.kaoshi_lianxi_rv, 3, 1, "消防安全知识练习\\|0/150\\|" + DATE + "\\|");
        assertEquals(1, searchStatus(main, R.id.kaoshi_title));
        assertTrue(open(main, R.id.kaoshi_lianxi_rv, 2).endsWith("/page/exam/17?stu=501"));
    }

    @Test
    public void failedLoadMoreEndsAndIsAskedAgain() throws Exception {
        Activity main = launch(logIn());
        click(main, R.id.rb_exam);
        assertRow(main, R.id.kaoshi_ing_rv, 10, 0, ".*");
        failThenLoadMore(main, R.id.kaoshi_ing_srl, R.id.kaoshi_ing_rv, 12);
        click(main, R.id.monikaoshi_rl);
        assertRow(main, R.id.kaoshi_moni_rv, 2, 0, ".*");
        failThenLoadMore(main, R.id.kaoshi_moni_srl, R.id.kaoshi_moni_rv, 2);
        click(main, R.id.lianxikaoshi_rl);
        assertRow(main, R.id.kaoshi_lianxi_rv, 3, 0, ".*");
        failThenLoadMore(main, R.id.kaoshi_lianxi_srl, R.id.kaoshi_lianxi_rv, 3);
    }
}
