/*
 * Shows one recommended product (picture, name, price, coupon amount and reward) and lets the user
 * either open its detail page or request a link to buy it. Tapping buy shows the jump view and
 * sends a request chosen by goods_type. The reply arrives later as a bus event. Each @Subscribe
 * handler accepts only events whose tag was built from this dialog's type and goods id, hides the
 * jump view, and on success opens the link and dismisses. The dialog registers on the bus in
 * onCreate and unregisters in dismiss, which also finishes the host Activity, so the context must
 * be an Activity.
 */
package com.mivavia.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.mivavia.bus.AndroidBus;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.goods.GetJdToPromoteEvent;
import com.mivavia.event.goods.GetPddPromotionUrlEvent;
import com.mivavia.event.goods.GetTbLinkEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.http.api.ErrorCode;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.SquareImageView;
import com.mivavia.util.AppUtils;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

public class GuessGoodsDialog extends Dialog {
    /**
     * Prefix of the request tag TAG + goods_type + goods id; for example, type 2 and id "123" give
     * "GuessGoodsDialog2123".
     */
    public final static String TAG="GuessGoodsDialog";
    private Context context;
    private TbPddJdDetailResponse response;
    private SquareImageView goods_pic;
    private TextView goods_name;
    private TextView vouchers,price,buy_now,look_info;
    private ImageView cloose;
    /**
     * Chooses both the request sent by buy_now and the detail page opened by look_info.
     */
    private int goods_type;
    /**
     * Shown while a link request is outstanding, and hidden again by whichever handler receives
     * the matching reply.
     */
    private LinearLayout jump;
    private AppJumpUtil mAppJumpUtil;
    protected AndroidBus mBus;
    private LinearLayout vouchers_layout;

    public GuessGoodsDialog(Context context, int goods_type,TbPddJdDetailResponse response) {
        super(context, R.style.Dialog);
        this.context = context;
        this.response = response;
        this.goods_type = goods_type;
        mAppJumpUtil=new AppJumpUtil(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guess_goods_dialog);
        mBus = BusProvider.getInstance();
        // Registered before any request can be sent, so replies to buy_now reach the handlers
        // below.
        mBus.register(this);//注册事件
        initView();
        initData();
    }

    private void initView() {
        // The back key cannot close the dialog; it closes through the close icon, the detail
        // action or a successful link.
        setCancelable(false);
        jump = findViewById(R.id.jump);
        jump.setVisibility(View.GONE);
        goods_pic = findViewById(R.id.goods_pic);
        goods_name = findViewById(R.id.goods_name);
        vouchers = findViewById(R.id.vouchers);
        price = findViewById(R.id.price);
        buy_now = findViewById(R.id.buy_now);
        look_info = findViewById(R.id.look_info);
        cloose = findViewById(R.id.cloose);
        vouchers_layout=findViewById(R.id.vouchers_layout);
        cloose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        look_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // 1:淘宝 2:拼多多 3:京东
                mAppJumpUtil.gotoGoodsDetail(goods_type,response.getGoods_id());
                // Dismissing here also finishes the host Activity.
                dismiss();
            }
        });
        buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump.setVisibility(View.VISIBLE);
                // A goods_type other than 1, 2 or 3 sends no request and leaves the jump view
                // showing.
                switch (goods_type){
                    case 1:
                        HttpRequestUtil.getTbLink(response.getGoods_id(),TAG+goods_type+response.getGoods_id());
                        break;
                    case 2:
                        HttpRequestUtil.getPddPromotionUrl(response.getGoods_id(),TAG+goods_type+response.getGoods_id());
                        break;
                    case 3:
                        // This branch sends the material id and coupon URL instead of the goods
                        // id, but the tag still uses the goods id, so the reply matches.
                        HttpRequestUtil.getJdToPromote(response.getMaterialid(),response.getCouponurl(),TAG+goods_type+response.getGoods_id());
                        break;
                }
            }
        });
    }

    private void initData() {
        Glide.with(context)
                .load(response.getGoods_thumbnail_url())
                .into(goods_pic);
        price.setText("￥ "+ StringUtils.remove0(response.getCoupon_price()+""));
        vouchers.setText(StringUtils.remove0(response.getCoupon_discount())+"元");
        // A coupon discount that parses to zero hides the whole voucher row.
        if (Double.valueOf(response.getCoupon_discount())==0){
            vouchers_layout.setVisibility(View.GONE);
        }else {
            vouchers_layout.setVisibility(View.VISIBLE);
        }
        goods_name.setText(response.getGoods_name());
        buy_now.setText("购买奖"+ AppUtils.getRealGolden(response.getPromotion())+"金币");
    }

    @Override
    public void dismiss() {
        // Unregistering first stops late replies from reaching a closing dialog.
        mBus.unregister(this);
        ((Activity) context).finish();
        super.dismiss();
    }

    @Subscribe
    public void onGetPddPromotionUrlEvent(GetPddPromotionUrlEvent getPddPromotionUrlEvent){
        // Replies for other dialogs or other goods travel on the same bus, so events with a
        // different tag are ignored.
        if (!getPddPromotionUrlEvent.getTag().equals(TAG+goods_type+response.getGoods_id())){
            return;
        }
        jump.setVisibility(View.GONE);
        // On failure the dialog stays open with a toast, so the user can tap buy again.
        if (getPddPromotionUrlEvent.isSuccess()){
            mAppJumpUtil.gotoCommonWebView(getPddPromotionUrlEvent.getResponse().getMobile_url(),"with_title","跳转拼多多",false,false,null,null,0,null);
            dismiss();
        }else {
            ToastUtil.showToast("数据异常，请稍后重试");
        }
    }

    @Subscribe
    public void getTbLink(GetTbLinkEvent getTbLinkEvent){
        if (!getTbLinkEvent.getTag().equals(TAG+goods_type+response.getGoods_id())){
            return;
        }
        jump.setVisibility(View.GONE);
        if (getTbLinkEvent.isSuccess()){
            // A successful reply with no coupon URL counts as sold out: the toast shows and the
            // dialog stays open.
            if (getTbLinkEvent.getGetTbLink().getCoupon_url()==null || getTbLinkEvent.getGetTbLink().getCoupon_url().trim().equals("")){
                ToastUtil.showToast("该产品已售罄");
                return;
            }
            mAppJumpUtil.gotoTb(getTbLinkEvent.getGetTbLink().getCoupon_url(),null,new WebViewClient(), AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
            dismiss();
        }else {
            // Only the missing-authorization error starts an authorization step. Any other failure
            // leaves the dialog open with the jump view hidden.
            if (getTbLinkEvent.getError_code()==ErrorCode.NO_TB_AUTHORIZATION){
                mAppJumpUtil.authFromTb();
            }
        }
    }

    @Subscribe
    public void getJdToPromote(GetJdToPromoteEvent getJdToPromoteEvent){
        // This check uses equals, so only the exact tag of this dialog matches.
        if (!getJdToPromoteEvent.getTag().equals(TAG+goods_type+response.getGoods_id())){
            return;
        }
        jump.setVisibility(View.GONE);
        if (getJdToPromoteEvent.isSuccess()){
            mAppJumpUtil.gotoJd(getJdToPromoteEvent.getResponse().getShortURL(),false);
            dismiss();
        }else {
            ToastUtil.showToast("数据异常，请稍后重试");
        }
    }
}
