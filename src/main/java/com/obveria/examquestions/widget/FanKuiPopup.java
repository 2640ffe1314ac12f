/*
 * Lets the user send a feedback text: a tap on the button checks the text, posts it with the
 * stored user and student ids, and shows the server's reply in a toast.
 */
package com.obveria.examquestions.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.R;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.ToastUtils;

/**
 * Feedback popup: a text box and a submit button. Empty text sends nothing.
 */
public class FanKuiPopup extends CenterPopupView {

    public FanKuiPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_fan_kui;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText fankuiEt = findViewById(R.id.fankui_et);
        findViewById(R.id.fankui_btn).setOnClickListener(v -> {
            // Leading and trailing spaces are trimmed first, so text of only spaces counts as
            // empty and shows the prompt toast instead of posting.
            String content = fankuiEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(getContext(), "请输入反馈内容");
                return;
            }
            PostRequest request = MyOkGo.getPostRequest(Constants.SUBMITFEEDBACK, this)
                    .params("user_id", MyApplication.UserPF.readUserId())
                    .params("stu_in_id", MyApplication.UserPF.readStuId())
                    .params("content", content);
            // The reply is parsed into a plain BaseJsonEntity, and only its message is read.
            MyOkGo.send(getContext(), request, new MyOkGo.NetResultCallback() {
                @Override
                public void onSuccess(BaseJsonEntity baseJsonEntity) {
                    ToastUtils.showToast(getContext(), baseJsonEntity.getMessage());
                    dismiss();
                }

                @Override
                public void onError(String code, String message, String url) {
                    // On error the popup stays open with the text still in the box, so the user
                    // can tap again.
                    ToastUtils.showToast(getContext(), message);
                }
            }, new BaseJsonEntity());
        });
    }
}
