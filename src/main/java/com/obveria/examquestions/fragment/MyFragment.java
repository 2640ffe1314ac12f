/*
 * Runs the profile tab: each onResume fetches the mine data, and taps on the avatar or the four
 * rows open a picker or a screen once AntiShake lets the tap through. The fragment is its own
 * network callback, so onSuccess tells replies apart by request url. Changing the avatar is a
 * chain: the picked image is copied to a cache file and uploaded, the returned path is saved with
 * a second request, then an EventBus event goes out and the profile is fetched again. A failure at
 * any step only shows a toast.
 */
package com.obveria.examquestions.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.okgo.request.PostRequest;
import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.ModifyNameActivity;
import com.obveria.examquestions.activity.ModifyPwdActivty;
import com.obveria.examquestions.activity.PaymentRecordActivity;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseFragment;
import com.obveria.examquestions.entity.MessageEvent;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.LoginManager;
import com.obveria.examquestions.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Mine tab: profile from /api/base/mine, avatar change, entries to the nickname, password and
 * payment screens, and logout.
 */
@SuppressLint("NonConstantResourceId")
public class MyFragment extends BaseFragment implements MyOkGo.NetResultCallback {

    /**
     * Request code for the gallery pick; onActivityResult ignores any other code.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.my_header_civ)
    CircleImageView myHeaderCiv;
    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    @BindView(R.id.my_id_tv)
    TextView myIdTv;

    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume shows a new name or avatar after returning from the nickname
        // screen or the picker.
        getMine();
    }

    @OnClick({R.id.my_header_civ, R.id.my_nickname_tv, R.id.my_pwd_tv, R.id.my_pay_tv, R.id.my_logout_tv})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check for this view id ends the handling, so none of the
        // actions below run.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.my_header_civ:
                // ACTION_PICK with an image type lets the user choose a picture; the result comes
                // back to onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
                break;
            case R.id.my_nickname_tv:
                // The extra gives the nickname screen its title text under the key modifyName.
                startActivity(new Intent(context, ModifyNameActivity.class).putExtra("modifyName", "修改昵称"));
                break;
            case R.id.my_pwd_tv:
                startActivity(new Intent(context, ModifyPwdActivty.class));
                break;
            case R.id.my_pay_tv:
                startActivity(new Intent(context, PaymentRecordActivity.class));
                break;
            case R.id.my_logout_tv:
                LoginManager.logOut(context);
                break;
        }
    }

    /**
     * Copies the picked picture into the cache and uploads it; the reply goes on in onSuccess.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The same cache file name is used every time, so a new pick overwrites the previous copy.
        File file = new File(context.getCacheDir(), "header.jpg");
        // try-with-resources closes both streams even when copying fails; the picked item is read
        // through the content resolver by its uri rather than as a file path.
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1, writing only the n bytes each read
            // filled; a 20000-byte image read in full chunks goes as 8192, 8192 and 3616.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a copy failure nothing is uploaded; the toast shows the exception message.
            ToastUtils.showToast(context, e.getMessage());
            return;
        }
        // The cache file is sent as the file part; its reply comes to onSuccess under the
        // UPLOADIMAGE url.
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.UPLOADIMAGE, this).params("file", file);
        MyOkGo.send(context, postRequest, this, new BaseJsonEntity());
    }

    private void getMine() {
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.MINE, this)
                .params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId());
        MyOkGo.send(context, postRequest, this, new BaseJsonEntity());
    }

    @Override
    public void onSuccess(BaseJsonEntity baseJsonEntity) {
        // Replies are matched on their full url, Constants.appUrl() plus the path, because every
        // request in this fragment shares this callback.
        String url = baseJsonEntity.getRequestUrl();
        String obj = baseJsonEntity.getObj();
        if (url.equals(Constants.appUrl() + Constants.MINE)) {
            // getStr gives null for a missing key, so a field the reply lacks shows as empty text.
            myNameTv.setText(FastJsonUtils.getStr(obj, "app_nickname"));
            myIdTv.setText(FastJsonUtils.getStr(obj, "student_account"));
            Glide.with(context).load(FastJsonUtils.getStr(obj, "app_headimg")).into(myHeaderCiv);
        } else if (url.equals(Constants.appUrl() + Constants.UPLOADIMAGE)) {
            PostRequest postRequest = MyOkGo.getPostRequest(Constants.EDITHEADERIMG, this)
                    .params("stu_in_id", MyApplication.UserPF.readStuId())
                    .params("app_headimg", JSON.parseArray(obj).getString(0));
            MyOkGo.send(context, postRequest, this, new BaseJsonEntity());
        } else if (url.equals(Constants.appUrl() + Constants.EDITHEADERIMG)) {
            // Posts an event so other EventBus subscribers can refresh the avatar, then fetches
            // mine again to show the new one here.
            EventBus.getDefault().post(new MessageEvent("修改头像"));
            getMine();
        }
    }

    @Override
    public void onError(String code, String msg, String url) {
        // A failure in the fetch, the upload or the save ends here with a toast, and the avatar
        // chain stops at that step.
        ToastUtils.showToast(context, msg);
    }
}
