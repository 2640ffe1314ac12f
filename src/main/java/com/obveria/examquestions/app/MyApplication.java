/*
 * Sets SmartRefreshLayout's default header and footer once, when the class loads, and on app start
 * creates the shared UserPF store that screens read the user and student ids from. The
 * Application's onCreate runs before any activity, so the static field is set by the time screens
 * use it.
 */
package com.obveria.examquestions.app;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyApplication extends Application {

    public static UserPF UserPF;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UserPF = new UserPF();
        UserPF.init(this);
    }
}
