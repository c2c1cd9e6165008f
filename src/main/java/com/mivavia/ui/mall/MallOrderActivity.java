/*
 * Lists the user's mall orders with pull-to-refresh and paging, and shows an empty layout when
 * there are no orders. initView wires the listeners and calls autoRefresh, whose refresh callback
 * requests page 1. Each MallOrderListResponseEvent tagged TAG then either replaces ordersBeans,
 * after a refresh, or appends to it, after load-more. A successful ConfirmGoodsEvent triggers
 * another refresh, so the list is reloaded.
 */
package com.mivavia.ui.mall;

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

import com.mivavia.event.mall.ConfirmGoodsEvent;
import com.mivavia.event.mall.MallOrderListResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.MallOrderListResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.mall.adapter.MallOrderAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MallOrderActivity extends BaseActivity {

    public static final String TAG = "MallOrderActivity";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    private MallOrderAdapter adapter;
    /**
     * True when the next response replaces the list; set by the refresh listener and cleared by
     * the first successful response after it.
     */
    private boolean isRefresh = true;
    private int currentPage = 1;
    /**
     * Starts empty and is replaced by the response list on each refresh; later pages are appended
     * to whichever list it holds.
     */
    private List<MallOrderListResponse.OrdersBean> ordersBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_mall_order;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("订单查询");
        // Hidden from the start; this class never shows it, and only layoutEmpty toggles.
        btnNoData.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MallOrderAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both the load-more and refresh paths use the same TAG, so isRefresh alone
                // decides whether a response replaces or appends.
                currentPage++;
                HttpRequestUtil.getMallOrderListResponse(null, 20, currentPage, TAG);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                isRefresh = true;
                HttpRequestUtil.getMallOrderListResponse(null, 20, currentPage, TAG);
            }
        });
        // autoRefresh runs the refresh listener above, so the first page is fetched along the same
        // path as a pull-to-refresh.
        refreshLayout.autoRefresh();
    }


    @Subscribe
    public void getMallOrderListResponse(MallOrderListResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            int count = event.getResponse().getOrders().size();
            if (isRefresh) {
                isRefresh = false;
                ordersBeans = event.getResponse().getOrders();
                adapter.setNewInstance(ordersBeans);
            } else {
                ordersBeans.addAll(event.getResponse().getOrders());
                adapter.notifyItemRangeInserted(ordersBeans.size() - count, count);
            }

            // The empty state depends on the whole list, not this page, so a later empty page
            // keeps the earlier orders visible.
            if (ordersBeans == null || ordersBeans.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }

            // An empty page ends load-more, and a failed request below does the same.
            if (count == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Subscribe
    public void confirmGoods(ConfirmGoodsEvent event) {
        // ConfirmGoodsEvent is not filtered by tag, so any confirmation on the bus dismisses the
        // dialog and, on success, refreshes.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            // refreshLayout is null after the view binding's unbind, so a late event is ignored
            // instead of throwing.
            if (refreshLayout != null)
                refreshLayout.autoRefresh();
        }
    }
}
