/*
 * Launches SearchActivity with a searchStatus extra, types a title, taps search and checks the
 * rows that come back. One test runs each of the six statuses with a title matching one row. It
 * then pages a formal exam search for 考试 through 10 rows, 12 rows and an empty third page. Another
 * test shows that blank text is refused with a toast and no rows. The last checks a failed
 * load-more for both exams and grades.
 */
package com.obveria.examquestions;

import static com.obveria.examquestions.ExamsTabTest.assertLastPage;
import static com.obveria.examquestions.ExamsTabTest.assertRow;
import static com.obveria.examquestions.ExamsTabTest.failThenLoadMore;
import static com.obveria.examquestions.ExamsTabTest.loadMore;
import static com.obveria.examquestions.ExamsTabTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import com.obveria.examquestions.activity.SearchActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J14: search by title within the list each searchStatus names. */
public class SearchTest extends AppTestBase {

    private static Activity search(int status, String text) {
        Activity search = launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchStatus", status));
        type(search, R.id.search_et, text);
        click(search, R.id.search_btn);
        return search;
    }

    @Test
    public void eachStatusSearchesItsListAndPages() {
        logIn();
        // Statuses 1-3: practice, mock, formal exams; 4-6: the student's formal, mock, practice grades.
        String[] rows = {"安全生产知识练习\\|练习考试", "安全生产知识模拟考试\\|模拟考试", "安全生产知识正式考试\\|正式考试",
                "安全生产知识正式考试\\|正式考试", "安全生产知识模拟考试\\|模拟考试", "安全生产知识练习\\|练习考试"};
        // Status n uses rows[n - 1]; e.g. status 4 expects the formal grade row.
        for (int status = 1; status <= 6; status++) {
            idle(1000); // past AntiShake's 1 s
            assertRow(search(status, "安全生产知识"), R.id.search_rv, 1, 0, rows[status - 1] + "\\|");
        }

        // 12 formal exams have "考试" in their title: two pages, then an empty one.
        idle(1000);
        Activity search = search(3, "考试");
        assertRow(search, R.id.search_rv, 10, 0, "安全生产知识正式考试\\|正式考试\\|");
        loadMore(search, R.id.search_srl);
        // Page 2 adds the remaining two rows, so index 11 is the twelfth and last.
        assertRow(search, R.id.search_rv, 12, 11, "企业安全管理制度考试\\|正式考试\\|");
        assertLastPage(search, R.id.search_srl, R.id.search_rv, 12);
        assertTrue(open(search, R.id.search_rv, 11).endsWith("/page/exam/12?stu=501"));
    }

    @Test
    public void emptyTextIsRefused() {
        logIn();
        // A single space counts as no text.
        Activity search = search(3, " ");
        assertEquals("请输入搜索内容", lastToast());
        // Idles 40 × 50 ms, 2 s in all, giving any request time to fill the list before checking
        // that it stayed empty.
        for (int i = 0; i < 40; i++) {
            idle(50);
        }
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.search_rv)).getAdapter().getItemCount());
    }

    @Test
    public void failedLoadMoreEndsAndIsAskedAgain() throws Exception {
        logIn();
        Activity exams = search(3, "考试");
        assertRow(exams, R.id.search_rv, 10, 0, ".*");
        failThenLoadMore(exams, R.id.search_srl, R.id.search_rv, 12);
        idle(1000);
        Activity grades = search(4, "考试");
        // Three grades match 考试, all on the first page, so the count after the retry stays 3.
        assertRow(grades, R.id.search_rv, 3, 0, ".*");
        failThenLoadMore(grades, R.id.search_srl, R.id.search_rv, 3);
    }
}
