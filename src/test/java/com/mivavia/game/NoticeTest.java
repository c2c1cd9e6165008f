/*
 * Covers the notice list and a notice's detail page, opened from the home tab or started directly.
 * Rows are read after scrolling them into view and letting the clock run a frame. RecyclerView
 * only creates holders for laid-out positions. The stub server starts with three notices, and
 * addNotice appends more to test paging.
 */
package com.mivavia.game;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.game.NoticeDetailActivity;
import com.mivavia.ui.game.NoticeListActivity;

import org.junit.Test;

/** Notices: the paged list and a notice's page. */
public class NoticeTest extends GameTestBase {

    @Test
    public void noticeListOpensTheNotice() {
        View home = openHome(P1).getView();
        click(home.findViewById(R.id.look_more));
        NoticeListActivity list = follow(NoticeListActivity.class);
        // settleTimed lets the clock run, so delayed posts that fill the list can complete.
        settleTimed(() -> adapter(list, R.id.recycler_view).getData().size() == 3);
        View first = row(list, 0);
        assertEquals("金币提现规则调整", text(first, R.id.title));
        assertEquals("提现更快到账", text(first, R.id.describe));
        click(first.findViewById(R.id.item_layout));
        NoticeDetailActivity detail = follow(NoticeDetailActivity.class);
        assertEquals("金币提现规则调整", text(detail, R.id.title));
        assertEquals("即日起，提现申请将在24小时内审核到账。", text(detail, R.id.describe));
        // Only the time of day is checked; the date part may vary.
        assertTrue(text(detail, R.id.time).endsWith(" 09:00:00"));
    }

    @Test
    public void scrollingToTheEndShowsTheNextPage() {
        // 3 existing notices + 22 added = 25, more than the first page of 20.
        for (int i = 1; i <= 22; i++) server.addNotice("公告" + i, "内容" + i);
        login(P1);
        NoticeListActivity list = start(NoticeListActivity.class, null);
        settleTimed(() -> adapter(list, R.id.recycler_view).getData().size() == 20);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Scrolling to the end of the 20 loaded rows triggers loading the next page, bringing the
        // total to 25.
        rv.scrollToPosition(20);
        settleTimed(() -> adapter(list, R.id.recycler_view).getData().size() == 25);
        // The three original notices take positions 0 to 2, so notice i sits at i + 2; notice 22
        // is at 24, the last row.
        for (int i = 17; i <= 22; i++) assertEquals("公告" + i, text(row(list, i + 2), R.id.title));
    }

    /**
     * Scrolls first and runs a frame, because an off-screen position has no view holder until it
     * is laid out.
     */
    private View row(NoticeListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        rv.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }
}
