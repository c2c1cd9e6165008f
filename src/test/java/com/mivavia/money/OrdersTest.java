/*
 * Walks the earnings and order screens for account 13800000001. The first test reaches the
 * estimate screen through the mine tab's banner and then opens the fans' order list. The second
 * copies an order number and opens its goods. The third switches status tabs and a platform filter
 * through the tab helper. The platform filter stays in force across later tab switches, so the
 * counts asserted after it are for the narrowed list.
 */
package com.mivavia.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.goods.GoodsDetailActivity;
import com.mivavia.ui.user.EstimateActivity;
import com.mivavia.ui.user.MyFansOrderActivitty;
import com.mivavia.ui.user.OrderActivity;
import com.mivavia.util.Marco;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Estimated earnings (from the mine tab's banner), my orders (status tabs, platform filter, copy, detail), fans' orders. */
public class OrdersTest extends MoneyTestBase {
    /**
     * Returns the text of the first item in the clipboard's primary clip, which the copy taps
     * fill.
     */
    private static String clipboard() {
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void estimateFromTheMineBannerSumsOwnAndFansOrders() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.my));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.mine_banner)).getChildAt(0);
        run(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        banner.setCurrentItem(1, false); // the mine tab's second banner opens a screen by class name
        run(() -> banner.getChildCount() == 2 && banner.getWidth() > 0);
        // A ViewPager keeps neighbouring pages laid out side by side. Only the child whose left
        // edge equals the scroll offset is the page on screen, so only that one is clicked.
        for (int i = 0; i < banner.getChildCount(); i++)
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) click(banner.getChildAt(i));
        EstimateActivity a = follow(EstimateActivity.class);
        run(() -> !a.mProgressDialog.isShowing());
        assertEquals("1130", text(a, R.id.today_coin));
        // The change is today's estimate less yesterday's: 1130 − 701 = 429.
        assertEquals("较上日+429", text(a, R.id.change_txt));
        assertEquals("今日预估：1130金币", text(a, R.id.today_num));
        assertEquals("昨日预估：701金币", text(a, R.id.yestoday_num));
        assertEquals("2", text(a, R.id.today_fscd_num_txt));
        assertEquals("240", text(a, R.id.today_fsjb_num_txt));
        // Tapping the fans' order figure opens the fans' order list, which must then hold three
        // rows.
        click(a.findViewById(R.id.today_fscd_num));
        MyFansOrderActivitty fans = follow(MyFansOrderActivitty.class);
        waitRows(fans, 3);
        View first = row(fans, 0);
        assertEquals("李四", text(first, R.id.fans_name));
        assertEquals("已付款", text(first, R.id.order_status));
        assertEquals("208金币", text(first, R.id.score));
        click(first.findViewById(R.id.order_no));
        assertEquals("TB20240011", clipboard());
        assertEquals("已复制", toast());
    }

    @Test
    public void myOrdersCopyAndOpenTheGoods() {
        login("13800000001");
        OrderActivity a = start(OrderActivity.class, null);
        waitRows(a, 4);
        View first = row(a, 0);
        assertEquals("TB20240001", text(first, R.id.order_no));
        assertEquals("已付款", text(first, R.id.order_status));
        click(first.findViewById(R.id.order_no));
        assertEquals("TB20240001", clipboard());
        // Tapping the row itself, not its order number, starts the goods detail screen with the
        // platform code and goods id as extras.
        click(first);
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("plat_form", 0));
        assertEquals("610001", detail.getStringExtra("goods_id"));
    }

    /**
     * Taps a status tab and waits for its request to finish. It then checks the row count and,
     * when a status is given, the first row's status text.
     */
    private void tab(OrderActivity a, int tab, int rows, String status) {
        click(a.findViewById(tab));
        run(() -> !a.mProgressDialog.isShowing());
        assertEquals(rows, rows(a));
        if (status != null) assertEquals(status, text(row(a, 0), R.id.order_status));
    }

    @Test
    public void statusTabsAndPlatformFilter() {
        login("13800000001");
        OrderActivity a = start(OrderActivity.class, null);
        waitRows(a, 4);
        // With no filter, each status tab holds exactly one of the four orders.
        tab(a, R.id.pay_order, 1, "已付款");
        tab(a, R.id.the_settlement_order, 1, "即将到账");
        assertEquals("即将到账时间", text(row(a, 0), R.id.time_type));
        tab(a, R.id.done_order, 1, "已到账");
        tab(a, R.id.failure_order, 1, "已失效");
        assertEquals("TB20240004", text(row(a, 0), R.id.order_no));
        tab(a, R.id.all_order, 4, null);
        // The title opens a platform popup; choosing the tb entry narrows all orders to two and
        // renames the title.
        click(a.findViewById(com.lihang.R.id.title));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tb));
        waitRows(a, 2);
        assertEquals("淘宝订单", text(a, com.lihang.R.id.title));
        Marco.ORDER_TB = server.url() + "h5/order/taobao"; // as SplashActivity stores it from the server's settings
        click(a.findViewById(R.id.find_order));
        assertEquals(Marco.ORDER_TB, nextStarted().getStringExtra("url"));
        // The platform filter is kept across tab switches. Under it the failed tab still has one
        // order, the done tab has none, and the empty layout shows.
        tab(a, R.id.failure_order, 1, "已失效");
        tab(a, R.id.done_order, 0, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_empty).getVisibility());
    }
}
