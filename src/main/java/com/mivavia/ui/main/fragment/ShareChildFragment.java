/*
 * Shows one of three paged share lists, chosen by the type argument, and lets the user copy an
 * item's text and send or save its images. Refresh and load-more requests are tagged TAG + mType;
 * each bus handler accepts only its own tag, replaces the list on refresh and appends otherwise.
 * Tapping an item opens a share popup whose choice sets mShareType and either sends one image
 * straight away or asks for storage permission so that getSd can fetch and write every image on a
 * worker thread. saveImage and shareImage count finished writes in pic_num and, once it reaches
 * the size of bitmap_list, hand the stored images to the chosen target.
 */
package com.mivavia.ui.main.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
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

import com.mivavia.event.goods.GetTbLinkEvent;
import com.mivavia.event.share.ShareGoodsItemClick;
import com.mivavia.event.share.ShareGoodsListResponseEvent;
import com.mivavia.event.share.ShareXCItemClick;
import com.mivavia.event.share.ShareXCListResponseEvent;
import com.mivavia.event.share.ShareZWItemClick;
import com.mivavia.event.share.ShareZWListResponseEvent;
import com.mivavia.event.system.SaveImageEvent;
import com.mivavia.event.system.ShareImageEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.http.api.ErrorCode;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GetTbLink;
import com.mivavia.model.share.ShareGoodsListResponse;
import com.mivavia.model.share.ShareXCListResponse;
import com.mivavia.model.share.ShareZWListResponse;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.dialog.SaveVideoDialog;
import com.mivavia.ui.main.adapter.ShareGoodsAdapter;
import com.mivavia.ui.main.adapter.ShareXCAdapter;
import com.mivavia.ui.main.adapter.ShareZWAdapter;
import com.mivavia.ui.popup.SharePopwindow;
import com.mivavia.ui.util.BitmapUtils;
import com.mivavia.ui.util.ShareUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.util.WeChatShareUtil;
import com.mivavia.util.BaseUiListener;
import com.mivavia.util.FileUtil;
import com.mivavia.util.MyLog;
import com.mivavia.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation lets the permissions dispatcher drive getSd, refuseSd and neverAskSd; storage
 * work is always started through getSdWithPermissionCheck rather than by calling getSd directly.
 */
@RuntimePermissions
public class ShareChildFragment extends BaseFragment {
    /**
     * Joined with mType to form the bus tag, e.g. "ShareChildFragment2" for XCSC; the handlers
     * compare against it so several instances of this class ignore each other's responses.
     */
    public static final String TAG = "ShareChildFragment";
    /*当前Fragment的类型*/
    private int mType;

    /**
     * One of these three values is read from the arguments into mType and selects the adapter, the
     * request method and which item-click event this instance reacts to.
     */
    public static final int BKYX = 1;
    public static final int XCSC = 2;
    public static final int XHXY = 3;

    private View mRootView;
    private Unbinder unbinder;

    /**
     * Created in initView and used for single-image sends, with target 0 for SHARE_WECHAT and 1
     * for SHARE_WECHAT_CIRCLE.
     */
    private WeChatShareUtil weChatShareUtil;//微信分享工具类
    /*当前分享类型*/
    private int mShareType;

    public static final String TYPE = "type";

    /**
     * Filled by getSd on its worker thread; its size is the count that saveImage and shareImage
     * wait for before finishing a share.
     */
    private List<Bitmap> bitmap_list;//用于保存下载的图片的list
    /**
     * Set to 0 before each getSd run and raised once per write result, whether it succeeded or
     * not.
     */
    private int pic_num;//用于保存下载了几张图的标识变量

