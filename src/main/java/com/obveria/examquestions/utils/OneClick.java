package com.obveria.examquestions.utils;

import android.os.SystemClock;

/**
 * Tap filter for one tag: check() is true (drop the tap) within INTERVAL ms of the last accepted
 * tap, else it records this tap and is false.
 */
public class OneClick {

    private static final long INTERVAL = 1000;

    private final String methodName;
    private long lastTime = -INTERVAL;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean check() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < INTERVAL) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
