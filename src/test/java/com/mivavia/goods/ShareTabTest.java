/*
 * Exercises the share tab of MainActivity, whose ShareFragment holds a ViewPager of child pages,
 * each with a list. openTab grants storage permission, logs in, switches to the tab, pages through
 * the given indices and returns the list of the resumed child. It keeps the fragment in share for
 * later lookups. Tests then wait on the adapter's data size, reach rows through row, and check
 * copying, saving and the photo browser through the clipboard, toasts, dialogs and the latest
 * popup.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.SaveVideoDialog;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.main.PhotoBrowserActivity;
import com.mivavia.ui.main.fragment.ShareFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareTabTest extends GoodsTestBase {
    /**
     * Set by openTab; tests read the tab layout from it after the walk.
     */
    private ShareFragment share;

    /** Opens the share tab and walks its pages in the given order; the list of the last one. */
    private RecyclerView openTab(int... walk) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.share));
        share = MainTest.tab(main, ShareFragment.class);
        // Each setCurrentItem is followed by settle so that the next switch, or the lookup below,
        // sees the page change completed.
        for (int index : walk) {
            ((ViewPager) share.getView().findViewById(R.id.view_pager)).setCurrentItem(index);
            settle();
        }
        // Only a resumed child is taken, since the pager can hold neighbouring pages that exist
        // but are not resumed; if none is resumed the test fails with an AssertionError.
        for (Fragment f : share.getChildFragmentManager().getFragments())
            if (f.isResumed()) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no list shown");
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position that is
     * not laid out, then looks the holder up again once the wait is met.
     */
    private View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void goodsPostsCopyTheTaobaoLinkAndSaveTheirImages() {
        RecyclerView rv = openTab(0);
        assertEquals("爆款优选", ((com.google.android.material.tabs.TabLayout) share.getView().findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        settle(() -> adapter(rv).getData().size() == 3);
        View row = row(rv, 0);
        assertEquals("每天一包坚果，营养又健康！领券立减40元", ((TextView) row.findViewById(R.id.describe_txt)).getText().toString());
        click(row.findViewById(R.id.btn_copy));
        settle(() -> "已复制".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(clipboard().startsWith("每日坚果混合果仁30包"));
        // row(rv, 0) is looked up anew instead of reusing row, and its txt_copy text must equal
        // what was just copied.
        settle(() -> ((TextView) row(rv, 0).findViewById(R.id.txt_copy)).getText().toString().equals(clipboard()));
        click(row(rv, 0).findViewById(R.id.btn_share));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.save_video));
        settle(() -> ShadowDialog.getLatestDialog() instanceof SaveVideoDialog);
        assertEquals("图片已保存到相册", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt1)).getText().toString());
        // Saving from the popup also puts the post's description on the clipboard, replacing the
        // goods text copied earlier.
        assertEquals("每天一包坚果，营养又健康！领券立减40元", clipboard());
    }

    @Test
    public void materialPostOpensThePhotoBrowserWhichSaves() {
        RecyclerView rv = openTab(1);
        settle(() -> adapter(rv).getData().size() == 2);
        click(row(rv, 0).findViewById(R.id.img2));
        // Tapping img2 opens the browser on the second of two images, so the index reads 2/2;
        // moving the pager to 0 makes it 1/2.
        PhotoBrowserActivity photos = follow(PhotoBrowserActivity.class);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.txt_index)).getText().toString());
        ((ViewPager) photos.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.txt_index)).getText().toString());
        click(photos.findViewById(R.id.btn_save));
        settle(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void greetingsCopyTheirTextAfterATabWalk() {
        RecyclerView rv = openTab(1, 0, 2); // the greetings page is two pages away from the goods page
        settle(() -> adapter(rv).getData().size() == 2);
        rv.scrollBy(0, 10);
        click(row(rv, 1).findViewById(R.id.copy_wenan));
        // The copy button puts exactly the greeting text on the clipboard and confirms with the
        // 已复制 toast.
        assertEquals("晚安，明天见。", clipboard());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
