/*
 * Resizes the activity's content view to the height of the visible window frame whenever a layout
 * pass changes that height, so content stays above a soft keyboard. assistActivity attaches an
 * instance to the first child of android.R.id.content, and the instance is kept alive by its
 * layout listener. The activity must have set its content view first.
 */
package com.obveria.examquestions.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        // The cast to FrameLayout.LayoutParams holds because the child's parent is the content
        // FrameLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass resizes; later passes resize
        // only when the visible height changes.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: a root height of 2000 and a visible height of 1200 give a difference of
            // 800, above 2000/4 = 500, so the height becomes 1200.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘的shown
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 对应于被重新调整大小的键盘的heightDifference
                frameLayoutParams.height = usableHeightNow;
            }
            // 请求重绘视图。
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // 此方法将在其视图树中给定View的可视(未被装饰)矩形。
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }


}
