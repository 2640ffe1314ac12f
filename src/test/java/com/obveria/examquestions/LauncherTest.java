package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.activity.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1: the app's start picks the screen from the stored login. */
public class LauncherTest extends AppTestBase {

    private Intent start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obveria.examquestions");
        Activity activity = launch(launcher);
        assertTrue(activity.isFinishing());
        return nextStarted();
    }

    @Test
    public void notLoggedInLandsOnLogin() {
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void loggedInLandsOnMainScreen() {
        logIn();
        // A later start of the app goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }
}
