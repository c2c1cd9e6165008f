/*
 * Shows a paged list of mall goods under a collapsing app bar, and fades in its top bar as the
 * header scrolls away. initView sets up the list, pull-to-refresh and load-more, then requests
 * page 1 from HttpRequestUtil. Responses come back as MallGoodsListResponseEvent on the Otto bus
 * and are matched to this screen by tag. page and isRefresh are shared by the listeners and
 * localGoodsListResponse. A refresh resets page to 1 and marks the next TAG response as a
 * replacement, while load-more increments page and its TAG_MORE response is appended.
 */
package com.mivavia.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.mall.MallGoodsListResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.MallGoodsDetailResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.mall.adapter.MallGoodsListAdapter;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.util.MyLog;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MallGoodsListActivity extends BaseActivity {

    /**
     * Tag sent with the first-page and refresh requests, and checked on the response.
     */
    public static final String TAG = "MallGoodsListActivity";
    /**
     * Separate tag for next-page requests, so their responses can be told apart from a refresh.
     */
    private static final String TAG_MORE = TAG + "_more";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.top_bac)
    ImageView topBac;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * This id comes from com.lihang.R rather than the app's R; the binding class looks up the same
     * id.
     */
    @BindView(com.lihang.R.id.top)
    RelativeLayout top;
    @BindView(R.id.layout_top_bar)
    LinearLayout layoutTopBar;
    @BindView(R.id.top_title)
    RelativeLayout topTitle;

    /**
     * Page last requested: it starts at 1, is reset on refresh, and is incremented before each
     * next-page request.
     */
    private int page = 1;
    /**
     * True while the next accepted response should replace the list rather than extend it; it
     * starts true, so the first load replaces.
     */
    private boolean isRefresh = true;
    /**
     * Height of the top bar plus the status bar, taken off the app bar's scroll range in the fade
     * calculation.
     */
    private int top_h;
    /**
     * The list last passed to setNewInstance; stays null until the first successful replacement,
     * and later pages are appended to it.
     */
    private List<MallGoodsDetailResponse> goods;
    private MallGoodsListAdapter mallGoodsListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_mall_goodslist;
    }


    @Override
    public void initView() {
        // For example, if dp2px returns 168 and statusHeight is 72, top_h is 240.
        top_h = ScreenUtils.dp2px(this, 56.0F) + statusHeight;

        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears the light-status-bar flag; the offset
        // listener toggles it later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Moves both title rows down by the status bar height so they sit below it.
        ScreenUtils.setMargin(topTitle, 0, statusHeight, 0, 0);
        ScreenUtils.setLinearMargin(top, 0, statusHeight, 0, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mallGoodsListAdapter = new MallGoodsListAdapter(this);
        recyclerView.setAdapter(mallGoodsListAdapter);

        mallGoodsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request, so after page 1 the next call asks for
                // page 2, tagged TAG_MORE.
                page++;
                HttpRequestUtil.getMallGoodsListResponse(page, 20, TAG_MORE);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting isRefresh together with page 1 makes the TAG response replace the list
                // instead of appending.
                isRefresh = true;
                page = 1;
                HttpRequestUtil.getMallGoodsListResponse(page, 20, TAG);
            }
        });

        // The dialog is dismissed in localGoodsListResponse by the first response that passes its
        // tag and stale-page checks.
        mProgressDialog.show();
        // The initial load uses page 1 with TAG while isRefresh is already true, so it is handled
        // like a refresh.
        HttpRequestUtil.getMallGoodsListResponse(page, 20, TAG);

        //监听滚动渐变TopBar透明度变化
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
                MyLog.e(TAG, "appBarLayoutHeight:" + appBarLayout.getHeight() +
                        " getTotalScrollRange:" + appBarLayout.getTotalScrollRange() + " offSet:" + offSet);
                //可滚动范围减去顶部栏高度，滚动超过这个值表示top全部隐藏了
                int offsetHeight = appBarLayout.getTotalScrollRange() - top_h;
                //根据绝对值offset转换到0%到100%的透明度alpha-- 0.0-1.0，注意防止其大于1的情况
                float alpha = (float) Math.abs(offSet) / offsetHeight;
                MyLog.i(TAG, offsetHeight + "");
                MyLog.i(TAG, top_h + "");
                MyLog.e(TAG, alpha + "");
                // Example: a scroll range of 600 and top_h of 200 give offsetHeight 400. An offSet
                // of -200 yields alpha 0.5, and -500 yields 1.25, which takes the else branch and
                // sets full opacity.
                if (alpha <= 1.0) {
                    layoutTopBar.setAlpha(alpha);
                } else {
                    layoutTopBar.setAlpha(1);
                }

                // Above 0.6 the status bar switches to the light style over the now mostly opaque
                // top bar; setSystemUiVisibility replaces all flags, so other system UI flags are
                // cleared as well.
                if (alpha > 0.6f) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });
    }


    /**
     * back and btn_back both close the screen, and order and order1 both open the mall order
     * screen; any other id does nothing.
     */
    @OnClick({R.id.back, R.id.btn_back, R.id.order, R.id.order1})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.btn_back:
                finish();
                break;
            case R.id.order:
            case R.id.order1:
                mAppJumpUtil.gotoMallOrder();
                break;
        }
    }


    @Subscribe
    public void localGoodsListResponse(MallGoodsListResponseEvent event) {
        // The bus delivers responses meant for other screens too. Only those tagged with this TAG
        // or TAG_MORE are handled.
        if (!event.getTag().equals(TAG) && !event.getTag().equals(TAG_MORE)) {
            return;
        }
        // A next-page response arriving while a refresh is pending belongs to the old list.
        if (event.getTag().equals(TAG_MORE) && isRefresh) {
            // Ends the load-more loading state without changing the list.
            mallGoodsListAdapter.getLoadMoreModule().loadMoreComplete();
            return;
        }
        // Each accepted response, successful or not, stops the progress dialog, the
        // pull-to-refresh animation and the load-more state.
        mProgressDialog.dismiss();
        refreshLayout.finishRefresh();
        mallGoodsListAdapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            // count is the size of this page; it sets the inserted range and shows when the last
            // page has been reached.
            int count = event.getResponse().getGoods().size();

            if (isRefresh) {
                // Cleared only after a successful replacement, so later pages append.
                isRefresh = false;
                goods = event.getResponse().getGoods();
                mallGoodsListAdapter.setNewInstance(goods);
            } else {
                goods.addAll(event.getResponse().getGoods());
                // Example: 20 rows plus a page of 20 gives size 40, so positions 20 to 39 are
                // reported as inserted.
                mallGoodsListAdapter.notifyItemRangeInserted(goods.size() - count, count);
            }

            // An empty page ends load-more; a short but non-empty page still allows another
            // request.
            if (count == 0) {
                mallGoodsListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // A failed request also ends load-more for this list.
            mallGoodsListAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }
}
