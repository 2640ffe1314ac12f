/*
 * Logs the user out by resetting saved login values and opening LoginActivity in a fresh task,
 * either on demand or when a server message matches one of five exact texts.
 */
package com.obveria.examquestions.utils;

import android.content.Context;
import android.content.Intent;

import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.app.MyApplication;

public class LoginManager {

    public static void forceOutLogToLogIn(Context context, String msg) {
        // Only exact matches trigger logout; msg must not be null, since equals is called on it.
        if (msg.equals("签名不正确") || msg.equals("token未生效") ||
                msg.equals("token过期") || msg.equals("token错误") || msg.equals("踢出登录")) {

            logOut(context);
            ToastUtils.showToast(context, msg);
        }
    }

    /**
     * Clears the login and opens LoginActivity.
     */
    public static void logOut(Context context) {
        MyApplication.UserPF.saveIsLogin(false);
        MyApplication.UserPF.saveUserId("0");
        MyApplication.UserPF.saveIsWechat("0");
        MyApplication.UserPF.saveHeader("");
        MyApplication.UserPF.saveUserHeader("");
        MyApplication.UserPF.saveStuId("");
        Intent loginIn = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing activities so back cannot return to them,
        // and lets a non-Activity context start this activity.
        loginIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(loginIn);
    }
}
