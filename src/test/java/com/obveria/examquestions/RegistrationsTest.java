/*
 * Opens MyBaoMingActivity after login and checks its current and history registration lists. It
 * covers row texts, the current list's refresh layout hidden after the switch, and exam page
 * addresses that carry stu but no record id. The second test checks, for both lists, that a failed
 * load-more ends and is asked again. All rows fit on the first page, so the expected counts (3 and
 * 2) stay as they were.
 */
package com.obveria.examquestions;

import static com.obveria.examquestions.ExamsTabTest.DATE;
import static com.obveria.examquestions.ExamsTabTest.assertRow;
import static com.obveria.examquestions.ExamsTabTest.failThenLoadMore;
import static com.obveria.examquestions.ExamsTabTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.obveria.examquestions.activity.MyBaoMingActivity;
import org.junit.Test;

/** J15: my registrations, current (type 0) and history (type 1), tab switch, opening an exam. */
public class RegistrationsTest extends AppTestBase {

    @Test
    public void currentAndHistoryListsOpenExams() {
        logIn();
        Activity baoMing = launch(MyBaoMingActivity.class);
        // Five registrations: exams 1-3 still open, 4 and 7 ended.
        assertRow(baoMing, R.id.baoming_ing_rv, 3, 0, "安全生产知识正式考试\\|进行中\\|" + DATE + " 至 " + DATE
                + "\\|总计100分\\|限时60分钟\\|还剩.+\\|");
        assertTrue(open(baoMing, R.id.baoming_ing_rv, 0).endsWith("/page/exam/1?stu=501"));

        click(baoMing, R.id.history_baoming_rl);
        assertEquals(View.GONE, baoMing.findViewById(R.id.baoming_ing_srl).getVisibility());
        // Row 1 of the two history rows is exam 7, the one the next line opens.
        assertRow(baoMing, R.id.history_baoming_rv, 2, 1, "危险化学品管理考试\\|已结束\\|.*\\|总计120分\\|限时60分钟\\|");
        assertTrue(open(baoMing, R.id.history_baoming_rv, 1).endsWith("/page/exam/7?stu=501"));
    }

    @Test
    public void failedLoadMoreEndsAndIsAskedAgain() throws Exception {
        logIn();
        Activity baoMing = launch(MyBaoMingActivity.class);
        assertRow(baoMing, R.id.baoming_ing_rv, 3, 0, ".*");
        failThenLoadMore(baoMing, R.id.baoming_ing_srl, R.id.baoming_ing_rv, 3);
        click(baoMing, R.id.history_baoming_rl);
        assertRow(baoMing, R.id.history_baoming_rv, 2, 0, ".*");
        failThenLoadMore(baoMing, R.id.history_baoming_srl, R.id.history_baoming_rv, 2);
    }
}
