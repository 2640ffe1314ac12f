/*
 * Shows the user's exam records in three tabbed, paged lists (formal, mock and practice exams),
 * each with its own refresh layout, recycler view, adapter, backing list and page counter. All
 * three lists are fetched at page 1 when data is initialised. Pull-to-refresh resets a list's
 * counter to 1 and load-more advances it, both after a one-second delay. Every response returns
 * through the single onSuccess/onError pair, which picks the list by comparing the request URL.
 * Tapping a record either starts WeChat authorization, whose result is posted to a binding
 * endpoint that updates a stored flag, or requests permissions and then opens the record's URL in
 * a web activity.
 */
package com.obveria.examquestions.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.obveria.examquestions.activity.SearchActivity;
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.obveria.examquestions.adapter.RecordKaoShiAndMoNiAdapter;
import com.obveria.examquestions.adapter.RecordLianXiAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseFragment;
import com.obveria.examquestions.entity.KaoShiEntity;
import com.obveria.examquestions.entity.RecordKaoShiAndMoNiEntity;
import com.obveria.examquestions.entity.RecordLianXiEntity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;
import com.obveria.examquestions.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the network callback for all four of its requests and as the refresh/load-more
 * listener of all three refresh layouts, so both callbacks must branch on which request or layout
 * they concern.
 */
public class RecordingFragment extends BaseFragment implements MyOkGo.NetResultCallback, OnRefreshLoadMoreListener {

    /**
     * Tab labels, underline views, refresh layouts and recycler views come in sets of three, one
     * per tab; onViewClicked keeps them in step so only the selected tab's set is shown.
     */
    @BindView(R.id.recording_title)
    TitleBar recordingTitle;
    @BindView(R.id.recording_kaoshiing_tv)
    TextView recordingKaoshiingTv;
    @BindView(R.id.recording_kaoshiing_view)
    View recordingKaoshiingView;
    @BindView(R.id.recording_monikaoshi_tv)
    TextView recordingMonikaoshiTv;
    @BindView(R.id.recording_monikaoshi_view)
    View recordingMonikaoshiView;
    @BindView(R.id.recording_lianxikaoshi_tv)
    TextView recordingLianxikaoshiTv;
    @BindView(R.id.recording_lianxikaoshi_view)
    View recordingLianxikaoshiView;
    @BindView(R.id.recording_kaoshi_ing_srl)
    SmartRefreshLayout recordingKaoshiIngSrl;
    @BindView(R.id.recording_kaoshi_moni_srl)
    SmartRefreshLayout recordingKaoshiMoniSrl;
    @BindView(R.id.recording_kaoshi_lianxi_srl)
    SmartRefreshLayout recordingKaoshiLianxiSrl;
    @BindView(R.id.recording_kaoshi_ing_rv)
    RecyclerView recordingKaoshiIngRv;
    @BindView(R.id.recording_kaoshi_moni_rv)
    RecyclerView recordingKaoshiMoniRv;
    @BindView(R.id.recording_kaoshi_lianxi_rv)
    RecyclerView recordingKaoshiLianxiRv;
    /**
     * Next page to request for each list. It starts at 1, is set back to 1 on refresh, is raised
     * before each load-more request and is lowered again if that request fails. onSuccess reads
     * the current value to decide between replacing and appending.
     */
    private int kaoshiPage = 1;
    private int moniPage = 1;
    private int lianxiPage = 1;

    /**
     * One adapter and backing list per tab; the formal and mock tabs share an adapter class and
     * entity type, while practice uses its own. The lists are replaced wholesale on a page-1
     * response, and the click listeners read the field at click time, so they index the list
     * currently held.
     */
    private RecordKaoShiAndMoNiAdapter recordKaoShiAdapter;
    private List<RecordKaoShiAndMoNiEntity> recordKaoShiEntityList;
    private RecordLianXiAdapter recordLianXiAdapter;
    private List<RecordLianXiEntity> recordLianXiEntityList;
    private RecordKaoShiAndMoNiAdapter recordMoNiAdapter;
    private List<RecordKaoShiAndMoNiEntity> recordMoNiEntityList;

    // 4 = formal exams, 5 = mock exams, 6 = practice exams
    private int searchStatus = 4;

