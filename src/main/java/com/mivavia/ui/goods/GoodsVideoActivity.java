/*
 * Runs a full-screen vertical pager of goods videos: it starts from a list, cursor, category and
 * position passed in the Intent, and appends further pages as the user settles on the last item.
 * Playback follows the snapped page: the player for the start position plays once when first
 * bound, each idle scroll starts the snapped item's player, and a detached player that is playing
 * is released. Lifecycle callbacks pause, resume or restart the tracked player. Sharing stores the
 * chosen item and target, saves the video after a storage-permission check, and finishes the share
 * when the matching Otto event arrives with this screen's TAG.
 */
package com.mivavia.ui.goods;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.mivavia.event.goods.GetGoodsVideosResponseEvent;
import com.mivavia.event.goods.GetTbLinkEvent;
import com.mivavia.event.system.DownVideoEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.http.api.ErrorCode;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GoodsVideoListResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.CopyVideoTxtDialog;
import com.mivavia.ui.dialog.SaveVideoDialog;
import com.mivavia.ui.goods.adapter.BaseRecAdapter;
import com.mivavia.ui.goods.adapter.BaseRecViewHolder;
import com.mivavia.ui.popup.SharePopwindow;
import com.mivavia.ui.util.JZMediaIjk;
import com.mivavia.ui.util.RoundedCornersTransform;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ShareUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.MyJzvdStd;
import com.mivavia.util.AppUtils;
import com.mivavia.util.BaseUiListener;
import com.mivavia.util.FileUtil;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Storage-permission handling is routed through GoodsVideoActivityPermissionsDispatcher, which
 * calls getSD, askNoMoreSD and refuseSD, so those methods must stay visible to the package.
 */
@RuntimePermissions
public class GoodsVideoActivity extends BaseActivity {

    @BindView(R.id.video_recyclerView)
    RecyclerView videoRecyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.relat)
    RelativeLayout relat;
    private LinearLayoutManager layoutManager;
    private VideosAdapter adapter;
    public static final String TAG = "GoodsVideoActivity";
    /**
     * initView replaces this with the list from the Intent, and getGoodsVideos appends each later
     * page to it.
     */
    private List<GoodsVideoListResponse.DataBean> goodsVideos = new ArrayList<>();
    /**
     * Cursor sent with the next page request: it starts from the Intent (default 2) and is then
     * replaced by each response's minid.
     */
    private int page = 1;
    private int categoryId;
    /**
     * Adapter index to scroll to on open; the player at this index is the only one that starts on
     * bind.
     */
    private int curr_position;

    private SaveVideoDialog saveVideoDialog;
    private CopyVideoTxtDialog copyVideoTxtDialog;
    /**
     * Playback position saved in onPause and fed back through seekToInAdvance in onResume after a
     * trip to goods detail.
     */
    private long currentPosition;
    private SharePopwindow sharePopwindow;
    /**
     * Share target chosen in the popup and read by downVideo: 1 WeChat friend, 2 WeChat circle, 3
     * save only, 4 QQ, 5 Qzone, 0 popup closed.
     */
    private int share_type;
    //当前正在播放的播放器
    private MyJzvdStd mystaticJzvdStd;
    /**
     * Set when the goods card is tapped and cleared at the end of onResume, so only the first
     * resume after that tap restarts from currentPosition.
     */
    private boolean isGotoGoodsInfo;
    /**
     * Item whose video or link is being shared; getSD, downVideo and getTbLink all read it after
     * the asynchronous step finishes.
     */
    private GoodsVideoListResponse.DataBean share_item;
    public static final String GOODSVIDEOS = "goodsVideos";
    public static final String PAGE = "page";
    public static final String CATEGORYID = "categoryId";
    public static final String POSITION = "position";
    /**
     * Cleared on the first bind of curr_position, so rebinding that row after recycling does not
     * autoplay again.
     */
    private boolean first_play = true;
    /**
     * Turns false once a page comes back empty, which stops further page requests.
     */
    private boolean has_more = true;
    /**
     * True while a page request is pending, which keeps repeated idle events on the last item from
     * sending duplicate requests.
     */
    private boolean loading;
    private PagerSnapHelper snapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        //获取传递来的视频数据
        goodsVideos = (List<GoodsVideoListResponse.DataBean>) getIntent().getSerializableExtra(GOODSVIDEOS);
        //接口页码控制
        page = getIntent().getIntExtra(PAGE, 2);
        //视频分类id
        categoryId = getIntent().getIntExtra(CATEGORYID, 0);
        //跳转过后点击的视频所在位置
        curr_position = getIntent().getIntExtra(POSITION, 0);

        //动态设置菜单顶部距离
        ScreenUtils.setMargin(back, ScreenUtils.dp2px(this, 10), ScreenUtils.getStatusHeight(this), 0, 0);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        videoRecyclerView.setLayoutManager(layoutManager);
        videoRecyclerView.setFocusableInTouchMode(false);
        videoRecyclerView.setFocusable(false);
        //标记只要布局大小没有改变就不需要多余的刷新
        videoRecyclerView.setHasFixedSize(true);


        //全屏滚动

        snapHelper = new PagerSnapHelper();
        // Makes each fling stop on exactly one full-height item, which the scroll listener's
        // findSnapView call depends on.
        snapHelper.attachToRecyclerView(videoRecyclerView);


        //适配器
        adapter = new VideosAdapter(goodsVideos);
        videoRecyclerView.setAdapter(adapter);
        //跳转到点击的位置
        videoRecyclerView.scrollToPosition(curr_position);
        // Holders are recycled, so the player that is playing is found by URL when its row leaves
        // the window.
        videoRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                //判断窗口从屏幕中移除的时候 （利用view.findViewById()方法）
                Jzvd jzvd = view.findViewById(R.id.jz_video);
