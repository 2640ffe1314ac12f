package com.obveria.examquestions.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obveria.examquestions.app.MyApplication;

/**
 * The app's start: a logged-in user lands on the main screen, others on the login screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MyApplication.UserPF.readIsLogin() ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
