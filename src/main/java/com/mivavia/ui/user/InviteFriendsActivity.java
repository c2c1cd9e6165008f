/*
 * Shows the user's invitation posters in a paged carousel and lets them share either an invite
 * link or the current poster to WeChat, QQ or Qzone, or save the poster to storage. initView
 * builds the invite link and its QR bitmap, sends the poster request and creates the one share
 * popup; the poster list arrives on the Otto bus in getInviteFriendsPicResponse and becomes the
 * pager's adapter. The share buttons set shareType before opening the popup, and the popup
 * listener branches on that value and on the tapped target. Saving, and poster sharing to QQ or
 * Qzone, write a file on a worker thread, and the results are handled by saveImage and shareImage,
 * which accept only events tagged with TAG.
 */
package com.mivavia.ui.user;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.system.SaveImageEvent;
import com.mivavia.event.system.ShareImageEvent;
import com.mivavia.event.user.InviteFriendsPicResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.InviteFriendsPicResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.popup.ShareInvitePopwindow;
import com.mivavia.ui.user.adapter.CustomPagerAdapter;
import com.mivavia.ui.util.BitmapUtils;
import com.mivavia.ui.util.GallyPageTransformer;
import com.mivavia.ui.util.QRCodeUtil;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.util.WeChatShareUtil;
import com.mivavia.util.BaseUiListener;
import com.mivavia.util.FileUtil;
import com.mivavia.util.Marco;
import com.mivavia.util.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 邀请好友
 */
@RuntimePermissions
public class InviteFriendsActivity extends BaseActivity {