//                JzvdStd是Jzvd的子类
//                CURRENT_JZVD当前正在播放的
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()))) {
                    //是全屏的话，不要移除
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        // Releasing here stops an off-screen row from playing on. A fullscreen
                        // player is kept because it no longer lives in the row.
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //静止没有滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
//                    找到当前显示在屏幕中的ViewHolder
                    View view = snapHelper.findSnapView(layoutManager);
                    // The snapped view is the single page left on screen after the snap helper
                    // settles the scroll.
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                        VideoViewHolder gsyVideoViewHolder = (VideoViewHolder) viewHolder;
                        // The tracked player is replaced only when the snapped player's state is
                        // not 5; startVideo is still called either way.
                        if (gsyVideoViewHolder.myJzvdStd.state != 5){
                            mystaticJzvdStd =  gsyVideoViewHolder.myJzvdStd;
                        }
                        gsyVideoViewHolder.myJzvdStd.startVideo();
                    }
                    // Settling on the last item sends a request with the current cursor while
                    // has_more is true and no request is pending.
                    if (viewHolder.getAdapterPosition() == goodsVideos.size() - 1 && has_more && !loading) {
                        loading = true;
                        // Asks for 20 items tagged with TAG; the reply arrives in getGoodsVideos.
                        HttpRequestUtil.getGoodsVideoListResponse(categoryId, page, 20, TAG);
                    }
                }
            }
        });


    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before goOnPlayOnPause so onResume can restart the same player at
        // that point.
        currentPosition = mystaticJzvdStd.getCurrentPositionWhenPlaying();
        JzvdStd.goOnPlayOnPause();
    }


    @Override
    public void finish() {
        // Stops every player before the activity goes away; both the back arrow and the system
        // back path through here.
        Jzvd.releaseAllVideos();
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isGotoGoodsInfo) {
            // After returning from goods detail, the tracked player restarts from the saved
            // position instead of resuming through goOnPlayOnResume.
            mystaticJzvdStd.seekToInAdvance = currentPosition;
            mystaticJzvdStd.startVideo();
        } else {
            JzvdStd.goOnPlayOnResume();
        }
        // Reset so that a later ordinary pause and resume uses goOnPlayOnResume.
        isGotoGoodsInfo = false;
    }

    /**
     * Holds the views of one goods_video_item row, looked up once per holder and reused on each
     * rebind.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public View rootView;
        public MyJzvdStd myJzvdStd;
        public TextView amount_play;
        public TextView txt_count;
        public ImageView goods_pic;
        public TextView goods_title;
        public TextView txt_qq_coin;
        public TextView txt_price;
        public TextView buy;
        public RelativeLayout goods;
        public LinearLayout video_share_txt;
        public LinearLayout video_share;

        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            myJzvdStd = rootView.findViewById(R.id.jz_video);
            amount_play = rootView.findViewById(R.id.amount_play);
            txt_count = rootView.findViewById(R.id.txt_count);
            goods_pic = rootView.findViewById(R.id.goods_pic);
            goods_title = rootView.findViewById(R.id.goods_title);
            txt_qq_coin = rootView.findViewById(R.id.txt_qq_coin);
            txt_price = rootView.findViewById(R.id.txt_price);
            buy = rootView.findViewById(R.id.buy);
            goods = rootView.findViewById(R.id.goods);
            video_share_txt = rootView.findViewById(R.id.video_share_txt);
            video_share = rootView.findViewById(R.id.video_share);
        }


    }

    /**
     * 查询第二次返回的视频param
     */
    @Subscribe
    public void getGoodsVideos(GetGoodsVideosResponseEvent event) {
        // Otto delivers every GetGoodsVideosResponseEvent, so replies to other screens are dropped
        // by tag.
        if (!event.getTag().equals(TAG)) {

            return;
        }
        // Cleared before the result is checked, so after a failed request the next idle settle on
        // the last item can request again.
        loading = false;
        if (event.isSuccess()) {
            if (event.getResponse() != null) {
                // The cursor moves even when the page is empty, before has_more is set.
                page = event.getResponse().getMinid();
            }
            if (event.getResponse() == null || event.getResponse().getData() == null || event.getResponse().getData().size() <= 0) {
                //没数据
                has_more = false;
                return;
            }
            int num = event.getResponse().getData().size();
            goodsVideos.addAll(event.getResponse().getData());
            // Example: with 20 items held, a page of 20 makes the size 40, so rows 20 through 39
            // are announced as inserted.
            adapter.notifyItemRangeInserted(goodsVideos.size() - num, num);
        }

    }

    /**
     * Binds each video item to a full-screen row. It wires playback, the goods card and both share
     * buttons per position.
     */
    class VideosAdapter extends BaseRecAdapter<GoodsVideoListResponse.DataBean, VideoViewHolder> {

        public VideosAdapter(List<GoodsVideoListResponse.DataBean> data) {
            super(data);
        }

        @Override
        public void onHolder(VideoViewHolder holder, GoodsVideoListResponse.DataBean item, final int position) {
            // Each row is forced to the full RecyclerView height so that one row fills a snap
            // page.
            holder.itemView.getLayoutParams().height =
                    ViewGroup.LayoutParams.MATCH_PARENT;
            // The video URL passes through the application's proxy, and the first frame is handed
            // to setUp with the URL.
            holder.myJzvdStd.setUp(MyApplication.getProxy(GoodsVideoActivity.this).getProxyUrl(item.getDy_video_url()),
                    "", JzvdStd.SCREEN_NORMAL, JZMediaIjk.class, item.getFirst_frame());

           // Only the first bind of the opened position autoplays and becomes the tracked player.
           if (position == curr_position && first_play) {
                first_play = false;
                holder.myJzvdStd.startVideo();
                //设置当前正在播放的播放器
                mystaticJzvdStd = holder.myJzvdStd;
            }
            holder.amount_play.setText(item.getDy_video_like_count());
            holder.txt_count.setText("已抢" + item.getSold_quantity() + "单");
            holder.goods_title.setText(item.getGoods_name());
            //计算精打赏
            holder.txt_qq_coin.setText(AppUtils.getRealGolden(item.getPromotion()) + "金币");
            holder.txt_price.setText(StringUtils.remove0(item.getCoupon_price()));
            //加载图片
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_icon_home_list);
            options.override(320);
            options.dontAnimate();
            RoundedCornersTransform rt = new RoundedCornersTransform(mContext, ScreenUtils.dp2px(mContext, 3));
            rt.setNeedCorner(true, true, false, false);
            options.transforms(rt);
            Glide.with((Context) mContext).load(item.getGoods_thumbnail_url()).apply(options).into(holder.goods_pic);

            holder.goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Flagged before leaving so onResume restarts the tracked player from
                   // currentPosition.
                   isGotoGoodsInfo = true;
                    mAppJumpUtil.gotoGoodsDetail(1, item.getGoods_id());
                }
            });

            holder.video_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing needs a logged-in user; otherwise the login screen opens and nothing
                    // is stored.
                    if (!MyApplication.getInstance().isLogin()) {
                        mAppJumpUtil.gotoLoginScreen();
                        return;
                    }
                    // Stored before the popup appears, because the permission check, the download
                    // and downVideo run later and read it.
                    share_item = item;
