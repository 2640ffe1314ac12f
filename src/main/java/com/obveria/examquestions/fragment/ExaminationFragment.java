/*
 * Shows three paged exam lists (current, mock and practice) in one screen, and opens a tapped exam
 * in a web view. Each list is fetched from the same exam-list endpoint, differing only by a type
 * number (3, 2 and 1), and each keeps its own page counter and row list. Those counters are moved
 * by pull-to-refresh and load-more and read by the success callbacks. Tapping a row either starts
 * WeChat authorization and binding, or asks for storage, camera and audio permissions and then
 * opens the row's URL. Tab clicks only swap which list is visible and record the tab number that
 * the search button passes on.
 */
package com.obveria.examquestions.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.obveria.examquestions.adapter.KaoShiAdapter;
import com.obveria.examquestions.adapter.KaoShiOrLianxiAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseFragment;
import com.obveria.examquestions.entity.KaoShiEntity;
import com.obveria.examquestions.entity.KaoShiOrLianXiEntity;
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
 * Acts as the refresh and load-more listener for all three refresh layouts; onRefresh and
 * onLoadMore tell them apart by the layout's view id.
 */
public class ExaminationFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.kaoshi_title)
    TitleBar kaoshiTitle;
    @BindView(R.id.kaoshiing_tv)
    TextView kaoshiingTv;
    @BindView(R.id.kaoshiing_view)
    View kaoshiingView;
    @BindView(R.id.monikaoshi_tv)
    TextView monikaoshiTv;
    @BindView(R.id.monikaoshi_view)
    View monikaoshiView;
    @BindView(R.id.lianxikaoshi_tv)
    TextView lianxikaoshiTv;
    @BindView(R.id.lianxikaoshi_view)
    View lianxikaoshiView;
    @BindView(R.id.kaoshi_ing_rv)
    RecyclerView kaoshiIngRv;
    @BindView(R.id.kaoshi_ing_srl)
    SmartRefreshLayout kaoshiIngSrl;
    @BindView(R.id.kaoshi_lianxi_rv)
    RecyclerView kaoshiLianxiRv;
    @BindView(R.id.kaoshi_lianxi_srl)
    SmartRefreshLayout kaoshiLianxiSrl;
    @BindView(R.id.kaoshi_moni_rv)
    RecyclerView kaoshiMoniRv;
    @BindView(R.id.kaoshi_moni_srl)
    SmartRefreshLayout kaoshiMoniSrl;
    /**
     * The current and mock lists share the KaoShiAdapter type with KaoShiEntity rows, while the
     * practice list uses KaoShiOrLianxiAdapter with KaoShiOrLianXiEntity rows.
     */
    private KaoShiAdapter kaoShiAdapter;
    /**
     * Rows last handed to each adapter; the click handlers and getPermissionCheck index into these
     * lists by adapter position, so they must stay in step with what setData received.
     */
    private List<KaoShiEntity> kaoShiEntityList;
    private List<KaoShiEntity> moniKaoShiEntityList;
    private List<KaoShiOrLianXiEntity> lianXikaoEntityList;
    private KaoShiAdapter moniKaoShiAdapter;
    private KaoShiOrLianxiAdapter lianXikaoShiAdapter;

    /**
     * Page counters per list, starting at 1. onLoadMore raises them, onRefresh resets them to 1,
     * and onError steps them back after a failed load-more. The success callbacks read these
     * fields, not their page argument, to choose between replacing and appending.
     */
    private int kaoshiPage = 1;
    private int moniPage = 1;
    private int lianxiPage = 1;
    /**
     * Number of the selected tab, using the same values as the request's type parameter (3
     * current, 2 mock, 1 practice); it starts at 3, the current-exam value.
     */
    private int searchStatus = 3;

    @Override
    public int getLayout() {
        return R.layout.fragment_examination;
    }

    @Override
    public void initView(View view) {
        // Each list gets a vertical LinearLayoutManager and its own adapter, created here and
        // filled later by the request callbacks.
        kaoshiIngRv.setLayoutManager(new LinearLayoutManager(context));
        kaoShiAdapter = new KaoShiAdapter(context);
        kaoshiIngRv.setAdapter(kaoShiAdapter);
        // When the stored WeChat flag is "0" and the tapped row's login_mode is "1", authorization
        // runs instead and the exam does not open on this tap. Once binding succeeds the flag
        // becomes "1", so the next tap reaches getPermissionCheck. The second argument 0 selects
        // kaoShiEntityList there.
        kaoShiAdapter.setOnItemListener(new KaoShiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (MyApplication.UserPF.readIsWechat().equals("0") && kaoShiEntityList.get(position).getLogin_mode().equals("1")) {
                    wechatAuth();
                } else {
                    getPermissionCheck(position, 0);
                }
            }
        });

        kaoshiMoniRv.setLayoutManager(new LinearLayoutManager(context));
        moniKaoShiAdapter = new KaoShiAdapter(context);
        kaoshiMoniRv.setAdapter(moniKaoShiAdapter);
        // Same gate for the mock list; type 1 makes getPermissionCheck read moniKaoShiEntityList.
        moniKaoShiAdapter.setOnItemListener(new KaoShiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (MyApplication.UserPF.readIsWechat().equals("0") && moniKaoShiEntityList.get(position).getLogin_mode().equals("1")) {
                    wechatAuth();
                } else {
                    getPermissionCheck(position, 1);
                }
            }
        });

        kaoshiLianxiRv.setLayoutManager(new LinearLayoutManager(context));
        lianXikaoShiAdapter = new KaoShiOrLianxiAdapter(context);
        kaoshiLianxiRv.setAdapter(lianXikaoShiAdapter);
        // Same gate for the practice list; type 2 makes getPermissionCheck read
        // lianXikaoEntityList.
        lianXikaoShiAdapter.setOnItemListener(new KaoShiOrLianxiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (MyApplication.UserPF.readIsWechat().equals("0") && lianXikaoEntityList.get(position).getLogin_mode().equals("1")) {
                    wechatAuth();
                } else {
                    getPermissionCheck(position, 2);
                }
            }
        });

        // One listener instance serves all three layouts, so the callbacks must branch on the
        // layout id.
        kaoshiIngSrl.setOnRefreshLoadMoreListener(this);
        kaoshiMoniSrl.setOnRefreshLoadMoreListener(this);
        kaoshiLianxiSrl.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The lists are created before the first requests are sent, because every success callback
        // calls clear or addAll on them.
        kaoShiEntityList = new ArrayList<>();
        moniKaoShiEntityList = new ArrayList<>();
        lianXikaoEntityList = new ArrayList<>();

        // All three tabs load page 1 at once, whichever is visible, so switching tabs later shows
        // data without a new request.
        getKaoShiList(kaoshiPage);
        getMoNiList(moniPage);
        getLianXiList(lianxiPage);

        // The search screen receives searchStatus, the number of the tab selected when the button
        // is pressed.
        kaoshiTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check returns true for this view id, the click is ignored.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, SearchActivity.class);
                intent.putExtra("searchStatus", searchStatus);
                startActivity(intent);
            }
        });
    }

    /**
     * Switching tabs changes only the tab styling, the visible refresh layout and searchStatus; it
     * sends no request and keeps each list's page counter.
     */
    @OnClick({R.id.kaoshi_ing_rl, R.id.monikaoshi_rl, R.id.lianxikaoshi_rl})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Each case colors one label blue and the others R.color.three, shows its own underline
        // view and refresh layout, and hides the other two.
        switch (view.getId()) {
            case R.id.kaoshi_ing_rl:
                searchStatus = 3;
                kaoshiingTv.setTextColor(context.getResources().getColor(R.color.blue));
                monikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));
                lianxikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));
                kaoshiingView.setVisibility(View.VISIBLE);
                monikaoshiView.setVisibility(View.GONE);
                lianxikaoshiView.setVisibility(View.GONE);
                kaoshiIngSrl.setVisibility(View.VISIBLE);
                kaoshiMoniSrl.setVisibility(View.GONE);
                kaoshiLianxiSrl.setVisibility(View.GONE);
                break;
            case R.id.monikaoshi_rl:
                searchStatus = 2;
                kaoshiingTv.setTextColor(context.getResources().getColor(R.color.three));
                monikaoshiTv.setTextColor(context.getResources().getColor(R.color.blue));
                lianxikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));
                kaoshiingView.setVisibility(View.GONE);
                monikaoshiView.setVisibility(View.VISIBLE);
                lianxikaoshiView.setVisibility(View.GONE);
                kaoshiIngSrl.setVisibility(View.GONE);
                kaoshiMoniSrl.setVisibility(View.VISIBLE);
                kaoshiLianxiSrl.setVisibility(View.GONE);
                break;
            case R.id.lianxikaoshi_rl:
                searchStatus = 1;
                kaoshiingTv.setTextColor(context.getResources().getColor(R.color.three));
                monikaoshiTv.setTextColor(context.getResources().getColor(R.color.three));
                lianxikaoshiTv.setTextColor(context.getResources().getColor(R.color.blue));
                kaoshiingView.setVisibility(View.GONE);
                monikaoshiView.setVisibility(View.GONE);
                lianxikaoshiView.setVisibility(View.VISIBLE);
                kaoshiIngSrl.setVisibility(View.GONE);
                kaoshiMoniSrl.setVisibility(View.GONE);
                kaoshiLianxiSrl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取正在考试
     */
    private void getKaoShiList(int page) {
        // Posts the user and student ids with type 3 and the requested page to the shared
        // exam-list endpoint.
        MyOkGo.send(context, MyOkGo.getPostRequest(Constants.GETEXAMLIST, ExaminationFragment.this)
                .params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("type", 3)
                .params("page", page), new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                // A counter of 1 means an initial load or refresh: the parsed rows replace the
                // list object and go to the adapter. Any higher page is appended instead. For
                // example, after two load-mores kaoshiPage is 3, and a 10-row reply added to 20
                // existing rows gives 30.
                if (kaoshiPage == 1) {
                    kaoShiEntityList.clear();
                    kaoShiEntityList = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiEntity.class);
                    kaoShiAdapter.setData(kaoShiEntityList);
                    kaoshiIngSrl.finishRefresh();
                } else {
                    // An empty page ends the load-more and marks the layout as having no more
                    // data. The counter stays on the empty page's number until a refresh resets it
                    // to 1.
                    if (FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiEntity.class).size() == 0) {
                        kaoshiIngSrl.finishLoadMore();
                        kaoshiIngSrl.finishLoadMoreWithNoMoreData();
                    } else {
                        // The reply is parsed again here for the rows actually appended.
                        List<KaoShiEntity> moreList = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiEntity.class);
                        kaoShiEntityList.addAll(moreList);
                        kaoShiAdapter.setData(kaoShiEntityList);
                        kaoshiIngSrl.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String url) {
                // A failed request ends the spinner and steps a load-more page back.
                ToastUtils.showToast(context, msg);
                kaoshiIngSrl.finishRefresh(false);
                kaoshiIngSrl.finishLoadMore(false);
                // For example, a load-more that fails on page 3 sets the counter back to 2, so the
                // next load-more asks for page 3 again; a failed refresh leaves it at 1.
                if (kaoshiPage > 1) kaoshiPage--;
            }
        }, new BaseJsonEntity());
    }

    /**
     * 获取模拟考试
     */
    private void getMoNiList(int page) {
        // Same request as the current list, but with type 2 for mock exams.
        MyOkGo.send(context, MyOkGo.getPostRequest(Constants.GETEXAMLIST, ExaminationFragment.this)
                .params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("type", 2)
                .params("page", page), new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                // Same replace-or-append rule as the current list, driven by moniPage.
                if (moniPage == 1) {
                    moniKaoShiEntityList.clear();
                    moniKaoShiEntityList = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiEntity.class);
                    moniKaoShiAdapter.setData(moniKaoShiEntityList);
                    kaoshiMoniSrl.finishRefresh();
                } else {
                    if (FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiEntity.class).size() == 0) {
                        kaoshiMoniSrl.finishLoadMore();
                        kaoshiMoniSrl.finishLoadMoreWithNoMoreData();
                    } else {
                        List<KaoShiEntity> moreList = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiEntity.class);
                        moniKaoShiEntityList.addAll(moreList);
                        moniKaoShiAdapter.setData(moniKaoShiEntityList);
                        kaoshiMoniSrl.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String url) {
                // A failed request ends the spinner and steps a load-more page back.
                ToastUtils.showToast(context, msg);
                kaoshiMoniSrl.finishRefresh(false);
                kaoshiMoniSrl.finishLoadMore(false);
                // Steps back only past page 1, so a failed refresh or first load leaves moniPage
                // at 1.
                if (moniPage > 1) moniPage--;
            }
        }, new BaseJsonEntity());
    }

    /**
     * 获取练习考试
     */
    private void getLianXiList(int page) {
        // Same request with type 1; the practice rows are parsed into KaoShiOrLianXiEntity.
        MyOkGo.send(context, MyOkGo.getPostRequest(Constants.GETEXAMLIST, ExaminationFragment.this)
                .params("user_id", MyApplication.UserPF.readUserId())
                .params("stu_in_id", MyApplication.UserPF.readStuId())
                .params("type", 1)
                .params("page", page), new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity baseJsonEntity) {
                // Page 1 replaces the practice list; later pages append, driven by lianxiPage.
                if (lianxiPage == 1) {
                    lianXikaoEntityList.clear();
                    lianXikaoEntityList = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiOrLianXiEntity.class);
                    lianXikaoShiAdapter.setData(lianXikaoEntityList);
                    kaoshiLianxiSrl.finishRefresh();
                } else {
                    // Only the size of this parse is used, to detect an empty page.
                    if (FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiEntity.class).size() == 0) {
                        kaoshiLianxiSrl.finishLoadMore();
                        kaoshiLianxiSrl.finishLoadMoreWithNoMoreData();
                    } else {
                        List<KaoShiOrLianXiEntity> moreList = FastJsonUtils.getObjectsList(baseJsonEntity.getObj(), KaoShiOrLianXiEntity.class);
                        lianXikaoEntityList.addAll(moreList);
                        lianXikaoShiAdapter.setData(lianXikaoEntityList);
                        kaoshiLianxiSrl.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String url) {
                // A failed request ends the spinner and steps a load-more page back.
                ToastUtils.showToast(context, msg);
                kaoshiLianxiSrl.finishRefresh(false);
                kaoshiLianxiSrl.finishLoadMore(false);
                // A failed practice load-more moves lianxiPage back one page, so the same page is
                // requested next time.
                if (lianxiPage > 1) lianxiPage--;
            }
        }, new BaseJsonEntity());
    }

    /**
     * 刷新/加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each branch waits 1000 ms before fetching. The counter is raised inside the delayed
        // Runnable, so it changes only when the request is actually sent.
        switch (refreshLayout.getLayout().getId()) {
            case R.id.kaoshi_ing_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        kaoshiPage++;
                        getKaoShiList(kaoshiPage);
                    }
                }, 1000);
                break;
            case R.id.kaoshi_moni_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moniPage++;
                        getMoNiList(moniPage);
                    }
                }, 1000);
                break;
            case R.id.kaoshi_lianxi_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lianxiPage++;
                        getLianXiList(lianxiPage);
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The counter is reset to 1 inside the delayed Runnable, which makes the success callback
        // take the replace path and call finishRefresh.
        switch (refreshLayout.getLayout().getId()) {
            case R.id.kaoshi_ing_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        kaoshiPage = 1;
                        getKaoShiList(kaoshiPage);
                    }
                }, 1000);
                break;
            case R.id.kaoshi_moni_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moniPage = 1;
                        getMoNiList(moniPage);
                    }
                }, 1000);
                break;
            case R.id.kaoshi_lianxi_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lianxiPage = 1;
                        getLianXiList(lianxiPage);
                    }
                }, 1000);
                break;
        }
    }

    //region 微信授权
    private void wechatAuth() {
        // Asks the share SDK to authorize when fetching user info, then requests WeChat platform
        // info for the host activity; results arrive in authListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        UMShareAPI.get(context).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Only onComplete leads to binding; onStart does nothing, and errors or cancels show a toast
     * and leave the stored WeChat flag unchanged.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The WeChat id, union id, nickname and avatar URL are read by these keys from the
            // result map and passed straight to sendWechat.
            String openid = map.get("openid");//微信的openid
            String unionid = map.get("unionid");//微信的union_id
            String nickname = map.get("name");
            String headImgUrl = map.get("iconurl");
            sendWechat(openid, unionid, nickname, headImgUrl);//得到openid后，提交微信信息进行绑定
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // After a failure the flag stays "0", so tapping a login_mode "1" row starts
            // authorization again.
            ToastUtils.showToast(context, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showToast(context, "授权取消");

        }
    };

    /**
     * Posts the student id and WeChat profile to the binding endpoint. Only on success is the flag
     * saved as "1", which lets later row taps skip authorization; on error a toast shows the
     * server message and the flag stays as it was.
     */
    private void sendWechat(String openid, String unionid, String nickname, String headImgUrl) {
        MyOkGo.send(context, MyOkGo.getPostRequest(Constants.BINDINGWX, ExaminationFragment.this)
                        .params("stu_in_id", MyApplication.UserPF.readStuId())
                        .params("openid", openid)
                        .params("unionid", unionid)
                        .params("nickname", nickname)
                        .params("headimgurl", headImgUrl),
                new MyOkGo.NetResultCallback() {
                    @Override
                    public void onSuccess(BaseJsonEntity baseJsonEntity) {
                        MyApplication.UserPF.saveIsWechat("1");
                    }

                    @Override
                    public void onError(String code, String msg, String url) {
                        ToastUtils.showToast(context, msg);
                    }
                }, new BaseJsonEntity());
    }
    //endregion

    private void getPermissionCheck(int position,int type) {
        // Requests storage, camera and audio permissions together through PermissionX. Denied ones
        // get an explanation dialog, and ones that can no longer be requested get a dialog
        // pointing to app settings.
        PermissionX.init(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        // The same explanation text is shown for every denied permission;
                        // beforeRequest is not used.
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
                        // The exam opens only when all three permissions are granted; a partial
                        // grant does nothing further.
                        if (allGranted) {
                            Intent intent = new Intent();
                            // type picks the list: 0 current, 1 mock, 2 practice. The row is read
                            // from that list when the callback fires, using the position captured
                            // at tap time. Each case opens KaoShiWebActivity with an empty
                            // kaoshiName and the row's URL.
                            switch (type){
                                case 0:
                                    intent.setClass(context, KaoShiWebActivity.class);
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", kaoShiEntityList.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent.setClass(context, KaoShiWebActivity.class);
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", moniKaoShiEntityList.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent.setClass(context, KaoShiWebActivity.class);
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", lianXikaoEntityList.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                            }

                        }
                    }
                });
    }
}
