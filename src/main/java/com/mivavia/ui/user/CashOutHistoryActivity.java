/*
 * Shows a paged list of the user's withdrawal records with a total, optionally filtered to one
 * chosen month. Pull-to-refresh and the adapter's load-more hook both send an HTTP request for the
 * current page. The results come back later as a WithdrawHistoryEvent to an Otto subscriber, and
 * isRefresh tells that handler whether to replace the list or append to it. isSelectDate, curYear
 * and curMonth are set by the month picker and decide whether requests carry a date range or empty
 * strings.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.mivavia.event.user.WithdrawHistoryEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.WithdrawHistoryResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.user.adapter.CashOutListAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CashOutHistoryActivity extends BaseActivity {
    private static String TAG = CashOutHistoryActivity.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CashOutListAdapter mAdapter;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * 1-based; reset to 1 on refresh or on a new month pick, and incremented on each load-more.
     */
    private int currentPage = 1;
    /**
     * Replaced by the list from a first-page response, then grown by appending later pages; this
     * is the list the adapter shows.
     */
    private List<WithdrawHistoryResponse.RecordBean> mList = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.total_money)
    TextView totalMoney;

    private String curYear;
    private String curMonth;
    /**
     * Once a month is picked this stays true, so later refreshes and load-mores keep using that
     * month.
     */
    private boolean isSelectDate = false;

    /**
     * Upper bound and initial selection of the month picker, taken from the current date when the
     * view is set up.
     */
    private int year, month;
    /**
     * Starts true so the first response replaces the list; the handler clears it after a replace.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_cash_out_history;
    }

    @Override
    public void initView() {
        setTitle("提现记录");
        setLeft1Btn(R.drawable.back_black);
        // Seeds the filter with the current month, so getRecordsByDate has values even before the
        // user picks one.
        initDateTime();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CashOutListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        btnNoData.setVisibility(View.GONE);

        // An automatic refresh is requested here, before the listener below is registered; the
        // request itself is sent from that listener.
        refreshLayout.autoRefresh();
        // The refresh layout's own load-more is turned off, so paging is driven only by the
        // adapter's load-more module.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset and replace mode is set before the request, so the response
                // handler drops earlier pages.
                currentPage = 1;
                isRefresh = true;
                if (isSelectDate) {
                    getRecordsByDate();
                } else {
                    // Empty start and end strings send the request with no date filter.
                    HttpRequestUtil.getWithdrawHistoryList("", "", currentPage);
                }
            }
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and the response is appended because
                // isRefresh is still false.
                currentPage++;
                if (isSelectDate) {
                    getRecordsByDate();
                } else {
                    HttpRequestUtil.getWithdrawHistoryList("", "", currentPage);
                }
            }
        });

        Calendar calendar3 = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; for example, a January date gives month 1.
        year = calendar3.get(Calendar.YEAR);//设置时间控件的初始值
        month = calendar3.get(Calendar.MONTH) + 1;//设置时间控件的初始值
    }

    private void initDateTime() {
        Calendar calendar = Calendar.getInstance();
        curYear = "" + calendar.get(Calendar.YEAR);
        // Stored without a leading zero, for example "3" for March, and used in that form by
        // getRecordsByDate.
        curMonth = "" + (calendar.get(Calendar.MONTH) + 1);
    }

    @Subscribe
    public void onWithdrawHistoryEvent(WithdrawHistoryEvent event) {
        // Both the refresh spinner and the load-more state are ended first, whatever the outcome.
        refreshLayout.finishRefresh();
        mAdapter.getLoadMoreModule().loadMoreComplete();
        WithdrawHistoryResponse response;

        if (event.isSuccess()) {
            response = event.getResponse();
            // Number of new records, used below to announce exactly the appended range.
            int count = response.getRecord().size();

            if (isRefresh) {
                isRefresh = false;
                mList = response.getRecord();
                mAdapter.setNewInstance(mList);
                recyclerView.scrollToPosition(0);
            } else {
                mList.addAll(response.getRecord());
                // For example, 20 held and 10 new: mList now holds 30, so positions 20 to 29 are
                // announced as inserted.
                mAdapter.notifyItemRangeInserted(mList.size() - count, count);
            }
            // The empty state follows the size of the whole list, not of this page.
            if (mList.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }

            // An empty page means there is nothing further, so load-more is switched off.
            if (event.getResponse().getRecord() == null || event.getResponse().getRecord().size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }

            totalMoney.setText("合计：￥" + response.getTotalAmount());

        } else {
            // On failure load-more is ended as well, so no further page is requested
            // automatically.
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Builds the first day of the chosen month and sends it as both start and end, for example
     * month "3" gives "<year>-3-01". It also updates the month label.
     */
    private void getRecordsByDate() {
        // Unless both the year and the month are set, no request is sent at all.
        if (TextUtils.isEmpty(curMonth) || TextUtils.isEmpty(curYear)) {
            return;
        }

        try {
            // only a numeric month is accepted
            Integer.parseInt(curMonth);

            String yearMonth;
            String dateTime;
            yearMonth = curMonth;

            dateTime = curYear + "-" + yearMonth + "-01";
            tvTime.setText(curYear + "年" + yearMonth + "月");
            // The page number follows currentPage, so load-more also pages within the chosen
            // month.
            HttpRequestUtil.getWithdrawHistoryList(dateTime, dateTime, currentPage);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.icon, R.id.tv_time})
    public void onTimeClick() {
        DatePicker picker = new DatePicker(CashOutHistoryActivity.this, DatePicker.YEAR_MONTH);
        // Months can be chosen from the fixed start below up to the current month, with the
        // current month preselected.
        picker.setRangeEnd(year, month);
        picker.setRangeStart(2020, 6);
        picker.setSelectedItem(year, month);
        picker.setTextSize(17);
        picker.setTextColor(getResources().getColor(R.color.common_red));
        picker.setDividerColor(getResources().getColor(R.color.common_red));
        picker.setTopLineColor(getResources().getColor(R.color.common_red));
        picker.setCancelTextColor(getResources().getColor(R.color.fontGrayColor));
        picker.setSubmitTextColor(getResources().getColor(R.color.common_red));
        // A pick restarts paging in replace mode and switches all later requests to date mode.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String s, String s1) {
                currentPage = 1;
                isRefresh = true;
                isSelectDate = true;
                curYear = s;
                curMonth = s1;

                getRecordsByDate();
            }
        });
        picker.show();
    }

}
