/*
 * Shows the student's certificates in a pull-to-refresh list that loads one server page per
 * request. initView wires the adapter and the refresh layout to this activity, and initData asks
 * for page 1; BaseActivity calls them in that order after binding, so certRv and certSrl are set
 * before use. Pull-down resets page to 1 and pull-up raises it, and both go through getListData,
 * whose reply either replaces or extends listBeans. Taps index into listBeans, the same list the
 * adapter was last given.
 */
package com.obveria.examquestions.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveria.examquestions.R;
import com.obveria.examquestions.activity.webview.CertificateDetailsActivity;
import com.obveria.examquestions.adapter.ZhengShuAdapter;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.base.BaseActivity;
import com.obveria.examquestions.entity.ZhengShuEntity;
import com.obveria.examquestions.net.BaseJsonEntity;
import com.obveria.examquestions.net.Constants;
import com.obveria.examquestions.net.MyOkGo;
import com.obveria.examquestions.utils.FastJsonUtils;
import com.obveria.examquestions.utils.ToastUtils;

import java.util.List;

/**
 * The student's certificates, paged. A tap opens the certificate's page in CertificateDetailsActivity.
 */
public class CertificateListActivity extends BaseActivity implements ZhengShuAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.cert_rv)
    RecyclerView certRv;
    @BindView(R.id.cert_srl)
    SmartRefreshLayout certSrl;
    /**
     * Page of the latest request, starting at 1; it is raised before the reply arrives, and
     * onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Rows shown so far; null until the first page-1 reply, and replaced, not merged, by each
     * later page-1 reply.
     */
    private List<ZhengShuEntity.ListBean> listBeans;
    private ZhengShuAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_certificate_list;
    }

    @Override
    protected void initView() {
        super.initView();
        certRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhengShuAdapter(this);
        certRv.setAdapter(adapter);
        adapter.setOnItemListener(this);
        certSrl.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The field page is still 1 here, so this first reply replaces listBeans.
        getListData(page);
    }

    /**
     * Page 1 replaces the list, a later page is appended; an empty later page ends load-more.
     */
    private void getListData(int page) {
        PostRequest request = MyOkGo.getPostRequest(Constants.GETCERTIFICATEDATA, this);
        request.params("user_id", MyApplication.UserPF.readUserId());
        request.params("stu_in_id", MyApplication.UserPF.readStuId());
        request.params("page", page);
        MyOkGo.send(this, request, new MyOkGo.NetResultCallback() {
            @Override
            public void onSuccess(BaseJsonEntity result) {
                List<ZhengShuEntity.ListBean> list = FastJsonUtils.parseObject(result.getObj(), ZhengShuEntity.class).getList();
                // This reads the parameter captured when the request was sent, not the field, so a
                // reply is filed by the page it asked for; a reply to page 3 appends even if a
                // refresh has since reset the field to 1.
                if (page == 1) {
                    listBeans = list;
                    certSrl.finishRefresh();
                } else if (list.size() == 0) {
                    certSrl.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    // Appends in place to the list object kept from page 1, then hands that same
                    // object to the adapter again below.
                    listBeans.addAll(list);
                    certSrl.finishLoadMore();
                }
                adapter.setData(listBeans);
            }

            @Override
            public void onError(String code, String message, String url) {
                // Shows the message text the callback receives; code and url are not used here.
                ToastUtils.showToast(CertificateListActivity.this, message);
            }
        }, new BaseJsonEntity());
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, CertificateDetailsActivity.class);
        // position matches listBeans because the adapter rows were set from this same list in
        // getListData.
        intent.putExtra(Constants.WEBURL, listBeans.get(position).getUrl());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before sending, so the next load-more asks for the page after this one whether or
        // not this one arrives.
        page++;
        getListData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1 so the reply replaces the list rather than appending to it.
        page = 1;
        getListData(page);
    }
}
