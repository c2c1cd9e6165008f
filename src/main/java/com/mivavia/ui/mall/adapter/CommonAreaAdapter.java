/*
 * Lists region entries by name. Entries whose status flag is set are coloured red (#FF5543) and
 * the rest dark grey (#333333). The caller supplies the layout, which must contain a view with the
 * id textview.
 */
package com.mivavia.ui.mall.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.GetSysAddressList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommonAreaAdapter extends BaseQuickAdapter<GetSysAddressList.RegionBean, BaseViewHolder> {
    public CommonAreaAdapter(int layoutResId, @Nullable List<GetSysAddressList.RegionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSysAddressList.RegionBean item) {
        helper.setText(R.id.textview, item.getName());
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#FF5543" : "#333333"));
    }
}
