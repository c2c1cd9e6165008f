/*
 * Drives the mall order list end to end. Each test logs in, opens the goods list, taps its order
 * entry and lands on the order screen, then reads rows through the base class's row and text
 * helpers. The three orders arrive with their statuses in a fixed order, which the tests check row
 * by row. The tests also cover copying the tracking number and confirming receipt through a
 * dialog.
 */
package com.mivavia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.mall.MallGoodsListActivity;
import com.mivavia.ui.mall.MallOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mall orders with their status texts, copying the tracking number, confirming receipt. */
public class MallOrderTest extends MallTestBase {

    /**
     * Shared setup for every test. It returns only after the adapter holds all three orders plus
     * the footer, so row positions 0 to 2 can be read.
     */
    private RecyclerView orders() {
        login("13800000001");
        click(start(MallGoodsListActivity.class, null).findViewById(R.id.order));
        RecyclerView orders = follow(MallOrderActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> orders.getAdapter().getItemCount() == 4); // MO1001-MO1003 and the load-more footer
        return orders;
    }

    private static boolean receiptShown(View row) {
        return row.findViewById(R.id.confirm_receipt_layout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ordersShowTheirStatusAndCopyTheTrackingNumber() {
        RecyclerView orders = orders();
        View awaiting = row(orders, 0);
        assertEquals("家用电热水壶", text(awaiting, R.id.goods_name));
        assertEquals("￥39.9", text(awaiting, R.id.goods_price));
        assertEquals("顺丰速运：", text(awaiting, R.id.sn_txt));
        // Tapping the order number copies the tracking number, not the text shown beside it, to
        // the clipboard and shows a toast.
        click(awaiting.findViewById(R.id.order_no));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void statusTextsAndReceiptOnlyForOrdersAwaitingIt() {
        RecyclerView orders = orders();
        // The three arrays are read in parallel by row index. Row 0 awaits receipt and shows
        // tracking. Row 1 is completed, with tracking but no receipt button. Row 2 awaits payment
        // and shows neither.
        String[] status = {"待收货", "已完成", "待支付"};
        boolean[] receipt = {true, false, false};
        boolean[] tracking = {true, true, false};
        for (int i = 0; i < 3; i++) {
            View row = row(orders, i);
            assertEquals(status[i], text(row, R.id.order_status));
            assertEquals(receipt[i], receiptShown(row));
            assertEquals(tracking[i], row.findViewById(R.id.no_layout).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() {
        RecyclerView orders = orders();
        // Receipt takes a second tap on the dialog's confirm button. Row 0 is then looked up again
        // on every poll instead of being kept, since the holder at that position can change once
        // the list updates.
        click(row(orders, 0).findViewById(R.id.confirm_receipt));
        click(latestDialog().findViewById(R.id.sure));
        waitFor(() -> text(row(orders, 0), R.id.order_status).equals("已完成"));
        assertFalse(receiptShown(row(orders, 0)));
    }
}
