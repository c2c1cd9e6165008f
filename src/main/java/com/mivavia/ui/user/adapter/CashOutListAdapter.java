/*
 * Binds withdrawal history records into item_cash_out_history rows of a paged list, and
 * LoadMoreModule lets the list take load-more pages. Each row gets an account-type icon, the
 * creation time, the account, the amount and a status label. Only failed records open the reason
 * row. Each status branch writes both the label and the visibility of the reason row, so a
 * recycled row shows no leftover failure reason.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.WithdrawHistoryResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CashOutListAdapter extends BaseQuickAdapter<WithdrawHistoryResponse.RecordBean, BaseViewHolder>
        implements LoadMoreModule {

    private Context mContext;
    private AppJumpUtil mNavigator;

    public CashOutListAdapter(Context context) {
        super(R.layout.item_cash_out_history);
        this.mContext = context;
        mNavigator = new AppJumpUtil(mContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawHistoryResponse.RecordBean item) {
        int adapterPosition = holder.getAdapterPosition();

        ImageView imgCover = holder.getView(R.id.img_cover);

        // Only account types 0 and 1 set an icon. For any other value img_cover is not touched, so
        // a recycled row keeps the icon it showed last.
        if (item.getAccountType() == 0) {
            //微信
            imgCover.setImageResource(R.drawable.wechat_cash_icon);
        } else if (item.getAccountType() == 1) {
            //支付宝
            imgCover.setImageResource(R.drawable.ic_alipay);
        }

        //时间
        holder.setText(R.id.txt_time, item.getCreatedTime());
        //账号
        holder.setText(R.id.txt_account, item.getAccount());
        //到账金额
        holder.setText(R.id.txt_money, item.getAmount() + "");
        //状态
        switch (item.getStatus()) {
            // Statuses 0 and 1 both show the in-progress label and hide the reason row, and 2
            // shows success. Any other code, including unknown or negative ones, falls to default
            // and is shown as failed.
            case 0:
                //处理中
                holder.setText(R.id.txt_status, "提现中");
                holder.getView(R.id.layout_reason).setVisibility(View.GONE);
                break;
            case 1:
                holder.setText(R.id.txt_status, "提现中");
                holder.getView(R.id.layout_reason).setVisibility(View.GONE);
                break;
            case 2:
                holder.setText(R.id.txt_status, "提现成功");
                holder.getView(R.id.layout_reason).setVisibility(View.GONE);
                break;
            // On failure the reason row is shown whether or not a remark exists. Its text is
            // cleared when the remark is empty.
            default:
                if (!TextUtils.isEmpty(item.getRemark())) {
                    //失败原因
                    holder.setText(R.id.txt_reason, item.getRemark());
                }
                holder.setText(R.id.txt_status, "提现失败");
                if (!TextUtils.isEmpty(item.getRemark())) {
                    //失败原因
                    holder.setText(R.id.txt_reason, item.getRemark());
                } else {
                    holder.setText(R.id.txt_reason, "");
                }
                holder.getView(R.id.layout_reason).setVisibility(View.VISIBLE);
                break;
        }
    }
}
