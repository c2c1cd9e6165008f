/*
 * Loads one product's detail and promotion link for the platform given by the "plat_form" extra
 * (1, 2 or 3), fills a share card with name, prices, coupon, sales, a gallery and a QR code of the
 * share link, and lets the user copy text and share or save images. initView fires the network
 * requests with a tag built from TAG, platform and goodsId, and each Otto @Subscribe handler drops
 * events whose tag differs before updating shared fields such as share_url, qrbit, getTbLink and
 * mTbPddJdDetailResponse. Gallery selection arrives as ShareImageChecked/ShareImageUnChecked
 * events that maintain first_one_checked and shareImages. Share buttons set share_type, reset
 * pic_num and shareLocalUri, and go through the permission dispatcher to getSD, which builds
 * bitmap_list on a worker thread and saves each bitmap with tag TAG. saveImage and shareImage
 * count results with that tag and launch the chosen share target once the count reaches
 * bitmap_list.size().
 */
package com.mivavia.ui.goods;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.goods.GetFriendTextResponseEvent;
import com.mivavia.event.goods.GetJdDetailEvent;
import com.mivavia.event.goods.GetJdToPromoteEvent;
import com.mivavia.event.goods.GetPddDetailEvent;
import com.mivavia.event.goods.GetPddPromotionUrlEvent;
import com.mivavia.event.goods.GetTbDetailEvent;
import com.mivavia.event.goods.GetTbLinkEvent;
import com.mivavia.event.goods.ShareImageChecked;
import com.mivavia.event.goods.ShareImageUnChecked;
import com.mivavia.event.system.SaveImageEvent;
import com.mivavia.event.system.ShareImageEvent;
import com.mivavia.event.user.TbAuthEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.http.api.ErrorCode;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GetFriendTextResponse;
import com.mivavia.model.goods.GetJdToPromote;
import com.mivavia.model.goods.GetTbLink;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.dialog.SaveVideoDialog;
import com.mivavia.ui.goods.adapter.GoodsImgAdapter;
import com.mivavia.ui.util.BitmapUtils;
import com.mivavia.ui.util.QRCodeUtil;
import com.mivavia.ui.util.ShareUtils;
import com.mivavia.ui.util.TextAndPictureUtil;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.util.WeChatShareUtil;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.BaseUiListener;
import com.mivavia.util.FileUtil;
import com.mivavia.util.Marco;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation makes PermissionsDispatcher generate ShareGoodsActivityPermissionsDispatcher,
 * whose getSDWithPermissionCheck runs getSD only after the storage permissions are granted.
 */
