/*
 * Registration screen: reads four trimmed text fields, checks them locally and posts them to the
 * register endpoint through MyOkGo while a loading dialog is shown. A successful response decides
 * where to go next. When its isFillIn value is "1", the user is sent to AddStudentInfoActivity
 * with the returned page address and the marker "signUp", which that screen uses to just close
 * itself after the page calls back. Otherwise the server message is toasted. The activity finishes
 * on either success path and stays open on error so the user can retry.
 */
package com.obveria.examquestions.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.webview.AddStudentInfoActivity;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;
import com.obveria.examquestions.widget.DialogUtils;

public class SignUpActivity extends BaseActivity {

  @BindView(R.id.sign_up_qiye_id_et)
  TextInputEditText signUpQiyeIdEt;
  //账号
  @BindView(R.id.sign_up_num_et)
  TextInputEditText signUpNumEt;
  //密码
  @BindView(R.id.sign_up_pwd_et)
  TextInputEditText signUpPwdEt;
  //确认密码
  @BindView(R.id.sign_up_again_pwd_et)
  TextInputEditText signUpAgainPwdEt;

  @Override
  protected int getLayout() {
    return R.layout.activity_sign_up;
  }


  /**
   * Both the back icon and the submit button land here; when AntiShake.check on the view id
   * returns true, the click is dropped before any work.
   */
  @OnClick({R.id.sign_up_iv, R.id.sign_up_btn})
  public void onViewClicked(View view) {
    if (AntiShake.check(view.getId())) {    //判断是否多次点击
      return;
    }
    switch (view.getId()) {
      case R.id.sign_up_iv:
        finish();
        break;
      case R.id.sign_up_btn:
        String qiyeId = signUpQiyeIdEt.getText().toString().trim();
        String num = signUpNumEt.getText().toString().trim();
        String pwd = signUpPwdEt.getText().toString().trim();
        String againPwd = signUpAgainPwdEt.getText().toString().trim();
        // Any blank field stops the request, and a field holding only spaces counts as blank
        // because of the trim above.
        if (TextUtils.isEmpty(qiyeId) || TextUtils.isEmpty(num) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(againPwd)) {
          ToastUtils.showToast(this, "请输入正确的账号或密码或企业ID");
        } else if (!pwd.equals(againPwd)) {
          ToastUtils.showToast(this, "输入的两次密码不一致");
        } else {
          // The confirm value is forwarded as well, so the server receives both even though they
          // are already known to match.
          initSignUp(qiyeId, num, pwd, againPwd);
        }
        break;
      default:
        break;
    }
  }

  /*
   * 注册接口
   * */
  private void initSignUp(String userAccount, String studentAccount, String password, String rePassword) {
    DialogUtils loading = new DialogUtils(SignUpActivity.this, R.style.CustomDialog);
    loading.show();
    // Parameter names are the keys the register endpoint reads: the first field as user_account,
    // the account field as student_account, then password and rePassword.
    PostRequest req = MyOkGo.getPostRequest(Constants.REGISTER, this)
            .params("user_account", userAccount)
            .params("student_account", studentAccount)
            .params("password", password)
            .params("rePassword", rePassword);
    MyOkGo.send(this, req, new MyOkGo.NetResultCallback() {
      @Override
      public void onSuccess(BaseJsonEntity baseEntity) {
        loading.dismiss();
        String isFillIn = FastJsonUtils.getStr(baseEntity.getObj(),"isFillIn");
        String studentCustomUrl = FastJsonUtils.getStr(baseEntity.getObj(),"student_custom_url");
        // Putting the literal first means a missing isFillIn simply takes the else branch instead
        // of failing.
        if ("1".equals(isFillIn)){
          Intent intent = new Intent();
          intent.setClass(SignUpActivity.this,AddStudentInfoActivity.class);
          intent.putExtra(Constants.WEBURL, studentCustomUrl);
          intent.putExtra("loginAndsignUp", "signUp");
          startActivity(intent);
          finish();
        } else {
          ToastUtils.showToast(SignUpActivity.this, baseEntity.getMessage());
          finish();
        }
      }

      @Override
      public void onError(String code, String message, String url) {
        loading.dismiss();
        ToastUtils.showToast(SignUpActivity.this, message);
      }
    }, new BaseJsonEntity());
  }
}
