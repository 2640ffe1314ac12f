/*
 * Logs in, taps the third home shortcut, and checks that it opens the certificate list, which
 * shows the server's two certificates in order and opens the details screen for the tapped one.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.obveria.examquestions.activity.CertificateListActivity;
import com.obveria.examquestions.activity.webview.CertificateDetailsActivity;
import org.junit.Test;

/** J17: the certificate list, opened from the home grid. */
public class CertificateListTest extends AppTestBase {

    /** Opens the main screen from the login's intent and taps the home grid's shortcut at position. */
    static void tapShortcut(Intent main, int position) {
        RecyclerView grid = launch(main).findViewById(R.id.home_type_rv);
        // The holder exists only once the grid's adapter has items and layout has run, so the test
        // polls for it before clicking.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void certificatesListedAndOpened() {
        tapShortcut(logIn(), 2);
        Intent intent = awaitStarted();
        assertEquals(CertificateListActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = launch(intent);
        RecyclerView list = screen.findViewById(R.id.cert_rv);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("电工作业合格证书", ((TextView) list.getChildAt(0).findViewById(R.id.zhengshu_title_tv)).getText().toString());
        assertEquals("危险化学品管理合格证书", ((TextView) list.getChildAt(1).findViewById(R.id.zhengshu_title_tv)).getText().toString());
        // Tapping the second row must open the details screen on the second certificate's page
        // URL.
        list.getChildAt(1).performClick();
        Intent details = awaitStarted();
        assertEquals(CertificateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/page/cert/2?stu=501", details.getStringExtra("WEBURL"));
    }
}
