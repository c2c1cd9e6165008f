/*
 * Confirms an order for a single item. It shows the goods passed in the intent with a delivery
 * address and, once an address is set, sends the user to a payment web page. defaultAddress holds
 * the address in use. It is filled from the first entry of the server's address list, replaced by
 * a ChooseAddressEvent from the list screen, and cleared or reloaded through delete and update
 * events. The progress dialog is shown before each list request and dismissed when the tagged
 * reply arrives. The quantity is fixed at one, so the item price and the totals are the same
 * amount.
 */
package com.mivavia.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.mall.AddressListResponseEvent;
import com.mivavia.event.mall.ChooseAddressEvent;
import com.mivavia.event.mall.DeleteAddressEvent;
import com.mivavia.event.mall.UpdataChooseAddressEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.Address;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.CustomRoundAngleImageView;
import com.mivavia.util.Marco;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

public class CommitOrderActivity extends BaseActivity {

    /**
     * A null value means no address. In that state the no-address panel shows, choose_address
     * opens the editor, and commit_order is refused with a toast.
     */
    private Address defaultAddress;

    @BindView(R.id.no_address)
    RelativeLayout noAddress;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.has_address)
    RelativeLayout hasAddress;
    @BindView(R.id.goods_pic)
    CustomRoundAngleImageView goodsPic;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num_txt)
    TextView numTxt;
    @BindView(R.id.yf)
    TextView yf;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.all_num)
    TextView allNum;
    @BindView(R.id.order_all_money)
    TextView orderAllMoney;

    /**
     * Tag that matches address-list replies to requests made by this screen; it is checked in
     * getAddressListResponse.
     */
    public static final String TAG = "CommitGroupOrderActivity";


    private String id;
    private String goods_name;
    private String goods_pic;
    private double goods_price;


    public static final String ID = "id";
    public static final String GOODSNAME = "goods_name";
    public static final String GOODSPIC = "goods_pic";
    public static final String GOODSPRICE = "goods_price";


    @Override
    public int getLayoutID() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("确认订单");
        id = getIntent().getStringExtra(ID);
        goods_name = getIntent().getStringExtra(GOODSNAME);
        goods_pic = getIntent().getStringExtra(GOODSPIC);
        // Defaults to 0.0 when the extra is missing, and that amount then goes into the payment
        // URL.
        goods_price = getIntent().getDoubleExtra(GOODSPRICE, 0.0);
        // Dismissed in getAddressListResponse when the reply carrying this tag arrives.
        mProgressDialog.show();
        HttpRequestUtil.getAddressListResponse(null, TAG);
        showGoodsInfo();
    }

    private void showGoodsInfo() {
        Glide.with(mContext).load(goods_pic).apply(new RequestOptions().centerCrop()).into(goodsPic);
        goodsName.setText(goods_name);
        numTxt.setText("1件");
        // Shows the double as Java prints it, so 12.0 appears as "12.0"; the two totals below pass
        // through StringUtils.remove0 instead.
        price.setText("￥ " + goods_price);
        allNum.setText("共1件");
        yf.setText("快递 免邮");
        allMoney.setText("￥ " + StringUtils.remove0(goods_price + ""));
        orderAllMoney.setText("￥ " + StringUtils.remove0(goods_price + ""));
    }

    @OnClick({R.id.choose_address, R.id.commit_order})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.choose_address:
                // With no address there is nothing to choose from, so the editor opens directly.
                // Otherwise the list opens with argument 1, the same value as
                // AddressListActivity.COMMITORDER.
                if (defaultAddress == null) {
                    mAppJumpUtil.gotoNewEditAddress(null, 2);
                } else {
                    mAppJumpUtil.gotoAddressList(1);
                }
                break;
            case R.id.commit_order:
                if (defaultAddress == null) {
                    ToastUtil.showToast("请选择收货地址");
                    return;
                }
                // The payment page gets the goods id, the chosen address id and the price as query
                // parameters, for example goodsId=7&addressId=3&orderMoney=12.5.
                mAppJumpUtil.gotoCommonWebView(Marco.API_WECHAT + "order/payment?goodsId=" + id + "&addressId=" + defaultAddress.getId() + "&orderMoney=" + goods_price, "with_title", "支付", false, false, null, null, 0, null);
                break;
        }


    }

    @Subscribe
    public void getAddressListResponse(AddressListResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // Dismissed for any tagged reply, successful or not, so the dialog does not stay up after
        // a failure.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            if (event.getResponse().getAddress() != null && event.getResponse().getAddress().size() > 0) {
                // The first address in the returned list becomes the one in use. An empty list, a
                // null list or a failed request all fall back to the no-address panel.
                defaultAddress = event.getResponse().getAddress().get(0);
                showAddressInfo();
            } else {
                noAddress.setVisibility(View.VISIBLE);
                hasAddress.setVisibility(View.GONE);
            }
        } else {
            noAddress.setVisibility(View.VISIBLE);
            hasAddress.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void chooseAddress(ChooseAddressEvent event) {
        // An event that carries no address triggers a fresh list load instead of a direct switch,
        // and the first entry of that list is then used.
        if (event.getAddress() == null) {
            mProgressDialog.show();
            HttpRequestUtil.getAddressListResponse(null, TAG);
        } else {
            defaultAddress = event.getAddress();
            showAddressInfo();
        }
    }

    @Subscribe
    public void deleteAddress(DeleteAddressEvent event) {
        // Clears the current address only when the event reports isSuccess() false and carries the
        // same id as defaultAddress. Any other delete event leaves the screen as it is.
        if (!event.isSuccess() && event.getAddress() != null && defaultAddress != null && defaultAddress.getId().equals(event.getAddress().getId())) {
            noAddress.setVisibility(View.VISIBLE);
            hasAddress.setVisibility(View.GONE);
            defaultAddress = null;
        }
    }


    @Subscribe
    public void updataChooseAddressEvent(UpdataChooseAddressEvent event) {
        if (event.getAddress() != null) {
            if (defaultAddress != null) {
                if (defaultAddress.getId().equals(event.getAddress().getId())) {
                    // Only an edit to the address in use triggers a reload. Its reply still goes
                    // through getAddressListResponse, which takes the first entry of the list.
                    HttpRequestUtil.getAddressListResponse(defaultAddress.getId(), TAG);
                }
            }
        }
    }

    private void showAddressInfo() {
        noAddress.setVisibility(View.GONE);
        hasAddress.setVisibility(View.VISIBLE);
        receiveName.setText(defaultAddress.getConsignee());
        phone.setText(defaultAddress.getMobile());
        // The parts are joined with no separator between them, so province, city, county and
        // street appear as one continuous string.
        address.setText(defaultAddress.getProvince() + defaultAddress.getCity() + defaultAddress.getCounty() + defaultAddress.getAddress());
    }
}
