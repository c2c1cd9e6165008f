/*
 * Fills one row of R.layout.order_item from an order record and wires its clicks. The type code
 * picks the platform icon. The status code picks the time label, which time to show, and the
 * status text and colour. The goods image loads through Glide, and the name, count, price, coins
 * and order number are set as text. A row click opens goods detail through AppJumpUtil for types 0
 * to 2 only. A tap on the order number copies it and shows a toast.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.MyOrderListResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.CustomRoundAngleImageView;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * LoadMoreModule lets the hosting screen reach this adapter's getLoadMoreModule() for paged
 * loading.
 */
public class OrderAdapter extends BaseQuickAdapter<MyOrderListResponse.OrdersBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    /**
     * Built once from the constructor's context and shared by every row's click handler.
     */
    private AppJumpUtil mNavigator;

    public OrderAdapter(Context context) {
        super(R.layout.order_item);
        this.mContext = context;
        this.mNavigator = new AppJumpUtil(context);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MyOrderListResponse.OrdersBean item) {

        // Types 2, 11 and 12 all show the same icon. Any type not listed sets no icon in this
        // bind.
        switch (item.getType()) {

            case 0:  //淘宝
                holder.setImageResource(R.id.shop_type_icon, R.drawable.icon_taobao);
                break;
            case 1:  //拼多多
                holder.setImageResource(R.id.shop_type_icon, R.drawable.ic_pinduoduo);
                break;
            case 2://京东
                holder.setImageResource(R.id.shop_type_icon, R.drawable.jd_icon);
                break;
            case 3://美团
                holder.setImageResource(R.id.shop_type_icon, R.drawable.meituan_icon);
                break;
            case 4://饿了吗
                holder.setImageResource(R.id.shop_type_icon, R.drawable.eleme_icon);
                break;
            case 11://京东
                holder.setImageResource(R.id.shop_type_icon, R.drawable.jd_icon);
                break;
            case 12:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.jd_icon);
                break;
        }

        // Statuses 0 and 9 show the payment time, while 1 and 2 show the earning time. Any other
        // status sets none of these three views in this bind.
        switch (item.getStatus()) {

            case 0:   //已付款
                holder.setText(R.id.time_type, "下单时间");
                holder.setText(R.id.order_time, item.getPaymentTime());
                holder.setText(R.id.order_status, "已付款");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.common_red_l));
                break;
            case 1:  //即将到账
                holder.setText(R.id.time_type, "即将到账时间");
                holder.setText(R.id.order_time, item.getEarningTime());
                holder.setText(R.id.order_status, "即将到账");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.common_red));
                break;
            case 2:  //到账
                holder.setText(R.id.time_type, "到账时间");
                holder.setText(R.id.order_time, item.getEarningTime());
                holder.setText(R.id.order_status, "已到账");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.fontBlackColor));
                break;
            case 9:  //订单失效
                holder.setText(R.id.time_type, "下单时间");
                holder.setText(R.id.order_time, item.getPaymentTime());
                holder.setText(R.id.order_status, "已失效");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.fontGrayColor));
                break;

        }


        CustomRoundAngleImageView RoundAngleImageView = holder.getView(R.id.goods_pic);
        // A non-empty URL loads with the default image as placeholder and error image. An empty
        // one still goes through Glide, so that request replaces any earlier load bound to the
        // same view.
        if (!TextUtils.isEmpty(item.getGoodsImg())) {
            Glide.with(mContext)
                    .load(item.getGoodsImg())
                    .apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list))
                    .into(RoundAngleImageView);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.default_icon_home_list)
                    .into(RoundAngleImageView);
        }
        holder.setText(R.id.goods_name, item.getGoodsName());
        holder.setText(R.id.goods_num, "x" + item.getGoodsNum());
        // The price is made into a string first, because StringUtils.remove0 takes a string.
        holder.setText(R.id.goods_price, "￥" + StringUtils.remove0("" + item.getPrice()));
        holder.setText(R.id.txt_qq_coin, item.getScore() + "金币");
        holder.setText(R.id.order_no, item.getRealOrderId());

        // The listener is set on every bind and captures this bind's item, so a reused row opens
        // the order it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 passes 1, type 1 passes 2 and type 2 passes 3. Any other type does
                // nothing on click.
                switch (item.getType()) {
                    case 0:
                        mNavigator.gotoGoodsDetail(1, item.getGoodsId());
                        break;
                    case 1:
                        mNavigator.gotoGoodsDetail(2, item.getGoodsId());
                        break;
                    case 2:
                        mNavigator.gotoGoodsDetail(3, item.getGoodsId());
                        break;
                }

            }
        });
        holder.getView(R.id.order_no).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The copied text is the same order id shown in the tapped view.
                StringUtils.setTextJqb(item.getRealOrderId());
                ToastUtil.showToast("已复制");
            }
        });
    }


}
