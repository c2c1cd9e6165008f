/*
 * Starts MainActivity as user 13800000001 and checks the bottom tabs, the back-twice exit, the
 * page extra, tab state across recreation, the goods feed, the one-time pop-up ad and the mine
 * tab. The tab helper looks a fragment up by class in the activity's fragment manager. The list
 * helper reads the adapter data behind a fragment's recycler_view. Activities built through an
 * ActivityController get new intents and recreation from it, and are taken through pause, stop and
 * destroy at the end.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.GifImageDialog;
import com.mivavia.ui.goods.GoodsHomeActivity;
import com.mivavia.ui.search.SearchActivity;
import com.mivavia.ui.user.CashOutActivity;
import com.mivavia.ui.user.InviteFriendsActivity;
import com.mivavia.ui.web.CommonWebActivity;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.main.fragment.GoodsFragment;
import com.mivavia.ui.main.fragment.MineFragment;
import com.mivavia.ui.main.fragment.ShareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends GoodsTestBase {
    /**
     * Returns the first fragment of the given type, or null when the manager holds none.
     */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static java.util.List<?> list(Fragment f) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    @Test
    public void mainTabsAndBackTwice() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        GoodsFragment goods = tab(main, GoodsFragment.class);
        assertTrue(goods.isVisible());
        assertTrue(main.findViewById(R.id.goods_pic).isSelected());
        click(main.findViewById(R.id.my));
        MineFragment mine = tab(main, MineFragment.class);
        assertTrue(mine.isVisible() && goods.isHidden());
        // The first back press only warns with a toast; the second one finishes.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pageExtraPicksTheTab() {
        login("13800000001");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        settle();
        // A new intent with page 2 switches the live activity to the share tab.
        c.newIntent(new Intent().putExtra("page", 2));
        assertTrue(tab(main, ShareFragment.class).isVisible());
        assertTrue(main.findViewById(R.id.share_pic).isSelected());
        assertFalse(main.findViewById(R.id.goods_pic).isSelected());
        // An intent without page returns to the home tab and shows the second bottom bar.
        c.newIntent(new Intent());
        assertTrue(main.findViewById(R.id.home_pic).isSelected());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.buttom2).getVisibility());
        assertTrue(tab(main, ShareFragment.class).isHidden());
        c.pause().stop().destroy();
    }

    @Test
    public void recreatedScreenKeepsTheChosenTab() {
        login("13800000001");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(c.get().findViewById(R.id.my));
        // Recreation keeps the saved state, so the mine tab chosen before must still show and the
        // goods tab stay hidden.
        MainActivity main = c.recreate().get(); // e.g. a rotation
        settle();
        assertTrue(tab(main, MineFragment.class).isVisible());
        assertTrue(tab(main, GoodsFragment.class).isHidden());
        assertTrue(main.findViewById(R.id.my_pic).isSelected());
        assertFalse(main.findViewById(R.id.goods_pic).isSelected());
        c.pause().stop().destroy();
    }

    @Test
    public void goodsFeedShowsRankingAndBanners() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        GoodsFragment goods = tab(main, GoodsFragment.class);
        settle(() -> list(goods).size() > 0);
        assertEquals(6, list(goods).size()); // the goods of ranking 1
        com.tencent.smtt.sdk.WebView act = goods.getView().getRootView().findViewById(R.id.webView);
        // The embedded web view's inner Android WebView reports the element page as last loaded.
        assertEquals(server.url() + "h5/element", shadowOf((android.webkit.WebView) act.getView()).getLastLoadedUrl());
        RecyclerView middle = goods.getView().getRootView().findViewById(R.id.middle_view);
        // Waits for three banners and for position 1 to be laid out before clicking it.
        settle(() -> middle.getAdapter().getItemCount() == 3 && middle.findViewHolderForAdapterPosition(1) != null);
        click(middle.findViewHolderForAdapterPosition(1).itemView); // banner of type 1: an activity by class name
        expectStarted(InviteFriendsActivity.class);
        click(middle.findViewHolderForAdapterPosition(0).itemView); // type 0: a web page
        Intent web = expectStarted(CommonWebActivity.class);
        assertEquals(server.url() + "h5/element", web.getStringExtra("url"));
        assertEquals("饿了么", web.getStringExtra("title"));
        click(goods.getView().getRootView().findViewById(R.id.pdd));
        assertEquals(2, expectStarted(GoodsHomeActivity.class).getIntExtra("plat_form", 0));
        click(goods.getView().findViewById(R.id.search_layout));
        // The feed's search bar opens the search screen at position 0.
        assertEquals(0, expectStarted(SearchActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void popUpAdShownOncePerId() {
        login("13800000001");
        start(MainActivity.class, null);
        settle(() -> ShadowDialog.getLatestDialog() instanceof GifImageDialog);
        GifImageDialog ad = (GifImageDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Reset clears the record of shown dialogs, so a null latest dialog after the second start
        // means no ad came up again.
        ShadowDialog.reset();
        MainActivity again = start(MainActivity.class, null);
        settle(() -> list(tab(again, GoodsFragment.class)).size() > 0);
        // The extra settle lets a late ad request finish before the check.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void mineTabShowsAccount() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.my));
        MineFragment mine = tab(main, MineFragment.class);
        TextView gold = mine.getView().findViewById(R.id.gold_num);
        settle(() -> "920000".equals(gold.getText().toString()));
        assertEquals("张三", ((TextView) mine.getView().findViewById(R.id.txt_nickname)).getText().toString());
        assertEquals("ZS1001", ((TextView) mine.getView().findViewById(R.id.invitation_code)).getText().toString());
        assertEquals(android.view.View.VISIBLE, mine.getView().findViewById(R.id.mine_banner).getVisibility());
        click(mine.getView().findViewById(R.id.btn_cash));
        // Cash out passes the coin balance as a string extra.
        assertEquals("920000", expectStarted(CashOutActivity.class).getStringExtra("gold_coins"));
    }
}
