/*
 * Shows a paged list of fans for one type, set through newInstance, with four level filter
 * buttons. getData sends a request tagged TAG plus mType. Results come back as a GetFansListEvent
 * to the Otto @Subscribe method, which drops events with another tag. That method then replaces or
 * appends the list depending on isRefresh. currentPage, Level and isRefresh are shared by
 * load-more, the filter clicks and refresh(): each resets or advances them before calling getData.
 */
package com.mivavia.ui.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.mivavia.event.user.GetFansListEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.FansListResponse;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.dialog.FansDialog;
import com.mivavia.ui.user.adapter.FansAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MyFansFragment extends BaseFragment {

    /**
     * Joined with mType to form the request tag, so instances of different types ignore each
     * other's events.
     */
    public static final String TAG = "MyFansFragment";
    public static final String FANSTYPE = "fans_type";

    /**
     * Values passed as the type to newInstance and sent as the first request argument.
     */
    public static int ONESELF = 0;
    public static int TEAM = 1;

    private View mRootView;
    private FansAdapter fansAdapter;
    private int mType;
    /**
     * null requests every level, and "0", "1" or "2" filter by that level.
     */
    private String Level;

    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.btn_vip0)
    TextView btnVip0;
    @BindView(R.id.btn_vip1)
    TextView btnVip1;
    @BindView(R.id.btn_vip2)
    TextView btnVip2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    Unbinder unbinder;

    /**
     * Starts at 1. Load-more raises it, and a filter click or refresh() sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * While true, the next successful response replaces the list. After that first replace it
     * turns false, so later pages append.
     */
    private boolean isRefresh = true;


    public MyFansFragment() {
    }

    /**
     * The type goes in the arguments so onCreate can read it back, also after the fragment is
     * re-created.
     */
    public static MyFansFragment newInstance(int type) {

        MyFansFragment fragment = new MyFansFragment();
        Bundle args = new Bundle();
        args.putInt(FANSTYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mType stays 0, the same value as ONESELF.
        if (getArguments() != null) {
            mType = getArguments().getInt(FANSTYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and first loaded only once. Later calls rebind and return the same
        // root view.
        if (mRootView == null) {
            // The root view is kept across onDestroyView, so a later onCreateView reuses it
            // without reloading.
            mRootView = inflater.inflate(R.layout.fragment_my_fans_list, container, false);
            unbinder = ButterKnife.bind(MyFansFragment.this, mRootView);
            initView();
        } else {
            unbinder = ButterKnife.bind(MyFansFragment.this, mRootView);
        }
        return mRootView;
    }

    private void initView() {

        btnNoData.setVisibility(View.GONE);
        initBtn();
        // Starts with "all" selected, matching Level being null.
        btnAll.setSelected(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fansAdapter = new FansAdapter(getActivity());
        recyclerView.setAdapter(fansAdapter);

        fansAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // isRefresh is already false by then, so the response is appended to fans.
                currentPage++;
                getData();
            }
        });


        // Dismissed in getFansList when the tagged response arrives.
        mProgressDialog.show();

        getData();

        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from fans, the same list the adapter shows, so position lines up with the
                // row. The count passed is direct fans plus normal fans.
                new FansDialog(getActivity(), fans.get(position).getAvatar(),
                        fans.get(position).getNickName(), fans.get(position).getInvitationCode(),
                        fans.get(position).getWeChatNo(), fans.get(position).getQqNo(),
                        fans.get(position).getAmount(), fans.get(position).getDirectlyFansNum() + fans.get(position).getNormalFansNum(),
                        fans.get(position).isGoldSeller(), fans.get(position).isKuaiFan()).show();
            }
        });

    }

    /**
     * Handed to the adapter by setNewInstance and then appended to in place, so the fragment and
     * the adapter share one list. It is null until the first successful response.
     */
    private List<FansListResponse.FansBean> fans;

    private void getData() {
        // Asks for page currentPage with 20 items per page.
        HttpRequestUtil.getFansList(String.valueOf(mType), null, Level, currentPage, 20, TAG + mType);
    }

    /**
     * Clears all four buttons, and each caller then selects one.
     */
    private void initBtn() {
        btnAll.setSelected(false);
        btnVip0.setSelected(false);
        btnVip1.setSelected(false);
        btnVip2.setSelected(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound views are cleared. mRootView stays, and onCreateView binds it again.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_all, R.id.btn_vip0, R.id.btn_vip1, R.id.btn_vip2})
    public void onViewClicked(View view) {
        initBtn();
        switch (view.getId()) {
            case R.id.btn_all:
                btnAll.setSelected(true);
                Level = null;
                break;
            case R.id.btn_vip0:
                btnVip0.setSelected(true);
                Level = "0";
                break;
            case R.id.btn_vip1:
                btnVip1.setSelected(true);
                Level = "1";
                break;
            case R.id.btn_vip2:
                btnVip2.setSelected(true);
                Level = "2";
                break;
        }

        // A new filter starts again from page 1 and replaces the list instead of appending.
        currentPage = 1;
        isRefresh = true;
        mProgressDialog.show();
        getData();

    }

    @Subscribe
    public void getFansList(GetFansListEvent event) {

        if (!event.getTag().equals(TAG + mType)) {
            return;
        }
        mProgressDialog.dismiss();
        // Ends the loading state whether or not the request succeeded.
        fansAdapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            int size = event.getResponse().getFans().size();
            if (isRefresh) {
                isRefresh = false;
                fans = event.getResponse().getFans();
                fansAdapter.setNewInstance(fans);
            } else {
                fans.addAll(event.getResponse().getFans());
                // Example: 20 rows shown and 20 more arrive, so fans holds 40 and rows 20 to 39
                // are announced as inserted.
                fansAdapter.notifyItemRangeInserted(fans.size() - size, size);
            }

            if (fans.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }

            // Only an empty page stops load-more. A short page that isn't empty still allows one
            // more request.
            if (size == 0) {
                fansAdapter.getLoadMoreModule().loadMoreEnd();
            }

        } else {
            // A failed request also stops further load-more.
            fansAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Unlike a filter click, this doesn't show the progress dialog.
     */
    public void refresh() {
        isRefresh = true;
        currentPage = 1;
        getData();
    }
}
