/*
 * Shows a paged list of notices with pull-to-refresh and load-more. The refresh listener resets to
 * page 1 and sets isRefresh, while the load-more listener advances the page. Both request 20 items
 * under the TAG tag. Results come back as a NoticeListResponseEvent to the Otto subscriber, which
 * replaces or appends rows depending on isRefresh. It also toggles the empty layout and ends
 * load-more when a page is empty or the request fails.
 */
package com.mivavia.ui.game;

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

import com.mivavia.event.game.NoticeListResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.game.NoticeListResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.game.adapter.NoticeAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.List;

public class NoticeListActivity extends BaseActivity {

    public static final String TAG = "NoticeListActivity";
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
    /**
     * 首次刷新为true，再次刷新为false
     */
    private boolean isRefresh = true;
    /**
     * 页码
     */
    private int currentPage = 1;
    private NoticeAdapter adapter;
    /**
     * Holds the list handed to the adapter by the last successful refresh. Later pages are
     * appended to it, so a refresh must have succeeded before any append runs.
     */
    private List<NoticeListResponse.NoticesBean> notices;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("公告消息");

        btnNoData.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter advances before the request is sent. Only a refresh sets it
                // back to 1.
                currentPage++;
                HttpRequestUtil.getNoticeListResponse(currentPage, 20, TAG);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                isRefresh = true;
                HttpRequestUtil.getNoticeListResponse(currentPage, 20, TAG);
            }
        });
        // Fires the refresh listener, so the first page is loaded through the same path as a
        // pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_notice_list;
    }

    @Subscribe
    public void getNoticeListResponse(NoticeListResponseEvent event) {
        // Events whose tag differs from TAG are ignored, so requests made under other tags leave
        // this list untouched.
        if (!event.getTag().equals(TAG)) {
            return;
        }

        // Both indicators are stopped on every matching event, whether it succeeded or failed, and
        // whichever gesture started the request.
        refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            int size = event.getResponse().getNotices().size();
            if (isRefresh) {
                isRefresh = false;
                notices = event.getResponse().getNotices();
                adapter.setNewInstance(notices);
            } else {
                notices.addAll(event.getResponse().getNotices());
                // The inserted range starts at the old end. For example, with 20 rows held and 20
                // arriving, the size becomes 40 and rows 20 to 39 are announced.
                adapter.notifyItemRangeInserted(notices.size() - size, size);
            }
            if (notices == null || notices.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }
            // An empty page marks the end of the data, so load-more stops firing after it.
            if (size == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else
            adapter.getLoadMoreModule().loadMoreEnd();

    }
}
