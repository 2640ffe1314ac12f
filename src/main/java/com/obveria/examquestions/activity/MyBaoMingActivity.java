/*
 * Shows two paged lists of exam entries from the same MY_SIGN_EXAMINATIONS endpoint, one requested
 * with type "0" and one with type "1", each in its own RecyclerView inside its own
 * SmartRefreshLayout, with two header tabs switching which list is visible. Each list has its own
 * page counter and entity list: pull-to-refresh resets the counter to 1 and replaces the list, and
 * load-more increments it and appends, with the request callbacks reading the counter to choose
 * between the two. Tapping an item starts WeChat authorisation through the Umeng share API when
 * the stored flag is "0" and the item's login mode is "1". Otherwise it asks for storage, camera
 * and audio permissions and then opens the item's URL in KaoShiWebActivity. A successful
 * authorisation posts the WeChat identity to the binding endpoint and stores the flag as "1", so
 * later taps on such items take the permission route.
 */
package com.obveria.examquestions.activity;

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
import com.obveria.examquestions.activity.webview.KaoShiWebActivity;
import com.obveria.examquestions.adapter.MyBaoMingAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.entity.KaoShiEntity;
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
 * Registers itself as the refresh and load-more listener of both refresh layouts and tells them
 * apart in the callbacks by the layout's view id.
 */