    @BindView(R.id.linear)
    RelativeLayout linear;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.goto_top)
    ImageView gotoTop;

    /**
     * Only the adapter that matches mType is created; the other two stay null, as do the lists for
     * the other types.
     */
    private ShareXCAdapter shareXCAdapter;
    private ShareGoodsAdapter shareGoodsAdapter;
    private ShareZWAdapter shareZWAdapter;
    private List<ShareXCListResponse.ListBean> shareXcs;
    private List<ShareZWListResponse.ListBean> shareZws;
    private List<ShareGoodsListResponse.DataBean> shareGoods;
    /**
     * True means the next successful list response replaces the list instead of appending to it;
     * it starts true so the first automatic refresh fills the list, and each handler clears it
     * after use.
     */
    private boolean isRefresh = true;//是否刷新
    /**
     * For XCSC and XHXY this is a page counter; for BKYX it holds the min_id returned by the last
     * goods response, which the next load-more request sends.
     */
    private int currentPage = 1;//当前页数

    /**
     * Set from the click event and read later, possibly after the permission prompt and the worker
     * thread, by getSd and shareImage; the close button sets it back to null.
     */
    private ShareXCListResponse.ListBean shareXcItem;//点中的item
    private ShareZWListResponse.ListBean shareZwItem;//点中的item
    private ShareGoodsListResponse.DataBean shareGoodsItem;//点中的item
    private SharePopwindow sharePopwindow;
    /**
     * Uris of the images written for the current share, replaced by an empty list whenever a share
     * that goes through getSd starts.
     */
    private ArrayList<Uri> shareLocalUri;//用于存储保存到本地的存储路径
    /**
     * Paths collected by shareImage for the SHARE_QZONE branch; the list is reused across shares
     * and is cleared only when that option is chosen.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    /**
     * Values of mShareType; getSd uses SHARE_QZONE to pick the write method, and saveImage uses
     * the others to decide where the stored images go.
     */
    private static final int SHARE_WECHAT = 1;
    private static final int SHARE_WECHAT_CIRCLE = 2;
    private static final int SHARE_QQ = 3;
    private static final int SHARE_QZONE = 4;
    private static final int SHARE_SAVE = 5;


    /**
     * The type travels in the arguments Bundle under TYPE, so it is still there when the fragment
     * is recreated.
     */
    public static ShareChildFragment newInstance(int type) {
        ShareChildFragment shareChildFragment = new ShareChildFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        shareChildFragment.setArguments(args);
        return shareChildFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays 0, which matches none of the three types, so no adapter
        // and no request is set up.
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused. initView runs only the first time a view is
        // created for this instance; the views are bound again on every later creation.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_share_child, container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            // initView reads the bound views, so it must run after ButterKnife.bind.
            initView();
        } else {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    /**
     * Sets up the adapter and load-more callback for mType, the refresh listener and the scroll
     * listener that toggles gotoTop, then starts a refresh so the first page loads at once.
     */
    private void initView() {
        weChatShareUtil = new WeChatShareUtil();
        btnNoData.setVisibility(View.GONE);//隐藏该按钮
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        switch (mType) {
            case XCSC:
                shareXCAdapter = new ShareXCAdapter(getActivity());
                recyclerView.setAdapter(shareXCAdapter);
                // Load more raises the page before requesting, e.g. from 1 to 2 for the second
                // page of 20; shareXCListResponse lowers it again if that request fails.
                shareXCAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    currentPage++;
                    HttpRequestUtil.getShareXCListResponse(currentPage, 20, TAG + mType);
                });
                break;
            case BKYX:
                shareGoodsAdapter = new ShareGoodsAdapter(getActivity(), this);
                recyclerView.setAdapter(shareGoodsAdapter);
                // No increment here, because currentPage already holds the min_id taken from the
                // previous goods response.
                shareGoodsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    HttpRequestUtil.getShareGoodsList(currentPage, 20, TAG + mType);
                });
                break;
            case XHXY:
                shareZWAdapter = new ShareZWAdapter(getActivity());
                recyclerView.setAdapter(shareZWAdapter);
                shareZWAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    currentPage++;
                    HttpRequestUtil.getShareZWListResponse(currentPage, 20, TAG + mType);
                });
                break;
        }

        // Setting isRefresh before the request makes the response handler replace the shown list;
        // page 1 restarts paging for every type.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            currentPage = 1;//当前页码置为1
            switch (mType) {
                case XCSC:
                    HttpRequestUtil.getShareXCListResponse(currentPage, 20, TAG + mType);
                    break;
                case BKYX:
                    HttpRequestUtil.getShareGoodsList(currentPage, 20, TAG + mType);
                    break;
                case XHXY:
                    HttpRequestUtil.getShareZWListResponse(currentPage, 20, TAG + mType);
                    break;
            }
        });
        // Fires the refresh listener above, so the first page is requested as soon as the view is
        // built.
        refreshLayout.autoRefresh();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible position is -1 when the list has no rows; findViewByPosition
                // then returns null, which ends the check early.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(pos);
                if (firstView == null) {
                    return;
                }
                int itemHeight = firstView.getHeight();
                int mCurrentPos = pos;
                int top = firstView.getTop();
                // Scroll distance is estimated as if every row had the first visible row's height:
                // with pos 8, height 250 and top -40 the offset is 8*250+40 = 2040, which is not
                // below 2000, so the button is shown.
                int offset = mCurrentPos * itemHeight - top;
                MyLog.e(offset + "");
                if (offset < 2000) {
                    gotoTop.setVisibility(View.GONE);
                } else {
                    gotoTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Jumps straight to the first row, without a smooth scroll.
     */
    @OnClick(R.id.goto_top)
    public void onGoToTopClick() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields back to null here, which is why the response
        // handlers check refreshLayout before using it; onCreateView binds them again for the next
        // view.
        unbinder.unbind();
    }

    @Subscribe
    public void shareGoodsListResponse(ShareGoodsListResponseEvent event) {
        // Only the instance that sent the request, the one whose TAG + mType matches, handles the
        // response.
        if (!event.getTag().equals(TAG + mType)) {
            return;
        }
        // Refresh and load-more states are finished on success and failure alike, so neither
        // indicator is left running.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (shareGoodsAdapter != null) {
            shareGoodsAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (event.isSuccess()) {//数据请求成功
            // The next load-more request sends this min_id as its page value rather than a
            // counter.
            currentPage = event.getResponse().getMin_id();//用返回的min_id请求下一页
            int data_size = event.getResponse().getData().size();//获取数据的条数
            if (isRefresh) {
                isRefresh = false;//只要在刷新的时候才做初始化
                // setNewInstance gives the adapter this list object, so later addAll calls on
                // shareGoods change the adapter's rows directly and only need
                // notifyItemRangeInserted.
                shareGoods = event.getResponse().getData();
                shareGoodsAdapter.setNewInstance(shareGoods);
            } else {
                shareGoods.addAll(event.getResponse().getData());
                // The new rows sit at the end, so the range starts at the old size: 20 rows plus a
                // page of 20 gives start 40 - 20 = 20 and count 20.
                shareGoodsAdapter.notifyItemRangeInserted(shareGoods.size() - data_size, data_size);
            }
            // An empty page marks the end; loadMoreEnd(false) stops further load-more calls.
            if (data_size == 0) {//没有新数据，代表着下面没有数据了
                shareGoodsAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
            // Shows the empty layout when the list is null or has no rows after this response.
            if (shareGoods != null && shareGoods.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles XHXY pages; unlike the goods handler, the page number is a plain counter kept by the
     * load-more callback.
     */
    @Subscribe
    public void shareZWListResponse(ShareZWListResponseEvent event) {
        if (!event.getTag().equals(TAG + mType)) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (shareZWAdapter != null) {
            shareZWAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (event.isSuccess()) {//数据请求成功
            int data_size = event.getResponse().getList().size();//获取数据的条数
            if (isRefresh) {
                isRefresh = false;//只要在刷新的时候才做初始化
                shareZws = event.getResponse().getList();
                shareZWAdapter.setNewInstance(shareZws);
            } else {
                shareZws.addAll(event.getResponse().getList());
                shareZWAdapter.notifyItemRangeInserted(shareZws.size() - data_size, data_size);
            }
            if (data_size == 0) {//没有新数据，代表着下面没有数据了
                shareZWAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
            if (shareZws != null && shareZws.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else if (currentPage > 1) {
            // A failed load more gives the page back, e.g. 3 returns to 2, so the next load more
            // asks for page 3 again; page 1 is never lowered.
            currentPage--;//请求失败，退回页码
        }
    }

    /**
     * Handles XCSC pages the same way as the XHXY handler, using shareXcs and shareXCAdapter.
     */
    @Subscribe
    public void shareXCListResponse(ShareXCListResponseEvent event) {
        if (!event.getTag().equals(TAG + mType)) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (shareXCAdapter != null) {
            shareXCAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (event.isSuccess()) {//数据请求成功
            int data_size = event.getResponse().getList().size();//获取数据的条数
            if (isRefresh) {
                isRefresh = false;//只要在刷新的时候才做初始化
                shareXcs = event.getResponse().getList();
                shareXCAdapter.setNewInstance(shareXcs);
            } else {
                shareXcs.addAll(event.getResponse().getList());
                shareXCAdapter.notifyItemRangeInserted(shareXcs.size() - data_size, data_size);
            }
            if (data_size == 0) {//没有新数据，代表着下面没有数据了
                shareXCAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
            if (shareXcs != null && shareXcs.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else if (currentPage > 1) {
            currentPage--;//请求失败，退回页码
        }
    }

    /**
     * Runs only once both storage permissions are granted. It shows the progress dialog, then on a
     * new thread fetches each image of the selected item into bitmap_list and writes them out. The
     * dialog is closed by saveImage or shareImage once pic_num shows that every write has reported
     * back.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSd() {
        mProgressDialog.setMessage("保存中");
        mProgressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh list on each run, so the count compared with pic_num covers only this
                // share's images.
                bitmap_list = new ArrayList<>();
                switch (mType) {
                    case BKYX:
                        for (int i = 0; i < shareGoodsItem.getShareImgs().size(); i++) {
                            Bitmap bitmap = BitmapUtils.returnBitMap(shareGoodsItem
                                    .getShareImgs().get(i));//取出bitmap
                            bitmap_list.add(bitmap);
                        }
                        break;
                    case XCSC:
                        for (int i = 0; i < shareXcItem.getImagesList().size(); i++) {
                            Bitmap bitmap = BitmapUtils.returnBitMap(shareXcItem.getImagesList().get
                                    (i));//取出bitmap
                            bitmap_list.add(bitmap);
                        }
                        break;
                    // An XHXY item carries one image, so the list ends up with a single entry.
                    case XHXY:
                        Bitmap bitmap = BitmapUtils.returnBitMap(shareZwItem.getImgsrc());//取出bitmap
                        bitmap_list.add(bitmap);
                        break;
                }
                // Each name joins the current milliseconds with the index, e.g. a time value T and
                // index 2 give "T2.jpg", so files written in the same millisecond still differ.
                for (int i = 0; i < bitmap_list.size(); i++) {
                    // SHARE_QZONE uses saveBitmapShareImage and every other target uses
                    // saveBitmapImage; both pass TAG + mType, the tag that shareImage and
                    // saveImage filter on.
                    if (mShareType == SHARE_QZONE) {
                        FileUtil.saveBitmapShareImage(bitmap_list.get(i), System.currentTimeMillis()
                                + "" + i + ".jpg", TAG + mType, 2);
                    } else {
                        FileUtil.saveBitmapImage(bitmap_list.get(i), System.currentTimeMillis()
                                + "" + i + ".jpg", TAG + mType);
                    }
                }
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //交给权限分发器处理授权结果
        ShareChildFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reacts only in the BKYX instance. It remembers the clicked item and opens the share popup,
     * whose choice decides whether an image goes straight to sharePic or the images go through the
     * permission check and getSd.
     */
    @Subscribe
    public void shareGoodsItemClick(ShareGoodsItemClick event) {
        if (mType != BKYX) {
            return;
        }
        shareGoodsItem = event.getItem();
        // The popup is dismissed and the background alpha reset to 1.0f before the choice is
        // handled, so the screen is restored whichever button was pressed.
        sharePopwindow = new SharePopwindow(getActivity(), (v) -> {
            sharePopwindow.dismiss();
            sharePopwindow.backgroundAlpha(getActivity(), 1.0f);
            switch (v.getId()) {
                case R.id.cloose://关闭
                    shareGoodsItem = null;
                    break;
                case R.id.wx_friend://微信好友
                    mShareType = SHARE_WECHAT;
                    // The item text goes to setTextJqb before any image work, so it is set
                    // whichever branch follows.
                    StringUtils.setTextJqb(shareGoodsItem.getShareContent());
                    ToastUtil.showToast("分享文案已复制");
                    // Exactly one image is sent directly with sharePic on a new thread; two or
                    // more go through getSd and are sent by saveImage as a list of Uris.
                    if (shareGoodsItem.getShareImgs().size() == 1) {
                        //代表只有一张图片
                        new Thread(() -> weChatShareUtil.sharePic(BitmapUtils.returnBitMap(shareGoodsItem.getShareImgs().get(0)), 0)).start();
                    } else {
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                    }
                    break;
                case R.id.wx_circle://微信朋友圈
                    mShareType = SHARE_WECHAT_CIRCLE;
                    StringUtils.setTextJqb(shareGoodsItem.getShareContent());
                    ToastUtil.showToast("分享文案已复制");
                    if (shareGoodsItem.getShareImgs().size() == 1) {
                        //代表只有一张图片
                        new Thread(() -> weChatShareUtil.sharePic(BitmapUtils.returnBitMap(shareGoodsItem.getShareImgs().get(0)), 1)).start();
                    } else {
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                    }
                    break;
                case R.id.qq:   //分享到QQ
                    mShareType = SHARE_QQ;
                    // This option always goes through getSd, even for a single image, because
                    // saveImage sends the stored Uris.
                    shareLocalUri = new ArrayList<>();//用于存储多张图片
                    pic_num = 0;
                    StringUtils.setTextJqb(shareGoodsItem.getShareContent());
                    ToastUtil.showToast("分享文案已复制");
                    ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                    break;
                case R.id.qzone:   //分享QQ空间
                    mShareType = SHARE_QZONE;
                    shareLocalUri = new ArrayList<>();//用于存储多张图片
                    pic_num = 0;
                    // arrayList is cleared only here, for the SHARE_QZONE path that fills it
                    // through shareImage.
                    arrayList.clear();
                    StringUtils.setTextJqb(shareGoodsItem.getShareContent());
                    ToastUtil.showToast("分享文案已复制");
                    ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                    break;
                // Save uses the same getSd path; saveImage then shows the saved dialog, as it does
                // for SHARE_WECHAT_CIRCLE.
                case R.id.save_video://保存图片
                    mShareType = SHARE_SAVE;
                    StringUtils.setTextJqb(shareGoodsItem.getShareContent());
                    shareLocalUri = new ArrayList<>();//用于存储多张图片
                    pic_num = 0;
                    ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                    //请求权限
                    break;
            }
        });
        sharePopwindow.showAtLocation(linear, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only the XCSC instance reacts. Event type 1 opens the same popup as for goods; any other
     * type saves the item's images straight away through the permission check.
     */
    @Subscribe
    public void shareXCItemClick(ShareXCItemClick event) {
        if (mType != XCSC) {
            return;
        }
        shareXcItem = event.getItem();
        if (event.getType() == 1) {
            sharePopwindow = new SharePopwindow(getActivity(), (v) -> {
                sharePopwindow.dismiss();
                sharePopwindow.backgroundAlpha(getActivity(), 1.0f);
                switch (v.getId()) {
                    case R.id.cloose://关闭
                        shareXcItem = null;
                        break;
                    case R.id.wx_friend://微信好友
                        mShareType = SHARE_WECHAT;
                        StringUtils.setTextJqb(shareXcItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        // As for goods, exactly one image goes to sharePic on a new thread, and
                        // more than one goes through getSd.
                        if (shareXcItem.getImagesList().size() == 1) {
                            //代表只有一张图片
                            new Thread(() -> weChatShareUtil.sharePic(BitmapUtils.returnBitMap(shareXcItem.getImagesList().get(0)), 0)).start();
                        } else {
                            shareLocalUri = new ArrayList<>();//用于存储多张图片
                            pic_num = 0;
                            ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        }
                        break;
                    case R.id.wx_circle://微信朋友圈
                        mShareType = SHARE_WECHAT_CIRCLE;
                        StringUtils.setTextJqb(shareXcItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        if (shareXcItem.getImagesList().size() == 1) {
                            //代表只有一张图片
                            new Thread(() -> weChatShareUtil.sharePic(BitmapUtils.returnBitMap(shareXcItem.getImagesList().get(0)), 1)).start();
                        } else {
                            shareLocalUri = new ArrayList<>();//用于存储多张图片
                            pic_num = 0;
                            ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        }
                        break;
                    case R.id.qq:   //分享到QQ
                        mShareType = SHARE_QQ;
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        StringUtils.setTextJqb(shareXcItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        break;
                    case R.id.qzone:   //分享QQ空间
                        mShareType = SHARE_QZONE;
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        arrayList.clear();
                        StringUtils.setTextJqb(shareXcItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        break;
                    case R.id.save_video://保存图片
                        mShareType = SHARE_SAVE;
                        StringUtils.setTextJqb(shareXcItem.getContent());
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        //请求权限
                        break;
                }
            });
            sharePopwindow.showAtLocation(linear, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // There is no popup in this case: the text is set and the images are saved just as
            // with the save button.
            mShareType = SHARE_SAVE;
            StringUtils.setTextJqb(shareXcItem.getContent());
            shareLocalUri = new ArrayList<>();//用于存储多张图片
            pic_num = 0;
            ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
            //请求权限
        }
    }

    /**
     * Only the XHXY instance reacts. Its items hold a single image, so the two WeChat options send
     * it directly and never use getSd.
     */
    @Subscribe
    public void shareZWItemClick(ShareZWItemClick event) {
        if (mType != XHXY) {
            return;
        }
        shareZwItem = event.getItem();
        if (event.getType() == 1) {
            sharePopwindow = new SharePopwindow(getActivity(), (v) -> {
                sharePopwindow.dismiss();
                sharePopwindow.backgroundAlpha(getActivity(), 1.0f);
                switch (v.getId()) {
                    case R.id.cloose://关闭
                        shareZwItem = null;
                        break;
                    case R.id.wx_friend://微信好友
                        mShareType = SHARE_WECHAT;
                        StringUtils.setTextJqb(shareZwItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        // Target 0 here and 1 for the circle option below, as in the other click
                        // handlers.
                        new Thread(() -> weChatShareUtil.sharePic(BitmapUtils.returnBitMap(shareZwItem.getImgsrc()), 0)).start();
                        break;
                    case R.id.wx_circle://微信朋友圈
                        mShareType = SHARE_WECHAT_CIRCLE;
                        StringUtils.setTextJqb(shareZwItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        new Thread(() -> weChatShareUtil.sharePic(BitmapUtils.returnBitMap(shareZwItem.getImgsrc()), 1)).start();
                        break;
                    case R.id.qq:   //分享到QQ
                        mShareType = SHARE_QQ;
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        StringUtils.setTextJqb(shareZwItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        break;
                    case R.id.qzone:   //分享QQ空间
                        mShareType = SHARE_QZONE;
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        arrayList.clear();
                        StringUtils.setTextJqb(shareZwItem.getContent());
                        ToastUtil.showToast("分享文案已复制");
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        break;
                    case R.id.save_video://保存图片
                        mShareType = SHARE_SAVE;
                        StringUtils.setTextJqb(shareZwItem.getContent());
                        shareLocalUri = new ArrayList<>();//用于存储多张图片
                        pic_num = 0;
                        ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
                        //请求权限
                        break;
                }
            });
            sharePopwindow.showAtLocation(linear, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // Any event type other than 1 saves directly, without the popup.
            mShareType = SHARE_SAVE;
            StringUtils.setTextJqb(shareZwItem.getContent());
            shareLocalUri = new ArrayList<>();//用于存储多张图片
            pic_num = 0;
            ShareChildFragmentPermissionsDispatcher.getSdWithPermissionCheck(ShareChildFragment.this);
            //请求权限
        }
    }

    /**
     * Counts every write result for this instance's tag. Once pic_num equals the number of images
     * fetched in getSd, the progress dialog closes and the collected Uris go to the target held in
     * mShareType.
     */
    @Subscribe
    public void saveImage(SaveImageEvent event) {
        if (!event.getTag().equals(TAG + mType)) {
            return;
        }
        // Counted before the success check, so a failed write still completes the count; it simply
        // adds no Uri.
        pic_num++;
        if (event.isSuccess()) {
            // Recreated when null, so the add below always has a list to add to.
            if (shareLocalUri == null) {
                shareLocalUri = new ArrayList<>();
            }
            shareLocalUri.add(event.getUri());
        }
        // Example: three images with one failed write give pic_num 3 and two Uris, and the share
        // goes ahead with those two.
        if (pic_num == bitmap_list.size()) {
            //所有图片都已处理完
            mProgressDialog.dismiss();
            // With SHARE_QZONE none of these branches runs, so only the dialog is closed.
            if (mShareType == SHARE_WECHAT) {
                ShareUtils.sharePicToFriendNoSDK(getActivity(), shareLocalUri);
            } else if (mShareType == SHARE_WECHAT_CIRCLE || mShareType == SHARE_SAVE) {
                //朋友圈或保存
                SaveVideoDialog saveImgDialog = new SaveVideoDialog(getActivity(), "图片已保存到相册", R.style.Dialog, mShareType);
                // The callback is set through a static method before show; pressing the dialog's
                // button calls getWechatApi on mAppJumpUtil and then closes the dialog.
                SaveVideoDialog.onClickCallBack(new SaveVideoDialog.ClickCallBack() {
                    @Override
                    public void clickCallBack() {
                        //去微信
                        mAppJumpUtil.getWechatApi();
                        saveImgDialog.dismiss();
                    }
                });
                saveImgDialog.show();
            } else if (mShareType == SHARE_QQ) {
                ShareUtils.sharePicToQQFriendNoSDK(getActivity(), shareLocalUri);
            }
        }
    }

    /**
     * Counterpart of saveImage for the SHARE_QZONE path. It collects written paths in arrayList
     * and, once pic_num reaches the bitmap count, publishes them through publishToQzone together
     * with the selected item's text.
     */
    @Subscribe
    public void shareImage(ShareImageEvent event) {
        if (!event.getTag().equals(TAG + mType)) {
            return;
        }
        // As in saveImage, a failed write still counts toward pic_num but adds no path.
        pic_num++;
        if (event.isSuccess()) {
            arrayList.add(event.getPath());
        }
        if (pic_num == bitmap_list.size()) {
            //所有图片都已处理完
            mProgressDialog.dismiss();
            Bundle params = new Bundle();
            params.putInt("req_type", 3);
            // The summary comes from the item field that matches mType, so the item set by the
            // click handler must still be non-null at this point.
            switch (mType) {
                case XHXY:
                    params.putString("summary", shareZwItem.getContent());
                    break;
                case XCSC:
                    params.putString("summary", shareXcItem.getContent());
                    break;
                case BKYX:
                    params.putString("summary", shareGoodsItem.getShareContent());
                    break;
            }
            params.putStringArrayList("imageUrl", arrayList);
            MyApplication.getTencent().publishToQzone(getActivity(), params, new BaseUiListener());
        }
    }

    /**
     * Receives the link result for one goods row. The tag joins TAG, "@", the type and the row
     * position, e.g. row 7 in BKYX gives "ShareChildFragment@17".
     */
    @Subscribe
    public void getTbLink(GetTbLinkEvent event) {//淘宝转链
        if (!event.getTag().contains(TAG + "@" + mType)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {//转链成功，更新该条目并复制到剪贴板
            GetTbLink getTbLink = event.getGetTbLink();//拿到转链之后的结果
            // Removing TAG + "@" + BKYX leaves only the position: "ShareChildFragment@17" becomes
            // "7".
            int positon = Integer.valueOf(event.getTag().replace(TAG + "@" + BKYX, ""));
            // The row's text is replaced and redrawn, and the same text is then passed to
            // setTextJqb.
            shareGoods.get(positon).setPinglun(getTbLink.getTk_text_all());
            shareGoodsAdapter.notifyItemChanged(positon);
            StringUtils.setTextJqb(getTbLink.getTk_text_all());
            ToastUtil.showToast("已复制");
        } else {//转链失败的话  先判断是否授权
            // When the error code is NO_TB_AUTHORIZATION, authFromTb is started through
            // mAppJumpUtil; any other error only closes the dialog, which has already happened
            // above.
            if (event.getError_code() == ErrorCode.NO_TB_AUTHORIZATION) {//授权  先授权  然后再进行
                mAppJumpUtil.authFromTb();
            }
        }
    }

    /**
     * Called when a storage permission is refused. getSd does not run, so no progress dialog
     * appears and no image is written.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void refuseSd() {

    }

    /**
     * Called when the user has chosen not to be asked again; as with refuseSd, getSd does not run.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskSd() {

    }

}
