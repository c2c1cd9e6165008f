/*
 * Shows one platform's product search results for a keyword in a two-column grid, with
 * pull-to-refresh, paging and three sort tabs. The platform type and keyword come from the
 * arguments, and initView picks one of three setups. Each setup wires the refresh listener to
 * refreshData and adds a load-more listener that requests the next page. Every request is tagged
 * with TAG plus the platform type, and the three Otto subscriber methods handle only responses
 * with that tag, either replacing the list after a refresh or appending to it. Sort taps and
 * keyword changes update the sort fields and restart from page one, and isRefresh decides how the
 * next response is applied.
 */
package com.mivavia.ui.search.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivavia.event.GetTbListEvent;
import com.mivavia.event.goods.GetPddListEvent;
import com.mivavia.event.search.JdSearchGoodsEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.goods.adapter.TbPddJdGridAdapter;
import com.mivavia.ui.search.SearchResultActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchListFragment extends BaseFragment {
    private final static String TAG = "SearchListFragment";

    /**
     * Bundle key that newInstance writes and onCreate reads to carry the search keyword.
     */
    public final static String KEYWORD = "keyword"; //搜索关键字

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 暂无数据
     */
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    @BindView(R.id.btn_no_data)
    TextView btnNoData;


    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.txt_sort1)
    TextView txtSort1;
    @BindView(R.id.layout_sort1)
    LinearLayout layoutSort1;
    @BindView(R.id.txt_sort2)
    TextView txtSort2;
    @BindView(R.id.layout_sort2)
    LinearLayout layoutSort2;
    @BindView(R.id.txt_sort3)
    TextView txtSort3;
    @BindView(R.id.layout_sort3)
    LinearLayout layoutSort3;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout; //刷新布局

    /**
     * True while the next response should replace the list rather than extend it; refreshData sets
     * it and each successful response handler clears it.
     */
    private boolean isRefresh = true;

    private String list_id, jd_sort, sortname;//pdd, jd
    /**
     * Types 2 and 3 increment this before each load-more request, while type 1 overwrites it with
     * the min_id of each successful response, so that value is sent as the next page.
     */
    private int mCurrentPage = 1; //当前页
    private String mSortType = ""; //淘宝/拼多多排序参数

    private Unbinder unbinder;
    private View mRootView;
    private int mType;//1=淘宝 2=拼多多 3=京东
    private String mKeyword; //关键字
    private TbPddJdGridAdapter tbPddJdGridAdapter;
    /**
     * On refresh this becomes the response's list and is passed to the adapter; on load-more the
     * new rows are appended to it and the adapter is told which range was inserted.
     */
    private List<TbPddJdDetailResponse> mWebList = new ArrayList<>();// 所有的数据
    /**
     * Set once the views are inflated and bound; setUserVisibleHint ignores visibility changes
     * before that because initClickButton touches the views.
     */
    private boolean isCreat;

    @BindView(R.id.sort)
    LinearLayout sort;


    /**
     * Platform and keyword go into the argument bundle rather than fields so they survive fragment
     * recreation; onCreate reads them back under the same keys.
     */
    public static SearchListFragment newInstance(int platForm, String searchKey) {
        SearchListFragment f = new SearchListFragment();
        Bundle args = new Bundle();
        args.putInt("plat_form", platForm);
        args.putString(KEYWORD, searchKey);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("plat_form");
            mKeyword = getArguments().getString(KEYWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated only once, and later calls rebind and return the cached view.
        // isCreat records that the bound views exist.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_search_list, container, false);
            unbinder = ButterKnife.bind(this, mRootView);

            isCreat = true;
            initView();
        } else {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }


    //初始化
    private void initView() {
        // Two product cards per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        btnNoData.setVisibility(View.GONE);
        imgEmpty.setImageResource(R.drawable.ic_no_search);

        // A type other than 1, 2 or 3 leaves both the adapter and the refresh listener unset.
        switch (mType) {
            case 1://淘宝
                initTbView();
                break;
            case 2://拼多多
                initPddView();
                break;
            case 3://京东
                initJdView();
                break;
        }

        // Runs last because it calls autoRefresh, which depends on the refresh listener installed
        // by the setup above.
        initClickButton();
    }


    /**
     * 首次进页面点击事件
     */
    private void initClickButton() {
        // Selects the first tab and that platform's default sort values, then autoRefresh fires
        // the refresh listener, which calls refreshData for page one; search and
        // setUserVisibleHint also call this when the keyword changes.
        resetSortBtnStatus();
        txtSort1.setSelected(true);
        switch (mType) {
            case 1://淘宝
                mSortType = null;

                break;
            case 2://拼多多
                mSortType = "0";

                break;
            case 3://京东
                sortname = null;
                jd_sort = null;
                break;
        }
        refreshLayout.autoRefresh(); //刷新
    }


    /**
     * 拼多多
     */
    private void initPddView() {
        tbPddJdGridAdapter = new TbPddJdGridAdapter(getActivity(), 2);
        recyclerView.setAdapter(tbPddJdGridAdapter);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(); //刷新
            }
        });

        // The page number goes up before the request, and the list_id saved from the previous
        // response is sent back so the next page continues the same result list.
        tbPddJdGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage++; //下个请求页
                HttpRequestUtil.searchPddProducts(null, mKeyword, list_id, mSortType, 20, mCurrentPage, TAG + mType);
            }
        });
    }

    /**
     * 淘宝
     */
    private void initTbView() {

        tbPddJdGridAdapter = new TbPddJdGridAdapter(getActivity(), 1);
        recyclerView.setAdapter(tbPddJdGridAdapter);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(); //刷新
            }
        });


        // mCurrentPage is not incremented here; it already holds the min_id from the last
        // successful response.
        tbPddJdGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                HttpRequestUtil.getTbGoodsList(mSortType, mKeyword, 20, mCurrentPage, TAG + mType);
            }
        });
    }


    /**
     * 京东
     */
    private void initJdView() {
        tbPddJdGridAdapter = new TbPddJdGridAdapter(getActivity(), 3);
        recyclerView.setAdapter(tbPddJdGridAdapter);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(); //刷新
            }
        });


        // On the default tab both sortname and jd_sort are null.
        tbPddJdGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage++; //下个请求页
                HttpRequestUtil.getJdGoodsList(mKeyword, null, null, null, sortname, jd_sort, 20, mCurrentPage, TAG + mType);
            }
        });
    }


    //重置排序按钮状态
    private void resetSortBtnStatus() {
        txtSort1.setSelected(false);
        txtSort2.setSelected(false);
        txtSort3.setSelected(false);
        txtSort1.setText("综合");
        txtSort2.setText("销量");
        txtSort3.setText("价格");
        // The price tab always returns to the neutral arrow here, and the price branch of
        // onSortClick replaces it with an up or down arrow; setBounds is needed because
        // setCompoundDrawables draws a drawable at its own bounds.
        Drawable nav_up = getResources().getDrawable(R.drawable.search_normal);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        //使用setCompoundDrawables()方法设置
        txtSort3.setCompoundDrawables(null, null, nav_up, null);
    }


    /**
     * Clearing all tabs first leaves exactly one selected; the current platform's sort values are
     * then set and refreshData reloads from page one.
     */
    @OnClick({R.id.layout_sort1, R.id.layout_sort2, R.id.layout_sort3})
    public void onSortClick(View view) {
        resetSortBtnStatus();

        switch (view.getId()) {
            case R.id.layout_sort1: //综合
                txtSort1.setSelected(true);
                switch (mType) {
                    case 1://淘宝
                        mSortType = null;
                        break;
                    case 2://拼多多
                        mSortType = "0";
                        break;
                    case 3://京东
                        sortname = null;
                        jd_sort = null;
                        break;
                }
                break;
            case R.id.layout_sort2: //销量
                txtSort2.setSelected(true);
                switch (mType) {
                    case 1://淘宝
                        mSortType = "total_sales_des";
                        break;
                    case 2://拼多多
                        mSortType = "6";

                        break;
                    case 3://京东
                        sortname = "inOrderCount30Days";
                        jd_sort = "desc";
                        break;
                }
                break;
            case R.id.layout_sort3: //价格
                txtSort3.setSelected(true);
                switch (mType) {
                    case 1://淘宝
                        // Repeated taps alternate the direction, and any other sort starts
                        // ascending: "total_sales_des" becomes "price_asc" with the up arrow, then
                        // "price_des" with the down arrow, then "price_asc" again.
                        if (mSortType != null && mSortType.equals("price_asc")) { //降序
                            mSortType = "price_des";
                            Drawable nav_up = getResources().getDrawable(R.drawable.search_down);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            //使用setCompoundDrawables()方法设置
                            txtSort3.setCompoundDrawables(null, null, nav_up, null);
                        } else {
                            mSortType = "price_asc";  //升序
                            Drawable nav_up = getResources().getDrawable(R.drawable.search_up);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            //使用setCompoundDrawables()方法设置
                            txtSort3.setCompoundDrawables(null, null, nav_up, null);
                        }
                        break;
                    case 2://拼多多
                        // Any code except "3" becomes "3" with the up arrow, and "3" becomes "4"
                        // with the down arrow, so taps from the default run "0", "3", "4", "3".
                        if (!mSortType.equals("3")) { //升序
                            mSortType = "3";
                            Drawable nav_up = getResources().getDrawable(R.drawable.search_up);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            //使用setCompoundDrawables()方法设置
                            txtSort3.setCompoundDrawables(null, null, nav_up, null);
                        } else {
                            mSortType = "4";  //降序
                            Drawable nav_up = getResources().getDrawable(R.drawable.search_down);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            //使用setCompoundDrawables()方法设置
                            txtSort3.setCompoundDrawables(null, null, nav_up, null);
                        }
                        break;
                    case 3://京东
                        // The field is fixed to price and only the direction alternates; after the
                        // sales tab jd_sort is "desc", so the first price tap gives "asc".
                        sortname = "price";
                        if (jd_sort != null && jd_sort.equals("asc")) {
                            jd_sort = "desc";
                            Drawable nav_up = getResources().getDrawable(R.drawable.search_down);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            //使用setCompoundDrawables()方法设置
                            txtSort3.setCompoundDrawables(null, null, nav_up, null);
                        } else {
                            jd_sort = "asc";
                            Drawable nav_up = getResources().getDrawable(R.drawable.search_up);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            //使用setCompoundDrawables()方法设置
                            txtSort3.setCompoundDrawables(null, null, nav_up, null);
                        }

                        break;
                }
                break;
        }

        refreshData(); //刷新
    }

    /**
     * 刷新请求数据
     */
    private void refreshData() {

        // The next matching response will replace the list, and paging starts over from page 1.
        isRefresh = true;
        mCurrentPage = 1;

        switch (mType) {
            case 1://淘宝
                HttpRequestUtil.getTbGoodsList(mSortType, mKeyword, 20, mCurrentPage, TAG + mType);
                break;
            case 2://拼多多
                // Clearing list_id starts a fresh result list instead of continuing the previous
                // one.
                list_id = null;
                HttpRequestUtil.searchPddProducts(null, mKeyword, list_id, mSortType, 20, mCurrentPage, TAG + mType);
                break;
            case 3://京东
                HttpRequestUtil.getJdGoodsList(mKeyword, null, null, null, sortname, jd_sort, 20, mCurrentPage, TAG + mType);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields while mRootView is kept, and onCreateView binds again
        // when the view comes back.
        unbinder.unbind();
    }

    /**
     * 关键字
     *
     * @param response
     */
    @Subscribe
    public void onSearchPddProductList(GetPddListEvent response) {
        // Only responses tagged TAG + mType are handled, for example "SearchListFragment2" for
        // type 2; any other tag is ignored.
        if (!response.getTag().equals(TAG + mType))
            return;
        // refreshLayout is null after onDestroyView until the views are bound again, hence the
        // check.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        // Both the refresh and load-more indicators stop before the result is examined, including
        // on failure.
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreComplete();
        if (response.isSuccess()) {
            // Kept for the next load-more request.
            list_id = response.getResponse().getListId();
            int size = response.getResponse().getList().size();
            if (isRefresh) {
                isRefresh = false;
                mWebList = response.getResponse().getList();
                tbPddJdGridAdapter.setNewInstance(mWebList);
                recyclerView.scrollToPosition(0);
                getView().requestLayout();

            } else {
                mWebList.addAll(response.getResponse().getList());
                // New rows sit at the end: with 20 rows shown and 20 received, the list size
                // becomes 40 and the insertion starts at 40 − 20 = 20.
                tbPddJdGridAdapter.notifyItemRangeInserted(mWebList.size() - size, size);
            }
            // The empty view depends on the whole list, not this page, so an empty later page
            // leaves earlier rows visible.
            if (mWebList.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }
            // A page with no rows ends paging, and a failed request ends it too in the else
            // branch.
            if (size == 0) {
                tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    /**
     * 淘宝
     *
     * @param communityEvent
     */
    @Subscribe
    public void getGetTbList(GetTbListEvent communityEvent) {
        if (!communityEvent.getTag().equals(TAG + mType))
            return;
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreComplete();
        if (communityEvent.isSuccess()) {
            int size = communityEvent.getGetTbGoodsListResponse().getData().size();
            // The next load-more request sends this value as its page argument.
            mCurrentPage = communityEvent.getGetTbGoodsListResponse().getMin_id();

            if (isRefresh) {
                isRefresh = false;
                mWebList = communityEvent.getGetTbGoodsListResponse().getData();
                tbPddJdGridAdapter.setNewInstance(mWebList);
                recyclerView.scrollToPosition(0);
                getView().requestLayout();

            } else {
                mWebList.addAll(communityEvent.getGetTbGoodsListResponse().getData());
                tbPddJdGridAdapter.notifyItemRangeInserted(mWebList.size() - size, size);
            }
            if (mWebList.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }
            if (size == 0) {
                tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * 京东
     *
     * @param responseEvent
     */
    @Subscribe
    public void getJdGoods(JdSearchGoodsEvent responseEvent) {
        // Follows the same steps as the other two handlers; paging relies only on mCurrentPage,
        // which the load-more listener has already incremented.
        if (!responseEvent.getTag().equals(TAG + mType))
            return;
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreComplete();
        if (responseEvent.isSuccess()) {
            int size = responseEvent.getResponses().getList().size();

            if (isRefresh) {
                isRefresh = false;
                mWebList = responseEvent.getResponses().getList();
                tbPddJdGridAdapter.setNewInstance(mWebList);
                recyclerView.scrollToPosition(0);
                getView().requestLayout();

            } else {
                mWebList.addAll(responseEvent.getResponses().getList());
                tbPddJdGridAdapter.notifyItemRangeInserted(mWebList.size() - size, size);
            }
            if (mWebList.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }
            if (size == 0) {
                tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    /**
     * 关键字匹配
     */
    public void search() {
        // SearchResultActivity.keyword is a static value; if it is empty or equal to mKeyword
        // nothing changes, otherwise it is adopted and sorting resets to the first tab with a
        // reload.
        if (!TextUtils.isEmpty(SearchResultActivity.keyword)) {
            if (!mKeyword.equals(SearchResultActivity.keyword)) {
                mKeyword = SearchResultActivity.keyword;
                initClickButton();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the same keyword check as search when the fragment becomes visible, and isCreat
        // keeps it from touching views before they are bound.
        if (isVisibleToUser && isCreat) {
            if (!TextUtils.isEmpty(SearchResultActivity.keyword)) {
                if (!mKeyword.equals(SearchResultActivity.keyword)) {
                    mKeyword = SearchResultActivity.keyword;
                    initClickButton();
                }
            }
        }
    }
}
