/*
 * Shows the user's golden bean balance and a paged list of its records, with links to gifting
 * beans, the ranking list and a rules page. Every onResume shows a progress dialog and requests
 * both the balance and page 1 of the list. The two answers come back as separate Otto events
 * filtered by TAG. The balance handler dismisses the dialog and fills in the count, and the list
 * handler replaces or appends rows. Pull-to-refresh and load-more only request the list, and they
 * share page and isRefresh with onResume.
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
import butterknife.OnClick;

import com.mivavia.event.user.MyGoldenListResponseEvent;
import com.mivavia.event.user.MyInfoResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.MyGoldenListResponse;
import com.mivavia.model.user.MyInfoResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.user.adapter.MyGoldenAdapter;
import com.mivavia.util.Marco;
import com.mivavia.util.StringUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

//我的金豆
public class MyGoldenBeanActivity extends BaseActivity {

    public final static String TAG = "MyGoldenBeanActivity";

    @BindView(R.id.dqjd_num)
    TextView dqjdNum;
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
     * Last successful balance response; it stays null until one arrives.
     */
    private MyInfoResponse response;
    private MyGoldenAdapter adapter;
    private List<MyGoldenListResponse.RecordBean> recordBeans = new ArrayList<>();
    private int page = 1;
    private boolean isRefresh = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_golden_bean;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("我的金豆");
        setRight1Txt("金豆排名");

        btnNoData.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGoldenAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                HttpRequestUtil.getMyGoldenListResponse(20,page,TAG);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                HttpRequestUtil.getMyGoldenListResponse(20,page,TAG);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything reloads each time the screen returns to the foreground, not only on first
        // open; getMyInfo dismisses this dialog, the list handler does not.
        mProgressDialog.show();
        HttpRequestUtil.getMyInfo(TAG);
        page = 1;
        isRefresh = true;
        HttpRequestUtil.getMyGoldenListResponse(20,page,TAG);
    }

    @OnClick(R.id.gift_jd)
    public void onViewClicked() {
        mAppJumpUtil.gotoGiftGolden();
    }

    /**
     * Opens the ranking list, the action named by the right header text set in initView.
     */
    @Override
    protected void doTxtRight1() {
        mAppJumpUtil.gotoGoldenRankList();
    }

    @Subscribe
    public void getMyGoldenListResponse(MyGoldenListResponseEvent event){
        if (!event.getTag().equals(TAG)){
            return;
        }
        // These null checks keep the handler from failing when the views or the adapter are not
        // yet set.
        if (refreshLayout!=null) {
            refreshLayout.finishRefresh();
        }
        if (adapter!=null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        if (event.isSuccess()){
            int count = event.getResponse().getRecord().size();
            if (isRefresh){
                isRefresh = false;
                // The response list itself becomes the adapter's data, so the addAll in the else
                // branch also updates what the adapter shows.
                recordBeans = event.getResponse().getRecord();
                adapter.setNewInstance(recordBeans);
            }else{
                recordBeans.addAll(event.getResponse().getRecord());
                // Example: 40 records are shown and 20 arrive, so the size becomes 60 and rows 40
                // to 59 are announced as inserted.
                adapter.notifyItemRangeInserted(recordBeans.size()-count,count);
            }
            if (count==0){
                // An empty page ends load-more; passing false keeps the end footer shown instead
                // of hiding it.
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }

            // Checked against the whole list, so an empty later page keeps the existing rows
            // visible.
            if (recordBeans!=null && recordBeans.size()>0){
                layoutEmpty.setVisibility(View.GONE);
            }else{
                layoutEmpty.setVisibility(View.VISIBLE);
            }

        }else if (!isRefresh){
            page--;
        }

    }

    @Subscribe
    public void getMyInfo(MyInfoResponseEvent event){
        if (!event.getTag().equals(TAG)){
            return;
        }
        // Dismissed whether or not the request succeeded.
        mProgressDialog.dismiss();
        if (event.isSuccess()){
            response = event.getResponse();
            dqjdNum.setText(StringUtils.remove0(response.getStocks()));
        }

    }

    @OnClick(R.id.dqjd_txt)
    public void onViewRuleClicked() {
        mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"goldenbean",
                "no_title_no_share","关于金豆",false,false,
                null,null,0,
                null);
    }
}
