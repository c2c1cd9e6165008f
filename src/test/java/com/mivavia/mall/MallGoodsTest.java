/*
 * Tests the mall shopping path: the goods list, a goods detail, and the order confirmation screen
 * reached through commitOrder or the buy button. Assertions read the texts filled in from the
 * server's goods and the intents the screens start. The confirm test checks that committing builds
 * the payment URL from the goods id, the first address's id and the order amount, and opens it in
 * CommonWebActivity. The last test checks that an order without an address is refused and starts
 * nothing.
 */
package com.mivavia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.mall.CommitOrderActivity;
import com.mivavia.ui.mall.MallGoodsDetailActivity;
import com.mivavia.ui.mall.MallGoodsListActivity;
import com.mivavia.ui.web.CommonWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Mall goods list, goods detail, confirming an order (and the order screen without an address). */
public class MallGoodsTest extends MallTestBase {

    @Test
    public void goodsListShowsThePagesAndOpensTheDetail() {
        login("13800000001");
        MallGoodsListActivity list = start(MallGoodsListActivity.class, null);
        RecyclerView goods = list.findViewById(R.id.recycler_view);
        waitFor(() -> goods.getAdapter().getItemCount() == 4); // 3 goods and the load-more footer (page 2 is empty)
        View first = row(goods, 0);
        assertEquals("家用电热水壶", text(first, R.id.goods_name));
        assertEquals("仅剩50件", text(first, R.id.inventory));
        assertEquals("39.9", text(first, R.id.price));
        // Position 2 is the last of the three goods, just before the footer.
        assertEquals("便携式榨汁杯", text(row(goods, 2), R.id.goods_name));
        click(first);
        // Tapping the first row passes its goods id, m1, to the detail screen.
        assertEquals("m1", follow(MallGoodsDetailActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void detailShowsTheGoodsAndBuyConfirmsTheOrder() {
        login("13800000001");
        MallGoodsDetailActivity detail = start(MallGoodsDetailActivity.class, new Intent().putExtra("goods_id", "m2"));
        waitFor(() -> text(detail, R.id.txt_title).length() > 0);
        assertEquals("加厚珊瑚绒毛毯", text(detail, R.id.txt_title));
        // Prices drop trailing zeros: 59 here, 39.9 in the list.
        assertEquals("59", text(detail, R.id.txt_price));
        assertEquals("柔软亲肤", text(detail, R.id.recommended));
        assertEquals("库存：20", text(detail, R.id.inventory));
        assertEquals("1/1", text(detail, R.id.weizhi));
        click(detail.findViewById(R.id.buy));
        CommitOrderActivity order = follow(CommitOrderActivity.class);
        assertEquals("加厚珊瑚绒毛毯", text(order, R.id.goods_name));
        // Buying hands the goods straight to the order screen, whose total has a currency sign, a
        // space and the price.
        assertEquals("￥ 59", text(order, R.id.order_all_money));
    }

    @Test
    public void confirmingOpensThePaymentPageWithTheFirstAddress() {
        login("13800000001");
        CommitOrderActivity order = commitOrder();
        waitFor(() -> order.findViewById(R.id.has_address).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(order, R.id.receive_name));
        assertEquals("13800000001", text(order, R.id.phone));
        assertEquals("广东省广州市天河区体育西路100号", text(order, R.id.address));
        click(order.findViewById(R.id.commit_order));
        Intent payment = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), payment.getComponent().getClassName());
        // The URL carries goodsId, addressId and orderMoney in that order: m1 is the default
        // goods, a1 the account's first address and 39.9 the price of m1 shown in the list.
        assertEquals(server.url() + "wechat/order/payment?goodsId=m1&addressId=a1&orderMoney=39.9", payment.getStringExtra("url"));
        assertEquals("支付", payment.getStringExtra("title"));
    }

    @Test
    public void orderWithoutAddressAsksForOne() {
        login("13800000002");
        CommitOrderActivity order = commitOrder();
        waitFor(() -> order.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, order.findViewById(R.id.has_address).getVisibility());
        click(order.findViewById(R.id.commit_order));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // nextStarted returns null, so the refused commit opened no payment page.
        assertNull(nextStarted());
    }
}
