/*
 * Adds no members, so all WeChat callback handling comes from Umeng's WXCallbackActivity.
 */
package com.obveria.examquestions.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
