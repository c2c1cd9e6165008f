/*
 * Shows the user's team screen. On start it shows a progress dialog and requests a fans summary
 * over HTTP. When a GetMainFansEvent arrives on the Otto bus, it fills in the inviter's avatar,
 * name, badge and fan count, plus the user's own total. Two MyFansFragment instances (ONESELF and
 * TEAM) share one container, and tab clicks swap them through switchFragment, which records the
 * visible index in currentMenu. Pull-to-refresh refreshes the visible fragment and requests the
 * summary again, and the spinner stops when a GetFansListEvent arrives. The inviter dialog and
 * callPhone both read the cached response.
 */
package com.mivavia.ui.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.GetFansListEvent;
import com.mivavia.event.user.GetMainFansEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.MainFansResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.FansDialog;
import com.mivavia.ui.user.fragment.MyFansFragment;
import com.mivavia.ui.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Makes PermissionsDispatcher generate MyTeamActivityPermissionsDispatcher, which guards callPhone
 * behind the CALL_PHONE permission.
 */
@RuntimePermissions
public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.head_pic)
    RoundImageView headPic;
    @BindView(R.id.my_leader_name)
    TextView myLeaderName;
    @BindView(R.id.leader_code)
    TextView leaderCode;
    @BindView(R.id.my_pic)
    RoundImageView myPic;
    @BindView(R.id.all_num)
    TextView allNum;
    @BindView(R.id.zyhy_txt)
    TextView zyhyTxt;
    @BindView(R.id.zyhy_line)
    View zyhyLine;
    @BindView(R.id.tdhy_txt)
    TextView tdhyTxt;
    @BindView(R.id.tdhy_line)
    View tdhyLine;
    @BindView(R.id.container_view)
    LinearLayout containerView;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.identity_icon)
    ImageView identityIcon;
    /**
     * Index 0 holds the ONESELF fragment and index 1 the TEAM fragment; switchFragment and
     * currentMenu rely on this order.
     */
    private List<MyFansFragment> mFragments = new ArrayList<>();
    /**
     * Index into mFragments of the fragment currently shown; it starts at 0.
     */
    private int currentMenu;
    /**
     * Stays null until the first successful GetMainFansEvent, and later failed events leave the
     * last good value in place.
     */
    private MainFansResponse response;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("我的团队");
        // The dialog is dismissed in getMyFansResponse whether or not the request succeeded.
        mProgressDialog.show();
        HttpRequestUtil.getMainFans();
        // Both fragments must be in the list before switchFragment(0) runs, because it indexes
        // mFragments.
        mFragments.add(MyFansFragment.newInstance(MyFansFragment.ONESELF));
        mFragments.add(MyFansFragment.newInstance(MyFansFragment.TEAM));
        initBtn();
        zyhyLine.setVisibility(View.VISIBLE);
        zyhyTxt.setSelected(true);
        // currentMenu is still 0 here, so the hide targets the same fragment that is then added
        // and shown.
        switchFragment(0);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the visible fragment reloads; the other keeps its data until it is
                // refreshed while showing.
                mFragments.get(currentMenu).refresh();
                HttpRequestUtil.getMainFans();
            }
        });
    }

    private void initBtn() {
        zyhyTxt.setSelected(false);
        zyhyLine.setVisibility(View.GONE);
        tdhyTxt.setSelected(false);
        tdhyLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.link_leader, R.id.my_leader, R.id.zyhy, R.id.tdhy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_leader:
            case R.id.my_leader:
                // Clicks before the summary arrives do nothing, because the dialog needs the
                // inviter's data.
                if (response == null) return;
                // The fan count passed is direct plus normal fans; for example, 3 direct and 5
                // normal give 8.
                FansDialog fansDialog = new FansDialog(this, response.getInviterAvatar(), response.getInviterNickName(),
                        response.getInviterInvitationCode(), response.getInviterWeChatNo(), response.getInviterQQNo(),
                        response.getInviterAmount(), response.getInviterDirectlyFansNum() + response.getInviterNormalFansNum(), response.isInviterGoldSeller(), response.isInviterKuaiFan());
                fansDialog.show();
                break;
            case R.id.zyhy:
                // Both tabs are cleared first so that only the clicked tab ends up selected with
                // its underline shown.
                initBtn();
                zyhyLine.setVisibility(View.VISIBLE);
                zyhyTxt.setSelected(true);
                switchFragment(0);
                break;
            case R.id.tdhy:
                initBtn();
                tdhyLine.setVisibility(View.VISIBLE);
                tdhyTxt.setSelected(true);
                switchFragment(1);
                break;
        }
    }

    @Subscribe
    public void getMyFansResponse(GetMainFansEvent event) {
        // Dismissed before the success check; on failure the previous response and the views stay
        // as they were.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            response = event.getResponse();
            showView();
        }
    }

    private void showView() {
        // The image loads asynchronously and is applied to the view only if a drawable is
        // delivered.
        Glide.with(this).asDrawable().load(response.getInviterAvatar()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource != null) {
                    headPic.setImageDrawable(resource);
                }
            }
        });
        // The user's own avatar comes from the application-wide user info, not from the response.
        Glide.with(this).asDrawable().load(MyApplication.getInstance().getUserInfo().getAvatar()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource != null) {
                    myPic.setImageDrawable(resource);
                }
            }
        });
        // When both flags are true, the gold seller badge wins because that branch is tested
        // first.
        if (response.isInviterGoldSeller()) {
            identityIcon.setVisibility(View.VISIBLE);
            identityIcon.setImageResource(R.drawable.pic_user_jpcd);
        } else if (response.isInviterKuaiFan()) {
            identityIcon.setVisibility(View.VISIBLE);
            identityIcon.setImageResource(R.drawable.pic_user_kf);
        } else {
            identityIcon.setVisibility(View.GONE);
        }
        myLeaderName.setText(response.getInviterNickName());
        // Shows the inviter's total fans; for example, 10 direct and 4 normal show "粉丝总数：14".
        leaderCode.setText("粉丝总数：" + (response.getInviterDirectlyFansNum() + response.getInviterNormalFansNum()));
        // The inner parentheses make the sum happen before the concatenation with "", so 2 + 3
        // shows "5", not "23".
        allNum.setText(((response.getNormalFansNum() + response.getDirectlyFansNum())) + "");
        zyhyTxt.setText("直邀好友");
        tdhyTxt.setText("团队好友");
    }

    /**
     * Hides the current fragment, adds the target fragment on its first use and shows it.
     * commitNow applies this at once, so currentMenu matches what is on screen. Picking the
     * already selected tab just hides and re-shows that same fragment.
     */
    private void switchFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.hide(mFragments.get(currentMenu));
        if (!mFragments.get(position).isAdded()) {
            fragmentTransaction.add(R.id.container_view, mFragments.get(position));
        }
        fragmentTransaction.show(mFragments.get(position)).commitNow();
        currentMenu = position;
    }

    @Subscribe
    public void getFansList(GetFansListEvent event) {
        // Stops the pull-to-refresh spinner on any GetFansListEvent, without checking whether it
        // succeeded.
        refreshLayout.finishRefresh();
    }

    /**
     * Opens the dialer with the inviter's mobile number and reads response, so it depends on the
     * summary having loaded.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + response.getInviterMobile());
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which runs callPhone if the CALL_PHONE
        // request was granted.
        MyTeamActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
