package com.mivavia.mall;

import static org.junit.Assert.*;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.mall.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProbeTest extends AppTestBase {
    @Test
    public void probe() {
        com.mivavia.util.AppStatusManager.getInstance().setAppStatus(1);
        login("13800000001");
        MallGoodsListActivity list = start(MallGoodsListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        settle(() -> rv.getAdapter().getItemCount() >= 3);
        System.out.println("PROBE count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000);
        click(rv.getChildAt(0));
        MallGoodsDetailActivity det = follow(MallGoodsDetailActivity.class);
        settle(() -> ((TextView) det.findViewById(R.id.txt_title)).getText().length() > 0);
        System.out.println("PROBE title " + ((TextView) det.findViewById(R.id.txt_title)).getText());
        click(det.findViewById(R.id.buy));
        CommitOrderActivity co = follow(CommitOrderActivity.class);
        settle();
        System.out.println("PROBE addr " + ((TextView) co.findViewById(R.id.address)).getText());
        click(co.findViewById(R.id.commit_order));
        System.out.println("PROBE next " + nextStarted());
        click(co.findViewById(R.id.choose_address));
        AddressListActivity al = follow(AddressListActivity.class);
        RecyclerView arv = al.findViewById(R.id.recyclerview);
        settle(() -> arv.getAdapter().getItemCount() > 0);
        System.out.println("PROBE addrs " + arv.getAdapter().getItemCount());
        MallOrderActivity mo = start(MallOrderActivity.class, null);
        RecyclerView orv = mo.findViewById(R.id.recycler_view);
        for (int i = 0; i < 10 && orv.getAdapter().getItemCount() < 3; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); settle(); }
        System.out.println("PROBE orders " + orv.getAdapter().getItemCount());
        settle(() -> orv.getAdapter().getItemCount() >= 3);
        System.out.println("PROBE orders " + orv.getAdapter().getItemCount());
    }
}
