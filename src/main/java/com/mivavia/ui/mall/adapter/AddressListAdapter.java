/*
 * Renders each Address as a list row showing consignee and mobile, with a default badge shown only
 * for default addresses. The full address is joined from province, city, county and street.
 * Tapping the edit view opens the address editor for that row's item with code 1.
 */
package com.mivavia.ui.mall.adapter;

import android.content.Context;
import android.view.View;

import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.Address;
import com.mivavia.ui.util.AppJumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressListAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    private int from;  //表示哪个界面跳转过来

    private AppJumpUtil mAppJumpUtil;

    public AddressListAdapter(Context mContext, int from) {
        super(R.layout.item_address_list);
        this.from = from;
        mAppJumpUtil = new AppJumpUtil(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {

        helper.setText(R.id.name, item.getConsignee());
        helper.setText(R.id.phone, item.getMobile());
        if (item.isIsDefault()) {
            helper.setVisible(R.id.moren, true);
        } else {
            helper.setVisible(R.id.moren, false);
        }

        // Parts are joined with no separators; a null part appears as the text null.
        helper.setText(R.id.address, item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
        // The listener is replaced on every bind, so a recycled row always edits its current item.
        helper.getView(R.id.bianji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAppJumpUtil.gotoNewEditAddress(item, 1);
            }
        });
    }

}
