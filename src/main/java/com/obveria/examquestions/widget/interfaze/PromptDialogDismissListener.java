/*
 * Single no-argument callback that passes no details about how the dialog closed.
 */
package com.obveria.examquestions.widget.interfaze;

/**
 * 关闭dialog 接口
 * 
 */
public interface PromptDialogDismissListener {
	public void onDismiss();
}
