/*
 * Binds mall orders to list rows. Each row hides four views this list never uses and loads the
 * goods image with a drawable fallback. It shows the time, title and price, then uses the status
 * code to choose the label, its colour and whether the logistics row and confirm-receipt button
 * appear. Tapping the tracking number passes it to StringUtils.setTextJqb and shows a notice.
 * Confirming receipt asks first, then shows the hosting activity's progress dialog and sends the
 * receipt request for the order.
 */
package com.mivavia.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.ConfirmGoods;
import com.mivavia.model.mall.MallOrderListResponse;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.mall.MallOrderActivity;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.CustomRoundAngleImageView;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MallOrderAdapter extends BaseQuickAdapter<MallOrderListResponse.OrdersBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    private AppJumpUtil mNavigator;

    /**
     * The context must be a MallOrderActivity, because the confirm-receipt handler casts it to
     * reach its progress dialog.
     */
    public MallOrderAdapter(Context context) {
        super(R.layout.order_item);
        this.mContext = context;
        mNavigator = new AppJumpUtil(context);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MallOrderListResponse.OrdersBean item) {
        final MallOrderListResponse.OrdersBean data = item;

        // setGone with true hides the view; these four are hidden for every order, whatever its
        // status.
        viewHolder.setGone(R.id.shop_type_icon, true);
        viewHolder.setGone(R.id.time_type, true);
        viewHolder.setGone(R.id.goods_num, true);
        viewHolder.setGone(R.id.fl_layout, true);

        viewHolder.setText(R.id.order_time, data.getCreatedTime());
        CustomRoundAngleImageView goods_pic = viewHolder.getView(R.id.goods_pic);
        String imageUrl = data.getImage();
        // An empty or null URL loads the default drawable directly. Otherwise the same drawable
        // serves as placeholder and error image.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon_home_list)
                    .error(R.drawable.default_icon_home_list);
            Glide.with(mContext).load(imageUrl).apply(options).into(goods_pic);
        } else {
            Glide.with(mContext).load(R.drawable.default_icon_home_list).into(goods_pic);
        }


        viewHolder.setText(R.id.goods_name, data.getGoodsTitle());
        // The price is prefixed with the yuan sign after trailing zeros are handled by remove0.
        viewHolder.setText(R.id.goods_price, "￥" + StringUtils.remove0("" + data.getPrice()));

        // Codes 0, 1 and 9 hide the divider, the logistics row and the confirm area. Code 2 shows
        // all three, and code 3 shows the logistics row without the confirm area. Any other code
        // changes none of these, so a recycled row keeps the previous order's visibility, label
        // and colour.
        switch (data.getStatus()) {
            case 0: //0待支付1已支付2待收货3已完成（显示物流单号）
                viewHolder.setGone(R.id.line, true);
                viewHolder.setGone(R.id.no_layout, true);
                viewHolder.setGone(R.id.confirm_receipt_layout, true);
                viewHolder.setText(R.id.order_status, "待支付");
                viewHolder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.common_red_l));
                break;
            case 1:
                viewHolder.setGone(R.id.line, true);
                viewHolder.setGone(R.id.no_layout, true);
                viewHolder.setGone(R.id.confirm_receipt_layout, true);

                viewHolder.setText(R.id.order_status, "已支付");
                viewHolder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.common_red));
                break;
            case 2:
                viewHolder.setGone(R.id.line, false);
                viewHolder.setGone(R.id.no_layout, false);
                viewHolder.setGone(R.id.confirm_receipt_layout, false);
                // The carrier name plus a full-width colon labels the tracking number that
                // follows.
                viewHolder.setText(R.id.sn_txt, data.getExpress() + "：");
                viewHolder.setText(R.id.order_no, data.getExpressNo());
                viewHolder.setText(R.id.order_status, "待收货");
                viewHolder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.common_red));
                break;
            case 3:
                viewHolder.setGone(R.id.line, false);
                viewHolder.setGone(R.id.no_layout, false);
                viewHolder.setGone(R.id.confirm_receipt_layout, true);
                viewHolder.setText(R.id.sn_txt, data.getExpress() + "：");
                viewHolder.setText(R.id.order_no, data.getExpressNo());
                viewHolder.setText(R.id.order_status, "已完成");
                viewHolder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.fontBlackColor));
                break;
            case 9:
                viewHolder.setGone(R.id.line, true);
                viewHolder.setGone(R.id.no_layout, true);
                viewHolder.setGone(R.id.confirm_receipt_layout, true);
                viewHolder.setText(R.id.order_status, "已失效");
                viewHolder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.fontGrayColor));
                break;
        }

        // The listener is set whatever the status, and it reads the tracking number of the order
        // currently bound.
        viewHolder.getView(R.id.order_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringUtils.setTextJqb(data.getExpressNo());
                ToastUtil.showToast("已复制");
            }
        });

        viewHolder.getView(R.id.confirm_receipt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommonDialog dialog = new CommonDialog(mContext,
                        R.style.Dialog, "您确认要收货吗？", "取消", "确认");
                dialog.setOnBtnClick(new CommonDialog.BtnClick() {
                    @Override
                    public void cancelClick() {
                        dialog.dismiss();
                    }

                    // Confirming shows the activity's progress dialog, posts the receipt request
                    // built from this order's id, then closes the dialog; cancel only closes it.
                    @Override
                    public void sureClick() {
                        ((MallOrderActivity) mContext).mProgressDialog.show();
                        HttpRequestUtil.postReceipt(new ConfirmGoods(data.getOrderId()));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }
}
