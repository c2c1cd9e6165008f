/*
 * Drives ShareGoodsActivity under Robolectric against the test server and checks the share card it
 * builds for a goods id and platform extra. Each test logs in with a phone-number account and
 * starts the activity with plat_form and goods_id extras. It then gates on settle conditions
 * before asserting on views, the clipboard, dialogs and toasts. The Taobao cases cover copying,
 * saving the card image and refusing a share with nothing picked. They also cover an account sent
 * to AuthTbActivity, whose served page is fetched and whose agree link is fed back to the WebView
 * client. The JD cases cover the u.jd.com short-link card and a goods id the server does not have.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.SaveVideoDialog;
import com.mivavia.ui.goods.AuthTbActivity;
import com.mivavia.ui.goods.ShareGoodsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareGoodsTest extends GoodsTestBase {
    /**
     * Starts the share screen and returns only once the condition given to settle holds: the
     * scroll view is visible and the content text is non-empty. Tests that expect an empty or
     * failed load call start directly instead.
     */
    private ShareGoodsActivity open(int platform, String id) {
        ShareGoodsActivity s = start(ShareGoodsActivity.class, new Intent().putExtra("plat_form", platform).putExtra("goods_id", id));
        settle(() -> s.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE && text(s, R.id.content).length() > 0);
        return s;
    }

    /**
     * Reads a TextView's text by id; the cast throws ClassCastException if the id belongs to
     * another kind of view.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void taobaoCardCarriesTheLinkAndSaves() {
        // Storage permissions are granted before anything starts, so the later save of the card
        // image is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800000001");
        ShareGoodsActivity s = open(1, "610001");
        assertTrue(text(s, R.id.content).startsWith("夏季碎花连衣裙女收腰显瘦\n【原价】129.00元"));
        assertEquals("夏季碎花连衣裙女收腰显瘦\n【在售价】129.00元\n【券后价】89.00元", text(s, R.id.txt_title12));
        assertNotNull(((ImageView) s.findViewById(R.id.qr_img)).getDrawable());
        // The copywriting text arrives after the content, so a second settle waits for the
        // after-coupon price before the button bar is checked.
        settle(() -> text(s, R.id.copywriting).contains("券后￥89.00"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.buttom).getVisibility());
        click(s.findViewById(R.id.copy));
        assertEquals(text(s, R.id.content), clipboard());
        // Copying leaves a dialog showing, and it is closed before the save is tried.
        latestDialog().dismiss();
        click(s.findViewById(R.id.save_pic));
        settle(() -> ShadowDialog.getLatestDialog() instanceof SaveVideoDialog);
        assertEquals("图片已保存到相册", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt1)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView images = s.findViewById(R.id.image_list);
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)); // the card unpicked, no image picked
        click(s.findViewById(R.id.wx_friend));
        // With the card unticked and no image picked, sharing to wx_friend is refused with a toast
        // asking for at least one image.
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jdCardShowsWithItsShortLink() {
        login("13800000001");
        ShareGoodsActivity s = open(3, "100001");
        assertTrue(text(s, R.id.content).startsWith("❤️❤️\nhttps://u.jd.com/"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.buttom).getVisibility());
        assertEquals("￥259.00", text(s, R.id.price));
    }

    @Test
    public void jdGoodsGoneShowsNoShare() {
        login("13800000001");
        ShareGoodsActivity s = start(ShareGoodsActivity.class, new Intent().putExtra("plat_form", 3).putExtra("goods_id", "999999"));
        settle(() -> s.findViewById(R.id.no_share).getVisibility() == View.VISIBLE);
        // The server has no goods for this id, so besides showing no_share the screen must have
        // closed its progress dialog.
        assertFalse(s.mProgressDialog.isShowing());
    }

    @Test
    public void taobaoAuthorisationRetriesTheLink() throws Exception {
        login("13800000002");
        // Started without open because this account is sent to the authorisation screen first, and
        // the content stays empty until that completes.
        ShareGoodsActivity s = start(ShareGoodsActivity.class, new Intent().putExtra("plat_form", 1).putExtra("goods_id", "610001"));
        AuthTbActivity auth = follow(AuthTbActivity.class); // authFromTb after the Taobao login
        assertEquals("", text(s, R.id.content));
        WebView web = auth.findViewById(R.id.webview);
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        assertEquals(server.url() + "h5/taobao/auth", page.toString());
        String html;
        try (InputStream in = page.openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The agree link is pulled from the served HTML by regex; passing the html as the
        // assertion message shows the page if the link is missing.
        Matcher agree = Pattern.compile("href=\"([^\"]+)\">同意授权").matcher(html);
        assertTrue(html, agree.find());
        // The relative href is resolved against the page URL and handed to the client as a
        // navigation; true means the client handled it instead of the WebView loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(page, agree.group(1)).toString()));
        settle(auth::isFinishing);
        assertEquals("淘宝授权成功", ShadowToast.getTextOfLatestToast());
        // After authorisation the share page fills its content with no further action from the
        // test, which is the retry this test checks.
        settle(() -> text(s, R.id.content).startsWith("夏季碎花连衣裙女收腰显瘦"));
    }
}
