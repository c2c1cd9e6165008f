/*
 * Shows the signed-in user's profile page: avatar, nickname, invitation code, balances, level and
 * badges, plus a banner strip and a grid of links. The view is inflated and bound once per view
 * lifecycle; initView then sends two requests tagged with TAG, and the results come back as bus
 * events to the two @Subscribe methods, which ignore events carrying any other tag. The profile
 * handler stores `response`, and several click actions do nothing until it is set. The profile is
 * requested again whenever the fragment is shown after being hidden or resumes while visible.
 */
package com.mivavia.ui.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.goodshome.BannerClickEvent;
import com.mivavia.event.goodshome.HomeBannerEvent;
import com.mivavia.event.user.MyInfoResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goodshome.GetBannerResponse;
import com.mivavia.model.user.MyInfoResponse;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.util.AlxGifHelper;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.Marco;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.otto.Subscribe;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.DepthPageTransformer;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MineFragment extends BaseFragment {
    /**
     * Sent with every request and compared in both event handlers, so responses requested by other
     * screens are ignored here.
     */
    public static final String TAG = "MineFragment";
    @BindView(R.id.top_bac)
    ImageView topBac;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.head_image)
    RoundImageView headImage;
    @BindView(R.id.invitation_code)
    TextView invitationCode;
    @BindView(R.id.yrz)
    TextView yrz;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.level_img)
    ImageView levelImg;
    @BindView(R.id.identity)
    ImageView identity;
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.cash_num)
    TextView cashNum;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.top)
    RelativeLayout top;
    /**
     * Stays null until the first successful profile event and keeps the last value if a later
     * request fails.
     */
    private MyInfoResponse response;
    @BindView(R.id.mine_banner)
    XBanner mineBanner;
    private List<GetBannerResponse.BannersBean> bannerDatas;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * A null value means the view must be built; onCreateView tests it and onDestroyView clears
     * it.
     */
    private View mRootView;
    private Unbinder unbinder;

    /**
     * Indexed directly by the level from the response, so only levels 0, 1 and 2 have an icon;
     * level 2, for example, shows icon_user_vip2.
     */
    private int[] levelImgs = new int[]{R.drawable.icon_user_vip0, R.drawable.icon_user_vip1, R.drawable.icon_user_vip2};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and initialised once per view lifecycle. onDestroyView drops
        // the root, so the next call builds, binds and initialises it again.
        if (mRootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(R.layout.fragment_mine, container, false);
            // The Unbinder is kept so onDestroyView can release exactly these bindings before the
            // next bind.
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
        }
        return mRootView;
    }

    /**
     * When the fragment is shown again after being hidden, this restores the system UI flags and
     * refetches the profile so balances are current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            HttpRequestUtil.getMyInfo(TAG);
        }

    }

    private void initView() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Adds a top margin of statusHeight to the top layout so its content clears the status
        // bar.
        ScreenUtils.setMargin(top, 0, statusHeight, 0, 0);
        HttpRequestUtil.getMyInfo(TAG);
        // The banner spans the screen width with a 375:80 aspect ratio; on a 1080 px wide screen
        // the height is 1080 * 80 / 375 = 230 after integer division, and multiplying first keeps
        // that precision.
        ScreenUtils.setLinearViewSize(mineBanner, ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity()) * 80 / 375);
        HttpRequestUtil.getBanner("2", TAG);
    }


    /**
     * The unbind call pairs with the bind in onCreateView; clearing mRootView makes the next
     * onCreateView inflate, bind and request data again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mRootView = null;
    }

    /**
     * One handler serves every link on the page; the switch tells the source apart by view id, and
     * unknown ids fall through to default.
     */
    @OnClick({R.id.gold_record, R.id.fans_order, R.id.my_jindou, R.id.btn_cash, R.id.my_order, R.id.my_smrz, R.id.my_shop,
            R.id.link_service, R.id.my_team, R.id.setting, R.id.my_sjxx, R.id.my_yqhy, R.id.copy_invitation_code,R.id.my_gjqx, R.id.my_qfd,R.id.hyqy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Web pages are opened by appending a path to Marco.API_H5_SHOP and passing a title
            // along with the other web view options.
            case R.id.my_gjqx:
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"permission","with_title", "高级权限",
                        false, false, null, null,
                        0,null);
                break;
            case R.id.my_qfd:
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"grouporder","with_title", "群发单",
                        false, false, null, null,
                        0,null);
                break;

            case R.id.my_sjxx:  //社交信息
                // Returns until profile data has arrived, because the WeChat and QQ numbers come
                // from it.
                if (response == null) {
                    return;
                }
                mAppJumpUtil.gotoSocial(response.getWeChatNo(), response.getQqNo());
                break;
            case R.id.gold_record://钱包金币 现金 流水
                mAppJumpUtil.gotoMyScoreRecordScreen();
                break;
            case R.id.copy_invitation_code:
                if (response == null) {
                    return;
                }
                // Copies the invitation code through StringUtils, then confirms with a toast.
                StringUtils.setTextJqb(response.getInvitationCode());
                ToastUtil.showToast("已复制");
                break;
            case R.id.btn_cash: //余额  提现
                if (response == null) {
                    return;
                }
                mAppJumpUtil.gotoCashOut(response.getScore());
                break;
            case R.id.my_yqhy:  //邀请好友
                mAppJumpUtil.gotoInviteFriends();
                break;
            case R.id.link_service: //联系客服
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"contact/service","with_title", "联系客服",
                        false, false, null, null,
                        0,null);
                break;
            case R.id.hyqy: //会员权益
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"user/rights","with_title", "会员权益",
                        false, false, null, null,
                        0,null);
                break;
            case R.id.my_jindou://我的金豆
                mAppJumpUtil.gotoMyGoldenBean();
                break;
            case R.id.my_team: //我的团队
                mAppJumpUtil.gotoMyTeam();
                break;
            case R.id.fans_order:  //粉丝订单
                mAppJumpUtil.gotoFansOrder();
                break;
            case R.id.my_shop: //个人商城
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"eshop","with_title", "个人商城",
                        false, false, null, null,
                        0,null);
                break;
            case R.id.my_order: //我的订单
                mAppJumpUtil.gotoOrder();
                break;
            case R.id.my_smrz: //实名认证
                // Opens verification only once the profile is loaded and shows the user as not yet
                // verified; otherwise the tap does nothing.
                if (response != null&&!response.isAudit()){
                    mAppJumpUtil.gotoRealNameAuth();
                }
                break;
            case R.id.setting://设置
                mAppJumpUtil.gotoSettings();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the profile views from a successful response; on failure the views and the stored
     * response stay as they were.
     */
    @Subscribe
    public void getMyInfo(MyInfoResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            response = event.getResponse();
            // Glide loads the avatar asynchronously, and the callback sets the result into
            // headImage only when a drawable arrives.
            Glide.with(getActivity()).asDrawable().load(response.getAvatar()).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                    if (resource != null) {
                        headImage.setImageDrawable(resource);
                    }
                }
            });
            txtNickname.setText(response.getNickName());
            invitationCode.setText(response.getInvitationCode());
            // Score and money are both passed through StringUtils.remove0 before display.
            goldNum.setText(StringUtils.remove0(response.getScore()));
            cashNum.setText(StringUtils.remove0(response.getMoney()));
            levelImg.setImageResource(levelImgs[response.getLevel()]);
            // Copies the flag into static shared state in Marco, so other code reading it sees the
            // latest profile value.
            Marco.isGoldSeller = response.isGoldSeller();
            if (response.isGoldSeller()) {
                identity.setVisibility(View.VISIBLE);
                identity.setImageResource(R.drawable.pic_user_jpcd);
            } else {
                identity.setVisibility(View.GONE);
            }
            if (response.isAudit()) {
                yrz.setVisibility(View.VISIBLE);
            } else {
                yrz.setVisibility(View.GONE);
            }
            //保存用户信息
            MyApplication.getInstance().getUserInfo().setAvatar(response.getAvatar());
            MyApplication.getInstance().getUserInfo().setNickname(response.getNickName());
            MyApplication.getInstance().getUserInfo().setWeChatName(response.getWeChatName());
            MyApplication.getInstance().getUserInfo().setLevel(response.getLevel());
            MyApplication.getInstance().getUserInfo().setInvitationCode(response.getInvitationCode());
            MyApplication.getInstance().setUserInfo(MyApplication.getInstance().getUserInfo(), false);
        }
    }

    /**
     * Shows the banner only when the response carries at least one item; a null or empty list
     * hides it.
     */
    @Subscribe
    public void getHomeBannerEvent(HomeBannerEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            bannerDatas = event.getResponse().getBanners();
            if (bannerDatas != null && bannerDatas.size() != 0) {
                mineBanner.setVisibility(View.VISIBLE);
                initBanner();
            } else {
                mineBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on every successful banner event, replacing the page transformer, data, image loader
     * and click listener each time.
     */
    private void initBanner() {
        mineBanner.setCustomPageTransformer(new DepthPageTransformer());
        mineBanner.setBannerData(R.layout.item_banner, bannerDatas);
        mineBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page is inflated from item_banner, which must contain a GifImageView with
                // id gif_image.
                GifImageView img = view.findViewById(R.id.gif_image);
                String strImgUrl = ((GetBannerResponse.BannersBean) model).getImageUrl();
                AlxGifHelper.displayImage(strImgUrl, img, 0);
            }
        });
        mineBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A click does not navigate here; it wraps the tapped item in a BannerClickEvent
                // and posts it on the shared bus for its subscribers.
                BannerClickEvent event = new BannerClickEvent((GetBannerResponse.BannersBean) model);
                BusProvider.getInstance().post(event);
            }
        });
    }

    /**
     * The visibility check skips the refetch while the fragment is hidden; otherwise it restores
     * the UI flags and requests the profile again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            HttpRequestUtil.getMyInfo(TAG);
        }
    }
}
