/*
 * Drives the home screen. On each resume it requests the user info, which fills the title, the
 * profile header and a four-column shortcut grid. It also requests the first page of the exam
 * list, which feeds a paged RecyclerView under a pull-to-refresh layout. Every reply comes back
 * through onSuccess or onError, which tell requests apart by comparing the full request URL. The
 * page field is shared by onResume, the refresh and load-more callbacks and onError, and it
 * decides whether a list reply replaces or extends listBeans. Tapping a list item either starts
 * WeChat authorization and posts the binding, or asks for three runtime permissions and then opens
 * the item's URL in a web activity.
 */
package com.obveria.examquestions.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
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
import com.obveria.examquestions.activity.CertificateListActivity;
import com.obveria.examquestions.activity.CuoTiActivity;
import com.obveria.examquestions.activity.MyBaoMingActivity;
import com.obveria.examquestions.activity.SearchActivity;
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.obveria.examquestions.adapter.HomeListAdapter;
import com.obveria.examquestions.adapter.HomeTypeAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseFragment;
import com.obveria.examquestions.entity.HomeInfoEntity;
import com.obveria.examquestions.entity.HomeListEntity;
import com.obveria.examquestions.entity.MessageEvent;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;
import com.obveria.examquestions.widget.FanKuiPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment implements MyOkGo.NetResultCallback, OnRefreshLoadMoreListener, HomeListAdapter.OnItemClickListener {

    @BindView(R.id.home_title_tv)
    TextView homeTitleTv;
    @BindView(R.id.home_header_civ)
    CircleImageView homeHeaderCiv;
    @BindView(R.id.home_name_tv)
    TextView homeNameTv;
    @BindView(R.id.home_id_tv)
    TextView homeIdTv;
    @BindView(R.id.home_type_rv)
    RecyclerView homeTypeRv;
    @BindView(R.id.home_size_tv)
    TextView homeSizeTv;
    @BindView(R.id.home_list_rv)
    RecyclerView homeListRv;
    @BindView(R.id.home_srl)
    SmartRefreshLayout homeSrl;

    private HomeTypeAdapter homeTypeAdapter;
    private HomeListAdapter homeListAdapter;

    private HomeInfoEntity homeInfoEntity;
    private HomeListEntity homeListEntity;

    /**
     * Backing list that both onItemClick and getPermissionCheck index into, so its positions must
     * stay in step with what the adapter shows.
     */
    private List<HomeListEntity.ListBean> listBeans;
    /**
     * Page last requested, starting at 1. A value of 1 means the next list reply replaces the
     * list, and any higher value means the reply is appended.
     */
    private int page = 1;

    /**
     * Only the one fixed message text triggers a reload of the user info; other messages posted on
     * the bus are ignored. ThreadMode.MAIN delivers the event on the main thread, whatever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyHeaderPic(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("修改头像")) {
            getType();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Pairs with the unregister in onDestroy. EventBus rejects a second register of the same
        // subscriber, so this must run once per fragment instance.
        EventBus.getDefault().register(this);

        // Four columns with vertical scrolling turned off, so the grid itself never scrolls.
        homeTypeRv.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeTypeAdapter = new HomeTypeAdapter(context);
        homeTypeRv.setAdapter(homeTypeAdapter);

        // Starts empty; the first page-1 reply replaces it.
        listBeans = new ArrayList<>();

        homeListRv.setLayoutManager(new LinearLayoutManager(context));
        homeListAdapter = new HomeListAdapter(context);
        homeListRv.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemListener(this);

        // One listener serves both gestures; onRefresh and onLoadMore below differ only in how
        // they move page.
        homeSrl.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Positions 0 to 3 map to the grid cells in order. Any other position falls through the
        // switch and does nothing.
        homeTypeAdapter.setOnItemListener(new HomeTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(context, MyBaoMingActivity.class));
                        break;
                    case 1: //我的错题
                        startActivity(new Intent(context, CuoTiActivity.class));
                        break;
                    case 2: //我的证书
                        startActivity(new Intent(context, CertificateListActivity.class));
                        break;
                    case 3: //意见反馈
                        new XPopup.Builder(context).hasShadowBg(true).enableDrag(false).moveUpToKeyboard(true)
                                .asCustom(new FanKuiPopup(context)).show();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.home_search_iv})
    public void onViewClicked(View view) {
        // Any tap for which AntiShake.check returns true for this view id is dropped before the
        // switch.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.home_search_iv:  //搜索
                Intent intent = new Intent();
                intent.setClass(context, SearchActivity.class);
                intent.putExtra("searchStatus", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests run on every resume. The list starts again from page 1, so onSuccess
        // replaces it instead of appending.
        getType();
        page = 1;
        getListData(page);
    }

    /**
     * Posts the stored user and student ids. The reply is handled by the USERINFO branch of
     * onSuccess.
     */
    private void getType() {
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.USERINFO, this)
                .params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId());
        MyOkGo.send(context, postRequest, this, new BaseJsonEntity());
    }

    /**
     * Callers set page before calling this, because onSuccess reads the field page, not pageNum,
     * to choose between replace and append.
     */
    private void getListData(int pageNum) {
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.GETEXAMLISTINDEX, this)
                .params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("page", pageNum);
        MyOkGo.send(context, postRequest, this, new BaseJsonEntity());
    }

    @Override
    public void onSuccess(BaseJsonEntity baseJsonEntity) {
        // Each URL is compared with appUrl plus the path the request was built with. A reply whose
        // URL matches none of the three branches is ignored.
        if (baseJsonEntity.getRequestUrl().equals(Constants.appUrl() + Constants.USERINFO)) {
            homeInfoEntity = FastJsonUtils.parseObject(baseJsonEntity.getObj(), HomeInfoEntity.class);

            homeTypeAdapter.setData(homeInfoEntity.getClassifyList());

            // The company name is shown when it is non-empty; otherwise the company account is
            // shown in its place.
            if (homeInfoEntity.getCompany().getCompany_name().isEmpty()) {
                homeTitleTv.setText(homeInfoEntity.getCompany().getAccount());
            } else {
                homeTitleTv.setText(homeInfoEntity.getCompany().getCompany_name());
            }
            homeIdTv.setText(homeInfoEntity.getStudent().getStudent_account());
            homeNameTv.setText(homeInfoEntity.getStudent().getApp_nickname());
            Glide.with(context).load(homeInfoEntity.getStudent().getApp_headimg()).into(homeHeaderCiv);
        } else if (baseJsonEntity.getRequestUrl().equals(Constants.appUrl() + Constants.GETEXAMLISTINDEX)) {
            homeListEntity = FastJsonUtils.parseObject(baseJsonEntity.getObj(), HomeListEntity.class);

            homeSizeTv.setText(homeListEntity.getTotal());
            // Example: after a refresh page is 1, so the reply's list becomes listBeans. A
            // load-more then sets page to 2, and its items, say ten, are added after the first
            // page.
            if (page == 1) {
                listBeans.clear();
                listBeans = homeListEntity.getList();
                homeListAdapter.setData(listBeans);
                homeSrl.finishRefresh();
            } else {
                // An empty later page means the end. The footer switches to no-more-data,
                // listBeans is left as it was, and page keeps the value that returned nothing.
                if (homeListEntity.getList().size() == 0) {
                    homeSrl.finishLoadMore();
                    homeSrl.finishLoadMoreWithNoMoreData();
                    return;
                }
                List<HomeListEntity.ListBean> moreList = homeListEntity.getList();
                listBeans.addAll(moreList);
                homeListAdapter.setData(listBeans);
                homeSrl.finishLoadMore();
            }
        } else if (baseJsonEntity.getRequestUrl().equals(Constants.appUrl() + Constants.BINDINGWX)) {
            // Storing "1" makes the next item tap pass the check in onItemClick and go to the
            // permission path instead of authorizing again.
            MyApplication.UserPF.saveIsWechat("1");
        }
    }

    @Override
    public void onError(String code, String msg, String url) {
        // Only msg is shown to the user. A failed list request ends the spinner and steps a
        // load-more page back, so the next load-more asks for it again.
        ToastUtils.showToast(context, msg);
        if (url.equals(Constants.appUrl() + Constants.GETEXAMLISTINDEX)) {
            homeSrl.finishRefresh(false);
            homeSrl.finishLoadMore(false);
            if (page > 1) page--;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The 1000 ms delay is posted on the layout's view. page only moves when the runnable
        // runs, so the request is built from the incremented value.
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
        // Resetting page to 1 before the request makes onSuccess replace the list and finish the
        // refresh spinner.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getListData(page);
            }
        }, 1000);
    }

    @Override
    public void onItemClick(int position) {
        // WeChat authorization is needed only when the stored flag is "0" and the item's
        // login_mode is "1". A tap that authorizes does not open the item; once the binding reply
        // has set the flag, a later tap takes the permission path.
        if (MyApplication.UserPF.readIsWechat().equals("0") && listBeans.get(position).getLogin_mode().equals("1")) {
            wechatAuth();
        } else {
            getPermissionCheck(position);
        }
    }

    private void wechatAuth() {
        // isNeedAuthOnGetUserInfo(true) makes getPlatformInfo go through authorization. The result
        // arrives in authListener, which is already set as a field initializer.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        UMShareAPI.get(context).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Sends the WeChat identity with the stored student id. onSuccess records the binding when the
     * BINDINGWX reply arrives.
     */
    private void sendWechat(String openId, String unionId, String nickName, String headIcon) {
        PostRequest postRequest = MyOkGo.getPostRequest(Constants.BINDINGWX, this)
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("openid", openId)
                .params("unionid", unionId)
                .params("nickname", nickName)
                .params("headimgurl", headIcon);
        MyOkGo.send(context, postRequest, this, new BaseJsonEntity());
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Values are read by the keys openid, unionid, name and iconurl. A key absent from
            // data gives null for that argument.
            String openId = data.get("openid");
            String unionId = data.get("unionid");
            String nickName = data.get("name");
            String headIcon = data.get("iconurl");

            sendWechat(openId, unionId, nickName, headIcon);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failure and cancel only show a toast. The flag stays "0", so the next tap on such an
            // item authorizes again.
            ToastUtils.showToast(context, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(context, "授权取消");
        }
    };

    private void getPermissionCheck(int position) {
        // Requests storage, camera and audio permissions together. The reason dialog can appear
        // before the request or after a denial, and the settings dialog covers permissions that
        // can no longer be granted in the app.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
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
                        // The item opens only if all three permissions are granted; a partial
                        // grant does nothing.
                        if (allGranted) {
                            Intent intent = new Intent();
                            intent.setClass(context, KaoShiWebActivity.class);
                            intent.putExtra("kaoshiName", "");
                            intent.putExtra("kaoshiUrl", listBeans.get(position).getUrl());
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the fragment stops receiving bus messages once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
