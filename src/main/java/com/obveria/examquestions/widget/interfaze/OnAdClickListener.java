/*
 * Single-method callback that passes no click details to implementers.
 */
package com.obveria.examquestions.widget.interfaze;

/**
 * 广告栏点击事件
 * 
 */
public interface OnAdClickListener {
	public void onAdClick();
}
