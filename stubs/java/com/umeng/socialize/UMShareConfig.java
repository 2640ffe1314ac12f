// Stand-in for Umeng's UMShareConfig: the sign-in option this app sets.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
