/*
 * Home screen fragment that shows the user's avatar, nickname, gold score and level background, up
 * to three floating gold-coin ad slots with countdowns, a sign-in button, a red-rain countdown and
 * a rotating header message. HttpRequestUtil requests return as bus events to the @Subscribe
 * methods, which fill shared fields such as response, ads, signResponse and redRainResponse for
 * the click handlers to read later. A coin claim runs from a dialog to a rewarded video from one
 * of three ad SDKs, then to a signed watchAd or sign-in post whose reply triggers another getMain
 * refresh.
 */
package com.mivavia.ui.main.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.game.FansLevelUpEvent;
import com.mivavia.event.game.HomeMainResponseEvent;
import com.mivavia.event.game.MessageSystemResponseEvent;
import com.mivavia.event.game.PostRedRainHttpEvent;
import com.mivavia.event.game.PostSignVideoEvent;
import com.mivavia.event.game.PostVideoEvent;
import com.mivavia.event.game.RedRain;
import com.mivavia.event.game.RedRainResponseEvent;
import com.mivavia.event.home.SignListResponseEvent;
import com.mivavia.event.home.SignedEvent;
import com.mivavia.event.home.TuiAEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.game.HomeMainResponse;
import com.mivavia.model.game.RedRainResponse;
import com.mivavia.model.home.SignListResponse;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.dialog.GetGoldSuccessDialog;
import com.mivavia.ui.dialog.SignSuccessDialog;
import com.mivavia.ui.dialog.UpLevelDialog;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.MarqueeView;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.Marco;
import com.mivavia.util.MyLog;
import com.mivavia.util.StringUtils;
import com.mivavia.util.TTAdManagerHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment {

    /**
     * Sent as the tag on outgoing requests and compared with incoming event tags; watchAd calls
     * append true or false to it so postVideo can tell a video reward from a direct claim.
     */
    public static final String TAG = "HomeFragment";

    @BindView(R.id.speak_layout)
    RelativeLayout speakLayout;
    @BindView(R.id.speak_txt)
    TextView speakTxt;

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.pf_gold1)
    RelativeLayout pfGold1;
    @BindView(R.id.pf_gold2)
    RelativeLayout pfGold2;
    @BindView(R.id.pf_gold3)
    RelativeLayout pfGold3;

    @BindView(R.id.pf_gold1_txt)
    TextView pfGold1Txt;
    @BindView(R.id.pf_gold2_txt)
    TextView pfGold2Txt;
    @BindView(R.id.pf_gold3_txt)
    TextView pfGold3Txt;

    @BindView(R.id.pf_img1)
    ImageView pfImg1;
    @BindView(R.id.pf_img2)
    ImageView pfImg2;
    @BindView(R.id.pf_img3)
    ImageView pfImg3;

    @BindView(R.id.user_pic)
    RoundImageView userPic;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.hby_djs)
    RelativeLayout hbyDjs;
    @BindView(R.id.hby_txt)
    TextView hbyTxt;
    @BindView(R.id.gg_txt)
    MarqueeView ggTxt;
    @BindView(R.id.up_level)
    ImageView upLevel;
    @BindView(com.lihang.R.id.top)
    LinearLayout top;

    /**
     * Reassigned on every onCreateView and released in onDestroyView, because the root view is
     * kept while its binding is not.
     */
    private Unbinder unbinder;
    /**
     * Holds the most recently loaded rewarded video while its listeners run; mTTAdNative is
     * created once in initView and loads every playVideoCsj request.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;

    private RewardVideoAD rewardVideoAD;
    private RewardVideoAd mRewardVideoAd;



    /**
     * Last successful home payload; the renwu and tx clicks return early until the first getMain
     * event has set it.
     */
    private HomeMainResponse response;
    private RedRainResponse redRainResponse;
    /**
     * Coin slots from the last payload; index i drives pfLayouts[i], pfTexts[i], pfImgs[i] and
     * countDownTimers[i], so only the first three entries are ever shown.
     */
    private List<HomeMainResponse.AdsBean> ads;
    private List<HomeMainResponse.HeadersBean> headers;

    /**
     * The three named timers are not assigned anywhere in this class; initView copies their null
     * values into countDownTimers, and the array slots later hold the real timers.
     */
    private CountDownTimer countDownTimer1, countDownTimer2, countDownTimer3;
    private CountDownTimer countDownTimerRain;

    /**
     * Filled in initView so showPfView can address the three coin slots by index instead of by
     * field.
     */
    private RelativeLayout[] pfLayouts = new RelativeLayout[3];
    private TextView[] pfTexts = new TextView[3];
    private ImageView[] pfImgs = new ImageView[3];

    /**
     * Per-slot countdowns for ads with status 1; a slot's timer is cancelled before being
     * replaced, and every slot is cancelled in onDestroyView.
     */
    private CountDownTimer[] countDownTimers = new CountDownTimer[3];

    private View mRootView;
    private Animation mHideAnimation, mShowAnimation;

    /**
     * Index into headers of the message shown in speakLayout; reset to 0 on each getMain and
     * wrapped back to 0 by the SHOWVIEW branch of the handler.
     */
    private int showNum;
    /**
     * Message codes for the header loop: SHOWVIEW fades the next message in, HIDENVIEW fades the
     * current one out.
     */
    private static final int SHOWVIEW = 3, HIDENVIEW = 4;

    /**
     * Background per level, indexed directly by the level value, so a level must be 0, 1 or 2 to
     * have an entry.
     */
    private int[] bgIds = new int[]{R.drawable.bg_huiyuan, R.drawable.bg_daren, R.drawable.bg_mingxing};

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view destruction, so inflation and initView run once
        // per fragment instance and later calls only rebind the fields.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
        } else {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    /**
     * One-time setup: system UI flag, top margin, the ad loader, profile from the cached user
     * info, the slot arrays, the red-rain badge position and the notice request.
     */
    private void initView() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Pushes the top bar down by statusHeight so it starts below the status bar area.
        ScreenUtils.setMargin(top, 0, statusHeight, 0, 0);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);

        // Loads the avatar asynchronously with Glide and sets it on userPic only once the drawable
        // is ready.
        Glide.with(getActivity()).asDrawable().load(MyApplication.getInstance().getUserInfo().getAvatar()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                userPic.setImageDrawable(resource);
            }
        });
        nickName.setText(MyApplication.getInstance().getUserInfo().getNickname());
        // Uses the cached level for the first frame; getMain later replaces it with the level the
        // server returns.
        bg.setImageResource(bgIds[MyApplication.getInstance().getUserInfo().getLevel()]);


        pfLayouts[0] = pfGold1;
        pfLayouts[1] = pfGold2;
        pfLayouts[2] = pfGold3;

        pfTexts[0] = pfGold1Txt;
        pfTexts[1] = pfGold2Txt;
        pfTexts[2] = pfGold3Txt;

        pfImgs[0] = pfImg1;
        pfImgs[1] = pfImg2;
        pfImgs[2] = pfImg3;

        // Copies the current values of the named timer fields, all still null here, so the array
        // starts with no timers.
        countDownTimers[0] = countDownTimer1;
        countDownTimers[1] = countDownTimer2;
        countDownTimers[2] = countDownTimer3;

        // Pixel values converted from dp, used only to position hbyDjs.
        int margin = ScreenUtils.dp2px(getActivity(), 50);//两边距
        int margin1 = ScreenUtils.dp2px(getActivity(), 35);//中间距
        int mscreenWidth = ScreenUtils.getScreenWidth(getActivity()) - margin;

        // Integer arithmetic: on a 1080 px screen at density 3, margin is 150 and margin1 105, so
        // mscreenWidth is 930, 930 / 5 * 2 is 372, and allMargin is 477 px.
        int allMargin = mscreenWidth / 5 * 2 + margin1;
        // Sets only the left margin to allMargin and the bottom margin to minus 20 dp, leaving top
        // and right at zero.
        ScreenUtils.setMargin(hbyDjs, allMargin, 0, 0, ScreenUtils.dp2px(getActivity(), -20));

        // Requests the notice text once; getMessageSystemResponse fills the marquee when the reply
        // tagged with TAG comes back.
        HttpRequestUtil.getMessageSystemResponse(TAG);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending fade messages are removed before unbinding, since handleMessage writes to
        // speakTxt and speakLayout and must not run against released views.
        handler.removeMessages(HIDENVIEW);
        handler.removeMessages(SHOWVIEW);

        unbinder.unbind();
        // Cancels every slot timer and the red-rain timer so their onTick callbacks stop writing
        // to views after the binding is released.
        for (int i = 0; i < countDownTimers.length; i++) {
            if (countDownTimers[i] != null)
                countDownTimers[i].cancel();
        }

        if (countDownTimerRain != null)
            countDownTimerRain.cancel();

    }

    /**
     * Hiding only stops the header loop; showing again restores the UI flag and reloads the sign
     * list, home data and red rain, whose events restart the loop and the timers.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            handler.removeMessages(HIDENVIEW);
            handler.removeMessages(SHOWVIEW);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            mProgressDialog.show();
            HttpRequestUtil.getSignListResponse(TAG);
            HttpRequestUtil.getMain();
            HttpRequestUtil.getRedRainResponse();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isVisible check keeps a hidden fragment from refreshing on resume; the progress
        // dialog shown here is dismissed by the getMain or redRainResponse handler, whichever
        // reply arrives first.
        if (isVisible()) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            mProgressDialog.show();
            HttpRequestUtil.getSignListResponse(TAG);
            HttpRequestUtil.getMain();
            HttpRequestUtil.getRedRainResponse();
        }

    }

    /**
     * Replies with another tag belong to other screens and are ignored; a failed reply keeps the
     * previous marquee content.
     */
    @Subscribe
    public void getMessageSystemResponse(MessageSystemResponseEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        if (event.isSuccess()) {
            ggTxt.setContent(event.getResponse().getContent());
        }
    }

    /**
     * Handles every home reply without a tag check, since getMain requests carry no tag; a failed
     * reply only dismisses the progress dialog.
     */
    @Subscribe
    public void getMain(HomeMainResponseEvent event) {
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            response = event.getResponse();
            goldNum.setText(response.getScore() + "");
            bg.setImageResource(bgIds[response.getLevel()]);
            ads = response.getAds();
            headers = response.getHeaders();
            // Must run after ads is assigned, because showPfView reads it directly.
            showPfView();

            // Clears pending fade messages before restarting at the first header, so repeated
            // refreshes never leave two loops running on the same handler.
            handler.removeMessages(HIDENVIEW);
            handler.removeMessages(SHOWVIEW);
            showNum = 0;
            if (headers != null && headers.size() > 0) {
                speakLayout.setVisibility(View.VISIBLE);
                speakTxt.setText(headers.get(showNum).getContent());
                // The first message fades in over 2000 ms and HIDENVIEW arrives 7000 ms later,
                // which hands the cycle over to the handler.
                setShowAnimation(speakLayout, 2000);
                handler.sendEmptyMessageDelayed(HIDENVIEW, 7000);
            } else {
                speakLayout.setVisibility(View.GONE);
            }

            //升级有关
            if (response.getLevel() != 2) {
                // Level 0 shows the upgrade button once the score reaches 880000 and level 1 once
                // it reaches 1880000; a level 0 score of 900000 shows it and 500000 hides it, and
                // level 2 always hides it.
                int needGold = 0;
                if (response.getLevel() == 0) {
                    needGold = 880000;//88w
                } else if (response.getLevel() == 1) {
                    needGold = 1880000;//188w
                }
                if (response.getScore() < needGold) {
                    upLevel.setVisibility(View.GONE);
                } else {
                    upLevel.setVisibility(View.VISIBLE);
                }
            } else {
                upLevel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates up to three coin slots by status: 0 shows the claimable amount in large yellow text,
     * 1 shows a small countdown that reloads the home data when it ends, 2 hides the slot; any
     * other status leaves the slot as it was.
     */
    private void showPfView() {
        // Math.min keeps extra ads from indexing past the three-slot arrays; with fewer ads the
        // remaining slots keep their previous state.
        for (int i = 0; i < Math.min(ads.size(), 3); i++) {
            if (ads.get(i).getStatus() == 0) {//可观看
                pfImgs[i].setImageResource(R.drawable.icon_pf_gold);
                pfTexts[i].setText(ads.get(i).getAmountNew() + "");
                pfTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                pfTexts[i].setTextColor(Color.parseColor("#FFDF3B"));
                pfLayouts[i].setVisibility(View.VISIBLE);
                // Drops any running animation before pfDonghua attaches a new one, so a refresh
                // restarts the bobbing instead of leaving the old animation attached.
                pfLayouts[i].clearAnimation();
                pfDonghua(pfLayouts[i], i);
            } else if (ads.get(i).getStatus() == 1) {
                pfImgs[i].setImageResource(R.drawable.icon_pf_gold_un);
                pfTexts[i].setTextColor(Color.parseColor("#F6DDA1"));
                pfTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                pfLayouts[i].setVisibility(View.VISIBLE);
                pfLayouts[i].clearAnimation();
                pfDonghua(pfLayouts[i], i);
                final int position = i;
                // Without cancelling, a refresh during a countdown would leave two timers writing
                // into the same text view.
                if (countDownTimers[i] != null)
                    countDownTimers[i].cancel();
                // getNextSeconds is in seconds and is converted to milliseconds, with a tick every
                // second.
                countDownTimers[i] = new CountDownTimer(ads.get(i).getNextSeconds() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The int cast applies before the divisions; with 125000 ms left, mi is 2
                        // and sec is (125000 - 120000) / 1000 = 5, shown as 2:05 after the zero
                        // padding for single-digit seconds.
                        int mi = (int) millisUntilFinished / 1000 / 60;
                        int sec = (int) (millisUntilFinished - mi * 60 * 1000) / 1000;
                        pfTexts[position].setText("还剩\n" + mi + ":" + (("" + sec).length() == 1 ? "0" : "") + sec);
                    }

                    // When the countdown ends the whole home payload is reloaded, and the new
                    // status redraws this slot.
                    @Override
                    public void onFinish() {
                        mProgressDialog.show();
                        HttpRequestUtil.getMain();
                    }
                };
                countDownTimers[i].start();
            } else if (ads.get(i).getStatus() == 2) {//已隐藏
                pfLayouts[i].clearAnimation();
                pfLayouts[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Bobs a slot vertically by 80 px in absolute pixels, 2000 ms each way, repeating forever in
     * reverse; slot 2 starts 80 px down and rises while the others start at rest and fall, so it
     * moves against them.
     */
    private void pfDonghua(View view, int x) {
        TranslateAnimation translateAnimation = null;
        if (x == 2)
            translateAnimation = new TranslateAnimation(0, 0, 80, 0);
        else
            translateAnimation = new TranslateAnimation(0, 0, 0, 80);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    /**
     * Last sign list; the qiandao click reads canSign and the day list from it and does nothing
     * while it is null.
     */
    private SignListResponse signResponse;

    /**
     * Only switches the sign-in icon between its can-sign and already-signed images; failures
     * leave the icon unchanged.
     */
    @Subscribe
    public void getSignListResponse(SignListResponseEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        if (event.isSuccess()) {
            signResponse = event.getResponse();
            if (signResponse.isCanSign()) {
                qiandao.setImageResource(R.drawable.icon_qiandao_home);
            } else {
                qiandao.setImageResource(R.drawable.icon_yiqiandao);
            }
        }
    }

    /**
     * Day entry chosen at the qiandao click, the first one not yet signed; SignSuccessDialog shows
     * it and postSigninVideo sends its day id. If no entry is unsigned it keeps its earlier value.
     */
    private SignListResponse.ListBean signItem;

    /**
     * On success the progress dialog stays up until the getMain reply dismisses it; the dialog's
     * button starts a sign-in video whose media extra is the day it reports.
     */
    @Subscribe
    public void actionSigned(SignedEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        if (event.isSuccess()) {
            SignSuccessDialog dialog = new SignSuccessDialog(getActivity(), signItem, true);
            dialog.setOnBtnClick(new SignSuccessDialog.BtnClick() {
                @Override
                public void signClick(int day) {
                    // isSignin true makes the video's close report a sign-in video for signItem
                    // instead of a coin watch.
                    playVideoCsj(Marco.CSJSIGNCODE, "" + day, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Reloads the sign list and home data so the icon and score reflect the new sign-in.
            HttpRequestUtil.getSignListResponse(TAG);
            HttpRequestUtil.getMain();
        } else {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Navigation and action buttons; several cases return early until the data they depend on has
     * arrived.
     */
    @OnClick({R.id.zhuangengduo, R.id.gonglue, R.id.tujian, R.id.hongbaoyu, R.id.speak_layout, R.id.qiandao, R.id.renwu, R.id.daka, R.id.tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daka:

                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP + "sign", "no_title_no_share", "早起打卡", false, false, null, null, 0, null);
                break;
            case R.id.hongbaoyu:
                // The red-rain screen opens only while a rain is running, that is isPlay true and
                // isCutdown false.
                if (redRainResponse == null || !redRainResponse.isIsPlay() || redRainResponse.isIsCutdown())
                    return;
                mAppJumpUtil.gotoRedRain();
                break;
            case R.id.renwu:
                if (response == null)
                    return;
                mAppJumpUtil.gotoTaskCenter(response.getScore());
                break;
            case R.id.qiandao:
                if (signResponse == null)
                    return;
                if (!signResponse.isCanSign())
                    return;
                // Picks the first day entry not yet signed; the sign request itself does not send
                // it, it is only kept for the dialogs and the video report.
                for (SignListResponse.ListBean bean : signResponse.getList()) {
                    if (bean.isIsSignIn() == false) {
                        signItem = bean;
                        break;
                    }
                }
                mProgressDialog.show();
                HttpRequestUtil.actionSigned(TAG);
                break;
            case R.id.zhuangengduo:
                // Posts a TuiAEvent on the shared bus instead of navigating from here.
                BusProvider.getInstance().post(new TuiAEvent());
                break;
            case R.id.gonglue:
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP + "gonglue", "no_title_no_share", "攻略", false, false, null, null, 0, null);
                break;
            case R.id.tujian:
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP + "tujian", "no_title_no_share", "图鉴", false, false, null, null, 0, null);
                break;
            case R.id.speak_layout:
                if (headers == null)
                    return;
                // Clearing pending messages and sending SHOWVIEW at once skips straight to the
                // next header and restarts the 7000 ms display timer.
                handler.removeMessages(SHOWVIEW);
                handler.removeMessages(HIDENVIEW);
                handler.sendEmptyMessage(SHOWVIEW);
                break;
            case R.id.tx:
                if (response == null)
                    return;
                mAppJumpUtil.gotoCashOut(response.getScore() + "");
                break;
            default:
                break;
        }
    }

    /**
     * Coin slot, upgrade and notice-list clicks; a coin slot opens the claim dialog only when its
     * ad can be watched.
     */
    @OnClick({R.id.pf_gold1, R.id.pf_gold2, R.id.pf_gold3, R.id.up_level, R.id.look_more})
    public void onViewPfClicked(View view) {
        switch (view.getId()) {
            case R.id.look_more:
                mAppJumpUtil.gotoNoticeList();
                break;
            case R.id.pf_gold1://第一个金币
                // The size checks stop index errors when fewer than three ads came back, and only
                // status 0 responds.
                if (ads != null && ads.size() > 0 && ads.get(0).getStatus() == 0) {
                    watchItem = ads.get(0);
                    showGoldenDialog();
                }
                break;
            case R.id.pf_gold2://第二个金币
                if (ads != null && ads.size() > 1 && ads.get(1).getStatus() == 0) {
                    watchItem = ads.get(1);
                    showGoldenDialog();
                }
                break;
            case R.id.pf_gold3://第三个金币
                if (ads != null && ads.size() > 2 && ads.get(2).getStatus() == 0) {
                    watchItem = ads.get(2);
                    showGoldenDialog();
                }
                break;
            // The threshold here comes from the server's V1 or V2 score and the target is the next
            // level; for level 2 both stay 0.
            case R.id.up_level:
                int needGolden = 0;
                int level = 0;
                if (response != null && response.getLevel() == 0) {
                    needGolden = response.getV1Score();
                    level = 1;
                } else if (response != null && response.getLevel() == 1) {
                    needGolden = response.getV2Score();
                    level = 2;
                }

                // A score below needGolden shows a toast and opens no dialog.
                if (response.getScore() < needGolden) {
                    ToastUtil.showToast("您的金币不足");
                    return;
                }
                UpLevelDialog dialog = new UpLevelDialog(getActivity(), needGolden, level);
                dialog.setOnBtnClick(new UpLevelDialog.BtnClick() {
                    @Override
                    public void lookClick() {
                        mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"tujian", "no_title_no_share","图鉴",false,false,null,null,0,null);
                        dialog.dismiss();
                    }

                    @Override
                    public void sureClick() {
                        // The reply arrives as FansLevelUpEvent in fansLevelUp, which dismisses or
                        // refreshes accordingly.
                        mProgressDialog.show();
                        HttpRequestUtil.fansLevelUp();
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
        }
    }

    /**
     * Ad chosen by the last coin slot click; every reward callback and btnGet read its id, so it
     * must be set before showGoldenDialog runs.
     */
    private HomeMainResponse.AdsBean watchItem;

    /**
     * Offers two ways to claim watchItem: btn plays a rewarded video from the SDK named by adType,
     * and btnGet claims directly without a video.
     */
    private void showGoldenDialog() {
        GetGoldSuccessDialog dialog = new GetGoldSuccessDialog(getActivity(), 1, watchItem.getAmountNew());
        dialog.setOnBtnClick(new GetGoldSuccessDialog.BtnClick() {
            @Override
            public void btn() {
                // adType 0 uses playVideoCsj with the ad id as media extra, 1 uses playTencent, 2
                // uses playVideoBaidu; any other type only closes the dialog.
                if (watchItem.getAdType() == 0)
                    playVideoCsj(watchItem.getAndroidCode(), "" + watchItem.getId(), false);
                else if (watchItem.getAdType() == 1)
                    playTencent(watchItem.getAndroidCode());
                else if (watchItem.getAdType() == 2) {
                    // Resets the retry counter so each new Baidu play gets its full budget of
                    // attempts.
                    count = 0;
                    playVideoBaidu(watchItem.getAndroidCode());
                }
                dialog.dismiss();
            }

            @Override
            public void btnGet() {
                mProgressDialog.show();
                String timestamp = "" + System.currentTimeMillis();
                // The signature is an HMAC-MD5 of applicationId, a dash and the timestamp, keyed
                // with encrypt_key; the false flag and the tag TAG + false make postVideo refresh
                // without a reward dialog.
                HttpRequestUtil.watchAd(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key),
                        watchItem.getId(), false, TAG + false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three states: running shows the grab text, counting down starts a timer, not playing shows
     * the come-back text; a failed reply only dismisses the progress dialog.
     */
    @Subscribe
    public void redRainResponse(RedRainResponseEvent event) {
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            redRainResponse = event.getResponse();
            if (redRainResponse.isIsPlay() && !redRainResponse.isIsCutdown()) {//红包雨开始啦
                hbyTxt.setText("抢红包");
            } else if (redRainResponse.isIsPlay() && redRainResponse.isIsCutdown()) {//红包雨未开始
                if (countDownTimerRain != null)
                    countDownTimerRain.cancel();
                // Timer length is endTime minus beginTime in seconds, both parsed from strings; a
                // begin of 100 and an end of 400 give 300000 ms, counting down from five minutes.
                countDownTimerRain = new CountDownTimer((Long.valueOf(redRainResponse.getEndTime()) - Long.valueOf(redRainResponse.getBeginTime())) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same minute and second formatting as the slot countdown, without the
                        // prefix line.
                        int mi = (int) millisUntilFinished / 1000 / 60;
                        int sec = (int) (millisUntilFinished - mi * 60 * 1000) / 1000;
                        hbyTxt.setText(mi + ":" + (("" + sec).length() == 1 ? "0" : "") + sec);
                    }

                    @Override
                    public void onFinish() {
                        // Reloads the red-rain state when the countdown ends so the badge moves on
                        // to its next state.
                        HttpRequestUtil.getRedRainResponse();
                    }
                };
                countDownTimerRain.start();

            } else if (!redRainResponse.isIsPlay()) {//明天再来
                hbyTxt.setText("明日再来");
            }
        }
    }

    /**
     * The posted amount is the caught count times itemAmount, passed for both amount parameters;
     * 12 items at an itemAmount of 50 post 600. It reads redRainResponse, so that reply must have
     * arrived first.
     */
    @Subscribe
    public void redRain(RedRain redRain) {
        mProgressDialog.show();
        String timestamp = "" + System.currentTimeMillis();
        HttpRequestUtil.postRedRain(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key),
                redRain.getNum() * redRainResponse.getItemAmount(), redRain.getNum() * redRainResponse.getItemAmount());
    }

    /**
     * Success shows GetGoldSuccessDialog mode 4 with the event tag as its value and reloads home
     * data and red rain; failure dismisses the progress dialog.
     */
    @Subscribe
    public void postRedRainHttp(PostRedRainHttpEvent event) {
        if (event.isSuccess()) {
            GetGoldSuccessDialog dialog = new GetGoldSuccessDialog(getActivity(), 4, event.getTag());
            dialog.show();
            HttpRequestUtil.getMain();
            HttpRequestUtil.getRedRainResponse();
        } else {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Success shows GetGoldSuccessDialog mode 3 and reloads home data, whose reply dismisses the
     * progress dialog and updates the level and background.
     */
    @Subscribe
    public void fansLevelUp(FansLevelUpEvent event) {
        if (event.isSuccess()) {
            GetGoldSuccessDialog dialog = new GetGoldSuccessDialog(getActivity(), 3, 0);
            dialog.show();
            HttpRequestUtil.getMain();
        } else {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Handles the report sent after a sign-in video; success reloads home data and shows
     * SignSuccessDialog with false, unlike the true mode opened by actionSigned.
     */
    @Subscribe
    public void postSignVideo(PostSignVideoEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        if (event.isSuccess()) {
            HttpRequestUtil.getMain();
            SignSuccessDialog dialog1 = new SignSuccessDialog(getActivity(), signItem, false);
            dialog1.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Subscribe
    public void postVideo(PostVideoEvent event) {
        // contains matches both TAG + true and TAG + false, so video claims and direct claims both
        // land here.
        if (!event.getTag().contains(TAG))
            return;
        if (event.isSuccess()) {
            // Only video claims show the reward dialog, using the score from the reply; direct
            // claims just refresh.
            if (event.getTag().equals(TAG + true)) {
                GetGoldSuccessDialog dialog = new GetGoldSuccessDialog(getActivity(), 2, event.getResponse().getScore());
                dialog.show();
            }
            HttpRequestUtil.getMain();
        } else {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 广告加载
     */

    private void playVideoCsj(String codeId, String mediaExtra, boolean isSignin) {

        mProgressDialog.show();

        // Requests one vertical rewarded ad for the given code, with the fan id as user id and
        // mediaExtra passed through to the SDK.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("" + MyApplication.getInstance().getUserInfo().getFanId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra(mediaExtra)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load failure dismisses the progress dialog, logs the SDK message and shows the
                // retry toast.
                mProgressDialog.dismiss();
                MyLog.i(TAG, s);
                ToastUtil.showToast("这个金币跑丢了，请再试一次");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setShowDownLoadBar(false);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // One listener is created per load, so rewardVerified starts false for every
                    // ad and only onRewardVerify sets it.
                    private boolean rewardVerified;

                    @Override
                    public void onAdShow() {
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing before a verified reward reports nothing; the progress dialog
                        // was already dismissed in onAdShow.
                        if (!rewardVerified) {
                            return;
                        }
                        String timestamp = "" + System.currentTimeMillis();
                        mProgressDialog.show();
                        // Sign-in videos report signItem's day id with tag TAG; coin videos report
                        // watchItem with tag TAG + true, which makes postVideo show the reward
                        // dialog.
                        if (isSignin)
                            HttpRequestUtil.postSigninVideo(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key),
                                    signItem.getDayId(), TAG);
                        else
                            HttpRequestUtil.watchAd(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key),
                                    watchItem.getId(), true, TAG + true);

                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {
                        rewardVerified = b;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
                // Shows the ad as soon as it loads; mContext must be an Activity for this cast.
                mttRewardVideoAd.showRewardVideoAd((Activity) mContext);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }


    private void playTencent(String codeId) {
        mProgressDialog.show();
        // Each call builds a new ad object; onADLoad shows it right away instead of waiting for
        // onVideoCached.
        rewardVideoAD = new RewardVideoAD(getActivity(), codeId, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                // 广告成功加载后，可以在此处 show 广告，或者等待 onVideoCached() 后，show 广告。
                // 不调用 showAD 不会展示广告。
                rewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached() {
                // 视频素材加载完成，在此时 showAD 不需要等待缓冲
            }

            @Override
            public void onADShow() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            // Each close reports watchItem with the same signed watchAd call and tag TAG + true
            // used by the other SDKs.
            @Override
            public void onADClose() {
                String timestamp = "" + System.currentTimeMillis();
                mProgressDialog.show();
                HttpRequestUtil.watchAd(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key),
                        watchItem.getId(), true, TAG + true);
            }

            @Override
            public void onError(AdError adError) {
                mProgressDialog.dismiss();
                MyLog.e(String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                // An error message containing "109512" gets a network toast; any other error gets
                // the generic retry toast.
                if (adError.getErrorMsg().contains("109512")) {
                    ToastUtil.showToast("网络强度不够，请稍后再试");
                } else
                    ToastUtil.showToast("这个金币跑丢了，请再试一次");

            }
        });

        // loadAD starts the request, and the listener above drives showing and reporting.
        rewardVideoAD.loadAD();
    }

    /**
     * Baidu attempts made since the last showGoldenDialog; each failure adds one before retrying.
     */
    private int count = 0;

    /**
     * Creates and shows a Baidu rewarded ad, retrying itself on failure until count reaches 10.
     */
    private void playVideoBaidu(final String code) {
        mProgressDialog.show();
        isBaiduPlayComplete=false;
        // Starting from 0, attempts run with count 0 through 9, so at most ten ads are created
        // before the call with count 10 stops with the toast.
        if (count >= 10) {//加载次数超10次直接跳访问失败
            mProgressDialog.dismiss();
            ToastUtil.showToast("这个金币跑丢了，请再试一次");
            return;
        }
        mRewardVideoAd = new RewardVideoAd(getActivity(), code, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onAdClick() {

            }

            /**
             * 视频播放过程中出错的回调
             */
            @Override
            public void onAdFailed(String arg0) {
                MyLog.e(arg0);
                // The retry runs on the UI thread because playVideoBaidu shows the progress dialog
                // and creates a new ad; the listener keeps code for that call.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count++;
                        playVideoBaidu(code);
                    }
                });

            }

            // 视频缓存成功的回调
            @Override
            public void onVideoDownloadSuccess() {
            }

            // 视频缓存失败的回调
            @Override
            public void onVideoDownloadFailed() {
                mProgressDialog.dismiss();
            }

            // 视频播放完成的回调
            @Override
            public void playCompletion() {
                isBaiduPlayComplete = true;
            }

            // Reports only when playCompletion fired during this attempt; playScale is not used.
            @Override
            public void onAdClose(float playScale) {
                if (isBaiduPlayComplete) {
                    String timestamp = "" + System.currentTimeMillis();
                    mProgressDialog.show();
                    HttpRequestUtil.watchAd(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key),
                            watchItem.getId(), true, TAG + true);
                }
            }

        }, true);
        /** 注意：可以不调用load方法，直接调用show，也会自动加载广告并展示 */
        mRewardVideoAd.show();
    }

    /**
     * Reset at the start of each attempt so a completion from an earlier ad cannot unlock a
     * report.
     */
    private boolean isBaiduPlayComplete=false;

    /**
     * 隐藏动画
     *
     * @param view:     显示动画的view对象
     * @param duration: 动画时长
     */
    public void setHideAnimation(View view, int duration) {
        // A null view or negative duration is ignored; any previous hide animation is cancelled
        // before starting a new one.
        if (null == view || duration < 0) {
            return;
        }
        if (null != mHideAnimation) {
            mHideAnimation.cancel();
        }
        mHideAnimation = new AlphaAnimation(1f, 0f);
        mHideAnimation.setDuration(duration);
        // fillAfter keeps the view at alpha 0 after the fade, so it stays hidden until the next
        // show animation.
        mHideAnimation.setFillAfter(true);
        view.startAnimation(mHideAnimation);
    }

    /**
     * 显示动画
     *
     * @param view:     显示动画的view对象
     * @param duration: 动画时长
     */
    public void setShowAnimation(View view, int duration) {
        // Same guards as the hide animation; fillAfter leaves the view fully opaque after the fade
        // in.
        if (null == view || duration < 0) {
            return;
        }
        if (null != mShowAnimation) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0f, 1f);
        mShowAnimation.setDuration(duration);
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Each
     * message is visible 7000 ms from its fade-in start, fades out over 2000 ms, and the next
     * fades in 4000 ms after that, an 11000 ms cycle.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOWVIEW:
                    showNum++;

                    // Wraps the index, so three headers cycle 0, 1, 2, 0.
                    if (showNum >= headers.size())
                        showNum = 0;
                    speakTxt.setText(headers.get(showNum).getContent());
                    setShowAnimation(speakLayout, 2000);
                    handler.sendEmptyMessageDelayed(HIDENVIEW, 7000);
                    break;
                case HIDENVIEW:
                    setHideAnimation(speakLayout, 2000);
                    // Schedules the next message while the fade out is still running, which keeps
                    // the loop going until messages are removed.
                    handler.sendEmptyMessageDelayed(SHOWVIEW, 4000);
                    break;
            }
        }
    };
}
