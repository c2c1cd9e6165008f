/*
 * Shows a two-column grid of goods for one of three platforms, chosen by the int extra "plat_form"
 * (1 Tb, 2 Pdd, 3 Jd). initView first requests that platform's category list, and its handler adds
 * a 精选 tab followed by one tab per category. Selecting a tab, pulling to refresh or scrolling to
 * the end then sends a goods request through HttpRequestUtil, and results come back as Otto events
 * that either replace the grid or append a page. The fields currentPage, ListId and isRefresh are
 * the paging state shared by the listeners, loadData and the event handlers.
 */
package com.mivavia.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.GetTbListEvent;
import com.mivavia.event.goods.GetPddListEvent;
import com.mivavia.event.goods.JdGoodsTypeEvent;
import com.mivavia.event.goods.PddGoodsTypeEvent;
import com.mivavia.event.goods.TbGoodsTypeEvent;
import com.mivavia.event.search.JdSearchGoodsEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.JdGoodsType;
import com.mivavia.model.goods.PddGoodsType;
import com.mivavia.model.goods.TbGoodsType;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.goods.adapter.TbPddJdGridAdapter;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.util.MyLog;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsHomeActivity extends BaseActivity {

    /**
     * Joined with mPlatform to form the request tag, e.g. "GoodsHomeActivity2" for platform 2;
     * every handler drops events whose tag differs, so results for another screen or platform are
     * ignored.
     */
    public static final String TAG = "GoodsHomeActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_search)
    RelativeLayout btnSearch;
    @BindView(R.id.btn_search_txt)
    TextView btnSearchTxt;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.top_bac)
    ImageView topBac;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_top_bar)
    LinearLayout layoutTopBar;

    /**
     * Defaults to 0 when the extra is absent; only 1, 2 and 3 match a case in initView, so any
     * other value sends no request and creates no adapter. It also builds the event tag and, minus
     * one, the search target.
     */
    private int mPlatform;//平台 1 2 3
    /**
     * For Pdd and Jd a plain page number that load more increments; for Tb the list handler
     * overwrites it with the response's min_id, so it holds whatever value the next Tb request
     * needs.
     */
    private int currentPage = 1;
    /**
     * True means the next list response replaces the grid and scrolls to the top; the handlers set
     * it false once that response is applied, so later pages append.
     */
    private boolean isRefresh = true;

    /**
     * A refresh replaces this reference with the response list, and later pages are added to it
     * before the inserted range is reported to the adapter.
     */
    private List<TbPddJdDetailResponse> mTbPddJdList = new ArrayList<>();
    private TbPddJdGridAdapter tbPddJdGridAdapter;
    /**
     * After the category response each list has a 精选 entry inserted at index 0, so a tab position
     * is also the index of that tab's category in the list for the current platform.
     */
    private List<TbGoodsType.DataBean> tbGoodsTypes = new ArrayList<>();
    private List<PddGoodsType.DataBean> pddGoodsTypes = new ArrayList<>();
    private List<JdGoodsType.DataBean> jdGoodsTypes = new ArrayList<>();
    /**
     * Taken from each successful Pdd list response and sent with the next Pdd request; cleared on
     * refresh and tab change so the first page goes out with null.
     */
    private String ListId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mPlatform = getIntent().getIntExtra("plat_form", 0);

        // Starts with the default status bar appearance; the app bar listener switches to light
        // status bar icons once the header is more than 40% collapsed.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);


        // Moves the back button and the top bar below the status bar, and keeps the collapsed
        // toolbar at least the status bar height plus 44dp tall.
        ScreenUtils.setMargin(back, 0, statusHeight, 0, 0);
        ScreenUtils.setLinearMargin(top, 0, statusHeight, 0, 0);
        toolbarLayout.setMinimumHeight(statusHeight + ScreenUtils.dp2px(GoodsHomeActivity.this, 44));

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        switch (mPlatform) {
            case 1:
                // The category handler dismisses this dialog whether or not the request succeeded.
                mProgressDialog.show();
                HttpRequestUtil.getTbGoodsType(1, TAG + mPlatform);
                topBac.setImageResource(R.drawable.pic_tb_banner);
                tbPddJdGridAdapter = new TbPddJdGridAdapter(this, 1);
                recyclerView.setAdapter(tbPddJdGridAdapter);
                // Unlike the other platforms, currentPage is not incremented here, because the Tb
                // handler already stored the response's min_id in it.
                tbPddJdGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (tabLayout.getSelectedTabPosition() == 0) {//精选
                            HttpRequestUtil.getTbRanksList(4, 0, "new", currentPage, 20, TAG + mPlatform);
                        } else {//分类
                            // A category tab sends the catid stored at the same index as the
                            // selected tab.
                            HttpRequestUtil.getTbGoodsByCatId(null, tbGoodsTypes.get(tabLayout.getSelectedTabPosition()).getCatid(), 20, currentPage, TAG + mPlatform);
                        }
                    }
                });
                break;
            case 2:
                mProgressDialog.show();
                HttpRequestUtil.getPddGoodsType(TAG + mPlatform);
                topBac.setImageResource(R.drawable.pic_pinduoduo_banner);
                tbPddJdGridAdapter = new TbPddJdGridAdapter(this, 2);
                recyclerView.setAdapter(tbPddJdGridAdapter);
                tbPddJdGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Advances the page before sending; the Pdd handler never writes
                        // currentPage, so each load more asks for the next number.
                        currentPage++;
                        if (tabLayout.getSelectedTabPosition() == 0) {//精选
                            HttpRequestUtil.getPddList(ListId, "5", null, null, 20, currentPage, TAG + mPlatform);
                        } else {//分类
                            // The catid is turned into a string with + "" before it is sent.
                            HttpRequestUtil.searchPddProducts(pddGoodsTypes.get(tabLayout.getSelectedTabPosition()).getCatid() + "", null, ListId, "0", 20, currentPage, TAG + mPlatform);
                        }

                    }
                });
                break;
            case 3:
                mProgressDialog.show();
                HttpRequestUtil.getJdGoodsType(TAG + mPlatform);
                topBac.setImageResource(R.drawable.jd_home_top);
                tbPddJdGridAdapter = new TbPddJdGridAdapter(this, 3);
                recyclerView.setAdapter(tbPddJdGridAdapter);
                tbPddJdGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Jd responses give back no list id or cursor, so only this increment
                        // moves paging forward.
                        currentPage++;
                        if (tabLayout.getSelectedTabPosition() == 0) {//精选
                            HttpRequestUtil.getJdGoodsSelect(22, null, null, 20, currentPage, TAG + mPlatform);
                        } else {//分类
                            HttpRequestUtil.getJdGoodsList(null, null, jdGoodsTypes.get(tabLayout.getSelectedTabPosition()).getCatid(), null, null, null, 20, currentPage, TAG + mPlatform);
                        }
                    }
                });
                break;
        }
        // Pull to refresh goes back to page 1, clears ListId and sets isRefresh so the response
        // replaces the grid instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                currentPage = 1;
                ListId = null;
                loadData();

            }
        });

        //动态改变标题栏透明度
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
                MyLog.i(TAG, "appBarLayoutHeight:" + appBarLayout.getHeight() + " getTotalScrollRange:" + appBarLayout.getTotalScrollRange() + " offSet:" + offSet);
                int scrollRange = appBarLayout.getTotalScrollRange();
                float percent = Float.valueOf(Math.abs(offSet)) / Float.valueOf(scrollRange);
                MyLog.i(TAG, "" + scrollRange);
                MyLog.i(TAG, "" + percent);
                // Caps the alpha at 1 if the offset ever exceeds the scroll range.
                if (percent <= 1) {
                    layoutTopBar.setAlpha(percent);
                } else {
                    layoutTopBar.setAlpha(1);
                }
                if (percent > 0.4f) {
                    //改变状态栏颜色
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });

        //tab切换
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Also fires when the first tab is added by a category handler, which is what loads
            // the 精选 page on startup; each change resets paging like a refresh and shows the
            // dialog.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isRefresh = true;
                currentPage = 1;
                ListId = null;
                mProgressDialog.show();
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does nothing, so it neither reloads nor
            // resets paging.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sends the request for the selected tab at the current currentPage, using the same endpoints
     * as the load-more listeners but without advancing the page; both callers reset currentPage to
     * 1 first.
     */
    private void loadData() {
        if (tabLayout.getSelectedTabPosition() < 0) {
            // No tabs exist until the category request succeeds, so there is nothing to load yet.
            refreshLayout.finishRefresh();
            return;
        }
        switch (mPlatform) {
            case 1:
                if (tabLayout.getSelectedTabPosition() == 0) {//精选
                    HttpRequestUtil.getTbRanksList(4, 0, "new", currentPage, 20, TAG + mPlatform);
                } else {
                    HttpRequestUtil.getTbGoodsByCatId(null, tbGoodsTypes.get(tabLayout.getSelectedTabPosition()).getCatid(), 20, currentPage, TAG + mPlatform);
                }
                break;
            case 2:
                if (tabLayout.getSelectedTabPosition() == 0) {//精选
                    HttpRequestUtil.getPddList(ListId, "5", null, null, 20, currentPage, TAG + mPlatform);
                } else {
                    HttpRequestUtil.searchPddProducts(pddGoodsTypes.get(tabLayout.getSelectedTabPosition()).getCatid() + "", null, ListId, "0", 20, currentPage, TAG + mPlatform);
                }
                break;
            case 3:
                if (tabLayout.getSelectedTabPosition() == 0) {//精选
                    HttpRequestUtil.getJdGoodsSelect(22, null, null, 20, currentPage, TAG + mPlatform);
                } else {
                    HttpRequestUtil.getJdGoodsList(null, null, jdGoodsTypes.get(tabLayout.getSelectedTabPosition()).getCatid(), null, null, null, 20, currentPage, TAG + mPlatform);
                }
                break;
        }
    }

    /**
     * Both back views close the screen; the three search views log a "search_action" analytics
     * event and open search.
     */
    @OnClick({R.id.btn_back, R.id.btn_search, R.id.back, R.id.btn_search_txt, R.id.search_layout})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
            case R.id.search_layout:
            case R.id.btn_search_txt:
                MobclickAgent.onEvent(this, "search_action");
                // Maps platforms 1 to 3 onto indices 0 to 2 for the search screen.
                mAppJumpUtil.gotoSearch(mPlatform - 1);//搜索跳转
                break;

        }
    }

    /**
     * Ends the dialog, the refresh header and the load-more footer before checking success, so
     * none of them stays in a loading state after a failure.
     */
    @Subscribe
    public void onGetTbList(GetTbListEvent event) {
        if (!event.getTag().equals(TAG + mPlatform)) {
            return;
        }

        mProgressDialog.dismiss();
        refreshLayout.finishRefresh();
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            // Stores the response's min_id as the value sent with the next Tb page request.
            currentPage = event.getGetTbGoodsListResponse().getMin_id();
            int size = event.getGetTbGoodsListResponse().getData().size();
            if (isRefresh) {
                isRefresh = false;
                mTbPddJdList = event.getGetTbGoodsListResponse().getData();
                // Hands the new list to the adapter and returns to the top, since the grid now
                // shows a different tab or a fresh first page.
                tbPddJdGridAdapter.setNewInstance(mTbPddJdList);
                recyclerView.scrollToPosition(0);
            } else {
                mTbPddJdList.addAll(event.getGetTbGoodsListResponse().getData());
                // Example: with 20 items shown and 20 arriving, the list holds 40 and the insert
                // is reported as 20 items from position 20.
                tbPddJdGridAdapter.notifyItemRangeInserted(mTbPddJdList.size() - size, size);
            }
            // An empty page marks the end of the list, so the adapter stops asking for more.
            if (size == 0) {
                tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // A failed request also ends loading, so a network error stops automatic paging
            // instead of retrying on every scroll.
            tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Same flow as the Tb handler, for Pdd results, and it also keeps the ListId the next Pdd
     * request sends back.
     */
    @Subscribe
    public void getPddList(GetPddListEvent event) {
        if (!event.getTag().equals(TAG + mPlatform)) {
            return;
        }

        mProgressDialog.dismiss();
        refreshLayout.finishRefresh();
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            ListId = event.getResponse().getListId();
            int size = event.getResponse().getList().size();
            if (isRefresh) {
                isRefresh = false;
                mTbPddJdList = event.getResponse().getList();
                tbPddJdGridAdapter.setNewInstance(mTbPddJdList);
                recyclerView.scrollToPosition(0);
            } else {
                mTbPddJdList.addAll(event.getResponse().getList());
                tbPddJdGridAdapter.notifyItemRangeInserted(mTbPddJdList.size() - size, size);
            }
            if (size == 0) {
                tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Same flow as the Tb handler, for Jd results; nothing is read back for paging, which rests on
     * currentPage alone.
     */
    @Subscribe
    public void getJdGoodsSelect(JdSearchGoodsEvent event) {
        if (!event.getTag().equals(TAG + mPlatform)) {
            return;
        }

        mProgressDialog.dismiss();
        refreshLayout.finishRefresh();
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            int size = event.getResponses().getList().size();
            if (isRefresh) {
                isRefresh = false;
                mTbPddJdList = event.getResponses().getList();
                tbPddJdGridAdapter.setNewInstance(mTbPddJdList);
                recyclerView.scrollToPosition(0);
            } else {
                mTbPddJdList.addAll(event.getResponses().getList());
                tbPddJdGridAdapter.notifyItemRangeInserted(mTbPddJdList.size() - size, size);
            }
            if (size == 0) {
                tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * On failure no tabs are added, so the selected position stays negative and refresh or
     * loadData returns early without a request.
     */
    @Subscribe
    public void getTbGoodsType(TbGoodsTypeEvent event) {
        if (!event.getTag().equals(TAG + mPlatform)) {
            return;
        }

        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            tbGoodsTypes = event.getResponse().getData();
            // The 精选 entry with catid 0 keeps list indices in step with tab positions; its catid
            // is never sent, because tab 0 uses the featured request.
            TbGoodsType.DataBean bean = new TbGoodsType.DataBean();
            bean.setCatid(0);
            bean.setName("精选");
            tbGoodsTypes.add(0, bean);
            // The first addTab selects 精选, and onTabSelected shows the dialog and loads page 1.
            for (int i = 0; i < tbGoodsTypes.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tbGoodsTypes.get(i).getName()));
            }
        }
    }

    /**
     * Same as the Tb category handler; creating the first tab starts the first 精选 load through
     * onTabSelected.
     */
    @Subscribe
    public void getPddGoodsType(PddGoodsTypeEvent event) {
        if (!event.getTag().equals(TAG + mPlatform)) {
            return;
        }

        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            pddGoodsTypes = event.getResponse().getData();
            PddGoodsType.DataBean bean = new PddGoodsType.DataBean();
            bean.setCatid(0);
            bean.setName("精选");
            pddGoodsTypes.add(0, bean);
            for (int i = 0; i < pddGoodsTypes.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(pddGoodsTypes.get(i).getName()));
            }
        }
    }

    @Subscribe
    public void getJdGoodsType(JdGoodsTypeEvent event) {
        if (!event.getTag().equals(TAG + mPlatform)) {
            return;
        }

        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            jdGoodsTypes = event.getResponse().getData();
            JdGoodsType.DataBean bean = new JdGoodsType.DataBean();
            // Jd catids are strings, so the placeholder uses "0" instead of the int 0 used by Tb
            // and Pdd.
            bean.setCatid("0");
            bean.setName("精选");
            jdGoodsTypes.add(0, bean);
            for (int i = 0; i < jdGoodsTypes.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(jdGoodsTypes.get(i).getName()));
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_tb_home;
    }
}
