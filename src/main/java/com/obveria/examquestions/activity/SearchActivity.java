/*
 * Searches exam lists and exam records by title and shows the pages of results in a
 * pull-to-refresh list. The searchStatus extra picks the request: 1 to 3 go through getKaoShiList
 * with that value as the type and an inline callback. Values 4 to 6 post to record endpoints whose
 * replies reach this activity's onSuccess and onError, told apart by URL. The search button,
 * refresh and load-more share the page and search fields. Tapping a result either starts WeChat
 * authorization and binding, or asks for storage, camera and audio permissions and opens the
 * item's URL in KaoShiWebActivity.
 */
package com.obveria.examquestions.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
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
import com.obveria.examquestions.adapter.SearchAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.entity.SearchEntity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements SearchAdapter.OnItemClickListener, OnRefreshLoadMoreListener, MyOkGo.NetResultCallback {

    @BindView(R.id.search_et)
    TextInputEditText searchEt;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.search_srl)
    SmartRefreshLayout searchSrl;


    private SearchAdapter adapter;
    /**
     * Results shown so far. A first-page reply replaces this list and later pages append to it.
     * onItemClick and the permission callback index into it with adapter positions.
     */
    private List<SearchEntity> entities;
    /**
     * Page most recently requested: set to 1 by a new search or refresh, raised by load-more, and
     * lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Trimmed text from the last search button press; refresh and load-more reuse it, so before
     * any search they send an empty title.
     */
    private String search = "";
    /**
     * Read from the intent in initData; the default 0 matches no case, so search, refresh and
     * load-more send no request.
     */
    private int searchStatus;//1正式考试2模拟考试3练习考试4我的正式考试5我的模拟考试6我的练习考试


    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();

        searchRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(this);
        searchRv.setAdapter(adapter);
        // Item taps come back to onItemClick with the adapter position.
        adapter.setOnItemListener(this);

        // One listener handles both pull-down refresh and pull-up load-more, and both are
        // implemented in this class.
        searchSrl.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts empty so a load-more append has a list to add to even before any first page
        // arrives.
        entities = new ArrayList<>();
        searchStatus = getIntent().getIntExtra("searchStatus", 0);
    }

    @OnClick({R.id.search_btn, R.id.search_iv})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.search_btn://搜索
                // The query is trimmed, so input of only spaces counts as empty and just shows a
                // toast.
                search = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    ToastUtils.showToast(this, "请输入搜索内容");
                } else {
                    // a new search always starts from the first page
                    page = 1;
                    // Example: with searchStatus 2 this requests GETEXAMLIST with type 2 and page
                    // 1; with 5 it posts to MY_MOCK_GRADES instead.
                    switch (searchStatus) {
                        case 1://正式考试
                            getKaoShiList(page, searchStatus, search);
                            break;
                        case 2://模拟考试
                            getKaoShiList(page, searchStatus, search);
                            break;
                        case 3://练习考试
                            getKaoShiList(page, searchStatus, search);
                            break;
                        case 4://我的正式考试
                            getRecordKaoShiList(page, search);
                            break;
                        case 5://我的模拟考试
                            getRecordMoNiList(page, search);
                            break;
                        case 6://我的练习考试
                            getRecordLianXiList(page, search);
                            break;
                    }
                }
                break;
            case R.id.search_iv:
                finish();
                break;
        }
    }


    /**
     * 考试列表
     */
    private void getKaoShiList(final int page, int type, String title) {
        // Posts the user and student ids from stored preferences with the type, title and page;
        // the reply goes to the inline callback below, not to the activity's own onSuccess.
        MyOkGo.send(this,
                MyOkGo.getPostRequest(Constants.GETEXAMLIST, this)
                        .params("user_id", MyApplication.UserPF.readUserId())
                        .params("stu_in_id", MyApplication.UserPF.readStuId())
                        .params("type", type)
                        .params("title", title)
                        .params("page", page)
                , new MyOkGo.NetResultCallback() {
                    @Override
                    public void onSuccess(BaseJsonEntity baseEntity) {
                        // page here is the captured argument, the page this request asked for, not
                        // the current field. A first page replaces the list and ends the refresh
                        // spinner.
                        if (page == 1) {
                            entities.clear();
                            entities = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                            adapter.setData(entities);
                            searchSrl.finishRefresh();
                        } else {
                            // An empty later page switches the footer to its no-more-data state,
                            // and the page field is left as it is.
                            if (FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class).size() == 0) {
                                searchSrl.finishLoadMore();
                                searchSrl.finishLoadMoreWithNoMoreData();
                            } else {
                                // Otherwise the new page is appended to the current list and the
                                // whole list is handed to the adapter again.
                                List<SearchEntity> moreList = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                                entities.addAll(moreList);
                                adapter.setData(entities);
                                searchSrl.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String message, String url) {
                        // A failed request ends the spinner and steps a load-more page back.
                        ToastUtils.showToast(SearchActivity.this, message);
                        searchSrl.finishRefresh(false);
                        searchSrl.finishLoadMore(false);
                        // The check uses the requested page, so a failed first page leaves the
                        // field untouched. If the field reads 3 and page 3 fails, it drops to 2,
                        // so the next pull asks for 3 again.
                        if (page > 1) SearchActivity.this.page--;
                    }
                }, new BaseJsonEntity());
    }

    /**
     * 我的正式考试列表
     */
    private void getRecordKaoShiList(final int page, String title) {
        // The three record requests differ only in endpoint; they send no type, pass this activity
        // as the callback, and their replies are sorted by URL in onSuccess.
        MyOkGo.send(this,
                MyOkGo.getPostRequest(Constants.MY_FORMAL_GRADES, this)
                        .params("user_id", MyApplication.UserPF.readUserId())
                        .params("stu_in_id", MyApplication.UserPF.readStuId())
                        .params("page", page)
                        .params("title", title)
                , this
                , new BaseJsonEntity());
    }

    /**
     * 我的练习考试列表
     */
    private void getRecordLianXiList(final int page, String title) {
        MyOkGo.send(this,
                MyOkGo.getPostRequest(Constants.MY_TEST_GRADESS, this)
                        .params("user_id", MyApplication.UserPF.readUserId())
                        .params("stu_in_id", MyApplication.UserPF.readStuId())
                        .params("page", page)
                        .params("title", title)
                , this
                , new BaseJsonEntity());
    }

    /**
     * 我的模拟考试列表
     */
    private void getRecordMoNiList(final int page, String title) {
        MyOkGo.send(this,
                MyOkGo.getPostRequest(Constants.MY_MOCK_GRADES, this)
                        .params("user_id", MyApplication.UserPF.readUserId())
                        .params("stu_in_id", MyApplication.UserPF.readStuId())
                        .params("page", page)
                        .params("title", title)
                , this
                , new BaseJsonEntity());
    }


    @Override
    public void onItemClick(int position) {
        // WeChat authorization is needed only when the stored flag reads "0" and the item's
        // login_mode is "1"; once binding succeeds onSuccess stores "1", so later taps go straight
        // to the permission check.
        if (MyApplication.UserPF.readIsWechat().equals("0") && entities.get(position).getLogin_mode().equals("1")) {
            wechatAuth();
        } else {
            //去考试
            getPermissionCheck(position);
        }
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // Waits one second before asking for the next page. page is raised inside the delayed
        // task, so it changes only when the request is sent. Example: after page 1 is shown, a
        // pull sends page 2 with the same search text.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;

                switch (searchStatus) {
                    case 1://正式考试
                        getKaoShiList(page, searchStatus, search);
                        break;
                    case 2://模拟考试
                        getKaoShiList(page, searchStatus, search);
                        break;
                    case 3://练习考试
                        getKaoShiList(page, searchStatus, search);
                        break;
                    case 4://我的正式考试
                        getRecordKaoShiList(page, search);
                        break;
                    case 5://我的模拟考试
                        getRecordMoNiList(page, search);
                        break;
                    case 6://我的练习考试
                        getRecordLianXiList(page, search);
                        break;
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Also waits one second, then reloads from page 1 with the last search text; that reply
        // replaces the list rather than appending to it.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;

                switch (searchStatus) {
                    case 1://正式考试
                        getKaoShiList(page, searchStatus, search);
                        break;
                    case 2://模拟考试
                        getKaoShiList(page, searchStatus, search);
                        break;
                    case 3://练习考试
                        getKaoShiList(page, searchStatus, search);
                        break;
                    case 4://我的正式考试
                        getRecordKaoShiList(page, search);
                        break;
                    case 5://我的模拟考试
                        getRecordMoNiList(page, search);
                        break;
                    case 6://我的练习考试
                        getRecordLianXiList(page, search);
                        break;
                }
            }
        }, 1000);
    }

    @Override
    public void onSuccess(BaseJsonEntity baseEntity) {
        // Replies are matched by comparing the request URL with the base URL plus each endpoint
        // path; a reply matching none of the four is ignored.
        if (baseEntity.getRequestUrl().equals(Constants.appUrl() + Constants.MY_FORMAL_GRADES)) {//我的正式考试列表
            // Checks the page field at reply time, unlike getKaoShiList's callback, which checks
            // the page it requested.
            if (page == 1) {
                entities.clear();
                entities = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                adapter.setData(entities);
                searchSrl.finishRefresh();
            } else {
                if (FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class).size() == 0) {
                    searchSrl.finishLoadMore();
                    searchSrl.finishLoadMoreWithNoMoreData();
                } else {
                    List<SearchEntity> moreList = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                    entities.addAll(moreList);
                    adapter.setData(entities);
                    searchSrl.finishLoadMore();
                }
            }

        } else if (baseEntity.getRequestUrl().equals(Constants.appUrl() + Constants.MY_TEST_GRADESS)) {//我的练习考试列表
            if (page == 1) {
                entities.clear();
                entities = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                adapter.setData(entities);
                searchSrl.finishRefresh();
            } else {
                if (FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class).size() == 0) {
                    searchSrl.finishLoadMore();
                    searchSrl.finishLoadMoreWithNoMoreData();
                } else {
                    List<SearchEntity> moreList = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                    entities.addAll(moreList);
                    adapter.setData(entities);
                    searchSrl.finishLoadMore();
                }
            }

        } else if (baseEntity.getRequestUrl().equals(Constants.appUrl() + Constants.MY_MOCK_GRADES)) {//我的模拟考试列表
            if (page == 1) {
                entities.clear();
                entities = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                adapter.setData(entities);
                searchSrl.finishRefresh();
            } else {
                if (FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class).size() == 0) {
                    searchSrl.finishLoadMore();
                    searchSrl.finishLoadMoreWithNoMoreData();
                } else {
                    List<SearchEntity> moreList = FastJsonUtils.getObjectsList(baseEntity.getObj(), SearchEntity.class);
                    entities.addAll(moreList);
                    adapter.setData(entities);
                    searchSrl.finishLoadMore();
                }
            }
        } else if (baseEntity.getRequestUrl().equals(Constants.appUrl() + Constants.BINDINGWX)) {//微信绑定
            // Binding success only updates the stored flag and opens no exam here, so the next tap
            // on the item reaches getPermissionCheck.
            MyApplication.UserPF.saveIsWechat("1");
        }
    }

    @Override
    public void onError(String errorCode, String message, String url) {
        // Handles errors from every request sent with this activity as callback, including WeChat
        // binding, and shows the message. A failed record list also ends the spinner and steps a
        // load-more page back.
        ToastUtils.showToast(this, message);
        // A failed binding leaves the stored flag at its previous value and does not touch the
        // list state.
        if (!url.equals(Constants.appUrl() + Constants.BINDINGWX)) {
            searchSrl.finishRefresh(false);
            searchSrl.finishLoadMore(false);
            if (page > 1) page--;
        }
    }


    /**
     * 获取微信授权
     */
    private void wechatAuth() {
        // Asks for user info during authorization so the completion map carries the ids, name and
        // avatar passed on to sendWechat.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);// 授权的时候获取用户信息
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);// 微信授权
    }

    /**
     * Authorization result handler: completion forwards four values from the returned map to the
     * binding request, while failure and cancellation only show a toast.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Keys read are openid, unionid, name and iconurl; Map.get yields null for any key the
            // map lacks.
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            String nickname = map.get("name");
            String headImgUrl = map.get("iconurl");
            sendWechat(openid, unionid, nickname, headImgUrl);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showToast(SearchActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showToast(SearchActivity.this, "授权取消");
        }
    };


    /**
     * 微信绑定
     *
     * @param openid     微信 openid
     * @param unionId    用户 unionid
     * @param nickName   用户微信名称
     * @param headimgurl 用户头像路径
     */
    private void sendWechat(String openid, String unionId, String nickName, String headimgurl) {
        // Posts the student id and the WeChat profile values; the reply comes back through this
        // activity's onSuccess or onError and is recognised by the BINDINGWX URL.
        MyOkGo.send(this,
                MyOkGo.getPostRequest(Constants.BINDINGWX, this)
                        .params("stu_in_id", MyApplication.UserPF.readStuId())
                        .params("openid", openid)
                        .params("unionid", unionId)
                        .params("nickname", nickName)
                        .params("headimgurl", headimgurl)
                , this
                , new BaseJsonEntity());
    }


    private void getPermissionCheck(final int position) {
        // All three permissions must be granted before the exam opens; denied ones first get an
        // explanation dialog, then a prompt to go to app settings.
        PermissionX.init(this)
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
                        if (allGranted) {
                            //去考试
                            Intent intent = new Intent();
                            intent.setClass(SearchActivity.this, KaoShiWebActivity.class);
                            // The exam name extra is set to an empty string. The page to load is
                            // the tapped item's url, read from entities at the position the
                            // adapter reported.
                            intent.putExtra("kaoshiName", "");
                            intent.putExtra("kaoshiUrl", entities.get(position).getUrl());
                            startActivity(intent);
                        }
                    }
                });
    }

}
