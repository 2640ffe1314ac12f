package com.obveria.examquestions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example (README): starts the API server stand-in, points the app at it and starts the
 * app's launcher activity as Android would, then prints the screen it lands on and its texts; once
 * as a new user, once after the seeded student logged in. Asserts nothing; not part of `mvn test`.
 */
public class StartExample extends AppTestBase {

    @Test
    public void start() {
        System.out.println("API server stand-in: " + server.getBaseUrl());
        show();
        logIn();
        show();
    }

    private void show() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obveria.examquestions");
        launch(launcher);
        Activity screen = launch(nextStarted());
        idle(2000);
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\nTexts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
