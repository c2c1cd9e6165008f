/*
 * Shows one category's video goods in a two-column grid with pull-to-refresh and load-more. Pages
 * are requested through HttpRequestUtil and the results come back as bus events. Each request is
 * tagged TAG + CategoryId, and the response handler drops any event with another tag, so instances
 * for different categories can share the bus. Every successful response sets the page cursor from
 * its minid; that cursor is used for the next load-more request and when opening the video screen.
 * isRefresh decides whether a response replaces the list or is appended to it. Taps in
 * ShakeAdapter come back as VideoPlayItemEvent and open the video screen with the current list.
 */
package com.mivavia.ui.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavia.event.goods.GetGoodsVideosResponseEvent;
import com.mivavia.event.goods.VideoPlayItemEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GoodsVideoListResponse;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.goods.adapter.ShakeAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GoodsVideoListFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the category id and onCreate reads it back.
     */
    public static final String CATEGORYID = "CategoryId";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    
    Unbinder unbinder;

    private ShakeAdapter adapter;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the arguments in onCreate; it stays 0 if the fragment was created without
     * arguments.
     */
    private int CategoryId;
    private View mRootView;

    public static final String TAG = "GoodsVideoListFragment";
    /**
     * Cursor sent with each request: 1 on refresh, then replaced by the minid of each successful
     * response.
     */
    private int page = 1;
    /**
     * True from a pull-to-refresh until the next successful response, which then replaces the list
     * instead of appending to it.
     */
    private boolean isRefresh = true;
    private List<GoodsVideoListResponse.DataBean> goodsVideos = new ArrayList<>();

    public static GoodsVideoListFragment newInstance(int categoryId) {
        GoodsVideoListFragment fragment = new GoodsVideoListFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORYID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            CategoryId = getArguments().getInt(CATEGORYID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and set up only on the first call. Later calls bind the
        // same view again without running initView.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shakegoods, container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
        } else {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    private void initView() {
        //空布局
        imgEmpty.setImageResource(R.drawable.ic_no_data);
        btnNoData.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShakeAdapter(getActivity(), CategoryId);
        recyclerView.setAdapter(adapter);
        // setNewInstance hands this list object itself to the adapter, so later addAll calls on
        // goodsVideos change the adapter's data directly.
        adapter.setNewInstance(goodsVideos);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                // Resets the cursor and marks the next response as a replacement; the page size is
                // fixed at 20.
                HttpRequestUtil.getGoodsVideoListResponse(CategoryId,
                        page, 20, TAG + CategoryId);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sends the cursor from the last response and leaves isRefresh unchanged, so the
                // result is appended.
                HttpRequestUtil.getGoodsVideoListResponse(CategoryId,
                        page, 20, TAG + CategoryId);
            }
        });

        // Fires the refresh listener above, which issues the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; onCreateView binds them again to the kept root view when
        // the view is recreated.
        unbinder.unbind();
    }

    @Subscribe
    public void getGoodsVideosResponseEvent(GetGoodsVideosResponseEvent event) {
        // For example, category 5 accepts only the tag "GoodsVideoListFragment5".
        if (!event.getTag().equals(TAG + CategoryId)) {
            return;
        }

        // View fields are null after onDestroyView has unbound them, hence the null checks before
        // ending the refresh and load-more spinners.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        // A failed response only stops the spinners; the list, cursor and empty view stay as they
        // were.
        if (event.isSuccess()) {
            page = event.getResponse().getMinid();
            int goodsCount = event.getResponse().getData().size();

            if (isRefresh) {
                isRefresh = false;
                goodsVideos = event.getResponse().getData();
                adapter.setNewInstance(goodsVideos);
            } else {
                goodsVideos.addAll(event.getResponse().getData());
                // The start index is the old size: with 20 items and 20 new ones the list reaches
                // 40, and rows 20 to 39 are reported as inserted.
                adapter.notifyItemRangeInserted(goodsVideos.size() - goodsCount, goodsCount);
            }

            if (goodsCount == 0) {
                // An empty page stops further load-more; false keeps the end footer visible.
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }

            if (goodsVideos != null && goodsVideos.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
    }


    @Subscribe
    public void videoPlayItem(VideoPlayItemEvent event) {
        if (event.getCategoryId() != CategoryId) {
            return;
        }
        // Passes the current cursor, the tapped position and the whole list, so the video screen
        // can go on paging from this point.
        mAppJumpUtil.gotoGoodsVideoScreen(CategoryId, page, event.getPostion(), goodsVideos);

    }
}
