/*
 * Shows the user's gold coin balance and a paged record list, and lets the user cash out that
 * balance. Each onResume shows a progress dialog and asks for the balance and for page 1 of the
 * records. The answers arrive as separate Otto events filtered by TAG. The balance handler stores
 * the response the cash-out button uses, and the records handler dismisses the dialog and replaces
 * or appends rows. Pull-to-refresh and load-more reuse the records request and share page and
 * isRefresh with onResume.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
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

import com.mivavia.event.user.MyScoreResponseEvent;
import com.mivavia.event.user.ScoreRecordResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.MyScoreResponse;
import com.mivavia.model.user.ScoreRecordResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.user.adapter.MyScoreAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.List;

//我的金币记录
public class MyScoreRecordActivity extends BaseActivity {

    public final static String TAG = "MyScoreRecordActivity";

    @BindView(R.id.dqjb_num)
    TextView dqjbNum;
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
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * Latest balance; the cash-out button does nothing until it is set.
     */
    private MyScoreResponse response;

    private MyScoreAdapter adapter;
    /**
     * Starts as null and is first set by a successful response handled while isRefresh is true,
     * which onResume arranges.
     */
    private List<ScoreRecordResponse.RecordBean> recordBeans;
    private int page = 1;
    private boolean isRefresh = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_score_record;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("金币记录");


        btnNoData.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyScoreAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                HttpRequestUtil.getScoreRecord(null,null,null,
                        20,page,TAG);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                HttpRequestUtil.getScoreRecord(null,null,null,
                        20,page,TAG);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The records handler closes this dialog; the balance handler does not.
        mProgressDialog.show();
        HttpRequestUtil.getMyScore(TAG);
        page = 1;
        isRefresh = true;
        HttpRequestUtil.getScoreRecord(null,null,null,
                20,page,TAG);

    }

    @OnClick(R.id.tx_jb)
    public void onViewClicked() {
        if (response==null){
            return;
        }
        // The score is passed on as a string, so a score of 150 becomes "150".
        mAppJumpUtil.gotoCashOut(response.getScore()+"");
    }

    @Subscribe
    public void getMyScoreResponse(MyScoreResponseEvent event){
        if (!event.getTag().equals(TAG)){
            return;
        }
        // On failure, the previous response and the shown text are kept.
        if (event.isSuccess()){
            response = event.getResponse();
            dqjbNum.setText(response.getScore()+"");
        }
    }
    @Subscribe
    public void getScoreRecordResponse(ScoreRecordResponseEvent event){
        if (!event.getTag().equals(TAG)){
            return;
        }
        // Dismissed before the success check, so a failed records request still closes the dialog.
        mProgressDialog.dismiss();
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
        }

        if (adapter!=null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        if (event.isSuccess()){
            int count = event.getResponse().getRecord().size();
            if (isRefresh){
                isRefresh = false;
                // The adapter is handed this same list, so the appends below change its data
                // directly.
                recordBeans = event.getResponse().getRecord();
                adapter.setNewInstance(recordBeans);
            }else{
                recordBeans.addAll(event.getResponse().getRecord());
                // Example: 20 records are shown and 5 more arrive, so the size becomes 25 and rows
                // 20 to 24 are announced.
                adapter.notifyItemRangeInserted(recordBeans.size()-count,count);
            }
            // An empty page ends load-more; passing false keeps the end footer visible.
            if (count==0){
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }

            // Checked against the whole list, so an empty later page does not hide rows already
            // shown.
            if (recordBeans!=null && recordBeans.size()>0){
                layoutEmpty.setVisibility(View.GONE);
            }else{
                layoutEmpty.setVisibility(View.VISIBLE);
            }

        }else if (!isRefresh){
            page--;
        }


    }

}