public class MyBaoMingActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    /**
     * Each tab has a text and an indicator view, and onViewClicked toggles them together; only one
     * of the two SmartRefreshLayouts is visible at a time.
     */
    @BindView(R.id.baoming_ing_tv)
    TextView baomingIngTv;
    @BindView(R.id.baoming_ing_view)
    View baomingIngView;
    @BindView(R.id.history_baoming_tv)
    TextView historyBaomingTv;
    @BindView(R.id.history_baoming_view)
    View historyBaomingView;
    @BindView(R.id.baoming_ing_rv)
    RecyclerView baomingIngRv;
    @BindView(R.id.baoming_ing_srl)
    SmartRefreshLayout baomingIngSrl;
    @BindView(R.id.history_baoming_rv)
    RecyclerView historyBaomingRv;
    @BindView(R.id.history_baoming_srl)
    SmartRefreshLayout historyBaomingSrl;
    /**
     * Page counters start at 1. A value of 1 makes onSuccess replace the list and any higher value
     * makes it append. The counters change only inside the delayed runnables and in onError.
     */
    private int dangqianPage=1;
    private int historyPage=1;
    private MyBaoMingAdapter dangqianAdapter;
    /**
     * Every page-1 success replaces this field with a freshly parsed list that is also handed to
     * the adapter, so item clicks must index this field rather than a saved reference.
     */
    private List<KaoShiEntity> dangqianEntity;
    private MyBaoMingAdapter historyAdapter;
    private List<KaoShiEntity> historyEntity;

    /**
     * Both RecyclerViews get the same adapter type and share this activity as the refresh
     * listener. The two click handlers differ only in which list they index and which type (0 or
     * 1) they pass on.
     */
    @Override
    protected void initView() {
        super.initView();
        baomingIngRv.setLayoutManager(new LinearLayoutManager(this));
        dangqianAdapter = new MyBaoMingAdapter(this);
        baomingIngRv.setAdapter(dangqianAdapter);

        historyBaomingRv.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MyBaoMingAdapter(this);
        historyBaomingRv.setAdapter(historyAdapter);

        baomingIngSrl.setOnRefreshLoadMoreListener(this);
        historyBaomingSrl.setOnRefreshLoadMoreListener(this);

        dangqianAdapter.setOnItemListener(new MyBaoMingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When readIsWechat is "0" and the item's login mode is "1", the user is sent to
                // WeChat authorisation instead. The item is not opened afterwards, so a second tap
                // is needed once binding succeeds.
                if (MyApplication.UserPF.readIsWechat().equals("0")&& dangqianEntity.get(position).getLogin_mode().equals("1")){
                    wechatAuth();
                }else {
                    // Type 0 makes getPermissionCheck read the URL from dangqianEntity.
                    getPermissionCheck(position,0);
                }

            }
        });

        historyAdapter.setOnItemListener(new MyBaoMingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (MyApplication.UserPF.readIsWechat().equals("0")&& historyEntity.get(position).getLogin_mode().equals("1")){
                    wechatAuth();
                }else {
                    getPermissionCheck(position,1);
                }
            }
        });
    }

    /**
     * Both lists start empty and both first pages are requested immediately, so the two tabs load
     * in parallel whichever one is showing.
     */
    @Override
    protected void initData() {
        super.initData();
        dangqianEntity = new ArrayList<>();
        historyEntity = new ArrayList<>();
        getDangQianList(dangqianPage);
        getHistoryList(historyPage);
    }

    /**
     * The tapped header turns blue and its indicator and refresh layout become visible, while the
     * other header goes to color three and its views to GONE. Only visibility changes; no request
     * is sent and the page counters are kept.
     */
    @OnClick({R.id.baoming_ing_rl, R.id.history_baoming_rl})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view id, the click is dropped before any tab
        // changes.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.baoming_ing_rl:
                baomingIngTv.setTextColor(getResources().getColor(R.color.blue));
                historyBaomingTv.setTextColor(getResources().getColor(R.color.three));
                baomingIngView.setVisibility(View.VISIBLE);
                historyBaomingView.setVisibility(View.GONE);
                baomingIngSrl.setVisibility(View.VISIBLE);
                historyBaomingSrl.setVisibility(View.GONE);
                break;
            case R.id.history_baoming_rl:
                baomingIngTv.setTextColor(getResources().getColor(R.color.three));
                historyBaomingTv.setTextColor(getResources().getColor(R.color.blue));
                baomingIngView.setVisibility(View.GONE);
                historyBaomingView.setVisibility(View.VISIBLE);
                baomingIngSrl.setVisibility(View.GONE);
                historyBaomingSrl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Posts one page request with type "0". The page sent comes from the argument, but onSuccess
     * reads the dangqianPage field to choose between replace and append, so callers pass
     * dangqianPage itself.
     */
    private void getDangQianList(int page) {
        PostRequest request = MyOkGo.getPostRequest(Constants.MY_SIGN_EXAMINATIONS, this);
        request.params("user_id", MyApplication.UserPF.readUserId());
        request.params("stu_in_id", MyApplication.UserPF.readStuId());
        request.params("page", page);
        request.params("type", "0");
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity result) {
                // Example: after a refresh sets dangqianPage to 1, the parsed list replaces the
                // whole list and the refresh spinner stops. After two load-mores the counter is 3
                // and the parsed items are appended to what is already shown.
                if (dangqianPage == 1) {
                    dangqianEntity.clear();
                    dangqianEntity = FastJsonUtils.getObjectsList(result.getObj(), KaoShiEntity.class);
                    dangqianAdapter.setData(dangqianEntity);
                    baomingIngSrl.finishRefresh();
                } else {
                    List<KaoShiEntity> list = FastJsonUtils.getObjectsList(result.getObj(), KaoShiEntity.class);
                    // An empty later page ends load-more and marks the layout as having no more
                    // data. dangqianPage stays at the number of that empty page.
                    if (list.size()==0){
                        baomingIngSrl.finishLoadMore();
                        baomingIngSrl.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    List<KaoShiEntity>moreList=FastJsonUtils.getObjectsList(result.getObj(), KaoShiEntity.class);
                    dangqianEntity.addAll(moreList);
                    dangqianAdapter.setData(dangqianEntity);
                    baomingIngSrl.finishLoadMore();
                }
            }

            @Override
            public void onError(String code, String message, String url) {
                // A failed request ends the spinner and steps a load-more page back.
                ToastUtils.showToast(MyBaoMingActivity.this, message);
                baomingIngSrl.finishRefresh(false);
                baomingIngSrl.finishLoadMore(false);
                if (dangqianPage > 1) dangqianPage--;
            }
        }, new BaseJsonEntity());
    }

    /**
     * Follows the same flow as getDangQianList, but with type "1", and drives historyPage,
     * historyEntity, historyAdapter and historyBaomingSrl instead.
     */
    private void getHistoryList(int page) {
        PostRequest request = MyOkGo.getPostRequest(Constants.MY_SIGN_EXAMINATIONS, this);
        request.params("user_id", MyApplication.UserPF.readUserId());
        request.params("stu_in_id", MyApplication.UserPF.readStuId());
        request.params("page", page);
        request.params("type", "1");
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity result) {
                if (historyPage == 1) {
                    historyEntity.clear();
                    historyEntity = FastJsonUtils.getObjectsList(result.getObj(), KaoShiEntity.class);
                    historyAdapter.setData(historyEntity);
                    historyBaomingSrl.finishRefresh();
                } else {
                    List<KaoShiEntity> list = FastJsonUtils.getObjectsList(result.getObj(), KaoShiEntity.class);
                    if (list.size()==0){
                        historyBaomingSrl.finishLoadMore();
                        historyBaomingSrl.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    List<KaoShiEntity>moreList=FastJsonUtils.getObjectsList(result.getObj(), KaoShiEntity.class);
                    historyEntity.addAll(moreList);
                    historyAdapter.setData(historyEntity);
                    historyBaomingSrl.finishLoadMore();
                }
            }

            @Override
            public void onError(String code, String message, String url) {
                // A failed request ends the spinner and steps a load-more page back.
                ToastUtils.showToast(MyBaoMingActivity.this, message);
                historyBaomingSrl.finishRefresh(false);
                historyBaomingSrl.finishLoadMore(false);
                if (historyPage > 1) historyPage--;
            }
        }, new BaseJsonEntity());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_bao_ming;
    }

    /**
     * Both layouts share this listener, so the layout's id picks which counter and request to use.
     * The increment and the request run after a 1000 ms delay posted on the layout. The counter is
     * raised before the request so onSuccess sees the new page; for example, 1 becomes 2 and the
     * result is appended.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (refreshLayout.getLayout().getId()) {
            case R.id.baoming_ing_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dangqianPage++;
                        getDangQianList(dangqianPage);
                    }

                }, 1000);
                break;
            case R.id.history_baoming_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        historyPage++;
                        getHistoryList(historyPage);
                    }

                }, 1000);
                break;
        }


    }

    /**
     * Setting the counter to 1 before the request makes onSuccess replace the list instead of
     * appending. A failed refresh leaves the counter at 1, because onError steps back only when
     * the counter is above 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (refreshLayout.getLayout().getId()) {
            case R.id.baoming_ing_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dangqianPage = 1;
                        getDangQianList(dangqianPage);
                    }

                }, 1000);
                break;
            case R.id.history_baoming_srl:
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        historyPage = 1;
                        getHistoryList(historyPage);
                    }

                }, 1000);
                break;
        }
    }

    /**
     * 微信授权
     * */
    private void wechatAuth() {
        // Turns on authorisation for the user-info call, then requests WeChat user info for this
        // activity. The outcome arrives in authListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }
    /**
     * Only onComplete continues the flow: it takes openid, unionid, name and iconurl from the
     * returned map and passes them to sendWechat. Error and cancellation only show a toast, and
     * onStart does nothing.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        //授权开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //授权成功的回调
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String openid = data.get("openid");
            String unionid = data.get("unionid");
            String weChatName = data.get("name");
            String weChatImage = data.get("iconurl");
            sendWechat(openid,unionid, weChatName, weChatImage);
        }

        //授权失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast(MyBaoMingActivity.this, "授权失败");
        }

        //授权取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(MyBaoMingActivity.this, "授权取消");
        }
    };
    /**
     * Binds the WeChat identity to the stored stu_in_id. Only a success sets the local flag to
     * "1", which lets later item taps skip wechatAuth. A failure shows the server message and
     * leaves the flag unchanged, so the next qualifying tap starts authorisation again.
     */
    private void sendWechat(String openid, String unionid,String weChatName, String weChatImage){
        PostRequest request = MyOkGo.getPostRequest(Constants.BINDINGWX, this);
        request.params("stu_in_id", MyApplication.UserPF.readStuId());
        request.params("openid", openid);
        request.params("unionid", unionid);
        request.params("nickname",weChatName);
        request.params("headimgurl",weChatImage);
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity result) {
                MyApplication.UserPF.saveIsWechat("1");
            }

            @Override
            public void onError(String code, String message, String url) {
                ToastUtils.showToast(MyBaoMingActivity.this, message);
            }
        }, new BaseJsonEntity());
    }

    /**
     * Requests write-storage, camera and record-audio through PermissionX. The item opens only
     * when all three are granted; a partial grant ends with no message. Type 0 reads from
     * dangqianEntity and type 1 from historyEntity, and the position is looked up when the result
     * arrives.
     */
    private void getPermissionCheck(int position,int type) {

        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        // The beforeRequest flag is not checked, so this dialog listing the denied
                        // permissions can show both before the system prompt and after a denial.
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // Runs for permissions the system will no longer prompt for. The dialog
                        // offers to send the user to the app's settings page.
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            Intent intent = new Intent();
                            switch (type) {
                                case 0:
                                    intent.setClass(MyBaoMingActivity.this, KaoShiWebActivity.class);
                                    // kaoshiName is passed empty in both branches; only kaoshiUrl
                                    // carries data from the item.
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", dangqianEntity.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent.setClass(MyBaoMingActivity.this, KaoShiWebActivity.class);
                                    intent.putExtra("kaoshiName", "");
                                    intent.putExtra("kaoshiUrl", historyEntity.get(position).getUrl());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                });
    }
}
