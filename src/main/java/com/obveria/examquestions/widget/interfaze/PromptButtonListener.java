package com.obveria.examquestions.widget.interfaze;

import com.obveria.examquestions.widget.PromptButton;

/**
 * PromptButton 按钮监听器
 * 
 */
public interface PromptButtonListener {

	/**
	 * 回调函数
	 * 
	 * @param button 被点击的按钮
	 */
	public void onClick(PromptButton button);
}
