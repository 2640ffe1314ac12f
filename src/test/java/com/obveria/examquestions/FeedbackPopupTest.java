/*
 * Checks the feedback popup opened from the fourth home shortcut: an empty submit only shows a
 * prompt toast and sends nothing to the test server, while a filled one is sent with its text and
 * closes the popup.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J21: the feedback popup from the home grid. */
public class FeedbackPopupTest extends AppTestBase {

    @Test
    public void feedbackSentUnlessEmpty() {
        CertificateListTest.tapShortcut(logIn(), 3);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.fankui_btn).performClick();
        assertEquals("请输入反馈内容", lastToast());
        // Gives any stray request time to reach the server before checking that no feedback was
        // recorded.
        idle(500);
        assertTrue(server.feedback().isEmpty());
        ((EditText) popup.findViewById(R.id.fankui_et)).setText("希望增加夜间模式");
        popup.findViewById(R.id.fankui_btn).performClick();
        waitUntil(() -> "提交成功".equals(lastToast()));
        assertEquals("希望增加夜间模式", server.feedback().getJSONObject(0).getString("content"));
        assertFalse(popup.isShowing());
    }
}
