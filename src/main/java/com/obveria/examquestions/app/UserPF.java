/*
 * Keeps the signed-in user's session data and settings in the private SharedPreferences file
 * "USER", with one key and one save/read pair per value. init must run with a Context before any
 * other method, because every method uses the sharedPreferences field and that field stays null
 * until then. Saves use apply, so the disk write happens in the background, while later reads in
 * the same process already see the new value. Reads return a default when a key was never saved:
 * "" for most strings, "0" for the WeChat flag, false for booleans and 0 for the version.
 */
package com.obveria.examquestions.app;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPF {

    /**
     * Name of the preferences file. The key strings below are the stored names, so renaming any of
     * them leaves values saved under the old name unreadable.
     */
    private static final String DATABASE_NAME = "USER";
    private static final String HEADER = "DATA";
    private static final String IS_LOGIN = "IS_LOGIN";
    private static final String STU_ID = "STU_ID";
    private static final String ISWECHAT = "ISWECHAT";
    private static final String USER_ID = "USER_ID";
    private static final String USER_HEADER = "USER_HEADER";//头像
    private static final String USER_NAME = "USER_NAME";//名字
    private static final String APPVERSION = "APPVERSION";//版本
    private static final String USERNUMBER = "USERNUMBER";//账号
    private static final String ENTERPRISENUM = "ENTERPRISENUM";//企业码
    private static final String REMEMBERPWD = "REMEMBERPWD";//是否记住密码
    private static final String KEFUURL = "KEFUURL";//客服网址
    private static final String KEFUPHONE = "KEFUPHONE";//客服电话

    /**
     * Calling init again with the same file name reopens the same stored values; it does not reset
     * them.
     */
    public void init(Context context) {
        sharedPreferences = context.getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null until init runs, so any save or read made before that throws NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    public void saveHeader(String data) {
        sharedPreferences.edit().putString(HEADER, data).apply();
    }

    public String readHeader() {
        return sharedPreferences.getString(HEADER, "");
    }


    public void saveIsLogin(boolean isLogin) {
        sharedPreferences.edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public boolean readIsLogin() {
        return sharedPreferences.getBoolean(IS_LOGIN, false);
    }


    public void saveStuId(String data) {
        sharedPreferences.edit().putString(STU_ID, data).apply();
    }

    public String readStuId() {
        return sharedPreferences.getString(STU_ID, "");
    }


    /**
     * Kept as a String, not a boolean. Its default "0" differs from the "" that the other string
     * reads return.
     */
    public void saveIsWechat(String data) {
        sharedPreferences.edit().putString(ISWECHAT, data).apply();
    }

    public String readIsWechat() {
        return sharedPreferences.getString(ISWECHAT, "0");
    }

    public void saveUserId(String data) {
        sharedPreferences.edit().putString(USER_ID, data).apply();
    }

    public String readUserId() {
        return sharedPreferences.getString(USER_ID, "");
    }

    public void saveUserHeader(String data) {
        sharedPreferences.edit().putString(USER_HEADER, data).apply();
    }

    public String readUserHeader() {
        return sharedPreferences.getString(USER_HEADER, "");
    }

    public void saveUserName(String data) {
        sharedPreferences.edit().putString(USER_NAME, data).apply();
    }

    public String readUserName() {
        return sharedPreferences.getString(USER_NAME, "");
    }

    /**
     * Stored as an int. A read gives 0 when nothing was ever saved, so a fresh install looks like
     * version 0.
     */
    public void saveAppVersion(int data) {
        sharedPreferences.edit().putInt(APPVERSION, data).apply();
    }

    public int readAppVersion() {
        return sharedPreferences.getInt(APPVERSION, 0);
    }

    public void saveUserNumber(String data) {
        sharedPreferences.edit().putString(USERNUMBER, data).apply();
    }

    public String readUserNumber() {
        return sharedPreferences.getString(USERNUMBER, "");
    }

    public void saveEnterpriseNum(String data) {
        sharedPreferences.edit().putString(ENTERPRISENUM, data).apply();
    }

    public String readEnterpriseNum() {
        return sharedPreferences.getString(ENTERPRISENUM, "");
    }

    /**
     * Boolean flag. A read gives false until something is saved.
     */
    public void saveRememberPwd(boolean isSaved) {
        sharedPreferences.edit().putBoolean(REMEMBERPWD, isSaved).apply();
    }

    public boolean readRememberPwd() {
        return sharedPreferences.getBoolean(REMEMBERPWD, false);
    }


    public void saveKefuUrl(String data) {
        sharedPreferences.edit().putString(KEFUURL, data).apply();
    }

    public String readKefuUrl() {
        return sharedPreferences.getString(KEFUURL, "");
    }

    public void saveKefuPhone(String data) {
        sharedPreferences.edit().putString(KEFUPHONE, data).apply();
    }

    public String readKefuPhone() {
        return sharedPreferences.getString(KEFUPHONE, "");
    }
}
