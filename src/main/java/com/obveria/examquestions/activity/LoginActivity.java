/*
 * Signs a student in with an enterprise ID, a student number and a password, then sends them to
 * the main screen or to a profile form depending on the server reply. On start it fetches the
 * agreement and privacy URLs and the support phone, and restores remembered credentials. It keeps
 * the login button enabled only while both ID fields have text. A successful login always stores
 * the token, WeChat flag, user id and student id, and the remember toggle decides whether the
 * number and enterprise ID are kept for next time.
 */
package com.obveria.examquestions.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.webview.AddStudentInfoActivity;
import com.obveria.examquestions.activity.webview.WebViewActivity;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.entity.IndexInfoEntity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;
import com.obveria.examquestions.utils.Utils;
import com.obveria.examquestions.widget.DialogUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_qiye_id_et)
    TextInputEditText loginQiyeIdEt;
    @BindView(R.id.login_num_et)
    TextInputEditText loginNumEt;
    @BindView(R.id.login_pwd_et)
    TextInputEditText loginPwdEt;
    @BindView(R.id.login_remember_cb)
    CheckBox loginRememberCb;
    @BindView(R.id.login_login_btn)
    MaterialButton loginLoginBtn;
    @BindView(R.id.login_remember_rl)
    RelativeLayout loginRememberRl;

    /**
     * Mirrors the remember check box. The row click flips both together, and initLogin reads it to
     * decide what to save.
     */
    private boolean rememberType = false;

    /**
     * Set to the latest instance in initView and never cleared in this class.
     */
    public static LoginActivity instance;

    private String agreement_url;
    private String privacy_url;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        // Both watchers call inputEtIsNull after each edit. The password field has no watcher, so
        // its content never changes the button state.
        loginQiyeIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                inputEtIsNull();
            }
        });

        loginNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                inputEtIsNull();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        getInfo();
        // Only the number and enterprise ID are restored; the password box starts empty even when
        // remembering is on.
        if (MyApplication.UserPF.readRememberPwd()) {
            rememberType = true;
            loginRememberCb.setChecked(true);
            loginNumEt.setText(MyApplication.UserPF.readUserNumber());
            loginQiyeIdEt.setText(MyApplication.UserPF.readEnterpriseNum());
        }

        // The whole row toggles the box, so rememberType stays in step with what the user sees.
        loginRememberRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rememberType) {
                    rememberType = true;
                    loginRememberCb.setChecked(true);
                } else {
                    rememberType = false;
                    loginRememberCb.setChecked(false);
                }
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.login_login_btn, R.id.login_wenti_tv, R.id.login_signup_btn, R.id.login_xieyi_tv, R.id.login_yinsi_tv})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped before any
        // branch runs.
        if (AntiShake.check(view.getId())) return;  //判断是否多次点击
        switch (view.getId()) {
            case R.id.login_login_btn:

                String qiyeId = loginQiyeIdEt.getText().toString().trim();
                String num = loginNumEt.getText().toString().trim();
                String pwd = loginPwdEt.getText().toString().trim();
                // The password is not checked here, so an empty password is still sent to the
                // server.
                if (TextUtils.isEmpty(qiyeId) || TextUtils.isEmpty(num)) {
                    ToastUtils.showToast(LoginActivity.this, "请输入正确的账号或密码或企业ID");

                } else {
                    initLogin(qiyeId, num, pwd);
                }

                break;
            case R.id.login_wenti_tv:
                startActivity(new Intent(LoginActivity.this, ProblemsActivity.class));
                break;
            case R.id.login_signup_btn:
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                break;
            case R.id.login_xieyi_tv:
                // agreement_url and privacy_url stay null until getInfo succeeds, and a failed
                // getInfo leaves them null.
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra(Constants.WEBURL, agreement_url));

                break;
            case R.id.login_yinsi_tv:
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra(Constants.WEBURL, privacy_url));

                break;
        }
    }

    /**
     * Shows a loading dialog that both callbacks dismiss. The credentials go out as user_account,
     * student_account and password.
     */
    private void initLogin(String qiyeId, String num, String pwd) {
        DialogUtils loadingDialog = new DialogUtils(this, R.style.CustomDialog);
        loadingDialog.show();
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.LOGIN_ON, this);
        postRequest.params("user_account", qiyeId);
        postRequest.params("student_account", num);
        postRequest.params("password", pwd);

        MyOkGo.send(this, postRequest, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                loadingDialog.dismiss();
                String isFillIn = FastJsonUtils.getStr(baseJsonEntity.getObj(), "isFillIn");
                String studentCustomUrl = FastJsonUtils.getStr(baseJsonEntity.getObj(), "student_custom_url");
                // These four values are saved before isFillIn is checked, so they are stored even
                // when the user is sent to the profile form.
                MyApplication.UserPF.saveHeader(FastJsonUtils.getStr(baseJsonEntity.getObj(), "token"));
                MyApplication.UserPF.saveIsWechat(FastJsonUtils.getStr(baseJsonEntity.getObj(), "isWxAuthorize"));
                MyApplication.UserPF.saveUserId(FastJsonUtils.getStr(baseJsonEntity.getObj(), "user_id"));
                MyApplication.UserPF.saveStuId(FastJsonUtils.getStr(baseJsonEntity.getObj(), "stu_in_id"));

                // Only an isFillIn of "0" counts as a finished login. Any other value, null
                // included, opens AddStudentInfoActivity with the returned custom URL and leaves
                // this screen open without marking the user logged in.
                if ("0".equals(isFillIn)) {
                    MyApplication.UserPF.saveIsLogin(true);
                    if (rememberType) {
                        MyApplication.UserPF.saveRememberPwd(true);
                        MyApplication.UserPF.saveUserNumber(num);
                        MyApplication.UserPF.saveEnterpriseNum(qiyeId);
                    } else {
                        // Turning remembering off overwrites the stored number and enterprise ID
                        // with empty strings.
                        MyApplication.UserPF.saveRememberPwd(false);
                        MyApplication.UserPF.saveUserNumber("");
                        MyApplication.UserPF.saveEnterpriseNum("");
                    }

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));

                    // Finishing removes the login screen, so going back from MainActivity does not
                    // return here.
                    LoginActivity.this.finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this, AddStudentInfoActivity.class);
                    intent.putExtra(Constants.WEBURL, studentCustomUrl);
                    intent.putExtra("loginAndsignUp", "login");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String code, String msg, String url) {
                loadingDialog.dismiss();
                ToastUtils.showToast(LoginActivity.this, msg);
            }
        }, new BaseJsonEntity());
    }

    /**
     * Inputs are trimmed, so text made only of spaces counts as empty. Example: an ID of two
     * spaces with number "123" disables the button and applies the loginColor tint; when both are
     * non-blank the button is enabled with the blue tint.
     */
    private void inputEtIsNull() {
        String qiyeId = loginQiyeIdEt.getText().toString().trim();
        String num = loginNumEt.getText().toString().trim();
        if ("".equals(qiyeId) || "".equals(num)) {
            loginLoginBtn.setEnabled(false);
            loginLoginBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.loginColor)));

        } else {
            loginLoginBtn.setEnabled(true);
            loginLoginBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
        }
    }

    private void getInfo() {
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.INDEX, this);
        // Sends the app version code and platform. An error is ignored, which leaves the URLs
        // unset and the saved phone as it was.
        postRequest.params("cr_version", Utils.getAppVersionCode(LoginActivity.this));
        postRequest.params("sys_type", "android");
        MyOkGo.send(this, postRequest, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                IndexInfoEntity info = FastJsonUtils.parseObject(baseJsonEntity.getObj(), IndexInfoEntity.class);
                agreement_url = info.getAgreement_url();
                privacy_url = info.getPrivacy_url();
                MyApplication.UserPF.saveKefuPhone(info.getTel());
            }

            @Override
            public void onError(String code, String msg, String url) {

            }
        }, new BaseJsonEntity());
    }

}
