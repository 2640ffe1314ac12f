/*
 * Checks that each bottom tab of the main screen shows exactly one fragment, that no prompt is
 * showing when the app is current, and that the first Back only warns. It also checks that a newer
 * version on the server brings an optional update prompt, which becomes forced once the oldest
 * allowed version is raised. Helpers find the visible tab, wait for a prompt and tap a dialog
 * button by its text.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.obveria.examquestions.activity.MainActivity;
import com.obveria.examquestions.base.BaseFragment;
import com.obveria.examquestions.fragment.ExaminationFragment;
import com.obveria.examquestions.fragment.HomeFragment;
import com.obveria.examquestions.fragment.MyFragment;
import com.obveria.examquestions.fragment.RecordingFragment;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J6: tabs, update prompt, first Back. */
public class MainScreenTest extends AppTestBase {

    /**
     * Taps a tab and returns the class of the single visible BaseFragment, failing if two are
     * visible at once; null means none is visible.
     */
    private static Class<?> shownTab(MainActivity main, int tab) {
        click(main, tab);
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchAndFirstBackWarns() {
        MainActivity main = launch(logIn());
        assertEquals(ExaminationFragment.class, shownTab(main, R.id.rb_exam));
        assertEquals(RecordingFragment.class, shownTab(main, R.id.rb_record));
        assertEquals(MyFragment.class, shownTab(main, R.id.rb_my));
        assertEquals(HomeFragment.class, shownTab(main, R.id.rb_home));

        // Up to date: once the home tab has its answers, no prompt is showing.
        waitUntil(() -> ((TextView) main.findViewById(R.id.home_size_tv)).getText().toString().equals("17"));
        idle(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Only a down event is sent; it brings the warning toast and the screen stays open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }

    private static Dialog awaitPrompt() {
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches by text, so the first view whose text contains the given words gets the click.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(10);
    }

    @Test
    public void updatePromptOptionalOrForced() {
        Intent start = logIn();
        // With latest_version raised to 2 the server reports a newer version; cancelling then only
        // closes the prompt.
        server.state().put("latest_version", 2);
        MainActivity main = launch(start);
        Dialog optional = awaitPrompt();
        tap(optional, "取消");
        assertFalse(optional.isShowing());
        assertFalse(main.isFinishing());

        // With oldest_version also at 2 the update is forced, and cancelling finishes the screen.
        server.state().put("oldest_version", 2);
        MainActivity forced = launch(start);
        tap(awaitPrompt(), "取消");
        assertTrue(forced.isFinishing());

        // Confirming starts an ACTION_VIEW intent for the force_update_url held in the server
        // state.
        launch(start);
        tap(awaitPrompt(), "确定");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.state().getString("force_update_url"), view.getDataString());
    }
}
