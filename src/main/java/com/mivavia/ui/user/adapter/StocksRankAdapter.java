/*
 * Fills the rows of a ranking list in R.layout.stock_rank_item. The first three adapter positions
 * show a medal image instead of a number, and later rows show the record's rank value. Name,
 * stocks and score are set as text, and the avatar loads through Glide with a default image.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.StocksRankResponse;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class StocksRankAdapter extends BaseQuickAdapter<StocksRankResponse.YesterdayBean.RanksBean, BaseViewHolder> {

  private Context mContext;

  public StocksRankAdapter(Context mContext) {
    super(R.layout.stock_rank_item);
    this.mContext = mContext;
  }

  /**
   * Medal drawables, indexed by adapter position 0 to 2.
   */
  private int[] ids = {R.drawable.one, R.drawable.two, R.drawable.three};

  @Override
  protected void convert(@NotNull final BaseViewHolder holder, StocksRankResponse.YesterdayBean.RanksBean ranksBean) {
    // Uses the row's position, not the record's rank field. Position 0 shows ids[0] even if
    // getRank() returns something else, and position 3 onward shows getRank() as text.
    final int p = holder.getAdapterPosition();
    if (p < 3) {
      holder.setGone(R.id.rank_img, false);
      holder.setGone(R.id.rank_id, true);
      holder.setImageResource(R.id.rank_img, ids[p]);
    } else {
      holder.setGone(R.id.rank_img, true);
      holder.setGone(R.id.rank_id, false);
      holder.setText(R.id.rank_id, ranksBean.getRank() + "");
    }

    holder.setText(R.id.rank_name, ranksBean.getNickName());
    // Both numbers are made into strings before StringUtils.remove0 formats them.
    holder.setText(R.id.stocks_num, StringUtils.remove0(ranksBean.getStocks() + ""));
    holder.setText(R.id.golden_num, StringUtils.remove0(ranksBean.getScore() + ""));

    final RoundImageView imgView = holder.getView(R.id.rank_pic);
    if (TextUtils.isEmpty(ranksBean.getAvatar())) {
      // Clears any pending request on this reused view first, so an earlier load can't later
      // replace the default avatar.
      Glide.with(mContext).clear(imgView);
      imgView.setImageResource(R.drawable.default_user);
    } else {
      // The request is bound to the view, so a reused row replaces its earlier load. The default
      // avatar is shown while loading and on error.
      Glide.with(mContext).asDrawable().load(ranksBean.getAvatar()).apply(new RequestOptions().error(R.drawable.default_user).placeholder(R.drawable.default_user)).into(imgView);

    }

  }

}
