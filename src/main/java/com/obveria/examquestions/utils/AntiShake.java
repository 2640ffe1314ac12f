/*
 * Tracks click timing per key in a static queue created with a limit of 20, reusing the OneClick
 * for a key seen before and adding one for a new key.
 */
package com.obveria.examquestions.utils;

public class AntiShake {

    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    /**
     * 判断两次点击的间隔，间隔过短则认为是多次无效点击
     *
     * @param tag 点击标识，为空时使用调用方法名
     * @return Boolean
     */
    public static boolean check(Object tag) {
        String methodName;
        if (tag == null) {
            // With a null tag, a method name taken from the current stack trace serves as the key.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = tag.toString();
        }
        for (OneClick oneClick : queue.getArrayList()) {
            if (oneClick.getMethodName().equals(methodName)) {
                return oneClick.check();
            }
        }
        OneClick oneClick = new OneClick(methodName);
        queue.offer(oneClick);
        return oneClick.check();
    }
}
