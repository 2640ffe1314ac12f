/*
 * Seeds nine extra wrong-question sets for exam 17, so the student has 11, then opens
 * CuoTiActivity. It expects ten rows on the first page, one more after load-more, and an empty
 * third page, with each row opening its exam page. The second test checks that a failed load-more
 * ends and is asked again, with 11 rows expected.
 */
package com.obveria.examquestions;

import static com.obveria.examquestions.ExamsTabTest.DATE;
import static com.obveria.examquestions.ExamsTabTest.assertLastPage;
import static com.obveria.examquestions.ExamsTabTest.assertRow;
import static com.obveria.examquestions.ExamsTabTest.failThenLoadMore;
import static com.obveria.examquestions.ExamsTabTest.loadMore;
import static com.obveria.examquestions.ExamsTabTest.open;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.obveria.examquestions.activity.CuoTiActivity;
import org.junit.Test;

/** J16: the wrong-question sets, paged, each opening its exam. */
public class WrongQuestionsTest extends AppTestBase {

    /** Adds nine sets to the seeded two, logs in and opens the wrong-question screen. */
    private Activity openSets() {
        // Each set has num 1 and day -2. Two seeded sets plus nine gives 11, one more than a page
        // of ten.
        for (int i = 0; i < 9; i++) {
            server.student(NUMBER).getJSONArray("wrong")
                    .add(new JSONObject().fluentPut("exam_id", "17").fluentPut("num", "1").fluentPut("day", -2));
        }
        logIn();
        return launch(CuoTiActivity.class);
    }

    @Test
    public void setsPageAndOpen() {
        Activity cuoTi = openSets();
        // Row 0 is a seeded set with two wrong questions that opens exam 15.
        assertRow(cuoTi, R.id.cuoti_rv, 10, 0, "安全生产知识练习\\|错题数量：2\\|上次练习：" + DATE + "\\|");
        assertTrue(open(cuoTi, R.id.cuoti_rv, 0).endsWith("/page/exam/15?stu=501"));

        // 11 sets: page 2 adds one, the empty page 3 ends paging.
        loadMore(cuoTi, R.id.cuoti_srl);
        assertRow(cuoTi, R.id.cuoti_rv, 11, 10, "职业卫生知识练习\\|错题数量：1\\|上次练习：" + DATE + "\\|");
        assertLastPage(cuoTi, R.id.cuoti_srl, R.id.cuoti_rv, 11);
        assertTrue(open(cuoTi, R.id.cuoti_rv, 10).endsWith("/page/exam/17?stu=501"));
    }

    @Test
    public void failedLoadMoreEndsAndIsAskedAgain() throws Exception {
        Activity cuoTi = openSets();
        assertRow(cuoTi, R.id.cuoti_rv, 10, 0, ".*");
        failThenLoadMore(cuoTi, R.id.cuoti_srl, R.id.cuoti_rv, 11);
    }
}
