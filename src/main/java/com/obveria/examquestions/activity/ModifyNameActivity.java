/*
 * Lets the user change their nickname through a title taken from the launching intent, a text
 * field and a submit button. A click must pass the AntiShake check, then the text is trimmed and
 * must not be empty. setName then posts it with the stored student id and closes the screen once
 * the server reports success.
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
import com.obveria.examquestions.widget.TitleBar;

public class ModifyNameActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller supplies the title under the extra "modifyName"; getStringExtra returns null
        // when that extra is absent.
        modifyNameTitle.settitleContent(getIntent().getStringExtra("modifyName"));
    }

    @BindView(R.id.modify_name_title)
    TitleBar modifyNameTitle;
    @BindView(R.id.modify_name_et)
    TextInputEditText modifyNameEt;


    @OnClick(R.id.modify_name_btn)
    public void onViewClicked(View view) {
        // Returns early when AntiShake reports a repeated click on this id, so a burst of taps
        // sends one request.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.modify_name_btn:
                // Trimming makes whitespace-only input count as empty; for example, "  " is
                // rejected with the prompt.
                String name = modifyNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入昵称");
                    return;
                }
                setName(name);
                break;
        }
    }

    private void setName(String name) {
        PostRequest request = MyOkGo.getPostRequest(Constants.EDITNICKNAME, this)
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("nickname", name);
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                // Shows the server's message, then finishes to return to the previous screen.
                ToastUtils.showToast(ModifyNameActivity.this, baseJsonEntity.getMessage());
                finish();
            }

            @Override
            public void onError(String code, String message, String url) {

            }
        }, new BaseJsonEntity());
    }
}
