/*
 * Drives the main screen's records tab, whose formal, mock and practice grade lists are each shown
 * by tapping their header, with helpers shared from ExamsTabTest. For each list it checks a row's
 * texts, the searchStatus the title passes on (4, 5, 6), that the previous list's refresh layout
 * is hidden, and that opening a row gives the exam page with stu and the record id r. The second
 * test grows the formal grades past one page and checks, in each list, that a failed load-more
 * ends and is asked again.
 */
package com.obveria.examquestions;

import static com.obveria.examquestions.ExamsTabTest.DATE;
import static com.obveria.examquestions.ExamsTabTest.assertRow;
import static com.obveria.examquestions.ExamsTabTest.awaitRows;
import static com.obveria.examquestions.ExamsTabTest.failThenLoadMore;
import static com.obveria.examquestions.ExamsTabTest.open;
import static com.obveria.examquestions.ExamsTabTest.searchStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import org.junit.Test;

/** J9: the records tab's formal, mock and practice grades, tab switch with its search status, opening a record. */
public class RecordsTabTest extends AppTestBase {

    @Test
    public void gradesSwitchAndOpen() {
        Activity main = launch(logIn());
        click(main, R.id.rb_record);
        // Expects 3 rows and matches row 0's texts, each followed by |, against the pattern.
        assertRow(main, R.id.recording_kaoshi_ing_rv, 3, 0, "电工作业上岗考试\\|" + DATE + " 至 " + DATE
                + "\\|总计100分\\|限时60分钟\\|最佳用时：\\|41分52秒\\|最高分：\\|86\\|");
        assertEquals(4, searchStatus(main, R.id.recording_title));
        // r carries the id of the grade record the row came from, 103 here.
        assertTrue(open(main, R.id.recording_kaoshi_ing_rv, 2).endsWith("/page/exam/1?stu=501&r=103"));

        click(main, R.id.recording_monikaoshi_rl);
        assertEquals(View.GONE, main.findViewById(R.id.recording_kaoshi_ing_srl).getVisibility());
        assertRow(main, R.id.recording_kaoshi_moni_rv, 2, 1, "消防安全知识模拟考试\\|.*\\|最佳用时：\\|48分53秒\\|最高分：\\|65\\|");
        assertEquals(5, searchStatus(main, R.id.recording_title));
        assertTrue(open(main, R.id.recording_kaoshi_moni_rv, 0).endsWith("/page/exam/13?stu=501&r=201"));

        click(main, R.id.recording_lianxikaoshi_rl);
        assertEquals(View.GONE, main.findViewById(R.id.recording_kaoshi_moni_srl).getVisibility());
        assertRow(main, R.id.recording_kaoshi_lianxi_rv, 2, 1,
                "职业卫生知识练习\\|20/120\\|20\\d\\d-\\d\\d-\\d\\d\\|正确率：75.0% \\| 答对15道 \\| 答错5道\\|");
        assertEquals(6, searchStatus(main, R.id.recording_title));
        assertTrue(open(main, R.id.recording_kaoshi_lianxi_rv, 0).endsWith("/page/exam/15?stu=501&r=301"));
    }

    @Test
    public void failedLoadMoreEndsAndIsAskedAgain() throws Exception {
        // The three seeded formal grades plus eight clones with ids 104 to 111 make 11 rows: ten
        // on the first page and one left for load-more to fetch.
        JSONArray formal = server.student(NUMBER).getJSONArray("formal");
        for (int i = 4; i <= 11; i++) {
            // Cloning first leaves the original row's id unchanged, so each copy differs only in
            // its id.
            formal.add(formal.getJSONObject(0).clone().fluentPut("id", String.valueOf(100 + i)));
        }
        Activity main = launch(logIn());
        click(main, R.id.rb_record);
        assertRow(main, R.id.recording_kaoshi_ing_rv, 10, 0, ".*");
        // The three lists load at once and their answers are routed by the API address: all are in before it changes.
        for (int list : new int[]{R.id.recording_kaoshi_moni_rv, R.id.recording_kaoshi_lianxi_rv}) {
            awaitRows(main, list, 2);
        }
        // 11 is the row count expected once the retried load-more brings in the last row.
        failThenLoadMore(main, R.id.recording_kaoshi_ing_srl, R.id.recording_kaoshi_ing_rv, 11);
        click(main, R.id.recording_monikaoshi_rl);
        assertRow(main, R.id.recording_kaoshi_moni_rv, 2, 0, ".*");
        failThenLoadMore(main, R.id.recording_kaoshi_moni_srl, R.id.recording_kaoshi_moni_rv, 2);
        click(main, R.id.recording_lianxikaoshi_rl);
        assertRow(main, R.id.recording_kaoshi_lianxi_rv, 2, 0, ".*");
        failThenLoadMore(main, R.id.recording_kaoshi_lianxi_srl, R.id.recording_kaoshi_lianxi_rv, 2);
    }
}
