/*
 * Binds LoginActivity's six view fields from its layout by id and routes clicks on five views to
 * its onViewClicked. Each clickable view is also kept here so unbind can detach its listener.
 * unbind clears the fields and listeners once and throws if it is called again.
 */
package com.obveria.examquestions.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obveria.examquestions.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * References held only so unbind can remove the click listeners set in the constructor.
     */
    private View loginLoginBtnView;
    private View wentiTvView;
    private View signupBtnView;
    private View xieyiTvView;
    private View yinsiTvView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.loginQiyeIdEt = Utils.findRequiredViewAsType(source, R.id.login_qiye_id_et, "field 'loginQiyeIdEt'", TextInputEditText.class);
        target.loginNumEt = Utils.findRequiredViewAsType(source, R.id.login_num_et, "field 'loginNumEt'", TextInputEditText.class);
        target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", TextInputEditText.class);
        target.loginRememberCb = Utils.findRequiredViewAsType(source, R.id.login_remember_cb, "field 'loginRememberCb'", CheckBox.class);
        View view;
        // The login button is both a field and a click target, so it is looked up once as a plain
        // View, cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'loginLoginBtn' and method 'onViewClicked'");
        target.loginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'loginLoginBtn'", MaterialButton.class);
        loginLoginBtnView = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked,
        // which applies its own AntiShake check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.loginRememberRl = Utils.findRequiredViewAsType(source, R.id.login_remember_rl, "field 'loginRememberRl'", RelativeLayout.class);
        // The help, sign-up, agreement and privacy views are not stored on the activity; only
        // their listeners are wired.
        view = Utils.findRequiredView(source, R.id.login_wenti_tv, "method 'onViewClicked'");
        wentiTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_signup_btn, "method 'onViewClicked'");
        signupBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_xieyi_tv, "method 'onViewClicked'");
        xieyiTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_yinsi_tv, "method 'onViewClicked'");
        yinsiTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginQiyeIdEt = null;
        target.loginNumEt = null;
        target.loginPwdEt = null;
        target.loginRememberCb = null;
        target.loginLoginBtn = null;
        target.loginRememberRl = null;

        // Each anonymous listener holds the activity, so removing them stops the views from
        // keeping it reachable after unbind.
        loginLoginBtnView.setOnClickListener(null);
        loginLoginBtnView = null;
        wentiTvView.setOnClickListener(null);
        wentiTvView = null;
        signupBtnView.setOnClickListener(null);
        signupBtnView = null;
        xieyiTvView.setOnClickListener(null);
        xieyiTvView = null;
        yinsiTvView.setOnClickListener(null);
        yinsiTvView = null;
    }
}
