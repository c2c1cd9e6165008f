/*
 * Opens GoodsHomeActivity for one platform as user 13800000001, waits for the first goods, then
 * checks the tabs and the paging of the goods list. Paging goes through loadMore, which scrolls to
 * the load-more row and returns the list size. The server's extra goods from addGoods set where
 * the pages end. A size that stays the same on a second loadMore shows the list has reached its
 * end.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.goods.GoodsDetailActivity;
import com.mivavia.ui.goods.GoodsHomeActivity;

import org.junit.Test;

import java.util.List;

public class GoodsHomeTest extends GoodsTestBase {
    /**
     * Set by open and read by goods(), so open must run first.
     */
    private RecyclerView rv;

    @SuppressWarnings("unchecked")
    private List<TbPddJdDetailResponse> goods() {
        return (List<TbPddJdDetailResponse>) adapter(rv).getData();
    }

    private GoodsHomeActivity open(int platform) {
        login("13800000001");
        GoodsHomeActivity home = start(GoodsHomeActivity.class, new Intent().putExtra("plat_form", platform));
        rv = home.findViewById(R.id.recycler_view);
        settle(() -> goods().size() > 0);
        return home;
    }

    @Test
    public void taobaoHomeShowsFeaturedOnceAndCategories() {
        GoodsHomeActivity home = open(1);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(0).getText().toString());
        settle();
        // The extra settle must not load the featured list a second time.
        assertEquals(5, goods().size()); // ranking 4, loaded once
        tabs.getTabAt(3).select(); // 美食
        // The fourth tab replaces the list with its own three goods.
        settle(() -> goods().size() == 3 && "630001".equals(goods().get(0).getGoods_id()));
    }

    @Test
    public void taobaoPagesByMinId() {
        server.addGoods("tb", 20);
        open(1);
        assertEquals(20, goods().size());
        // The first page holds 20, the next adds 5 for 25, and a second call staying at 25 shows
        // the end.
        assertEquals(25, loadMore(rv));
        assertEquals(25, loadMore(rv));
    }

    @Test
    public void pddPagesByPage() {
        server.addGoods("pdd", 20);
        GoodsHomeActivity home = open(2);
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(20, goods().size());
        assertEquals(26, loadMore(rv));
        assertEquals(26, loadMore(rv));
    }

    @Test
    public void jdHomeOpensDetail() {
        server.addGoods("jd", 20);
        open(3);
        assertEquals(20, goods().size()); // EliteId 22
        assertEquals(24, loadMore(rv));
        rv.scrollToPosition(0);
        settle();
        // Position 0 is laid out again after scrolling back, so its row can be clicked.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent next = expectStarted(GoodsDetailActivity.class);
        assertEquals(3, next.getIntExtra("plat_form", 0));
        assertEquals(goods().get(0).getGoods_id(), next.getStringExtra("goods_id"));
    }
}
