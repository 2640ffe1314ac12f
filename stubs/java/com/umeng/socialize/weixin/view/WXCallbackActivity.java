// Stand-in for Umeng's WXCallbackActivity: the base of the activity WeChat calls back.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
