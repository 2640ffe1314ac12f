/*
 * Shows a paged list of payment records for the stored user_id and stu_in_id, fetched from
 * GETSTUDENTPAYS into one RecyclerView under a SmartRefreshLayout. The page counter starts at 1.
 * Pull-to-refresh resets it and replaces the list, and load-more increments it and appends, both
 * after a one-second delay. The activity is itself the adapter's item listener and opens the
 * tapped record's URL in WebViewActivity.
 */
package com.obveria.examquestions.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.webview.WebViewActivity;
import com.obveria.examquestions.adapter.PayRecAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.entity.CuoTiEntity;
import com.obveria.examquestions.entity.PayRecEntity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordActivity extends BaseActivity implements PayRecAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.pay_rec_rv)
    RecyclerView payRecRv;
    @BindView(R.id.pay_rec_srl)
    SmartRefreshLayout payRecSrl;
    /**
     * Only the delayed runnables and onError change this counter.
     */
    private int page = 1;
    private List<PayRecEntity> payRecEntities;
    private PayRecAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        payRecRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayRecAdapter(this);
        payRecRv.setAdapter(adapter);
        adapter.setOnItemListener(this);
        payRecSrl.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        payRecEntities = new ArrayList<>();
        getListData(page);

    }

    /**
     * Here the page parameter, not the field, decides between replace (page 1) and append in
     * onSuccess. In onError the parameter is tested but the field is decremented. Example:
     * load-more raises the field from 2 to 3; if page 3 fails, the field drops back to 2, so the
     * next load-more asks for page 3 again.
     */
    private void getListData(int page) {
        PostRequest request = MyOkGo.getPostRequest(Constants.GETSTUDENTPAYS, this);
        request.params("user_id", MyApplication.UserPF.readUserId());
        request.params("stu_in_id", MyApplication.UserPF.readStuId());
        request.params("page",page);
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity result) {
                if (page == 1) {
                    payRecEntities.clear();
                    payRecEntities = FastJsonUtils.getObjectsList(result.getObj(), PayRecEntity.class);
                    adapter.setData(payRecEntities);
                    payRecSrl.finishRefresh();
                } else {
                    // Emptiness is checked on a parse into CuoTiEntity, and only its count is
                    // used. The appended items come from the PayRecEntity parse below.
                    List<CuoTiEntity> list = FastJsonUtils.getObjectsList(result.getObj(), CuoTiEntity.class);
                    if (list.size() == 0) {
                        payRecSrl.finishLoadMore();
                        payRecSrl.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    List<PayRecEntity> moreList = FastJsonUtils.getObjectsList(result.getObj(), PayRecEntity.class);
                    payRecEntities.addAll(moreList);
                    adapter.setData(payRecEntities);
                    payRecSrl.finishLoadMore();
                }
            }

            @Override
            public void onError(String code, String message, String url) {
                // A failed request ends the spinner and steps a load-more page back.
                ToastUtils.showToast(PaymentRecordActivity.this, message);
                payRecSrl.finishRefresh(false);
                payRecSrl.finishLoadMore(false);
                if (page > 1) PaymentRecordActivity.this.page--;
            }
        }, new BaseJsonEntity());

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_payment_record;
    }

    /**
     * position indexes payRecEntities, which is the list last handed to the adapter on a
     * successful response.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        intent.putExtra(Constants.WEBURL, payRecEntities.get(position).getUrl());
        startActivity(intent);
    }

    /**
     * The increment happens inside the delayed runnable, just before the request, so the request
     * asks for the next page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        /**
         * 上拉加载
         */
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getListData(page);
            }

        }, 1000);
    }

    /**
     * Resetting to 1 before the request makes onSuccess replace the list. Page 1 is also the page
     * initData loads first.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        /**
         * 下拉刷新
         */
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getListData(page);
            }

        }, 1000);
    }
}
