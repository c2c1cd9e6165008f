/*
 * Hosts the app's four main tabs as fragments in one container. It switches tabs by hiding the
 * current fragment and showing the chosen one, adding it on first use. It also keeps the two
 * bottom bars and the tab icons in step. Tab changes come from clicks on either bottom bar, from a
 * "page" extra on a new intent, and from restored state, and all of them go through
 * switchFragment, where currentMenu records the visible tab. initView loads a FoxCustomerTm ad
 * whose parsed response is opened later by banner and TuiA bus events, binds the push device token
 * and signs the user into analytics. A second back press within two seconds closes all activities.
 */
package com.mivavia.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.goodshome.BannerClickEvent;
import com.mivavia.event.home.TuiAEvent;
import com.mivavia.event.user.MyInfoResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goodshome.GetBannerResponse;
import com.mivavia.model.goodshome.TuiAResponse;
import com.mivavia.model.user.BindDeviceTokenResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.main.fragment.GoodsFragment;
import com.mivavia.ui.main.fragment.HomeFragment;
import com.mivavia.ui.main.fragment.MineFragment;
import com.mivavia.ui.main.fragment.ShareFragment;
import com.mivavia.util.Marco;
import com.mivavia.util.MyLog;
import com.mivavia.util.TTAdManagerHolder;
import com.lechuan.midunovel.base.util.FoxBaseCommonUtils;
import com.lechuan.midunovel.view.FoxCustomerTm;
import com.lechuan.midunovel.view.FoxNsTmListener;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {

    /**
     * TAG is also sent as the request tag with getMyInfo, so getMyInfo can ignore profile
     * responses requested by other screens.
     */
    public static final String TAG = "MainActivity";
    @BindView(R.id.container_view)
    LinearLayout containerView;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.goods)
    LinearLayout goods;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.my)
    LinearLayout my;
    @BindView(R.id.home_pic)
    ImageView homePic;
    @BindView(R.id.goods_pic)
    ImageView goodsPic;
    @BindView(R.id.share_pic)
    ImageView sharePic;
    @BindView(R.id.my_pic)
    ImageView myPic;
    @BindView(R.id.buttom)
    LinearLayout buttom;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.buttom2)
    LinearLayout buttom2;
    /**
     * Index into mFragments of the visible fragment: 0 home, 1 goods, 2 share, 3 mine. It starts
     * at 0, so the first switchFragment(1) hides index 0 before showing goods.
     */
    private int currentMenu = 0;
    private GoodsFragment goodsFragment;
    private ShareFragment shareFragment;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    /**
     * The order fixed here is the one every tab index refers to; it is built in initView, so
     * switchFragment and showTab must not run before that.
     */
    private Fragment[] mFragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 at first, so
     * the first press always shows the toast.
     */
    private long firstTime;
    /**
     * Last tab index received through the "page" extra in onNewIntent.
     */
    private int page;
    private FoxCustomerTm mFoxCustomerTm;
    /**
     * Ad payload parsed in the latest onReceiveAd; while it is null, both ad-click handlers do
     * nothing.
     */
    private TuiAResponse tuiAResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // Only the tab index is stored; onRestoreInstanceState reads it back to reselect the same
        // tab.
        outState.putInt("currentMenu", currentMenu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // getInt returns 0 when the key is absent, which selects the home tab.
        showTab(outState.getInt("currentMenu"));
    }

    @Override
    public void initView() {
        MyApplication.getInstance().finishAllActivitiesButFont();
        homeFragment = HomeFragment.newInstance();
        goodsFragment = GoodsFragment.newInstance();
        shareFragment = ShareFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        // This array order defines the indices used by switchFragment, onClick, onButtom2Clicked
        // and showTab.
        mFragments = new Fragment[]{homeFragment, goodsFragment, shareFragment, mineFragment};
        // Goods, at index 1, is the starting tab. Because currentMenu is still 0, the transaction
        // first hides the home fragment, which has not been added yet.
        resetTabs();
        switchFragment(1);
        goodsPic.setSelected(true);
        mFoxCustomerTm = new FoxCustomerTm(this);
        mFoxCustomerTm.setAdListener(new FoxNsTmListener() {
            @Override
            public void onReceiveAd(String s) {
                MyLog.e("LoveDiscount---------->", s);
                // The raw ad string is parsed so that bannerClick or tuiA can open its activity
                // URL later; exposure is reported right after parsing.
                tuiAResponse = gson.fromJson(s, TuiAResponse.class);
                if (null != mFoxCustomerTm) {
                    mFoxCustomerTm.adExposed();
                }
            }

            @Override
            public void onFailedToReceiveAd() {
                MyLog.d("========", "onFailedToReceiveAd");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyLog.d("========", "onAdActivityClose" + s);
            }
        });

        if (mFoxCustomerTm != null) {
            // The ad request is keyed by the user's fan id as a string. getUserInfo() is
            // dereferenced without a null check here and in the device-token and analytics calls
            // below.
            mFoxCustomerTm.loadAd(Marco.TUIA, MyApplication.getInstance().getUserInfo().getFanId() + "");
        }

        // The device token is bound only when one is already set, sending 2 as the last device
        // type.
        if (MyApplication.devicetoken != null) {
            BindDeviceTokenResponse bindDeviceTokenResponse = new BindDeviceTokenResponse();
            bindDeviceTokenResponse.setFanId(MyApplication.getInstance().getUserInfo().getFanId());
            bindDeviceTokenResponse.setDevicetoken(MyApplication.devicetoken);
            bindDeviceTokenResponse.setLastDeviceType(2);
            HttpRequestUtil.bindDeviceTokenResponse(bindDeviceTokenResponse);
        }
        TTAdManagerHolder.init(MyApplication.getInstance());

        MobclickAgent.onProfileSignIn(MyApplication.getInstance().getUserInfo().getFanId() + "");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is requested on every resume; the reply arrives on the bus at getMyInfo,
        // tagged with TAG.
        HttpRequestUtil.getMyInfo(TAG);
    }

    @Subscribe
    public void getMyInfo(MyInfoResponseEvent myInfoResponseEvent) {
        // Other screens receive the same event type, so responses carrying another tag are
        // dropped.
        if (!myInfoResponseEvent.getTag().equals(TAG)) {
            return;
        }
        if (myInfoResponseEvent.isSuccess()) {
            // Only a successful response updates the global gold-seller flag; on failure the
            // previous value stays.
            Marco.isGoldSeller = myInfoResponseEvent.getResponse().isGoldSeller();
        }
    }

    /**
     * Hides the current fragment, adds the target on first use and shows it. Committing
     * immediately keeps isAdded accurate for the next call, and allowing state loss lets this run
     * from onRestoreInstanceState and onNewIntent. pos must be between 0 and 3, or the array
     * access throws. Example: on goods (1), choosing 3 hides goods, adds the mine fragment once,
     * shows it and sets currentMenu to 3.
     */
    private void switchFragment(int pos) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[currentMenu]);
        if (!mFragments[pos].isAdded()) {
            transaction.add(R.id.container_view, mFragments[pos]);
        }
        transaction.show(mFragments[pos]).commitNowAllowingStateLoss();
        currentMenu = pos;
    }

    /**
     * Clears the selected state of every tab icon; callers then select the icon that matches the
     * new tab.
     */
    private void resetTabs() {
        homePic.setSelected(false);
        goodsPic.setSelected(false);
        sharePic.setSelected(false);
        myPic.setSelected(false);
    }

    @Override
    @OnClick({R.id.home, R.id.goods, R.id.share, R.id.my})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                buttom.setVisibility(View.GONE);
                buttom2.setVisibility(View.VISIBLE);
                resetTabs();
                switchFragment(0);
                homePic.setSelected(true);
                break;
            case R.id.goods:
                buttom.setVisibility(View.VISIBLE);
                buttom2.setVisibility(View.GONE);
                resetTabs();
                switchFragment(1);
                goodsPic.setSelected(true);
                break;
            case R.id.share:
                buttom.setVisibility(View.VISIBLE);
                buttom2.setVisibility(View.GONE);
                resetTabs();
                switchFragment(2);
                sharePic.setSelected(true);
                break;
            case R.id.my:
                buttom.setVisibility(View.VISIBLE);
                buttom2.setVisibility(View.GONE);
                resetTabs();
                switchFragment(3);
                myPic.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second press exits.
        // Presses at 10000 and 12500 are 2500 apart, so the toast shows again and the window
        // restarts from 12500.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;//更新firstTime
        } else {//两次按键小于2秒时，退出应用
            MyApplication.getInstance().finishAllActivities();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, so an intent without "page" opens the home tab.
        page = intent.getIntExtra("page", 0);
        showTab(page);
    }

    /**
     * Shows the fragment at pos with its tab icon selected, and the bottom bar that tab uses.
     */
    private void showTab(int pos) {
        // Uses the same bar and icon rules as onClick. For a pos outside 0 to 3, the icons are
        // cleared and switchFragment then throws.
        resetTabs();
        switchFragment(pos);
        if (pos == 0) {
            homePic.setSelected(true);
            buttom2.setVisibility(View.VISIBLE);
            buttom.setVisibility(View.GONE);
        } else if (pos == 1) {
            buttom2.setVisibility(View.GONE);
            buttom.setVisibility(View.VISIBLE);
            goodsPic.setSelected(true);
        } else if (pos == 2) {
            buttom2.setVisibility(View.GONE);
            buttom.setVisibility(View.VISIBLE);
            sharePic.setSelected(true);
        } else if (pos == 3) {
            buttom2.setVisibility(View.GONE);
            buttom.setVisibility(View.VISIBLE);
            myPic.setSelected(true);
        }
    }


    @Subscribe
    public void bannerClick(BannerClickEvent bannerClickEvent) {
        GetBannerResponse.BannersBean bannersBean = bannerClickEvent.getItem();
        // targetType picks the action. 0 opens the Android content as a URL in the common web
        // view, 1 treats it as a fully qualified activity class name, and 100 opens the loaded
        // FoxCustomerTm ad; any other type is ignored.
        if (bannersBean.getTargetType() == 0) {
            MobclickAgent.onEvent(this, "banner_action");
            mAppJumpUtil.gotoCommonWebView(bannersBean
                    .getContent().getAndroid(), "with_title", bannersBean.getTitle(), false, false, null, null, 0, null);
        } else if (bannersBean.getTargetType() == 1) {
            MobclickAgent.onEvent(this, "banner_action");
            Class cls = null;
            try {
                // An unknown class name is only logged, and the analytics event has already been
                // sent by then.
                cls = Class.forName(bannersBean.getContent().getAndroid());  //传入要调用的类的完整路径
                Intent intent = new Intent(mContext, cls);
                mContext.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (bannersBean.getTargetType() == 100) {
            MobclickAgent.onEvent(this, "tuia_action");
            if (mFoxCustomerTm != null) {
                // The ad opens only after onReceiveAd has stored a response with a non-empty
                // activity URL; the click is reported before opening.
                if (tuiAResponse != null && !FoxBaseCommonUtils.isEmpty(tuiAResponse.getActivityUrl())) {
                    mFoxCustomerTm.adClicked();
                    mFoxCustomerTm.openFoxActivity(tuiAResponse.getActivityUrl());
                }
            }
        }
    }

    @Subscribe
    public void tuiA(TuiAEvent tuiA) {
        // The action is counted even when no ad has loaded and nothing opens.
        MobclickAgent.onEvent(this, "tuia_action");
        if (tuiAResponse != null) {
            MyLog.e("LoveDiscount---------->", tuiAResponse.getActivityUrl());
        }
        if (mFoxCustomerTm != null) {
            if (tuiAResponse != null && !FoxBaseCommonUtils.isEmpty(tuiAResponse.getActivityUrl())) {
                mFoxCustomerTm.adClicked();
                mFoxCustomerTm.openFoxActivity(tuiAResponse.getActivityUrl());
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mFoxCustomerTm != null) {
            // Releases the ad object before the activity is torn down.
            mFoxCustomerTm.destroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.home2, R.id.goods2, R.id.share2, R.id.my2})
    public void onButtom2Clicked(View view) {
        switch (view.getId()) {
            case R.id.home2:
                buttom.setVisibility(View.GONE);
                buttom2.setVisibility(View.VISIBLE);
                resetTabs();
                switchFragment(0);
                homePic.setSelected(true);
                break;
            case R.id.goods2:
                buttom.setVisibility(View.VISIBLE);
                buttom2.setVisibility(View.GONE);
                resetTabs();
                switchFragment(1);
                goodsPic.setSelected(true);
                break;
            case R.id.share2:
                buttom.setVisibility(View.VISIBLE);
                buttom2.setVisibility(View.GONE);
                resetTabs();
                switchFragment(2);
                sharePic.setSelected(true);
                break;
            case R.id.my2:
                buttom.setVisibility(View.VISIBLE);
                buttom2.setVisibility(View.GONE);
                resetTabs();
                switchFragment(3);
                myPic.setSelected(true);
                break;
            default:
                break;
        }
    }
}
