package com.obveria.examquestions.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Millisecond stamp text to "yyyy-MM-dd HH:mm".
     */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(stamp)));
    }

    /**
     * Millisecond stamp text to "yyyy-MM-dd".
     */
    public static String stampToDateTwo(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(stamp)));
    }

    /**
     * An exam's long_exam, in minutes, as the row's time-limit text, e.g. "90" gives "限时90分钟".
     */
    public static String formatTime(String minutes) {
        return "限时" + minutes + "分钟";
    }

    /**
     * A folder under the external files dir, or under the files dir when there is none.
     */
    public static String getDiskFileDir(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, name).getPath();
    }
}
