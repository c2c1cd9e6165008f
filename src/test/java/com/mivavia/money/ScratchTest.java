package com.mivavia.money;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.user.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScratchTest extends AppTestBase {
    @org.junit.Before public void started() { com.mivavia.util.AppStatusManager.getInstance().setAppStatus(1); }
    static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    @Test
    public void cashOut() {
        login("13800000001");
        CashOutActivity a = start(CashOutActivity.class, new Intent().putExtra("gold_coins", "920000"));
        System.out.println("DQJB " + text(a, R.id.dqjb) + " / " + text(a, R.id.cash_money) + " / " + text(a, R.id.cash_out_account));
        click(a.findViewById(R.id.btn_ljtx));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        click(row(a.findViewById(R.id.cash_amount), 1));
        click(a.findViewById(R.id.btn_ljtx));
        settle(() -> a.isFinishing());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipay() {
        login("13800000001");
        CashOutActivity a = start(CashOutActivity.class, new Intent().putExtra("gold_coins", "920000"));
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        click(a.findViewById(R.id.btn_alipay));
        settle(3000 > 0 ? () -> ShadowToast.getTextOfLatestToast() != null : null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void others() {
        login("13800000001");
        Class<?>[] cs = {CashOutHistoryActivity.class, MyScoreRecordActivity.class, MyGoldenBeanActivity.class, GiftGoldenActivity.class,
                GoldenRankListActivity.class, DividendsActivity.class, EstimateActivity.class, OrderActivity.class, MyFansOrderActivitty.class,
                MyTeamActivity.class, InviteFriendsActivity.class};
        for (Class<?> c : cs) {
            try {
                android.app.Activity a = start((Class<android.app.Activity>) c, null);
                long end = System.currentTimeMillis() + 2000;
                settle(() -> { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); return System.currentTimeMillis() > end; });
                RecyclerView rv = a.findViewById(R.id.recycler_view);
                System.out.println("OK " + c.getSimpleName() + " rows=" + (rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()));
            } catch (Throwable t) {
                System.out.println("FAIL " + c.getSimpleName() + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
