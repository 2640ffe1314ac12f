/*
 * Changes the user's password from three fields: current, new and repeated new. onViewClicked
 * filters repeated taps and requires the two new entries to be filled and equal. settingPwd then
 * posts all three with the stored student id while a loading dialog is shown. The dialog is
 * dismissed on success, which also closes the screen, and on error, which shows the server's
 * message.
 */
package com.obveria.examquestions.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.R;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.ToastUtils;
import com.obveria.examquestions.widget.DialogUtils;

public class ModifyPwdActivty extends BaseActivity {

    @BindView(R.id.modify_pwd_one)
    TextInputEditText modifyPwdOne;
    @BindView(R.id.modify_pwd_two)
    TextInputEditText modifyPwdTwo;
    @BindView(R.id.modify_pwd_three)
    TextInputEditText modifyPwdThree;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_pwd_activty;
    }
    @OnClick(R.id.midify_pwd_btn)
    public void onViewClicked(View view) {

        // Returns early when AntiShake reports a repeated click on this id, so a burst of taps
        // sends one request.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.midify_pwd_btn:
                String pwdOne = modifyPwdOne.getText().toString();
                String pwdTwo= modifyPwdTwo.getText().toString();
                String pwdThree=modifyPwdThree.getText().toString();
                // Rejects here only when both new fields are empty. If just one is empty, the
                // inequality check below catches it; for example, "abc" and "" gives the mismatch
                // toast.
                if (TextUtils.isEmpty(pwdTwo)&&TextUtils.isEmpty(pwdThree)){
                    ToastUtils.showToast(this,"请填写更改的密码");
                    return;
                }
                // The comparison is exact with no trimming, so case and spaces count; for example,
                // "abc " and "abc" are rejected.
                if (!pwdTwo.equals(pwdThree)){
                    ToastUtils.showToast(this, "两次密码不一致");
                    return;
                }
                settingPwd(pwdOne,pwdTwo,pwdThree);
                break;
        }
    }

    private void settingPwd(String pwdOne,String pwdTwo,String pwdThree) {
        // The loading dialog is a local variable, and both callbacks dismiss it through the
        // captured reference.
        DialogUtils loading = new DialogUtils(ModifyPwdActivty.this, R.style.CustomDialog);
        loading.show();
        PostRequest request = MyOkGo.getPostRequest(Constants.EDITPASSWORD, this)
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("oldPassword", pwdOne)
                .params("newPassword", pwdTwo)
                .params("rePassword", pwdThree);
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
              loading.dismiss();
                ToastUtils.showToast(ModifyPwdActivty.this, baseJsonEntity.getMessage());
                finish();
            }

            @Override
            public void onError(String code, String message, String url) {
                // Shows the server's error message and leaves the screen open for another attempt.
                loading.dismiss();
                ToastUtils.showToast(ModifyPwdActivty.this, message);
            }
        }, new BaseJsonEntity());
    }
}
