/*
 * Runs a task screen with a seven-column sign-in grid, a banner for the task with id 1, and a list
 * of the other tasks, and pays out rewards with a flying-coin animation. onResume requests the
 * sign list and the task list over HTTP. The results arrive later as Otto events in the @Subscribe
 * methods, which store them in fields and fill the adapters. A click either posts a claim or jumps
 * to another screen. Claim, sign and reward-video results come back as events that set addGoldNum
 * and call addGoldReady, which flies coins toward cart and raises gold. The progress dialog is
 * shown before most requests and is dismissed by the handler of the event that ends that flow.
 */
package com.mivavia.ui.game;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.game.PostDoTaskEvent;
import com.mivavia.event.game.PostSignVideoEvent;
import com.mivavia.event.game.PostTaskEvent;
import com.mivavia.event.game.TaskResponseEvent;
import com.mivavia.event.home.SignListResponseEvent;
import com.mivavia.event.home.SignedEvent;
import com.mivavia.event.system.ShareSuccessEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.game.TaskResponse;
import com.mivavia.model.home.SignListResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.SignSuccessDialog;
import com.mivavia.ui.game.adapter.SignAdapter;
import com.mivavia.ui.game.adapter.TaskAdapter;
import com.mivavia.ui.popup.ShareInvitePopwindow;
import com.mivavia.ui.util.AnimationUtils;
import com.mivavia.ui.util.BitmapUtils;
import com.mivavia.ui.util.WeChatShareUtil;
import com.mivavia.util.BaseUiListener;
import com.mivavia.util.Marco;
import com.mivavia.util.MyLog;
import com.mivavia.util.StringUtils;
import com.mivavia.util.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.squareup.otto.Subscribe;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TaskCenterActivity extends BaseActivity {
    /**
     * Tag sent with sign requests and checked in the sign-list, signed and sign-video handlers, so
     * events that carry another screen's tag are ignored.
     */
    public static final String TAG = "TaskCenterActivity";
    /**
     * Intent extra key for the starting coin total.
     */
    public static final String GOLD = "gold";
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.growing_txt)
    TextView growingTxt;
    @BindView(R.id.growing_desc)
    TextView growingDesc;
    @BindView(R.id.recycler_sign)
    RecyclerView recyclerSign;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.main_toolbar)
    AppBarLayout mainToolbar;
    @BindView(R.id.task_list)
    RecyclerView taskList;
    @BindView(R.id.growing_layout)
    ShadowLayout growingLayout;
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.growing_do)
    TextView growingDo;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.center_view)
    View centerView;
    private SignAdapter signAdapter;
    private TaskAdapter taskAdapter;
    /**
     * Last successful sign list. It is null until the first response, and onSignClicked does
     * nothing while it is null.
     */
    private SignListResponse signResponse;
    /**
     * The task with id 1, taken out of the task list and shown in the banner. Its claim is posted
     * with tag -1.
     */
    private TaskResponse.TasksBean growingBean;
    /**
     * Day picked by onSignClicked, the first list entry not yet signed. Its amounts feed both
     * success dialogs, and its day id goes with the reward-video post.
     */
    private SignListResponse.ListBean signItem;
    /**
     * Task list with the id-1 task removed. Adapter positions index straight into it, so it must
     * stay the same list the adapter shows.
     */
    private List<TaskResponse.TasksBean> response;
    /**
     * Coin total shown in goldNum. addGoldReady adds addGoldNum to it.
     */
    private int gold;
    /**
     * Reward amount that each handler sets just before it calls addGoldReady, which reads it.
     */
    private int addGoldNum;
    /**
     * Button of the last clicked task row. It is the start point of the coins when that row's
     * claim succeeds.
     */
    private View startView;
    private TTAdNative mTTAdNative;
    private BaseUiListener baseUiListener;
    private ShareInvitePopwindow popwindow;
    private WeChatShareUtil weChatShareUtil;
    /**
     * Share payload, built once in initView and reused by all four share buttons in the popup.
     */
    private Bitmap shareLinkBitmap;
    private String shareLinkUrl;
    private String shareLinkTitle;
    private String shareLinkDescription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Both lists are reloaded each time the screen comes back to the front, so progress made
        // on other screens shows here. The dialog is dismissed in getTaskResponse, not in the
        // sign-list handler.
        super.onResume();
        mProgressDialog.show();
        HttpRequestUtil.getSignListResponse(TAG);
        HttpRequestUtil.getTaskResponse();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Starts at 0 when the caller passed no extra.
        gold = getIntent().getIntExtra(GOLD, 0);
        goldNum.setText(gold + " >");
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        baseUiListener = new BaseUiListener();
        setLeft1Btn(R.drawable.back_white);
        setTitle("任务中心");
        txtTitle.setTextColor(Color.WHITE);
        mainToolbar.setBackgroundResource(R.color.task_top);
        // Seven columns for the sign-in day cells.
        recyclerSign.setLayoutManager(new GridLayoutManager(mContext, 7));
        signAdapter = new SignAdapter(mContext);
        recyclerSign.setAdapter(signAdapter);
        taskList.setLayoutManager(new LinearLayoutManager(mContext));
        taskAdapter = new TaskAdapter(mContext);
        taskList.setAdapter(taskAdapter);
        // Only the task_do button in each row is routed to the child click listener below.
        taskAdapter.addChildClickViewIds(R.id.task_do);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Saved before branching, so postTask can start the coins from this button when
                // the claim result arrives.
                startView = view;
                // Only rows with status 0 react. Rows with any other status ignore the click.
                if (response.get(position).getStatus() == 0) {
                    // When times has reached maxTimes, the task is done but not claimed, so the
                    // click posts a claim with the row position as its tag. Otherwise the click
                    // jumps to where the task is done.
                    if (response.get(position).getTimes() == response.get(position).getMaxTimes()) {
                        //去领取
                        mProgressDialog.show();
                        HttpRequestUtil.postTask(response.get(position).getTaskId(), position);
                    } else {
                        //跳转
                        switch (response.get(position).getTaskId()) {
                            case 100:
                                finish();
                                break;
                            case 101://分享
                                // Opens the share popup at the bottom of the screen. Its click
                                // handler is built further down in initView, before any row can be
                                // clicked.
                                popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                            case 102:
                                mAppJumpUtil.gotoMain(1);
                                break;
                            case 103://邀请
                                mAppJumpUtil.gotoInviteFriends();
                                break;
                            case 104://早起打卡
                                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP + "sign", "no_title_no_share", "早起打卡", false, false, null, null, 0, null);
                                break;
                        }
                    }
                }

            }
        });
        weChatShareUtil = new WeChatShareUtil();
        shareLinkBitmap = BitmapUtils.readBitMap(TaskCenterActivity.this, R.mipmap.logo);
        // The link carries the user's invitation code as a query parameter, so user info must
        // already be loaded here.
        shareLinkUrl = Marco.API_SHARE + "invitation/friend?invitation_code=" + MyApplication.getInstance().getUserInfo().getInvitationCode();
        shareLinkTitle = "开启你的赚钱新时代！！！";
        shareLinkDescription = "爱小惠致力于打造国内社交导购领先平台，集购物、娱乐赚钱于一体的强大APP，让你爱上购物，学惠省钱。";
        popwindow = new ShareInvitePopwindow(TaskCenterActivity.this, new View.OnClickListener() {//按钮点击事件
            public void onClick(View v) {
                // The popup is closed and the window background alpha is set back to 1 before the
                // share starts, whichever button was pressed.
                popwindow.dismiss();
                popwindow.backgroundAlpha(TaskCenterActivity.this, 1f);
                switch (v.getId()) {
                    case R.id.wx_friend://微信好友
                        weChatShareUtil.shareUrl(shareLinkUrl,
                                shareLinkTitle,
                                shareLinkBitmap,
                                shareLinkDescription,
                                0);
                        break;
                    case R.id.wx_circle://微信朋友圈
                        weChatShareUtil.shareUrl(shareLinkUrl,
                                shareLinkTitle,
                                shareLinkBitmap,
                                shareLinkDescription,
                                1);
                        break;
                    case R.id.qq://QQ好友
                        // The QQ share is a Bundle of keys read by the Tencent SDK. Its result
                        // goes to baseUiListener, through onActivityResult.
                        final Bundle qqParams = new Bundle();
                        int shareType = 1;
                        qqParams.putInt("req_type", shareType);
                        qqParams.putString("title", shareLinkTitle);
                        qqParams.putString("summary", shareLinkDescription);
                        qqParams.putString("targetUrl", shareLinkUrl);
                        qqParams.putString("imageUrl", "https://static.example/logo/logo.jpg");
                        MyApplication.getTencent().shareToQQ(TaskCenterActivity.this, qqParams, baseUiListener);
                        break;
                    case R.id.qzone://QQ空间
                        // Qzone takes its image as a list of URLs rather than a single string.
                        final ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.add("https://static.example/logo/logo.jpg");
                        final Bundle qzoneParams = new Bundle();
                        qzoneParams.putInt("req_type", 1);
                        qzoneParams.putString("title", shareLinkTitle);
                        qzoneParams.putString("summary", shareLinkDescription);
                        qzoneParams.putString("targetUrl", shareLinkUrl);
                        qzoneParams.putStringArrayList("imageUrl", imageUrls);
                        MyApplication.getTencent().shareToQzone(TaskCenterActivity.this, qzoneParams, baseUiListener);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.sign_btn)
    public void onSignClicked() {
        // Nothing happens before the sign list has loaded, or when the response says signing is
        // not allowed now.
        if (signResponse == null) {
            return;
        }
        if (!signResponse.isCanSign()) {
            return;
        }

        // Remembers the first unsigned day so the success dialog can show its reward. The sign
        // request itself sends only TAG.
        for (SignListResponse.ListBean item : signResponse.getList()) {
            if (!item.isIsSignIn()) {
                signItem = item;
                break;
            }
        }
        mProgressDialog.show();
        HttpRequestUtil.actionSigned(TAG);
    }

    @OnClick(R.id.growing_do)
    public void onViewClicked() {
        // Ignored until a task list holding task id 1 has loaded.
        if (growingBean == null) {
            return;
        }
        if (growingBean.getStatus() == 0) {
            if (growingBean.getTimes() == growingBean.getMaxTimes()) {
                //去领取
                mProgressDialog.show();
                // Tag -1 marks the banner task, so postTask updates the banner instead of a list
                // row.
                HttpRequestUtil.postTask(growingBean.getTaskId(), -1);
            } else {
                //跳转实名认证
                mAppJumpUtil.gotoRealNameAuth();
            }
        }
    }

    @Subscribe
    public void postTask(PostTaskEvent event) {
        // Dismissed whether or not the claim succeeded.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            // The tag echoes the second argument given to postTask: -1 for the banner, otherwise
            // the list position.
            int tag = event.getTag();
            if (tag == -1) {
                // The banner switches to its finished look in place, without reloading the list.
                addGoldNum = growingBean.getScore();
                addGoldReady(growingDo);
                growingBean.setStatus(1);
                growingDo.setText("已完成");
                growingDo.setBackgroundResource(R.drawable.finished);
                growingDo.setTextColor(Color.parseColor("#999999"));
            } else {
                // The row is marked status 1 locally and redrawn, and the coins start from the
                // saved button. For example, claiming position 2 with score 50 sets addGoldNum to
                // 50, animates the coins, then shows row 2 as finished.
                addGoldNum = response.get(tag).getScore();
                addGoldReady(startView);
                response.get(tag).setStatus(1);
                taskAdapter.notifyItemChanged(tag);
            }
        }
    }

    @Subscribe
    public void getSignListResponse(SignListResponseEvent event) {
        // The tag check drops sign lists that other screens requested on the shared event bus.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // On failure, the previous signResponse and grid stay as they were.
        if (event.isSuccess()) {
            signResponse = event.getResponse();
            signBtn.setText(signResponse.getSignText());
            signAdapter.setNewInstance(signResponse.getList());
        }
    }

    @Subscribe
    public void actionSigned(SignedEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // On success, the progress dialog stays up. The reloads below end in getTaskResponse,
        // which dismisses it.
        if (event.isSuccess()) {
            addGoldNum = signItem.getAmount();
            // This dialog gets a button handler that plays a reward video. The dialog in
            // postSignVideo is built with false and gets no handler.
            SignSuccessDialog dialog = new SignSuccessDialog(this, signItem, true);
            dialog.setOnBtnClick(new SignSuccessDialog.BtnClick() {
                @Override
                public void signClick(int tag) {
                    // The dialog's tag is passed to the ad as its media extra.
                    playVideoCsj(Marco.CSJSIGNCODE, tag + "");
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Coins for the sign amount fly from centerView only once the dialog closes, including
            // when the video button closed it.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    addGoldReady(centerView);
                }
            });
            // Reloads both lists so the grid, the sign button and the tasks show the new state.
            HttpRequestUtil.getSignListResponse(TAG);
            HttpRequestUtil.getTaskResponse();
        } else {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Loads one portrait reward video for codeId and shows it as soon as it loads. If the SDK
     * reported a verified reward, closing the ad posts the sign-in video claim, and postSignVideo
     * handles the result. Load errors are only logged.
     */
    private void playVideoCsj(String codeId, String tag) {
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(MyApplication.getInstance().getUserInfo().getFanId() + "")//用户id
                //只支持竖屏
                .setOrientation(1)
                .setMediaExtra(tag)
                //构建广告请求参数adSlot
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.i(TAG, message);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setShowDownLoadBar(false);
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Per-ad flag set by onRewardVerify and read when the ad closes. If no reward
                    // was verified it stays false, and nothing is posted.
                    private boolean rewardVerified;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() { //广告的下载bar点击回调

                    }

                    @Override
                    public void onAdClose() {//广告关闭回调
                        if (!rewardVerified) {
                            return;
                        }
                        mProgressDialog.show();
                        // The request carries an HMAC-MD5 of "applicationId-timestamp" made with
                        // the key from Marco. It also uses signItem's day id, so signItem from
                        // onSignClicked must still be set.
                        String timestamp = System.currentTimeMillis() + "";
                        HttpRequestUtil.postSigninVideo(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key), //时间戳加密
                                signItem.getDayId(), TAG);
                    }

                    @Override
                    public void onVideoComplete() { //视频播放完毕的回调
                    }

                    @Override
                    public void onVideoError() {//视频播放出错的回调
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) { //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount:奖励数量，rewardName：奖励名称
                        rewardVerified = rewardVerify;

                    }

                    @Override
                    public void onSkippedVideo() {//跳过视频的回调


                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() { //未开始下载

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {//正在下载回调

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {//下载暂停

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) { //下载失败

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) { //下载完成

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) { //安装完成

                    }
                });
                // Shown as soon as the ad loads. mContext is cast to Activity, so it must be this
                // activity.
                ad.showRewardVideoAd((Activity) mContext);
            }
        });
    }

    @Subscribe
    public void getTaskResponse(TaskResponseEvent event) {
        // Dismissed for every task response, with no tag check, so this also ends the sign, share
        // and claim flows that reload tasks.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            response = event.getResponse().getTasks();
            if (response != null) {
                for (TaskResponse.TasksBean item : response) {
                    // Id 1 is the banner task. The item is removed inside the for-each, and the
                    // break right after stops the loop before the iterator moves on over the
                    // changed list.
                    if (item.getTaskId() == 1) {
                        growingBean = item;
                        response.remove(item);
                        break;
                    }
                }

                // The banner is hidden when no id-1 task is held.
                if (growingBean == null) {
                    growingLayout.setVisibility(View.GONE);
                } else {
                    growingLayout.setVisibility(View.VISIBLE);
                    // Example: remark R, times 0 and maxTimes 1 give "R（0/1）". The score line
                    // reads "+score" followed by the coin reward text.
                    growingTxt.setText(growingBean.getRemark() + "（" + growingBean.getTimes()+"/"+growingBean.getMaxTimes() + "）");
                    growingDesc.setText("+" + growingBean.getScore() + "金币奖励");
                    // Same rule as the row buttons: status 0 with times equal to maxTimes means
                    // ready to claim, status 0 below that means still to do, and status 1 means
                    // claimed. Any other status leaves the button unchanged.
                    if (growingBean.getStatus() == 0) {//0未完成
                        if (growingBean.getTimes() == growingBean.getMaxTimes()) {
                            growingDo.setText("领取奖励");
                            growingDo.setBackgroundResource(R.drawable.receive_award);
                            growingDo.setTextColor(Color.WHITE);
                        } else {
                            growingDo.setText("去完成");
                            growingDo.setBackgroundResource(R.drawable.to_finish);
                            growingDo.setTextColor(Color.parseColor("#974933"));
                        }
                    } else if (growingBean.getStatus() == 1) {//1已完成
                        growingDo.setText("已完成");
                        growingDo.setBackgroundResource(R.drawable.finished);
                        growingDo.setTextColor(Color.parseColor("#999999"));
                    }

                }
                // The adapter gets the list without the banner task, so its positions match
                // response.
                taskAdapter.setNewInstance(response);
            }
        }
    }

    /**
     * Fires five coins from view toward cart. A background thread posts each addCart to the UI
     * thread and pauses between them. k is 0–11, so k % 8 is 0–7 and the pause runs from (0+5)*10
     * = 50 ms up to (7+5)*10 = 120 ms; k = 10 gives 70 ms. The counter and gold update below run
     * at once, not after the coins.
     */
    private void addGoldReady(View view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addCart(view);
                        }
                    });

                    try {
                        int k = new Random().nextInt(12);
                        Thread.sleep((k % 8 + 5) * 10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // The counter is given the old and new totals before gold is raised, so it starts from the
        // old total.
        AnimationUtils.startAnimation(goldNum, gold, gold + addGoldNum, 1000);
        gold += addGoldNum;
    }

    // 金币飞向cart的动画
    private void addCart(View view) {
        // 开始的imageview
        ImageView goods = new ImageView(this);
        goods.setImageResource(R.drawable.icon_gold_small);
        // Each call adds an 80×80 px coin to rl. The coin is removed when its animation ends.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(80, 80);
        rl.addView(goods, params);
        // 获取RelativeLayout在窗体的可视区域

        int[] rlLocation = new int[2];
        rl.getLocationInWindow(rlLocation);
        // 获取开始的位置
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        // 获取购物车位置
        int[] cartLocation = new int[2];
        cart.getLocationInWindow(cartLocation);
        // Window positions are turned into rl coordinates by subtracting rl's window location. The
        // start is the horizontal centre of the source view, a third of the way down. The end is a
        // fifth of the way across the cart's top edge. Example: a view at window x 300 and width
        // 200, with rl at x 0, gives startx 400. Widths divide as ints, so a 64 px cart adds 12.
        float startx = startLocation[0] - rlLocation[0] + view.getWidth() / 2;
        float starty = startLocation[1] - rlLocation[1] + view.getHeight() / 3;
        // 购物车的位置
        float endx = cartLocation[0] - rlLocation[0] + cart.getWidth() / 5;
        float endy = cartLocation[1] - rlLocation[1];
        // 动画
        TranslateAnimation anim = new TranslateAnimation(startx, endx, starty, endy);
        anim.setDuration(1000);
        anim.setFillEnabled(true);
        // Fill-after keeps the coin at the cart until onAnimationEnd removes it.
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后移除金币
                rl.removeView(goods);
            }
        });

        // setAnimation followed by startNow starts the move at once on the newly added coin.
        goods.setAnimation(anim);
        anim.startNow();
    }

    @Subscribe
    public void shareSuccess(ShareSuccessEvent event) {
        // Posts completion of task 101, signed the same way as the video claim. postDoTask then
        // reloads the tasks, and that handler dismisses this dialog.
        mProgressDialog.show();
        String timestamp = System.currentTimeMillis() + "";
        HttpRequestUtil.postDoTask(Marco.applicationId, timestamp, StringUtils.getHmacMd5Str(Marco.applicationId + "-" + timestamp, Marco.encrypt_key), 101);
    }

    @Subscribe
    public void postDoTask(PostDoTaskEvent event) {
        // The event's result is not read. The reload shows the new task state and dismisses the
        // progress dialog.
        HttpRequestUtil.getTaskResponse();
    }

    @Subscribe
    public void postSignVideo(PostSignVideoEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            // The video bonus uses signItem's video amount. The second dialog shows it, and the
            // coins fly from centerView once it is dismissed.
            addGoldNum = signItem.getVideoAmount();
            SignSuccessDialog dialog = new SignSuccessDialog(this, signItem, false);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    addGoldReady(centerView);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyApplication.getTencent();
        // Passes activity results to the Tencent SDK so QQ and Qzone share callbacks reach
        // baseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
    }
}
