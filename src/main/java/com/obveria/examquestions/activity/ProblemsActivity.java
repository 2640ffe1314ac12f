/*
 * Loads basic info from the server when data init runs and offers two actions built on it. getInfo
 * posts the app version code and platform to the INDEX endpoint. On success it keeps a web URL and
 * a phone number in fields and shows the number. Tapping the first text view opens WebViewActivity
 * with that URL. Tapping the number asks for the call permission and dials it if granted, so both
 * actions depend on that reply having arrived.
 */
package com.obveria.examquestions.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.webview.WebViewActivity;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.entity.IndexInfoEntity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.Utils;

import java.util.List;

/**
 * 常见问题
 */
public class ProblemsActivity extends BaseActivity {

    @BindView(R.id.problems_tv)
    TextView problemsTv;
    @BindView(R.id.problems_phone_tv)
    TextView problemsPhoneTv;


    /**
     * Parsed reply from getInfo; null until the first successful response.
     */
    private IndexInfoEntity indexInfoEntity;
    /**
     * tel and kefuUrl are filled only by getInfo's success handler and stay null if that request
     * fails.
     */
    private String tel;
    private String kefuUrl;


    @Override
    protected int getLayout() {
        return R.layout.activity_problems;
    }


    @Override
    protected void initData() {
        super.initData();
        getInfo();
    }

    @OnClick({R.id.problems_tv, R.id.problems_phone_tv})
    public void onViewClicked(View view) {
        // A click is dropped whenever AntiShake.check reports true for this view's id.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.problems_tv:
                Intent intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                // Before getInfo succeeds kefuUrl is still null, and that null is what goes into
                // the extra.
                intent.putExtra(Constants.WEBURL, kefuUrl);
                startActivity(intent);
                break;
            case R.id.problems_phone_tv:
                // Dialling is skipped while tel is null or empty, for example before the info
                // request returns.
                if (!TextUtils.isEmpty(tel)) {
                    getCallPermissions(tel);
                }
                break;
        }
    }


    /**
     * 获取基础信息
     */
    private void getInfo() {
        MyOkGo.send(this,
                MyOkGo.getPostRequest(Constants.INDEX, this)
                        .params("cr_version", Utils.getAppVersionCode(this))
                        .params("sys_type", "android")
                , new MyOkGo.NetResultCallback() {
                    @Override
                    public void onSuccess(BaseJsonEntity baseEntity) {
                        indexInfoEntity = FastJsonUtils.parseObject(baseEntity.getObj(), IndexInfoEntity.class);
                        kefuUrl = indexInfoEntity.getHuolieyun_web_url();

                        // The displayed text and the stored tel come from the same getTel() value,
                        // so the number shown is the one later dialled.
                        problemsPhoneTv.setText(indexInfoEntity.getTel());
                        tel = indexInfoEntity.getTel();
                    }

                    @Override
                    public void onError(String errorCode, String message, String url) {

                    }
                }, new BaseJsonEntity());
    }


    /**
     * 拨打电话权限申请
     */
    private void getCallPermissions(final String tell) {
        // Requests CALL_PHONE through PermissionX, explaining the need first and offering to open
        // app settings after a permanent denial; the call starts only when the permission ends up
        // granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            // ACTION_CALL dials directly rather than opening the dialer, which is
                            // why CALL_PHONE must be granted first; the URI is "tel:" followed by
                            // the number string unchanged.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + tell);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
    }


}