@RuntimePermissions
public class ShareGoodsActivity extends BaseActivity {
    /**
     * TAG is the prefix of every request tag and the exact tag getSD passes to the save calls,
     * which saveImage and shareImage check.
     */
    public static final String TAG = "ShareGoodsActivity";
    @BindView(R.id.bac_img)
    ImageView bacImg;
    @BindView(R.id.tb_wa)
    LinearLayout tbWa;
    @BindView(R.id.tb_wa_txt)
    LinearLayout tbWaTxt;
    @BindView(R.id.go_back)
    ImageView goBack;
    @BindView(R.id.qr_img)
    ImageView qrImg;
    @BindView(R.id.copywriting)
    TextView copywriting;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.txt_title12)
    TextView txtTitle12;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.goods_pic)
    ImageView goodsPic;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.quan)
    TextView quan;
    @BindView(R.id.sales)
    TextView sales;
    @BindView(R.id.quan_layout)
    LinearLayout quanLayout;
    @BindView(R.id.head_image)
    RoundImageView headImage;

    @BindView(com.mivavia.lovediscount.R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.no_share)
    RelativeLayout noShare;
    @BindView(R.id.buttom)
    LinearLayout buttom;
    /**
     * Rounded logo bitmap drawn into the centre of each QR code; it is built in initView before
     * any request is sent, so it exists when the link handlers run.
     */
    private Bitmap resourceEnd;
    /**
     * Last QR bitmap produced; each link handler replaces it, and onDestroy recycles it.
     */
    private Bitmap qrbit;
    /**
     * Snapshot of shareLayout, taken when the card itself is part of the share set.
     */
    private Bitmap mbitmap;
    private String goodsId;
    private String share_url;
    private TbPddJdDetailResponse mTbPddJdDetailResponse;
    private LinearLayoutManager layoutManager;
    private GoodsImgAdapter goodsImgAdapter;
    /**
     * One flag per gallery image, given to GoodsImgAdapter; only index 0 starts true.
     */
    private boolean[] isChecked;
    /**
     * Selected gallery image URLs, without duplicates, kept in selection order by the check and
     * uncheck handlers.
     */
    private List<String> shareImages = new ArrayList<>();
    /**
     * Whether the rendered card snapshot goes into the share set; it starts true.
     */
    private boolean first_one_checked = true;
    private GetJdToPromote getJdLink;
    private GetFriendTextResponse friendTextResponse;
    /**
     * Bitmaps of the current share run; its size is the number of save results the handlers wait
     * for.
     */
    private List<Bitmap> bitmap_list;
    /**
     * Count of save results received in the current run; each share button resets it to 0.
     */
    private int pic_num;
    /**
     * Content URIs of images saved successfully in this run, handed to the WeChat and QQ share
     * calls.
     */
    private ArrayList<Uri> shareLocalUri;
    /**
     * File paths collected for the Qzone publish; the qzone button clears it.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private WeChatShareUtil weChatShareUtil;
    /**
     * One of the SHARE_* constants, read when the last save result of a run arrives.
     */
    private int share_type;
    private static final int SHARE_WECHAT = 1;
    private static final int SHARE_WECHAT_CIRCLE = 2;
    private static final int SHARE_SAVE = 3;
    private static final int SHARE_QQ = 4;
    private static final int SHARE_QZONE = 5;
    private GetTbLink getTbLink;
    /**
     * Source platform from the intent; a missing extra gives 0, and the switch in initView then
     * sends no request.
     */
    private int platform;
    private SaveVideoDialog saveImgDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_share_goods;
    }

    @Override
    public void initView() {
        // platform and goodsId must be read first, because every request tag below is built from
        // them.
        platform = getIntent().getIntExtra("plat_form", 0);
        goodsId = getIntent().getStringExtra("goods_id");
        setTitle("分享商品");
        setLeft1Btn(R.drawable.back_black);

        weChatShareUtil = new WeChatShareUtil();
        resourceEnd = BitmapUtils.getRoundBitmapByShader(BitmapUtils.readBitMap(this, com.mivavia.lovediscount.R.mipmap.logo), 60, 60
                , 5, 3);
        // The detail and link handlers dismiss this dialog; for platform 3 it stays until the
        // promotion link result arrives.
        mProgressDialog.show();
        // Each request uses the tag TAG + platform + goodsId; with platform 1 and goodsId "123" it
        // is "ShareGoodsActivity1123", and every handler ignores events carrying any other tag.
        switch (platform) {
            // Only the detail is requested here; getJdDetail asks for the promotion link once it
            // has the material id and coupon URL from the detail.
            case 3:
                HttpRequestUtil.getJdGoodsDetailWithOut(goodsId, TAG + platform + goodsId);
                break;
            // The detail and the promotion URL are requested together, and either response may
            // arrive first.
            case 2:
                HttpRequestUtil.getPddDetailNoToast(goodsId, TAG + platform + goodsId);
                HttpRequestUtil.getPddPromotionUrl(goodsId, TAG + platform + goodsId);
                break;
            // Platform 1 needs three responses: the detail, the link with its password text, and
            // the friend-circle copy text.
            case 1:
                if (Marco.TBSHARETYPE.equals("0")) {
                    bacImg.setImageResource(R.drawable.card);
                } else {
                    bacImg.setImageResource(R.drawable.card);
                }
                HttpRequestUtil.getTbDetailNoToast(goodsId, TAG + platform + goodsId);
                HttpRequestUtil.getTbLink(goodsId, TAG + platform + goodsId);
                HttpRequestUtil.getFriendTextResponse(goodsId, TAG + platform + goodsId);
                break;
            default:
                break;
        }
        // The user's avatar is loaded asynchronously into the round head image on the share card.
        Glide.with(mContext)
                .asDrawable()
                .load(MyApplication.getInstance().getUserInfo().getAvatar())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            headImage.setImageDrawable(resource);
                        }
                    }
                });
    }

    /**
     * Every share button except copy first refuses to continue when the card is unchecked and no
     * gallery image is selected, since the share set would be empty.
     */
    @OnClick({R.id.go_back, R.id.save_pic, R.id.wx_friend, R.id.wx_circle, R.id.qq, R.id.qzone, R.id.copy})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:  //返回
                finish();
                break;
            case R.id.wx_friend:    //微信好友

                if (!first_one_checked && (shareImages == null || shareImages.size() == 0)) {
                    ToastUtil.showToast("请至少选择一张图片");
                    return;
                }
                share_type = SHARE_WECHAT;
                shareLocalUri = new ArrayList<>();
                // Resetting the counter starts a fresh run for saveImage, which compares it with
                // bitmap_list.size().
                pic_num = 0;
                // For platform 1 with a loaded link response the copied text is tk_text_all.
                // Otherwise it is the title block plus the link text.
                if (platform == 1 && getTbLink != null) {
                    StringUtils.setTextJqb(getTbLink.getTk_text_all());
                } else {
                    StringUtils.setTextJqb(txtTitle12.getText().toString() + "\n" + content.getText().toString());
                }
                ToastUtil.showToast("分享文案已复制");
                // The dispatcher calls getSD when the storage permissions are granted, and
                // refuseSD or askNoMoreSD otherwise.
                ShareGoodsActivityPermissionsDispatcher.getSDWithPermissionCheck(this);
                break;
            case R.id.wx_circle:    //微信朋友圈
                if (!first_one_checked && (shareImages == null || shareImages.size() == 0)) {
                    ToastUtil.showToast("请至少选择一张图片");
                    return;
                }
                share_type = SHARE_WECHAT_CIRCLE;
                // For moments only the title block (name and prices) is copied, not the link text.
                StringUtils.setTextJqb(txtTitle12.getText().toString());
                ToastUtil.showToast("朋友圈分享文案已复制");
                // Card only: the snapshot is shared directly with no saving; one gallery image
                // only: it is fetched from its URL on a new thread and shared; any other mix goes
                // through getSD, and saveImage then shows the saved dialog.
                if (first_one_checked && (shareImages == null || shareImages.size() == 0)) {
                    mbitmap = BitmapUtils.convertViewToBitmap(shareLayout);
                    weChatShareUtil.sharePic(mbitmap, 1);
                } else if (!first_one_checked && (shareImages != null && shareImages.size() == 1)) {
                    new Thread(() -> weChatShareUtil.sharePic(BitmapUtils.returnBitMap(shareImages.get(0)), 1)).start();
                } else {
                    shareLocalUri = new ArrayList<>();
                    pic_num = 0;
                    ShareGoodsActivityPermissionsDispatcher.getSDWithPermissionCheck(this);
                }
                break;
            case R.id.save_pic: //保存本地
                // share_type is set before the selection check here, but nothing reads it until a
                // save run finishes.
                share_type = SHARE_SAVE;
                if (!first_one_checked && (shareImages == null || shareImages.size() == 0)) {
                    ToastUtil.showToast("请至少选择一张图片");
                    return;
                }
                // Saving locally copies only the title block to the clipboard.
                StringUtils.setTextJqb(txtTitle12.getText().toString());
                shareLocalUri = new ArrayList<>();
                pic_num = 0;
                ShareGoodsActivityPermissionsDispatcher.getSDWithPermissionCheck(this);
                break;
            case R.id.qq:
                if (!first_one_checked && (shareImages == null || shareImages.size() == 0)) {
                    ToastUtil.showToast("请至少选择一张图片");
                    return;
                }
                share_type = SHARE_QQ;
                shareLocalUri = new ArrayList<>();
                pic_num = 0;
                if (platform == 1 && getTbLink != null) {
                    StringUtils.setTextJqb(getTbLink.getTk_text_all());
                } else {
                    StringUtils.setTextJqb(txtTitle12.getText().toString() + "\n" + content.getText().toString());
                }
                ToastUtil.showToast("分享文案已复制");
                ShareGoodsActivityPermissionsDispatcher.getSDWithPermissionCheck(this);
                break;
            case R.id.qzone:
                if (!first_one_checked && (shareImages == null || shareImages.size() == 0)) {
                    ToastUtil.showToast("请至少选择一张图片");
                    return;
                }
                share_type = SHARE_QZONE;
                shareLocalUri = new ArrayList<>();
                pic_num = 0;
                // Clearing the path list keeps Qzone from receiving images saved in an earlier
                // run.
                arrayList.clear();
                if (platform == 1 && getTbLink != null) {
                    StringUtils.setTextJqb(getTbLink.getTk_text_all());
                } else {
                    StringUtils.setTextJqb(txtTitle12.getText().toString() + "\n" + content.getText().toString());
                }
                ToastUtil.showToast("分享文案已复制");
                ShareGoodsActivityPermissionsDispatcher.getSDWithPermissionCheck(this);
                break;
            //复制分享文案
            case R.id.copy:
                // Only the link text is copied here; a confirm dialog then offers to open WeChat.
                StringUtils.setTextJqb(content.getText().toString());
                CommonDialog commonDialog = new CommonDialog(this,
                        com.mivavia.lovediscount.R.style.Dialog, "朋友圈评论文案已复制,快去分享吧！", "取消", "去分享");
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
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void getFriendTextResponse(GetFriendTextResponseEvent event) {
        // The copy-text section is shown only when the text is non-empty; on failure or empty text
        // the views are left as they are.
        if (!event.getTag().equals(TAG + platform + goodsId)) return;
        if (event.isSuccess()) {
            friendTextResponse = event.getResponse();
            if (!TextUtils.isEmpty(friendTextResponse.getText())) {
                tbWa.setVisibility(View.VISIBLE);
                tbWaTxt.setVisibility(View.VISIBLE);
                copywriting.setText(friendTextResponse.getText());
            }
        }
    }

    @Subscribe
    public void getTbLink(GetTbLinkEvent event) {
        // The progress dialog is dismissed on both outcomes; the later dismiss call in the else
        // branch repeats that.
        if (!event.getTag().equals(TAG + platform + goodsId)) return;
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            getTbLink = event.getGetTbLink();
            // content shows tk_text, while share_url depends on Marco.TBSHARETYPE: "0" wraps the
            // password in a copy-me sentence, and any other value builds a Marco.API_SHARE URL
            // with goodsId, command (the password) and invitation_code query parameters.
            content.setText(getTbLink.getTk_text());
            if (Marco.TBSHARETYPE.equals("0")) {
                share_url = "长按複·製这段描述，" + getTbLink.getTk_passwd() + "，打开【📱taobao】即可把我带回家";
            } else {
                share_url = Marco.API_SHARE + "thirdgoods/taobao?goodsId=" + goodsId + "&command=" + getTbLink.getTk_passwd() + "&invitation_code=" + MyApplication.getInstance().getUserInfo().getInvitationCode();
            }
            // The QR code is 500 pixels with resourceEnd in the middle, and it encodes share_url
            // after StringUtils.toUtf8.
            qrbit = QRCodeUtil.createQRCodeWithLogo(StringUtils.toUtf8(share_url), 500, resourceEnd);
            qrImg.setImageBitmap(qrbit);
        } else {
            mProgressDialog.dismiss();
            // A missing platform authorisation starts the auth flow; tbAuth then requests the link
            // again or closes the screen.
            if (event.getError_code() == ErrorCode.NO_TB_AUTHORIZATION) {
                mAppJumpUtil.authFromTb();
            }
        }
    }

    @Subscribe
    public void onSearchPddEvent(GetPddPromotionUrlEvent event) {
        // A null short URL leaves both the content text and the QR code unset.
        if (!event.getTag().equals(TAG + platform + goodsId)) return;
        if (event.isSuccess()) {
            share_url = event.getResponse().getShort_url();
            if (share_url != null) {
                content.setText("❤️❤️\n" + share_url);
                qrbit = QRCodeUtil.createQRCodeWithLogo(share_url, 500, resourceEnd);
                qrImg.setImageBitmap(qrbit);
            }
        }
    }

    @Subscribe
    public void onGetTbDetail(GetTbDetailEvent event) {
        // Success reveals the scroll view and bottom bar and renders the card; failure shows the
        // no-share layout instead.
        if (!event.getTag().equals(TAG + platform + goodsId)) return;
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            scrollView.setVisibility(View.VISIBLE);
            buttom.setVisibility(View.VISIBLE);
            mTbPddJdDetailResponse = event.getResponse();
            showTbPddJdView();
        } else {
            mProgressDialog.dismiss();
            noShare.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onGetPddDetail(GetPddDetailEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) return;
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            scrollView.setVisibility(View.VISIBLE);
            buttom.setVisibility(View.VISIBLE);
            mTbPddJdDetailResponse = event.getResponse();
            showTbPddJdView();
        } else {
            mProgressDialog.dismiss();
            noShare.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void getJdDetail(GetJdDetailEvent event) {
        // This handler leaves the progress dialog open on success, because getJdToPromote
        // dismisses it later.
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        if (event.isSuccess()) {
            scrollView.setVisibility(View.VISIBLE);
            buttom.setVisibility(View.VISIBLE);
            mTbPddJdDetailResponse = event.getResponse();
            // The promotion request reuses the same tag, so getJdToPromote accepts its result.
            HttpRequestUtil.getJdToPromote(mTbPddJdDetailResponse.getMaterialid(), mTbPddJdDetailResponse.getCouponurl(), TAG + platform + goodsId);
            showTbPddJdView();
        } else {
            mProgressDialog.dismiss();
            noShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the horizontal gallery and fills the card text from mTbPddJdDetailResponse, which the
     * detail handlers set before calling it.
     */
    private void showTbPddJdView() {
        layoutManager = new LinearLayoutManager(this);
        //设置横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageList.setLayoutManager(layoutManager);

        // A null or empty gallery skips the adapter and leaves goodsPic unloaded; the text fields
        // are still filled.
        if (mTbPddJdDetailResponse.getGoods_gallery_urls() != null && mTbPddJdDetailResponse.getGoods_gallery_urls().size() > 0) {
            isChecked = new boolean[mTbPddJdDetailResponse.getGoods_gallery_urls().size()];
            String[] imgs = new String[mTbPddJdDetailResponse.getGoods_gallery_urls().size()];
            for (int i = 0; i < mTbPddJdDetailResponse.getGoods_gallery_urls().size(); i++) {
                imgs[i] = mTbPddJdDetailResponse.getGoods_gallery_urls().get(i);
                if (i == 0) {
                    isChecked[i] = true;
                } else {
                    isChecked[i] = false;
                }
            }
            goodsImgAdapter = new GoodsImgAdapter(this, platform, isChecked);
            imageList.setAdapter(goodsImgAdapter);
            // The adapter receives the URL list as data and a copied array of the same URLs.
            goodsImgAdapter.setNewInstance(mTbPddJdDetailResponse.getGoods_gallery_urls());
            goodsImgAdapter.setImageUrls(imgs);
            // The first gallery image becomes the card picture, centre-cropped.
            Glide.with(mContext).load(mTbPddJdDetailResponse.getGoods_gallery_urls().get(0)).apply(new RequestOptions().centerCrop()).into(goodsPic);
        }
        SpannableString spannableString = null;
        // Platforms 1 and 2 show min_group_price as the selling price and platform 3 shows
        // getPrice; for name "Cup", price 20 and coupon price 15 the title block reads
        // "Cup\n【在售价】20元\n【券后价】15元".
        switch (platform) {
            case 1:
                txtTitle12.setText(mTbPddJdDetailResponse.getGoods_name() + "\n【在售价】" + mTbPddJdDetailResponse.getMin_group_price() + "元" + "\n【券后价】" + mTbPddJdDetailResponse.getCoupon_price() + "元");
                // Shop type "B" picks the Tmall icon, and any other value, including null, picks
                // the Taobao icon.
                if (mTbPddJdDetailResponse.getShop_type() != null && mTbPddJdDetailResponse.getShop_type().equals("B")) {
                    spannableString = TextAndPictureUtil.getText(mContext, R.drawable.icon_tianmao, mTbPddJdDetailResponse.getGoods_name());
                } else {
                    spannableString = TextAndPictureUtil.getText(mContext, R.drawable.icon_taobao, mTbPddJdDetailResponse.getGoods_name());
                }
                break;
            case 2:
                txtTitle12.setText(mTbPddJdDetailResponse.getGoods_name() + "\n【在售价】" + mTbPddJdDetailResponse.getMin_group_price() + "元" + "\n【券后价】" + mTbPddJdDetailResponse.getCoupon_price() + "元");
                spannableString = TextAndPictureUtil.getText(mContext, R.drawable.ic_pinduoduo, mTbPddJdDetailResponse.getGoods_name());
                break;
            case 3:
                txtTitle12.setText(mTbPddJdDetailResponse.getGoods_name() + "\n【在售价】" + mTbPddJdDetailResponse.getPrice() + "元" + "\n【券后价】" + mTbPddJdDetailResponse.getCoupon_price() + "元");
                spannableString = TextAndPictureUtil.getText(mContext, R.drawable.jd_icon, mTbPddJdDetailResponse.getGoods_name());
                break;
            default:
                break;
        }
        goodsName.setText(spannableString);
        price.setText("￥" + mTbPddJdDetailResponse.getCoupon_price());
        // The coupon badge is shown only when the discount is present and parses to a non-zero
        // number; "0" or null hides it.
        if (mTbPddJdDetailResponse.getCoupon_discount() != null && Double.valueOf(mTbPddJdDetailResponse.getCoupon_discount()) != 0) {
            quanLayout.setVisibility(View.VISIBLE);
            quan.setText(StringUtils.remove0(mTbPddJdDetailResponse.getCoupon_discount()));
        } else {
            quanLayout.setVisibility(View.GONE);
        }
        sales.setText("已有" + mTbPddJdDetailResponse.getSold_quantity() + "人抢购");
    }

    @Subscribe
    public void getJdToPromote(GetJdToPromoteEvent event) {
        // This result is the last one on the platform 3 path, so it dismisses the progress dialog.
        if (!event.getTag().equals(TAG + platform + goodsId)) return;
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            getJdLink = event.getResponse();
            if (getJdLink != null) {
                // The short URL becomes both the link text and the QR code content.
                content.setText("❤️❤️\n" + getJdLink.getShortURL());
                share_url = getJdLink.getShortURL();
                qrbit = QRCodeUtil.createQRCodeWithLogo(share_url, 500, resourceEnd);
                qrImg.setImageBitmap(qrbit);
            }
        }
    }

    /**
     * The gallery list is bound here and set up by showTbPddJdView.
     */
    @BindView(R.id.image_list)
    RecyclerView imageList;

    /**
     * Events are matched by platform only, not by tag; a success event marks the card as selected,
     * and any other event adds its image URL once.
     */
    @Subscribe
    public void shareImageChecked(ShareImageChecked event) {
        if (event.getPlatform() != platform) return;
        if (event.isSuccess()) {
            first_one_checked = true;
        } else {
            if (!shareImages.contains(event.getImageUrl())) {
                shareImages.add(event.getImageUrl());
            }
        }
    }

    /**
     * A success event unmarks the card; any other event removes its image URL when present.
     */
    @Subscribe
    public void shareImageUnChecked(ShareImageUnChecked event) {
        if (event.getPlatform() != platform) return;
        if (event.isSuccess()) {
            first_one_checked = false;
        } else {
            if (shareImages.contains(event.getImageUrl())) {
                shareImages.remove(event.getImageUrl());
            }
        }
    }

    /**
     * Runs after the storage permissions are granted; the worker thread builds bitmap_list and
     * starts one save per bitmap.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void getSD() {
        mProgressDialog.setMessage("保存中");
        mProgressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap_list = new ArrayList<>();
                // The card snapshot goes first and selected URLs follow in selection order, so
                // card plus [a, b] gives [card, a, b], which the reverse below turns into [b, a,
                // card].
                if (first_one_checked) {
                    mbitmap = BitmapUtils.convertViewToBitmap(shareLayout);
                    bitmap_list.add(mbitmap);
                }
                if (shareImages != null && shareImages.size() > 0) {
                    for (int i = 0; i < shareImages.size(); i++) {
                        Bitmap bitmap = BitmapUtils.returnBitMap(shareImages.get(i));
                        bitmap_list.add(bitmap);
                    }
                }
                Collections.reverse(bitmap_list);
                for (int i = 0; i < bitmap_list.size(); i++) {
                    // share_type 5 is SHARE_QZONE, which uses the share-image save call; every
                    // other type uses the plain save call.
                    if (share_type == 5) {
                        // The file name is the current milliseconds followed by the index, so
                        // millis 1000 and index 2 give "10002.jpg", which keeps names apart within
                        // one run.
                        FileUtil.saveBitmapShareImage(bitmap_list.get(i), String.valueOf(System.currentTimeMillis()) + i + ".jpg", TAG, 2);
                    } else {
                        FileUtil.saveBitmapImage(bitmap_list.get(i), String.valueOf(System.currentTimeMillis()) + i + ".jpg", TAG);
                    }
                }
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
            String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the generated dispatcher call getSD, refuseSD or askNoMoreSD.
        ShareGoodsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void refuseSD() {
        ToastUtil.showToast("存储权限被拒绝，保存图片失败");
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void askNoMoreSD() {
        ToastUtil.showToast("存储权限被拒绝，保存图片失败");
    }

    /**
     * Failed saves still increase pic_num, so a run finishes even when a save fails; with 3
     * bitmaps and one failure, pic_num reaches 3 and shareLocalUri holds 2 URIs.
     */
    @Subscribe
    public void saveImage(SaveImageEvent event) {
        if (!event.getTag().equals(TAG)) return;
        pic_num++;
        if (event.isSuccess()) {
            if (shareLocalUri == null) {
                shareLocalUri = new ArrayList<>();
            }
            shareLocalUri.add(event.getUri());
        }
        // bitmap_list is set by getSD, so a result with tag TAG that arrives before any share run
        // has started would find it null.
        if (pic_num == bitmap_list.size()) {
            mProgressDialog.dismiss();
            switch (share_type) {
                // The Qzone type takes no action in this handler; shareImage is the handler that
                // publishes to Qzone.
                case SHARE_QZONE:
                    break;
                case SHARE_WECHAT:
                    ShareUtils.sharePicToFriendNoSDK(this, shareLocalUri);
                    break;
                // Moments and local save both end in the saved dialog, which gets share_type; its
                // button calls getWechatApi and then closes the dialog.
                case SHARE_WECHAT_CIRCLE:
                case SHARE_SAVE:
                    saveImgDialog = new SaveVideoDialog(ShareGoodsActivity.this, "图片已保存到相册",
                            com.mivavia.lovediscount.R.style.Dialog, share_type);
                    // The callback is registered through the SaveVideoDialog class rather than on
                    // the saveImgDialog instance.
                    SaveVideoDialog.onClickCallBack(new SaveVideoDialog.ClickCallBack() {
                        @Override
                        public void clickCallBack() {
                            mAppJumpUtil.getWechatApi();
                            saveImgDialog.dismiss();
                        }
                    });
                    saveImgDialog.show();
                    break;
                case SHARE_QQ:
                    ShareUtils.sharePicToQQFriendNoSDK(this, shareLocalUri);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works like saveImage but collects file paths, then publishes them to Qzone with the title
     * block and link text as the summary.
     */
    @Subscribe
    public void shareImage(ShareImageEvent event) {
        if (!event.getTag().equals(TAG)) return;
        pic_num++;
        if (event.isSuccess()) {
            arrayList.add(event.getPath());
        }
        if (pic_num == bitmap_list.size()) {
            mProgressDialog.dismiss();
            Bundle params = new Bundle();
            // The value 3 is sent as req_type together with the summary and the imageUrl path
            // list.
            params.putInt("req_type", 3);
            params.putString("summary", txtTitle12.getText().toString() + "\n" + content.getText().toString());
            params.putStringArrayList("imageUrl", arrayList);
            MyApplication.getTencent().publishToQzone(this, params, new BaseUiListener());
        }
    }

    /**
     * The card snapshot is also stored in bitmap_list, so the isRecycled checks keep it from being
     * recycled twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mbitmap != null && !mbitmap.isRecycled()) {
            mbitmap.recycle();
        }
        if (qrbit != null && !qrbit.isRecycled()) {
            qrbit.recycle();
        }
        if (bitmap_list != null && bitmap_list.size() > 0) {
            for (int i = 0; i < bitmap_list.size(); i++) {
                if (bitmap_list.get(i) != null && !bitmap_list.get(i).isRecycled()) {
                    bitmap_list.get(i).recycle();
                }
            }
        }
        System.gc();
    }

    /**
     * There is no tag check; success requests the link again with the same tag so getTbLink
     * handles it, and failure closes the screen.
     */
    @Subscribe
    public void tbAuth(TbAuthEvent event) {
        if (event.isSuccess()) {
            HttpRequestUtil.getTbLink(goodsId, TAG + platform + goodsId);
        } else {
            finish();
        }
    }
    /**
     * Copies the friend-circle text only when it has loaded and is non-empty, then offers to open
     * WeChat.
     */
    @OnClick(R.id.copywriting)
    public void onViewClicked() {//复制文案
        if (friendTextResponse != null && !TextUtils.isEmpty(friendTextResponse.getText())) {
            StringUtils.setTextJqb(friendTextResponse.getText());

            CommonDialog commonDialog = new CommonDialog(this,
                    R.style.Dialog, "朋友圈文案已复制,快去分享吧！", "取消", "去分享");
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

        }
    }
}
