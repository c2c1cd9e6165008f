/*
 * Shows a ranking list fetched from the server, first at most ten entries and then all of them
 * once the load-more view is clicked. initView sets up the toolbar and list, shows the progress
 * dialog and sends the request tagged with TAG. The reply arrives as a StocksRankResponseEvent in
 * the subscribed handler, which fills the adapter and the update-time text. That handler and the
 * load-more click share the ranksBeans list, and the right toolbar text opens the dividends
 * screen.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.StocksRankResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.StocksRankResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.user.adapter.StocksRankAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 点金排行榜
 */

public class GoldenRankListActivity extends BaseActivity {
    /**
     * Passed as the request tag so the event handler can ignore replies meant for other screens.
     */
    public static final String TAG = "GoldenRankListActivity";

    @BindView(R.id.main_toolbar)
    AppBarLayout mainToolbar;
    @BindView(R.id.txt_right_1)
    TextView txtRight1;
    @BindView(R.id.up_date_time)
    TextView upDateTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.load_more)
    TextView loadMore;

    private StocksRankAdapter adapter;
    private StocksRankResponse.YesterdayBean response;
    private List<StocksRankResponse.YesterdayBean.RanksBean> ranksBeans;
    private List<StocksRankResponse.YesterdayBean.RanksBean> show_ranksBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(0);
        mainToolbar.setBackgroundColor(getResources().getColor(R.color.translucent));
        txtRight1.setTextColor(getResources().getColor(R.color.white));
        setLeft1Btn(R.drawable.back_white);
        setRight1Txt("奖励明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StocksRankAdapter(this);
        recyclerView.setAdapter(adapter);
        //网络获取数据
        mProgressDialog.show();
        HttpRequestUtil.getStocksRankResponse(TAG);
    }

    @Subscribe
    public void getStocksRankResponse(StocksRankResponseEvent event) {
        // Replies sent with another tag are skipped without touching the progress dialog.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // Dismissed on both outcomes; on failure the list and the update time stay as they were.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            response = event.getResponse().getYesterday();
            ranksBeans = response.getRanks();
            upDateTime.setText(response.getUpdatedTimeStr());
            // With 25 ranks, the first ten are copied into show_ranksBeans and the load-more view
            // appears. With 10 or fewer, or a null list, the list goes to the adapter as is and
            // the view is hidden.
            if (ranksBeans != null && ranksBeans.size() > 10) {
                loadMore.setVisibility(View.VISIBLE);
                // show only the first 10 entries until "load more" is tapped
                show_ranksBeans = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    show_ranksBeans.add(ranksBeans.get(i));
                }
                adapter.setNewInstance(show_ranksBeans);
            } else {
                loadMore.setVisibility(View.GONE);
                adapter.setNewInstance(ranksBeans);
            }
        }
    }

    @Override
    protected void doTxtRight1() {
        mAppJumpUtil.gotoDividends();
    }

    @OnClick(R.id.load_more)
    public void onViewClicked() {
        // Swaps in the full list kept from the last successful reply; this view is only made
        // visible when that list held more than ten entries.
        adapter.setNewInstance(ranksBeans);
        loadMore.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_golden_rank_list;
    }
}