    @Override
    public int getLayout() {
        return R.layout.fragment_recording;
    }

    @Override
    public void initView(View view) {
        // The adapters created here are the ones onSuccess later fills through setData.
        recordingKaoshiIngRv.setLayoutManager(new LinearLayoutManager(context));
        recordKaoShiAdapter = new RecordKaoShiAndMoNiAdapter(context);
        recordingKaoshiIngRv.setAdapter(recordKaoShiAdapter);

        recordingKaoshiLianxiRv.setLayoutManager(new LinearLayoutManager(context));
        recordLianXiAdapter = new RecordLianXiAdapter(context);
        recordingKaoshiLianxiRv.setAdapter(recordLianXiAdapter);

        recordingKaoshiMoniRv.setLayoutManager(new LinearLayoutManager(context));
        recordMoNiAdapter = new RecordKaoShiAndMoNiAdapter(context);
        recordingKaoshiMoniRv.setAdapter(recordMoNiAdapter);

        // The fragment handles refresh and load-more for all three layouts; onRefresh and
        // onLoadMore tell them apart by the layout's view id.
        recordingKaoshiIngSrl.setOnRefreshLoadMoreListener(this);
        recordingKaoshiMoniSrl.setOnRefreshLoadMoreListener(this);
        recordingKaoshiLianxiSrl.setOnRefreshLoadMoreListener(this);

        recordKaoShiAdapter.setOnItemListener(new RecordKaoShiAndMoNiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A record whose login_mode is "1" needs a bound WeChat account. If the stored
                // flag is still "0", the tap starts authorization instead of opening the record,
                // and the user must tap again once binding succeeds. Any other combination goes to
                // the permission check, with type 0 meaning the formal list.
                if (MyApplication.UserPF.readIsWechat().equals("0") && recordKaoShiEntityList.get(position).getLogin_mode().equals("1")) {
                    wechatAuth();
                } else {
                    getPermissionCheck(position,0);
                }
            }
        });
        recordLianXiAdapter.setOnItemListener(new RecordLianXiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same rule as the formal tab, but reading the practice list and passing type 1.
                if (MyApplication.UserPF.readIsWechat().equals("0") && recordLianXiEntityList.get(position).getLogin_mode().equals("1")) {
                    wechatAuth();
                } else {
                    getPermissionCheck(position,1);
                }
            }
        });
        recordMoNiAdapter.setOnItemListener(new RecordKaoShiAndMoNiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same rule again for the mock list, passing type 2.
                if (MyApplication.UserPF.readIsWechat().equals("0") && recordMoNiEntityList.get(position).getLogin_mode().equals("1")) {
                    wechatAuth();
                } else {
                    getPermissionCheck(position,2);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The lists must exist before the first responses arrive, because onSuccess calls clear on
        // them for page 1.
        recordKaoShiEntityList = new ArrayList<>();
        recordLianXiEntityList = new ArrayList<>();
        recordMoNiEntityList = new ArrayList<>();
        // Each list's first page is requested at once. The three requests are independent and may
        // complete in any order, since onSuccess routes each by URL.
        getRecordKaoShiList(kaoshiPage);
        getRecordLianXiList(lianxiPage);
        getRecordMoNiList(moniPage);

        recordingTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that AntiShake.check flags for this view id is dropped.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, SearchActivity.class);
                // searchStatus tells the search screen which record kind the current tab holds: 4
                // formal, 5 mock, 6 practice, as set by onViewClicked.
                intent.putExtra("searchStatus", searchStatus);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.recording_kaoshi_ing_rl, R.id.recording_lianxikaoshi_rl, R.id.recording_monikaoshi_rl})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.recording_kaoshi_ing_rl:
                searchStatus = 4;
                recordingKaoshiingTv.setTextColor(context.getResources().getColor(R.color.blue));
                recordingMonikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));
                recordingLianxikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));

                recordingKaoshiingView.setVisibility(View.VISIBLE);
                recordingMonikaoshiView.setVisibility(View.GONE);
                recordingLianxikaoshiView.setVisibility(View.GONE);

                recordingKaoshiIngSrl.setVisibility(View.VISIBLE);
                recordingKaoshiMoniSrl.setVisibility(View.GONE);
                recordingKaoshiLianxiSrl.setVisibility(View.GONE);
                break;
            case R.id.recording_lianxikaoshi_rl:
                // The practice tab uses 6 here, although it is type 1 in getPermissionCheck.
                searchStatus = 6;
                recordingKaoshiingTv.setTextColor(context.getResources().getColor(R.color.three));
                recordingMonikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));
                recordingLianxikaoshiTv.setTextColor(context.getResources().getColor(R.color.blue));

                recordingKaoshiingView.setVisibility(View.GONE);
                recordingMonikaoshiView.setVisibility(View.GONE);
                recordingLianxikaoshiView.setVisibility(View.VISIBLE);

                recordingKaoshiIngSrl.setVisibility(View.GONE);
                recordingKaoshiMoniSrl.setVisibility(View.GONE);
                recordingKaoshiLianxiSrl.setVisibility(View.VISIBLE);
                break;
            case R.id.recording_monikaoshi_rl:
                searchStatus = 5;
                recordingKaoshiingTv.setTextColor(context.getResources().getColor(R.color.three));
                recordingMonikaoshiTv.setTextColor(context.getResources().getColor(R.color.blue));
                recordingLianxikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));

                recordingKaoshiingView.setVisibility(View.GONE);
                recordingMonikaoshiView.setVisibility(View.VISIBLE);
                recordingLianxikaoshiView.setVisibility(View.GONE);

                recordingKaoshiIngSrl.setVisibility(View.GONE);
                recordingKaoshiMoniSrl.setVisibility(View.VISIBLE);
                recordingKaoshiLianxiSrl.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Posts user_id, stu_in_id and page to the formal-grades endpoint. The reply comes to this
     * fragment's onSuccess or onError, not back to the caller, so the requested page is only known
     * there through kaoshiPage.
     */
    private void getRecordKaoShiList(int page) {
        PostRequest<String> request = MyOkGo.getPostRequest(Constants.MY_FORMAL_GRADES, this);
        request.params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("page", page);
        MyOkGo.send(context, request, this, new BaseJsonEntity());
    }

    /**
     * Same request shape for the practice-grades endpoint; the page is tracked in lianxiPage.
     */
    private void getRecordLianXiList(int page) {
        PostRequest<String> request = MyOkGo.getPostRequest(Constants.MY_TEST_GRADESS, this);
        request.params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("page", page);
        MyOkGo.send(context, request, this, new BaseJsonEntity());
    }

    /**
     * Same request shape for the mock-grades endpoint; the page is tracked in moniPage.
     */
    private void getRecordMoNiList(int page) {
        PostRequest<String> request = MyOkGo.getPostRequest(Constants.MY_MOCK_GRADES, this);
        request.params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("page", page);
        MyOkGo.send(context, request, this, new BaseJsonEntity());
    }

    @Override
    public void onSuccess(BaseJsonEntity entity) {
        // Responses are matched on the full URL, Constants.appUrl() plus the path, so the request
        // methods and this check must use the same path constants.
        if (entity.getRequestUrl().equals(Constants.appUrl()+Constants.MY_FORMAL_GRADES)) {
            // Page 1 means a first load or a refresh, so the list is replaced with the parsed page
            // and the refresh spinner is stopped. The branch is chosen from kaoshiPage as it
            // stands when the response arrives.
            if (kaoshiPage == 1) {
                // The old list is emptied before the field is pointed at the newly parsed list,
                // which is then handed to the adapter.
                recordKaoShiEntityList.clear();
                recordKaoShiEntityList = FastJsonUtils.getObjectsList(entity.getObj(), RecordKaoShiAndMoNiEntity.class);
                recordKaoShiAdapter.setData(recordKaoShiEntityList);
                recordingKaoshiIngSrl.finishRefresh();
            } else {
                // The page is parsed once as KaoShiEntity only to count its items. An empty page,
                // for example page 3 when only two exist, stops the load-more spinner and marks
                // the layout as having no more data, leaving kaoshiPage at 3.
                List<KaoShiEntity> entityList = FastJsonUtils.getObjectsList(entity.getObj(), KaoShiEntity.class);
                if (entityList.size() == 0) {
                    recordingKaoshiIngSrl.finishLoadMore();
                    recordingKaoshiIngSrl.finishLoadMoreWithNoMoreData();
                } else {
                    // A non-empty page is parsed again as the record type and appended to the
                    // existing list, and the whole list is handed back to the adapter.
                    List<RecordKaoShiAndMoNiEntity> addEntityList = FastJsonUtils.getObjectsList(entity.getObj(), RecordKaoShiAndMoNiEntity.class);
                    recordKaoShiEntityList.addAll(addEntityList);
                    recordKaoShiAdapter.setData(recordKaoShiEntityList);
                    recordingKaoshiIngSrl.finishLoadMore();
                }

            }
        } else if (entity.getRequestUrl().equals(Constants.appUrl()+Constants.MY_TEST_GRADESS)) {
            // Same replace-or-append logic as the formal list, driven by lianxiPage and the
            // practice layout.
            if (lianxiPage == 1) {
                recordLianXiEntityList.clear();
                recordLianXiEntityList = FastJsonUtils.getObjectsList(entity.getObj(), RecordLianXiEntity.class);
                recordLianXiAdapter.setData(recordLianXiEntityList);
                recordingKaoshiLianxiSrl.finishRefresh();
            } else {
                List<KaoShiEntity> entityList = FastJsonUtils.getObjectsList(entity.getObj(), KaoShiEntity.class);
                if (entityList.size() == 0) {
                    recordingKaoshiLianxiSrl.finishLoadMore();
                    recordingKaoshiLianxiSrl.finishLoadMoreWithNoMoreData();
                } else {
                    List<RecordLianXiEntity> addEntityList = FastJsonUtils.getObjectsList(entity.getObj(), RecordLianXiEntity.class);
                    recordLianXiEntityList.addAll(addEntityList);
                    recordLianXiAdapter.setData(recordLianXiEntityList);
                    recordingKaoshiLianxiSrl.finishLoadMore();
                }

            }
        } else if (entity.getRequestUrl().equals(Constants.appUrl()+Constants.MY_MOCK_GRADES)) {
            // Same replace-or-append logic, driven by moniPage and the mock layout.
            if (moniPage == 1) {
                recordMoNiEntityList.clear();
                recordMoNiEntityList = FastJsonUtils.getObjectsList(entity.getObj(), RecordKaoShiAndMoNiEntity.class);
                recordMoNiAdapter.setData(recordMoNiEntityList);
                recordingKaoshiMoniSrl.finishRefresh();
            } else {
                List<KaoShiEntity> entityList = FastJsonUtils.getObjectsList(entity.getObj(), KaoShiEntity.class);
                if (entityList.size() == 0) {
                    recordingKaoshiMoniSrl.finishLoadMore();
                    recordingKaoshiMoniSrl.finishLoadMoreWithNoMoreData();
                } else {
                    List<RecordKaoShiAndMoNiEntity> addEntityList = FastJsonUtils.getObjectsList(entity.getObj(), RecordKaoShiAndMoNiEntity.class);
                    recordMoNiEntityList.addAll(addEntityList);
                    recordMoNiAdapter.setData(recordMoNiEntityList);
                    recordingKaoshiMoniSrl.finishLoadMore();
                }
            }
        }else if (entity.getRequestUrl().equals(Constants.appUrl()+Constants.BINDINGWX)) {
            // A successful binding sets the stored flag to "1", so later taps on login_mode "1"
            // records skip authorization. The record that triggered the binding is not opened
            // here.
            MyApplication.UserPF.saveIsWechat("1");
        }
    }

    @Override
    public void onError(String code, String msg, String url) {
        // Only msg is shown. The request URL picks the list whose spinner a failure ends and whose
        // load-more page it steps back.
        ToastUtils.showToast(context, msg);
        // Refresh and load-more both end in the failed state. Example: load-more raised kaoshiPage
        // from 2 to 3 and the request failed, so the page drops back to 2 and the next load-more
        // asks for 3 again. At page 1 the counter stays unchanged.
        if (url.equals(Constants.appUrl()+Constants.MY_FORMAL_GRADES)) {
            recordingKaoshiIngSrl.finishRefresh(false);
            recordingKaoshiIngSrl.finishLoadMore(false);
            if (kaoshiPage > 1) kaoshiPage--;
        } else if (url.equals(Constants.appUrl()+Constants.MY_TEST_GRADESS)) {
            recordingKaoshiLianxiSrl.finishRefresh(false);
            recordingKaoshiLianxiSrl.finishLoadMore(false);
            if (lianxiPage > 1) lianxiPage--;
        } else if (url.equals(Constants.appUrl()+Constants.MY_MOCK_GRADES)) {
            recordingKaoshiMoniSrl.finishRefresh(false);
            recordingKaoshiMoniSrl.finishLoadMore(false);
            if (moniPage > 1) moniPage--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The layout's view id picks which list to advance. Each page bump happens inside the
        // delayed runnable, one second after the gesture, so the counter moves only when the
        // request is actually sent.
        switch (refreshLayout.getLayout().getId()) {
            case R.id.recording_kaoshi_ing_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        kaoshiPage++;
                        getRecordKaoShiList(kaoshiPage);
                    }
                }, 1000);
                break;
            case R.id.recording_kaoshi_lianxi_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lianxiPage++;
                        getRecordLianXiList(lianxiPage);
                    }
                }, 1000);
                break;
            case R.id.recording_kaoshi_moni_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moniPage++;
                        getRecordMoNiList(moniPage);
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets the matching page counter to 1 after the same one-second delay, which
        // makes onSuccess replace that list rather than append to it.
        switch (refreshLayout.getLayout().getId()) {
            case R.id.recording_kaoshi_ing_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        kaoshiPage = 1;
                        getRecordKaoShiList(kaoshiPage);
                    }
                }, 1000);
                break;
            case R.id.recording_kaoshi_lianxi_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lianxiPage = 1;
                        getRecordLianXiList(lianxiPage);
                    }
                }, 1000);
                break;
            case R.id.recording_kaoshi_moni_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moniPage = 1;
                        getRecordMoNiList(moniPage);
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Receives the result of the getPlatformInfo call started by wechatAuth.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Reads openid, unionid, name and iconurl from the returned user info and forwards
            // them to the binding request; Map.get gives null for any absent key.
            String openId = map.get("openid");
            String unionId = map.get("unionid");
            String name = map.get("name");
            String iconUrl = map.get("iconurl");
            sendWechat(openId, unionId, name, iconUrl);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows a fixed message saying authorization failed; the stored flag stays unchanged.
            ToastUtils.showToast(context, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancellation likewise only shows a message and leaves the flag as it was.
            ToastUtils.showToast(context, "授权取消");
        }
    };

    /**
     * 微信授权
     **/
    private void wechatAuth() {
        // A new config that asks for authorization when user info is fetched is set on UMShareAPI
        // before the call, so it applies to the request below.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        // Runs against the hosting activity, and the outcome arrives in authListener.
        UMShareAPI.get(context).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    private void sendWechat(String openId, String unionId, String nickname, String headImgUrl) {
        // Posts the student id with the WeChat identifiers, nickname and avatar URL to the binding
        // endpoint. onSuccess matches this URL to store the bound flag, while onError has no
        // branch for it beyond the toast.
        PostRequest<String> request = MyOkGo.getPostRequest(Constants.BINDINGWX, this);
        request.params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("openid", openId)
                .params("unionid", unionId)
                .params("nickname", nickname)
                .params("headimgurl", headImgUrl);
        MyOkGo.send(context, request, this, new BaseJsonEntity());
    }

    /**
     * 跳转权限
     **/
    private void getPermissionCheck(int position, int type) {
        // Asks for storage, camera and audio permissions together before any record is opened.
        // PermissionX shows an explanation dialog for denied permissions and, for those that can
        // no longer be requested, a dialog pointing to the app settings.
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
                        // The web activity starts only when all three permissions are granted; a
                        // partial grant does nothing.
                        if (allGranted) {
                            Intent intent = new Intent();
                            // type picks the list (0 formal, 1 practice, 2 mock), unlike the 4/6/5
                            // codes of searchStatus. position is looked up in that list when the
                            // result arrives.
                            switch (type) {
                                case 0:
                                    intent.setClass(context, KaoShiWebActivity.class);
                                    // The record's URL is passed with an empty title.
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", recordKaoShiEntityList.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent.setClass(context, KaoShiWebActivity.class);
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", recordLianXiEntityList.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent.setClass(context, KaoShiWebActivity.class);
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", recordMoNiEntityList.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                });
    }

}
