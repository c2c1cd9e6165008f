/*
 * Shows the user's order list in a paged RecyclerView, filtered by a status tab and by an order
 * type picked from a drop-down popup. Every reload path (the first auto refresh, pull-to-refresh,
 * tab clicks and popup choices) sets page to 1 and isRefresh to true before asking HttpRequestUtil
 * for 20 orders, while load-more raises page and asks for the next 20. Results come back as a
 * MyOrderListResponseEvent to an Otto subscriber, which checks the tag, stops every loading
 * indicator, then replaces or extends the shared list depending on isRefresh. The find-order
 * button opens a web page whose URL depends on the chosen type.
 */
package com.mivavia.ui.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.MyOrderListResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.MyOrderListResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.popup.ChooseOrderTypePopup;
import com.mivavia.ui.user.adapter.OrderAdapter;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.util.Marco;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 我的订单
 */

public class OrderActivity extends BaseActivity {
    /**
     * Also sent with every request and compared with the event's tag, so list responses meant for
     * other subscribers are ignored.
     */
    public static final String TAG = "OrderActivity";
    /**
     * Tapping the title opens the type popup, and its text becomes the chosen label followed by
     * "订单".
     */
    @BindView(com.lihang.R.id.title)
    TextView title;
    @BindView(R.id.find_order)
    TextView findOrder;//查找订单
    @BindView(com.lihang.R.id.top)
    RelativeLayout top;
    @BindView(R.id.all_order_txt)
    TextView allOrderTxt;//所有订单
    @BindView(R.id.all_order_line)
    View allOrderLine;//所有订单
    @BindView(R.id.pay_order_txt)
    TextView payOrderTxt;//付款订单
    @BindView(R.id.pay_order_line)
    View payOrderLine;//付款订单
    @BindView(R.id.the_settlement_order_txt)
    TextView theSettlementOrderTxt;//待结算订单
    @BindView(R.id.the_settlement_order_line)
    View theSettlementOrderLine;//待结算订单
    @BindView(R.id.done_order_txt)
    TextView doneOrderTxt;//已完成订单
    @BindView(R.id.done_order_line)
    View doneOrderLine;//已完成订单
    @BindView(R.id.failure_order_txt)
    TextView failureOrderTxt;//失效订单
    @BindView(R.id.failure_order_line)
    View failureOrderLine;//失效订单
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;//空订单
    @BindView(R.id.btn_no_data)
    TextView btnNoData;//无数据的按钮
    /**
     * Made visible only when the accumulated list is null or empty after a successful response.
     */
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;//无订单
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private OrderAdapter adapter;
    /**
     * The same list instance given to the adapter by setNewInstance, so appending to it and then
     * calling notifyItemRangeInserted updates what the adapter shows.
     */
    private List<MyOrderListResponse.OrdersBean> ordersBeans;
    /**
     * 0 until the first refresh sets it to 1; each load-more adds 1 before requesting.
     */
    private int page;
    private String orderId;
    /**
     * True means the next successful response replaces the list; it is cleared when that response
     * is handled, so later responses append. It starts true so the first response replaces.
     */
    private boolean isRefresh = true;
    /**
     * Null until a popup choice. It is sent with every request and picks the find-order URL.
     */
    private String mType;
    /**
     * Null for the all-orders tab, otherwise "0", "1", "2" or "9" from the other tabs; sent as the
     * status filter.
     */
    private String mStatus;//订单状态

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Pushes the top bar down by the status bar height so it sits below the status bar.
        ScreenUtils.setMargin(top, 0, statusHeight, 0, 0);
        // Resets all five tabs, then styles the all-orders tab as selected (15dip, bold, underline
        // shown) to match mStatus being null.
        initSelectBtn();
        allOrderLine.setVisibility(View.VISIBLE);
        allOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        allOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        allOrderTxt.setSelected(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(this);
        recyclerView.setAdapter(adapter);
        // Page is raised before the request. Example: after a refresh page is 1, so the first
        // load-more asks for page 2 with 20 items. isRefresh is already false once the refresh
        // response was handled, so these results append.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {//加载更多
                page += 1;
                HttpRequestUtil.getMyOrderListResponse(orderId, mType, mStatus, 20, page, TAG);
            }
        });
        // autoRefresh also ends up in this listener, so the popup choice and the first load share
        // this reset.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                page = 1;
                isRefresh = true;
                HttpRequestUtil.getMyOrderListResponse(orderId, mType, mStatus, 20, page, TAG);
            }
        });
        // Starts the first load with the pull-to-refresh header animating, rather than calling
        // refresh() directly.
        refreshLayout.autoRefresh();
    }

    /**
     * Same reset as the pull-to-refresh listener but without the header animation; tab clicks pair
     * it with the progress dialog.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        HttpRequestUtil.getMyOrderListResponse(orderId, mType, mStatus, 20, page, TAG);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_order;
    }

    /**
     * Puts every tab in the unselected style (hidden underline, 14dip, normal, not selected).
     * Callers then restyle exactly one tab, so this has to run first.
     */
    private void initSelectBtn() {
        allOrderLine.setVisibility(View.GONE);
        allOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        allOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        allOrderTxt.setSelected(false);

        payOrderLine.setVisibility(View.GONE);
        payOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        payOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        payOrderTxt.setSelected(false);

        theSettlementOrderLine.setVisibility(View.GONE);
        theSettlementOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        theSettlementOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        theSettlementOrderTxt.setSelected(false);

        doneOrderLine.setVisibility(View.GONE);
        doneOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        doneOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        doneOrderTxt.setSelected(false);

        failureOrderLine.setVisibility(View.GONE);
        failureOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        failureOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        failureOrderTxt.setSelected(false);
    }

    @OnClick({R.id.all_order, R.id.done_order, R.id.pay_order, R.id.the_settlement_order, R.id.failure_order,
            R.id.btn_no_data, R.id.back, com.lihang.R.id.title, R.id.find_order})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:// 返回
                finish();
                break;
            // Each tab case keeps the same order: reset styles, highlight this tab, set mStatus,
            // show the progress dialog, reload from page 1. The response handler dismisses the
            // dialog.
            case R.id.all_order:// 全部订单
                initSelectBtn();
                allOrderLine.setVisibility(View.VISIBLE);
                allOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                allOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                allOrderTxt.setSelected(true);
                mStatus = null;
                mProgressDialog.show();
                refresh();
                break;
            case R.id.pay_order:// 付款订单
                initSelectBtn();
                payOrderLine.setVisibility(View.VISIBLE);
                payOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                payOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                payOrderTxt.setSelected(true);
                mStatus = "0";
                mProgressDialog.show();
                refresh();
                break;
            case R.id.the_settlement_order:// 待结算
                initSelectBtn();
                theSettlementOrderLine.setVisibility(View.VISIBLE);
                theSettlementOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                theSettlementOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                theSettlementOrderTxt.setSelected(true);
                mStatus = "1";
                mProgressDialog.show();
                refresh();
                break;
            case R.id.done_order:// 已完成
                initSelectBtn();
                doneOrderLine.setVisibility(View.VISIBLE);
                doneOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                doneOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                doneOrderTxt.setSelected(true);
                mStatus = "2";
                mProgressDialog.show();
                refresh();
                break;
            case R.id.failure_order:// 失效订单
                initSelectBtn();
                failureOrderLine.setVisibility(View.VISIBLE);
                failureOrderTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                failureOrderTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                failureOrderTxt.setSelected(true);
                mStatus = "9";
                mProgressDialog.show();
                refresh();
                break;
            // The choice updates the title and mType, keeps the current mStatus and reloads
            // through autoRefresh. The popup dismisses itself from inside the callback.
            case com.lihang.R.id.title:// 切换订单类型
                ChooseOrderTypePopup popup = new ChooseOrderTypePopup(this);
                popup.setOnBtnClick(new ChooseOrderTypePopup.BtnClick() {
                    @Override
                    public void itemClick(String title2, String type) {
                        title.setText(title2 + "订单");
                        mType = type;
                        refreshLayout.autoRefresh();
                        popup.dismiss();
                    }
                });
                popup.showAsDropDown(title);
                break;
            case R.id.find_order:// 查找订单: the chosen platform's order-retrieval page (System settings)
                // "1" picks ORDER_PDD, "2" picks ORDER_JD, and any other value, including null
                // before any choice, picks ORDER_TB.
                String findUrl = "1".equals(mType) ? Marco.ORDER_PDD : "2".equals(mType) ? Marco.ORDER_JD : Marco.ORDER_TB;
                mAppJumpUtil.gotoCommonWebView(findUrl, "with_title", "查找订单", false, false, null, null, 0, null);
                break;
            case R.id.btn_no_data:// 跳转主页面
                mAppJumpUtil.gotoMain(1);
                break;
        }
    }

    /**
     * Otto calls this for every posted event of this type, which is why the tag check comes first.
     */
    @Subscribe
    public void getMyOrderListResponse(MyOrderListResponseEvent event) {
        if (!event.getTag().equals(TAG)) return;
        // All three indicators are stopped whether or not the request succeeded, so none is left
        // spinning.
        mProgressDialog.dismiss();
        refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            // Counts only the orders in this page, not the accumulated list.
            int size = event.getResponse().getOrders().size();
            if (isRefresh) {
                isRefresh = false;
                ordersBeans = event.getResponse().getOrders();
                adapter.setNewInstance(ordersBeans);
            } else {
                // Example: 20 orders shown and 15 arrive, so the list grows to 35 and rows are
                // inserted from position 20, 15 of them.
                ordersBeans.addAll(event.getResponse().getOrders());
                adapter.notifyItemRangeInserted(ordersBeans.size() - size, size);
            }
            // Only an empty page ends pagination. A short non-empty page does not, so one more
            // load-more request follows before the end is reached.
            if (size == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            // Checks the accumulated list, not this page, so an empty later page keeps the earlier
            // orders on screen.
            if (ordersBeans != null && ordersBeans.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the load-more footer is put in its end state instead of asking again.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