//                    送上文案
                    StringUtils.setTextJqb(item.getGoods_desc());
                    ToastUtil.showToast("分享文案已复制");
                    sharePopwindow = new SharePopwindow(GoodsVideoActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //关闭窗口
                            sharePopwindow.dismiss();
                            //恢复背景透明度
                            sharePopwindow.backgroundAlpha(GoodsVideoActivity.this, 1f);
                            //分享事件
                            switch (view.getId()) {
                                // Each share target records its code and then passes the
                                // permission check; getSD runs at once if permission is held,
                                // otherwise after the user grants it.
                                case R.id.wx_friend:
                                    //微信好友
                                    share_type = 1;
                                    GoodsVideoActivityPermissionsDispatcher.getSDWithPermissionCheck(GoodsVideoActivity.this);
                                    break;
                                case R.id.wx_circle:
                                    share_type = 2;
                                    GoodsVideoActivityPermissionsDispatcher.getSDWithPermissionCheck(GoodsVideoActivity.this);

                                    break;
                                case R.id.save_video:
                                    share_type = 3;
                                    GoodsVideoActivityPermissionsDispatcher.getSDWithPermissionCheck(GoodsVideoActivity.this);
                                    break;
                                case R.id.qq:
                                    share_type = 4;
                                    GoodsVideoActivityPermissionsDispatcher.getSDWithPermissionCheck(GoodsVideoActivity.this);
                                    break;
                                case R.id.qzone:
                                    share_type = 5;
                                    GoodsVideoActivityPermissionsDispatcher.getSDWithPermissionCheck(GoodsVideoActivity.this);

                                    break;
                                // Closing clears the share state without downloading anything.
                                case R.id.cloose:
                                    //关闭
                                    share_type = 0;
                                    share_item = null;
                                    break;
                            }

                        }
                    });
                    //显示窗口
                    sharePopwindow.showAtLocation(relat,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }
            });

            holder.video_share_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!MyApplication.getInstance().isLogin()) {
                        mAppJumpUtil.gotoLoginScreen();
                        return;
                    }
                    share_item = item;
                    // The progress dialog stays up until getTbLink handles the matching reply.
                    mProgressDialog.show();
                    HttpRequestUtil.getTbLink(item.getGoods_id(), TAG);
                }
            });


        }

        @Override
        public VideoViewHolder onCreateHolder() {
            // Every row inflates goods_video_item, so all holders share one layout.
            return new VideoViewHolder(getViewByRes(R.layout.goods_video_item));
        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSD() {
        // Saves the video as the goods id plus .mp4; the outcome comes back as a DownVideoEvent
        // tagged with TAG.
        FileUtil.saveVideo(share_item.getDy_video_url(), share_item.getGoods_id() + ".mp4", TAG);
    }

    @Subscribe
    public void downVideo(DownVideoEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            // Example: share_type 4 sends the returned Uri to QQ; codes 2 and 3 both reach the
            // final branch and open the saved-video dialog.
            if (share_type == 1) {
                ShareUtils.shareVideoToWeChat(GoodsVideoActivity.this,
                        event.getUri());
            } else if (share_type == 4) {
                ShareUtils.shareVideoToQQ(this, event.getUri());
            } else if (share_type == 5) {
                Bundle params = new Bundle();
                params.putInt("req_type", 4);
                params.putString("summary", "");
                // Qzone gets a file path built from FileUtil.getPathVideo and the same goods-id
                // file name that getSD saved.
                params.putString("videoPath", FileUtil.getPathVideo() + share_item.getGoods_id() + ".mp4");
                MyApplication.getTencent().publishToQzone(GoodsVideoActivity.this, params, new BaseUiListener());
            } else {
//                保存视频dialog
                saveVideoDialog = new SaveVideoDialog(this, "视频已保存到相册", R.style.Dialog,
                        share_type);

                saveVideoDialog.onClickCallBack(new SaveVideoDialog.ClickCallBack() {
                    @Override
                    public void clickCallBack() {
                        mAppJumpUtil.getWechatApi();
                        saveVideoDialog.dismiss();
                    }
                });
                saveVideoDialog.show();
            }


        } else {
            ToastUtil.showToast("视频保存失败");
        }

    }

    //返回tb链接
    @Subscribe
    public void getTbLink(GetTbLinkEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        mProgressDialog.dismiss();

        if (event.isSuccess()) {
            //弹出文案和复制dialog
            copyVideoTxtDialog = new CopyVideoTxtDialog(this, R.style.Dialog,
                    "【抖音爆款】" + share_item.getGoods_desc() +
                            "\n" + "【链接】"
                            + event.getGetTbLink().getTk_text());
            //回调监听
            copyVideoTxtDialog.onClickCallBack(new CopyVideoTxtDialog.ClickCallBack() {
                @Override
                public void clickCallBack(String type) {
                    // The type "txt" copies only the prefixed description; any other type copies
                    // the full link text.
                    if (type.equals("txt")) {
                        StringUtils.setTextJqb("【抖音爆款】" + share_item.getGoods_desc());
                    } else {
                        StringUtils.setTextJqb(event.getGetTbLink().getTk_text_all());
                    }
                    ToastUtil.showToast("已复制");
//                    跳往微信
                    mAppJumpUtil.getWechatApi();
                    copyVideoTxtDialog.dismiss();
                }
            });
            copyVideoTxtDialog.show();

        } else if (event.getError_code() == ErrorCode.NO_TB_AUTHORIZATION) {
            mAppJumpUtil.authFromTb();
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_video;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the dispatcher can call getSD or one of the denial
        // handlers.
        GoodsVideoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askNoMoreSD() {

    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void refuseSD() {

    }
}
