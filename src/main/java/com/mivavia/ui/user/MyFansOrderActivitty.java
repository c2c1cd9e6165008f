/*
 * Shows the user's fans' orders as a paged list with pull-to-refresh and load-more. initView
 * builds the adapter, connects both gestures to the same request with a page number, and starts an
 * automatic refresh. Each response arrives as a FansOrdersResponseEvent on the Otto bus, and the
 * subscriber keeps only events tagged with TAG. A refresh resets the page to 1 and replaces the
 * list, while a load-more advances the page and appends. The isRefresh flag tells the handler
 * which of the two to do.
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

import com.mivavia.event.user.FansOrdersResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.FansOrdersResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.user.adapter.FansOrderAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

//我的粉丝订单
public class MyFansOrderActivitty extends BaseActivity {

    /**
     * Sent with every request and compared against each event's tag, so responses meant for other
     * screens are ignored.
     */
    public final static String TAG = "MyFansOrderActivitty";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FansOrderAdapter adapter;

    private List<FansOrdersResponse.OrdersBean> ordersBeans = new ArrayList<>();
    /**
     * True until the first successful response after a refresh is handled; while it is false,
     * responses are appended.
     */
    private boolean isRefresh = true;
    private int currentPage = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fans_order;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("粉丝订单");

        btnNoData.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansOrderAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, and isRefresh stays false, so the handler
                // appends the result.
                currentPage++;
                HttpRequestUtil.getFansOrdersResponse(20,currentPage,TAG);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                isRefresh = true;
                HttpRequestUtil.getFansOrdersResponse(20,currentPage,TAG);
            }
        });
        // Fires the refresh listener above, so page 1 loads as soon as the screen opens.
        refreshLayout.autoRefresh();

    }




    @Subscribe
    public void getFansOrdersResponse(FansOrdersResponseEvent event){
        if (!event.getTag().equals(TAG)){
            return;
        }
        // Both loading indicators are stopped before the success check, so they also stop when the
        // request fails.
        refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()){
            int count = event.getResponse().getOrders().size();
            if (isRefresh){
                isRefresh = false;
                // setNewInstance hands the adapter this list itself, so later addAll calls on
                // ordersBeans change the adapter's data and only need a range notification.
                ordersBeans = event.getResponse().getOrders();
                adapter.setNewInstance(ordersBeans);
            }else{
                ordersBeans.addAll(event.getResponse().getOrders());
                // Example: 20 rows are shown and 20 more arrive, so the size becomes 40 and rows
                // 20 to 39 are announced as inserted.
                adapter.notifyItemRangeInserted(ordersBeans.size()-count,count);
            }
            // The empty layout follows the whole list, not just this page, so an empty later page
            // keeps the existing rows visible.
            if (ordersBeans==null || ordersBeans.size()==0){
                layoutEmpty.setVisibility(View.VISIBLE);
            }else{
                layoutEmpty.setVisibility(View.GONE);
            }
            // An empty page means there is nothing left to load, so load-more is put in its end
            // state.
            if (count==0){
                adapter.getLoadMoreModule().loadMoreEnd();
            }

        }else{
            adapter.getLoadMoreModule().loadMoreEnd();
        }



    }
}
