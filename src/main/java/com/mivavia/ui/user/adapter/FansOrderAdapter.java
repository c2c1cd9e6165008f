/*
 * Binds fan order records into fans_order_item rows of a paged list. A type code picks the store
 * icon, and a status code picks both the label text and its color. The avatar is loaded with a
 * fallback image. The price and reward are formatted through StringUtils.remove0. Tapping the
 * order number hands that order's id to StringUtils.setTextJqb and shows a toast.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.FansOrdersResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FansOrderAdapter extends BaseQuickAdapter<FansOrdersResponse.OrdersBean, BaseViewHolder>
        implements LoadMoreModule {

    private Context mContext;
    private AppJumpUtil mNavigator;

    public FansOrderAdapter(Context context) {
        super(R.layout.fans_order_item);
        this.mContext = context;
        mNavigator = new AppJumpUtil(mContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansOrdersResponse.OrdersBean item) {
        // Codes 2, 11 and 12 share one drawable. A type outside 0-4, 11 and 12 leaves the icon a
        // recycled holder showed before.
        switch (item.getType()) {
            case 0:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.icon_taobao);
                break;
            case 1:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.ic_pinduoduo);
                break;
            case 2:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.jd_icon);
                break;
            case 3:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.meituan_icon);
                break;
            case 4:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.eleme_icon);
                break;
            case 11:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.jd_icon);
                break;
            case 12:
                holder.setImageResource(R.id.shop_type_icon, R.drawable.jd_icon);
                break;
        }

        // Only statuses 0, 1, 2 and 9 set the text and color. Any other code keeps the label and
        // color from the holder's earlier bind.
        switch (item.getStatus()) {
            case 0://下单
                holder.setText(R.id.order_status, "已付款");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.common_red_l));
                break;
            case 1://确认
                holder.setText(R.id.order_status, "已确认");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.common_red));
                break;
            case 2://到账
                holder.setText(R.id.order_status, "已到账");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.fontBlackColor));
                break;
            case 9://失效
                holder.setText(R.id.order_status, "已失效");
                holder.setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.fontGrayColor));
                break;
        }

        // The label is joined to the payment time with no separator between them.
        holder.setText(R.id.order_time, "下单时间" + item.getPaymentTime());
        RoundImageView img = holder.getView(R.id.fans_pic);
        // For a null or empty URL the load is skipped and default_user is shown. Placeholder and
        // error both use default_user.
        if(!TextUtils.isEmpty(item.getAvatar())){
            Glide.with(mContext)
                    .asDrawable()
                    .load(item.getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.default_user).error(R.drawable.default_user))
                    .into(img);
        } else {
            // Clearing cancels any pending Glide request on this recycled view, so an earlier
            // avatar load cannot replace default_user once it finishes.
            Glide.with(mContext).clear(img);
            img.setImageResource(R.drawable.default_user);
        }

        holder.setText(R.id.fans_name, item.getNickName());
        // The price is turned into text, passed through StringUtils.remove0, and then prefixed
        // with the ￥ sign.
        holder.setText(R.id.price, "￥"+StringUtils.remove0(item.getPrice()+""));
        holder.setText(R.id.order_no, item.getRealOrderId());
        // A new listener is set on every bind and replaces the old one. It captures this bind's
        // item, so a recycled row always passes its current order id.
        holder.getView(R.id.order_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.setTextJqb(item.getRealOrderId());
                ToastUtil.showToast("已复制");
            }
        });
        // Bounty type 10 labels the score in 金豆, and every other type labels it in 金币.
        if(item.getBountyType()==10){
            holder.setText(R.id.score, StringUtils.remove0(item.getScore())+"金豆");
        }else{
            holder.setText(R.id.score, StringUtils.remove0(item.getScore())+"金币");
        }

    }
}
