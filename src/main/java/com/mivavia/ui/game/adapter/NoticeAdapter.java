/*
 * Renders notice rows into the item_notice layout (title, subtitle and creation time) and opens a
 * notice's detail page when its row is tapped. It implements LoadMoreModule, which turns on
 * BaseQuickAdapter's load-more support for paged lists.
 */
package com.mivavia.ui.game.adapter;

import android.content.Context;
import android.view.View;

import com.mivavia.lovediscount.R;
import com.mivavia.model.game.NoticeListResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NoticeAdapter extends BaseQuickAdapter<NoticeListResponse.NoticesBean, BaseViewHolder>
    implements LoadMoreModule {
  private AppJumpUtil mAppJumpUtil;
  private Context     mContext;

  public NoticeAdapter(Context context) {
    super(R.layout.item_notice);
    // One AppJumpUtil is built from the given context and shared by every row's click handler.
    mAppJumpUtil = new AppJumpUtil(context);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, NoticeListResponse.NoticesBean item) {

    helper.getAdapterPosition();
    helper.setText(R.id.title, item.getTitle());
    helper.setText(R.id.describe, item.getSubTitle());
    helper.setText(R.id.time, item.getCreatedTime());

    // A new listener is set on each bind, replacing the previous item's, so a recycled row always
    // opens the item it currently shows.
    helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mAppJumpUtil.gotoNoticeDetail(item);
      }
    });
  }
}
