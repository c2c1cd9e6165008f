/*
 * Binds each sign-in day into sign_item. The double badge and the signed mark are visible only
 * when their flags are set, and the amount is prefixed with a plus sign.
 */
package com.mivavia.ui.game.adapter;

import android.content.Context;

import com.mivavia.lovediscount.R;
import com.mivavia.model.home.SignListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SignAdapter extends BaseQuickAdapter<SignListResponse.ListBean, BaseViewHolder> {

  private Context mContext;

  public SignAdapter(Context context) {
    super(R.layout.sign_item);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, SignListResponse.ListBean item) {
    helper.getAdapterPosition();

    helper.setVisible(R.id.fanbei, item.isIsDouble());
    helper.setVisible(R.id.signed, item.isIsSignIn());
    if (item.isIsDouble()) {
      // Badge text is set only when the badge is shown; a hidden badge on a recycled row keeps
      // stale text unseen.
      helper.setText(R.id.fanbei, item.getDoubleMark());
    }
    helper.setText(R.id.day, item.getMark());
    // For example, an amount of 10 is shown as "+10".
    helper.setText(R.id.amount, "+" + item.getAmount());

    helper.setVisible(R.id.signed, item.isIsSignIn());
  }
}
