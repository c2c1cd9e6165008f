/*
 * Tests the goods video list and the player it opens. list finds the recycler view of the resumed
 * GoodsVideoListFragment, or null while none is resumed, which is why settle conditions check it
 * before reading data. videos casts the adapter's data to the video bean type. The first test
 * calls server.addGoods for 20 tb goods, then checks the tabs, load-more and the extras passed to
 * GoodsVideoActivity. The second opens the player from a one-video list and checks the copy-text
 * dialog and saving the video.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GoodsVideoListResponse;
import com.mivavia.ui.dialog.CopyVideoTxtDialog;
import com.mivavia.ui.dialog.SaveVideoDialog;
import com.mivavia.ui.goods.GoodsVideoActivity;
import com.mivavia.ui.goods.GoodsVideoListActivity;
import com.mivavia.ui.goods.fragment.GoodsVideoListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class VideoGoodsTest extends GoodsTestBase {
    /**
     * Returns null rather than failing, so it can be polled inside settle until the fragment is
     * resumed; fragments that are not resumed are skipped.
     */
    private RecyclerView list(GoodsVideoListActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof GoodsVideoListFragment && f.isResumed()) return f.getView().findViewById(R.id.recycler_view);
        return null;
    }

    /**
     * The cast is unchecked because the adapter helper hands back its data without the element
     * type.
     */
    @SuppressWarnings("unchecked")
    private static List<GoodsVideoListResponse.DataBean> videos(RecyclerView rv) {
        return (List<GoodsVideoListResponse.DataBean>) adapter(rv).getData();
    }

    @Test
    public void videoListPagesByMinIdAndOpensThePlayer() {
        server.addGoods("tb", 20);
        login("13800000001");
        GoodsVideoListActivity a = start(GoodsVideoListActivity.class, null);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The three parts share one condition because the list exists only once the tabs and
        // fragment are set up, and the first page must then hold all 20 added goods.
        settle(() -> tabs.getTabCount() == 2 && list(a) != null && videos(list(a)).size() == 20);
        assertEquals("女装", tabs.getTabAt(0).getText().toString());
        RecyclerView rv = list(a);
        // Both load-more calls must give 21, so a further request after the one extra video leaves
        // the count unchanged.
        assertEquals(21, loadMore(rv));
        assertEquals(21, loadMore(rv));
        // Scrolling back to the top and settling makes position 0 bound again so its holder can be
        // clicked.
        rv.scrollToPosition(0);
        settle();
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent next = expectStarted(GoodsVideoActivity.class);
        assertEquals(0, next.getIntExtra("position", -1));
        assertEquals(1, next.getIntExtra("categoryId", 0));
        // The player receives the tapped position, category id 1 for the first tab, and the whole
        // loaded list of 21 videos.
        assertEquals(21, ((List<?>) next.getSerializableExtra("goodsVideos")).size());
    }

    @Test
    public void playerCopiesTextAndSavesTheVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800000001");
        GoodsVideoListActivity list = start(GoodsVideoListActivity.class, null);
        // No goods are added here, so the list holds a single video.
        settle(() -> list(list) != null && videos(list(list)).size() == 1);
        click(list(list).findViewHolderForAdapterPosition(0).itemView);
        GoodsVideoActivity v = follow(GoodsVideoActivity.class);
        RecyclerView rv = v.findViewById(R.id.video_recyclerView);
        settle(() -> rv.findViewHolderForAdapterPosition(0) != null);
        android.view.View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("夏季碎花连衣裙女收腰显瘦", ((TextView) item.findViewById(R.id.goods_title)).getText().toString());
        click(item.findViewById(R.id.video_share_txt));
        settle(() -> ShadowDialog.getLatestDialog() instanceof CopyVideoTxtDialog);
        CopyVideoTxtDialog copy = (CopyVideoTxtDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the video text followed by a link line with the goods title, yet
        // copy_txt puts only the video text on the clipboard.
        assertTrue(((TextView) copy.findViewById(R.id.txt2)).getText().toString().startsWith("【抖音爆款】雪纺面料，清凉透气\n【链接】夏季碎花连衣裙女收腰显瘦"));
        click(copy.findViewById(R.id.copy_txt));
        assertEquals("【抖音爆款】雪纺面料，清凉透气", clipboard());
        // Saving goes through the share popup's save_video entry and is confirmed by a
        // SaveVideoDialog naming the video.
        click(item.findViewById(R.id.video_share));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.save_video));
        settle(() -> ShadowDialog.getLatestDialog() instanceof SaveVideoDialog);
        assertEquals("视频已保存到相册", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt1)).getText().toString());
    }
}
