/*
 * Shows a paged list of the student's wrong-answer entries and opens a chosen one in
 * KaoShiWebActivity. initView wires the adapter and the pull layout, and initData creates the list
 * and asks for page 1. The refresh and load-more callbacks move the shared page counter before
 * calling getListData, whose callback either replaces cuoTiEntities or extends it. A tap first
 * checks whether the entry needs a WeChat-bound account. If so it starts WeChat authorisation and
 * posts the result to the binding endpoint; otherwise it asks for storage, camera and microphone
 * permissions and opens the entry's URL once all are granted.
 */
package com.obveria.examquestions.activity;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.request.PostRequest;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.obveria.examquestions.adapter.CuoTiAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.entity.CuoTiEntity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CuoTiActivity extends BaseActivity implements OnRefreshLoadMoreListener, CuoTiAdapter.OnItemClickListener {

    @BindView(R.id.cuoti_rv)
    RecyclerView cuotiRv;
    @BindView(R.id.cuoti_srl)
    SmartRefreshLayout cuotiSrl;
    private CuoTiAdapter adapter;
    /**
     * Rows shown by the adapter. Positions from onItemClick and from the permission callback are
     * read against this list, so it must stay in step with what adapter.setData last received.
     */
    private List<CuoTiEntity> cuoTiEntities;
    /**
     * Page number of the last request, starting at 1. onLoadMore raises it before asking,
     * onRefresh resets it to 1, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Receives the WeChat authorisation result started by wechatAuth. Only a completed
     * authorisation leads to a server call; errors and cancels just show a toast.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Profile fields are taken from the result map by key and passed on as they are, so a
            // missing key reaches sendWechat as null.
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            String name = map.get("name");
            String iconurl = map.get("iconurl");
            //向后台传------------------
            sendWechat(openid, unionid, name, iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showToast(CuoTiActivity.this, "授权失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showToast(CuoTiActivity.this, "授权取消");
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_cuo_ti;
    }

    @Override
    protected void initView() {
        cuotiRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuoTiAdapter(this);
        cuotiRv.setAdapter(adapter);
        adapter.setOnItemListener(this);
        // The activity itself handles both pull-to-refresh and load-more, and both gestures lead
        // into getListData.
        cuotiSrl.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before the first response arrives, since the page-1 branch calls
        // clear on it.
        cuoTiEntities = new ArrayList<>();
        getListData(page);
    }

    /**
     * Posts the user id, student id and page number. The page parameter shadows the field, so the
     * callback below tests the page this request was made for, not the current field value.
     */
    private void getListData(int page) {
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.MY_WRONG_EXAMINATIONS, this);
        postRequest.params("user_id", MyApplication.UserPF.readUserId());
        postRequest.params("stu_in_id", MyApplication.UserPF.readStuId());
        postRequest.params("page", page);

        MyOkGo.send(this, postRequest, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                // Page 1 replaces the whole list, so a refresh drops rows loaded earlier; later
                // pages are appended.
                if (page == 1) {
                    cuoTiEntities.clear();
                    cuoTiEntities = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), CuoTiEntity.class);
                    adapter.setData(cuoTiEntities);
                    cuotiSrl.finishRefresh();
                } else {
                    List<CuoTiEntity> cuoTiEntities1 = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), CuoTiEntity.class);
                    // An empty later page ends loading and tells the layout there is no more data,
                    // so pulling up again does not fire. In that case page keeps the value that
                    // came back empty.
                    if (cuoTiEntities1.size() == 0) {
                        cuotiSrl.finishLoadMore();
                        cuotiSrl.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        List<CuoTiEntity> lists = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), CuoTiEntity.class);
                        // Example: with 20 rows shown and page 2 returning 20 more, the list grows
                        // to 40 and the adapter receives the same, extended list.
                        cuoTiEntities.addAll(lists);
                        adapter.setData(cuoTiEntities);
                        cuotiSrl.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String url) {
                // A failed request ends the spinner and steps a load-more page back.
                ToastUtils.showToast(CuoTiActivity.this, msg);
                cuotiSrl.finishRefresh(false);
                cuotiSrl.finishLoadMore(false);
                // Example: a failed page 3 request sets the field back to 2, so the next pull-up
                // asks for page 3 again. Page 1 is never lowered.
                if (page > 1) CuoTiActivity.this.page--;
            }
        }, new BaseJsonEntity());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter changes and the request starts only after the 1000 ms delay posted on the
        // layout's view, so the spinner shows for at least that long.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getListData(page);
            }
        }, 1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getListData(page);
            }
        }, 1000);
    }

    /**
     * Only an entry whose login mode is "1" needs a WeChat-bound account, and only while the saved
     * flag is "0". That path authorises without opening the entry, so after a successful bind a
     * later tap reaches the permission check.
     */
    @Override
    public void onItemClick(int position) {
        //判断是不是微信登录
        if (MyApplication.UserPF.readIsWechat().equals("0") && cuoTiEntities.get(position).getLogin_mode().equals("1")) {
            wechatAuth();
        } else {
            //权限检查
            getPermissionCheck(position);
        }

    }

    private void wechatAuth() {
        //开启微信授权
        UMShareConfig config = new UMShareConfig();
        // The config is set on the shared UMShareAPI instance before getPlatformInfo, so the
        // request below runs with it.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        //进行授权
        UMShareAPI.get(this).getPlatformInfo(CuoTiActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Posts the WeChat identity against the current student. On success the saved flag becomes
     * "1", so onItemClick stops sending mode-"1" entries to authorisation. A failure only shows
     * the server message and leaves the flag unchanged.
     */
    private void sendWechat(String openid, String unionid, String nickname, String headimgurl) {
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.BINDINGWX, this);
        postRequest.params("stu_in_id", MyApplication.UserPF.readStuId());
        postRequest.params("openid", openid);
        postRequest.params("unionid", unionid);
        postRequest.params("nickname", nickname);
        postRequest.params("headimgurl", headimgurl);
        MyOkGo.send(this, postRequest, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                MyApplication.UserPF.saveIsWechat("1");
            }

            @Override
            public void onError(String code, String msg, String url) {
                ToastUtils.showToast(CuoTiActivity.this, msg);
            }
        }, new BaseJsonEntity());
    }

    /**
     * Storage, camera and microphone must all be granted. A partial grant opens nothing. The
     * position is read only when the result arrives.
     */
    private void getPermissionCheck(int position) {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList,
                                                boolean beforeRequest) {
                        String message = "即将申请的权限是程序必须依赖的权限";
                        String positiveText = "确定";
                        String negativeText = "取消";
                        scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText);
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        String message = "您需要去应用程序设置当中手动开启权限";
                        String positiveText = "确定";
                        String negativeText = "取消";
                        scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText);
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // A partial grant ends here with no message. The intent carries an empty
                        // exam name and the URL of the entry at position in the current list.
                        if (allGranted) {
                            Intent intent = new Intent();
                            intent.setClass(CuoTiActivity.this, KaoShiWebActivity.class);
                            intent.putExtra("kaoshiName", "");
                            intent.putExtra("kaoshiUrl", cuoTiEntities.get(position).getUrl());
                            startActivity(intent);
                        }
                    }
                });
    }
}
