/*
 * Lists the user's reward records page by page, with an accumulated total. Refresh resets to page
 * 1 and load-more advances the page, each requesting 20 records through HttpRequestUtil. The reply
 * arrives as a DividendsResponseEvent to the Otto subscriber, which replaces or appends depending
 * on isRefresh. The empty-state layout follows the size of the whole list.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivavia.event.user.DividendsResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.DividendsResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.user.adapter.DividendsAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DividendsActivity extends BaseActivity {
    @BindView(R.id.total_coins)
    TextView totalCoins;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DividendsAdapter mAdapter;
    /**
     * Null until the first successful response; later pages are appended to it, and it is the list
     * the adapter shows.
     */
    private List<DividendsResponse.RecordBean> recordBeans;
    private int currentPage = 1;
    /**
     * Starts true so the first response replaces the list rather than appending to it.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_dividends;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("奖励明细");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DividendsAdapter(this);
        recyclerView.setAdapter(mAdapter);
        btnNoData.setVisibility(View.GONE);

        // Paging is left to the adapter's load-more module.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                isRefresh = true;
                // A fixed page size of 20 is used for both refresh and load-more.
                HttpRequestUtil.getBountyRecords(currentPage, 20);
            }
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; isRefresh stays false, so the page is appended.
                currentPage++;
                HttpRequestUtil.getBountyRecords(currentPage, 20);
            }
        });
        // Triggered after both listeners are registered.
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void getDividendsResponse(DividendsResponseEvent event) {
        // Both loading indicators stop on every response.
        refreshLayout.finishRefresh();
        mAdapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            // A null record list counts as an empty page, so count is 0 and nothing is inserted.
            List<DividendsResponse.RecordBean> page = event.getResponse().getRecord() == null
                    ? new ArrayList<DividendsResponse.RecordBean>() : event.getResponse().getRecord();
            int count = page.size();
            if (isRefresh) {
                isRefresh = false;
                recordBeans = page;
                mAdapter.setNewInstance(recordBeans);
            } else {
                recordBeans.addAll(page);
                // For example, 40 held after adding 20: positions 20 to 39 are reported as new.
                mAdapter.notifyItemRangeInserted(recordBeans.size() - count, count);
            }
            if (recordBeans.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }

            // A null or empty page ends load-more.
            if (event.getResponse().getRecord() == null || event.getResponse().getRecord().size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // The total comes from the response, not from summing the list.
            totalCoins.setText("累计奖励：" + event.getResponse().getTotal() + "金币");
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