    /**
     * Sent with the poster request and each file save, and compared with the tag on every incoming
     * bus event so that events meant for other screens are ignored.
     */
    public static final String TAG = "InviteFriendsActivity";

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.banner_view)
    ViewPager bannerView;

    private ShareInvitePopwindow popwindow;
    private InviteFriendsPicResponse response;

    private WeChatShareUtil weChatShareUtil;

    private final static int SHARELINK = 1;
    private final static int SHAREPOSTER = 2;
    /**
     * Holds SHARELINK or SHAREPOSTER once a share button is pressed; it starts at 0, but the popup
     * is only shown after onViewClicked has set it.
     */
    private int shareType;

    private Bitmap shareLinkBitmap;
    private String shareLinkTitle;
    private String shareLinkDescription;
    private String shareLinkUrl;
    /**
     * QR code for shareLinkUrl with the rounded app logo, built in initView before the poster
     * request is sent so it exists when the adapter is created.
     */
    private Bitmap bitmap;

    /**
     * Stays null until the poster list loads; while it is null the popup ignores poster shares and
     * getSD saves nothing.
     */
    private CustomPagerAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("邀请好友");

        weChatShareUtil = new WeChatShareUtil();
        shareLinkBitmap = BitmapUtils.readBitMap(this, R.mipmap.logo);
        // The invite link embeds the signed-in user's invitation code, so getUserInfo() must be
        // non-null when initView runs.
        shareLinkUrl = Marco.API_SHARE + "invitation/friend?invitation_code="+ MyApplication.getInstance().getUserInfo().getInvitationCode();
        shareLinkTitle = "开启你的赚钱新时代！！！";
        shareLinkDescription = "爱小惠致力于打造国内社交导购领先平台，集购物、娱乐赚钱于一体的强大APP，让你爱上购物，学惠省钱。";

        bitmap = QRCodeUtil.createQRCodeWithLogo(shareLinkUrl, 500, BitmapUtils.getRoundBitmapByShader(BitmapUtils.readBitMap(this, R.mipmap.logo), 60, 60, 5, 3));

        // Sizes the pager to the screen width minus 150dp with a 375:667 aspect; for a width of
        // 630 px the height is 630 / 375 * 667 = 1120.56, cast down to 1120. Dividing as a double
        // keeps the fraction that integer division would drop.
        ScreenUtils.setViewSize(bannerView, (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 150)), (int) ((double) (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 150))/375*667));


        // The dialog stays up until getInviteFriendsPicResponse handles the reply carrying this
        // tag.
        mProgressDialog.show();
        HttpRequestUtil.getInviteFriendsPicResponse(TAG);



        // One popup serves both share modes; its listener reads shareType at tap time, so it is
        // never rebuilt when the mode changes.
        popwindow = new ShareInvitePopwindow(InviteFriendsActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwindow.dismiss();
                popwindow.backgroundAlpha(InviteFriendsActivity.this ,1f);
                // Poster shares need the adapter's current page, so before the poster list has
                // loaded a tap only closes the popup.
                if (shareType == SHAREPOSTER && adapter == null)
                    return;
                switch (v.getId()) {
                    case R.id.wx_friend:
                        switch (shareType) {
                            case SHARELINK:
                                // The WeChat friend and wx_circle targets differ only in the last
                                // argument, 0 here and 1 for wx_circle.
                                weChatShareUtil.shareUrl(shareLinkUrl, shareLinkTitle, shareLinkBitmap, shareLinkDescription, 0);
                                break;
                            case SHAREPOSTER:
                                // The poster shared is whichever page the pager currently shows,
                                // rendered from its view into a bitmap.
                                weChatShareUtil.sharePic(BitmapUtils.convertViewToBitmap(adapter.getPrimaryItem()), 0);
                                break;
                        }
                        break;
                    case R.id.wx_circle:
                        switch (shareType) {
                            case SHARELINK:
                                weChatShareUtil.shareUrl(shareLinkUrl, shareLinkTitle, shareLinkBitmap, shareLinkDescription, 1);
                                break;
                            case SHAREPOSTER:
                                weChatShareUtil.sharePic(BitmapUtils.convertViewToBitmap(adapter.getPrimaryItem()), 1);
                                break;
                        }
                        break;
                    case R.id.qq:
                        switch (shareType) {
                            case SHARELINK:
                                // QQ link shares pass their fields in a Bundle and use a remote
                                // logo image URL rather than shareLinkBitmap.
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);// 类型：图文
                                params.putString("title", shareLinkTitle);// 主标题
                                params.putString("summary", shareLinkDescription);// 摘要
                                params.putString("targetUrl", shareLinkUrl);// 内容地址
                                params.putString("imageUrl", "https://images.example/logo/share-logo.jpg");// 网络图片地址
                                MyApplication.getTencent().shareToQQ(InviteFriendsActivity.this, params, new BaseUiListener());
                                break;
                            case SHAREPOSTER:
                                // The view is captured on the UI thread and only the file write
                                // moves to a background thread; the last argument 1 matches the
                                // getType() == 1 QQ branch in shareImage.
                                Bitmap sharebitmap = BitmapUtils.convertViewToBitmap(adapter.getPrimaryItem());
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FileUtil.saveBitmapShareImage(sharebitmap, System.currentTimeMillis() + ".png", TAG, 1);
                                    }
                                }).start();
                                break;
                        }
                        break;
                    case R.id.qzone:
                        switch (shareType) {
                            case SHARELINK:
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", shareLinkTitle);// 标题
                                params.putString("summary", shareLinkDescription);// 摘要
                                params.putString("targetUrl", shareLinkUrl);// 内容地址
                                // Qzone takes the image as a list under the imageUrl key, unlike
                                // the single string used in the QQ case.
                                ArrayList<String> imageUrls = new ArrayList<String>();
                                imageUrls.add("https://images.example/logo/share-logo.jpg");// 网络图片地址
                                params.putStringArrayList("imageUrl", imageUrls);
                                MyApplication.getTencent().shareToQzone(InviteFriendsActivity.this, params, new BaseUiListener());
                                break;
                            case SHAREPOSTER:
                                Bitmap sharebitmap = BitmapUtils.convertViewToBitmap(adapter.getPrimaryItem());
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Type 2 lands in the Qzone branch of shareImage, which
                                        // handles any type other than 1.
                                        FileUtil.saveBitmapShareImage(sharebitmap, System.currentTimeMillis() + ".png", TAG, 2);
                                    }
                                }).start();
                                break;
                        }
                        break;
                }
            }
        });
    }

    @OnClick({ R.id.share_poster, R.id.share_link, R.id.save_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_image:
                // Saving goes through the dispatcher, so getSD runs only when storage access is
                // already held or has just been granted.
                InviteFriendsActivityPermissionsDispatcher.getSDWithPermissionCheck(this);
                break;
            case R.id.share_poster:
                // shareType must be set before the popup opens, because its listener reads it when
                // a target is tapped; the same holds for SHARELINK below.
                shareType = SHAREPOSTER;
                popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.share_link:
                shareType = SHARELINK;
                popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Subscribe
    public void getInviteFriendsPicResponse(InviteFriendsPicResponseEvent event) {
        // Every subscriber receives this event, so replies for other tags are dropped before the
        // dialog is touched.
        if (!event.getTag().equals(TAG))
            return;
        // Dismissed on success and failure alike; after a failure the pager has no adapter, so
        // poster sharing and saving do nothing.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            response = event.getResponse();


            // Relies on bitmap being set already, which initView does before it sends the request.
            adapter = new CustomPagerAdapter(this, response.getList(), bitmap, MyApplication.getInstance().getUserInfo().getInvitationCode());
            bannerView.setAdapter(adapter);
            // Keeps two pages alive on each side of the current one, and the true flag makes the
            // pager draw its pages in reverse order for the transformer.
            bannerView.setOffscreenPageLimit(2);
            bannerView.setPageTransformer(true, new GallyPageTransformer());

        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSD() {
        mProgressDialog.setMessage("保存中");
        mProgressDialog.show();

        // Nothing is saved unless a page is showing; in that case the dialog closes at once,
        // otherwise it stays up until saveImage handles the result.
        if (adapter != null && adapter.getPrimaryItem() != null) {
            final Bitmap sharebitmap = BitmapUtils.convertViewToBitmap(adapter.getPrimaryItem());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtil.saveBitmapImage(sharebitmap, System.currentTimeMillis() + ".png", TAG);
                }
            }).start();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void refuseSD() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askNoMoreSD() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call getSD, askNoMoreSD or refuseSD for the
        // storage request.
        InviteFriendsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Subscribe
    public void saveImage(SaveImageEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        // Closes the saving dialog that getSD left showing.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            //保存成功
            final CommonDialog commonDialog = new CommonDialog(this, R.style.Dialog, "图片已保存,快去分享吧！", "取消", "去分享");
            // Cancel only closes the dialog; confirm closes it and then calls getWechatApi.
            commonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
                @Override
                public void cancelClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void sureClick() {
                    commonDialog.dismiss();
                    mAppJumpUtil.getWechatApi();
                }
            });
            commonDialog.show();
        } else {
            ToastUtil.showToast("保存失败");
        }
    }


    @Subscribe
    public void shareImage(ShareImageEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        // Poster sharing shows no progress dialog, so unlike saveImage nothing is dismissed here.
        if (event.isSuccess()) {
            //分享图片已保存
            if (event.getType() == 1) {
                //分享到qq
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", event.getPath());// 本地图片地址
                params.putInt("req_type", 5);// 类型：图片
                MyApplication.getTencent().shareToQQ(this, params, new BaseUiListener());
            } else {
                //分享到QQ空间
                StringUtils.setTextJqb(shareLinkTitle + "\n" + shareLinkDescription);
                ToastUtil.showToast("文案已复制");
                ArrayList<String> imageUrls = new ArrayList<String>();
                imageUrls.add(event.getPath());
                Bundle params = new Bundle();
                params.putInt("req_type", 3);
                params.putString("summary",shareLinkTitle +"\n" + shareLinkDescription);
                params.putStringArrayList("imageUrl", imageUrls);
                MyApplication.getTencent().publishToQzone(this, params, new BaseUiListener());
            }


        } else {
            ToastUtil.showToast("分享失败");
        }
    }

}
