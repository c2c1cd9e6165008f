/*
 * Tests CommonWebActivity through the shadow of the system WebView that the X5 view wraps. open
 * starts the activity with url, type and title extras and keeps the activity and inner view in
 * fields for later calls. The tests check the loaded URL and the title taken from the chrome
 * client. They check the AndroidWebView JavaScript bridge's copy, goods, save, user-info and call
 * actions. They also check that the client turns a watched goods URL into a GoodsDetailActivity
 * start.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.goods.GoodsDetailActivity;
import com.mivavia.ui.web.CommonWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class WebTest extends GoodsTestBase {
    /**
     * Both fields are set by open; view is the inner WebView that the client callbacks are given.
     */
    private CommonWebActivity web;
    private WebView view;

    /** The page's engine: the X5 view runs on the system WebView here (no X5 core). */
    private ShadowWebView open(Intent extras) {
        web = start(CommonWebActivity.class, extras);
        // The X5 widget's getView gives the platform WebView, whose shadow records loaded URLs,
        // clients and JavaScript interfaces.
        view = (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webview)).getView();
        return shadowOf(view);
    }

    @Test
    public void loadsThePageAndShowsItsTitle() {
        login("13800000001");
        // The title extra is empty, so the title shown comes from the page; the test delivers it
        // through the chrome client.
        ShadowWebView page = open(new Intent().putExtra("url", server.url() + "h5/user/course").putExtra("type", "with_title").putExtra("title", ""));
        assertEquals(server.url() + "h5/user/course", page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(view, "新人教程"); // the served page's <title>
        assertEquals("新人教程", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void bridgeCopiesSavesOpensGoodsAndCalls() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800000001");
        ShadowWebView page = open(new Intent().putExtra("url", server.url() + "h5/sign").putExtra("type", "with_title").putExtra("title", "签到"));
        // The bridge object is fetched by the name page script uses, and its methods are then
        // called directly as that script would.
        CommonWebActivity.MyJavascriptInterface js = (CommonWebActivity.MyJavascriptInterface) page.getJavascriptInterface("AndroidWebView");
        js.copyText("口令");
        settle();
        assertEquals("口令", clipboard());
        js.goToGoodsDetail("jd", "100001");
        settle();
        // goToGoodsDetail starts the detail screen with the given id in goods_id.
        assertEquals("100001", expectStarted(GoodsDetailActivity.class).getStringExtra("goods_id"));
        js.saveImg(server.url() + "img/poster1.png");
        settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        js.downloadVideo(server.url() + "media/tb610001.mp4");
        settle(() -> "视频保存成功".equals(ShadowToast.getTextOfLatestToast()));
        js.getUserInfo("cb");
        settle();
        // getUserInfo answers by loading a javascript: URL that calls the named callback with a
        // quoted string argument.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:cb(\""));
        Thread bridge = new Thread(() -> js.callPhone("4001234567")); // the page calls in on the bridge's thread
        bridge.start();
        bridge.join();
        // The call came from another thread, so the test waits until a dialog exists and has its
        // content_text view before reading it.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content_text) != null);
        assertEquals("呼叫4001234567", ((TextView) latestDialog().findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void watchedUrlResolvesToTheGoodsDetail() {
        login("13800000001");
        ShadowWebView page = open(new Intent().putExtra("url", server.url() + "h5/tujian").putExtra("type", "with_title").putExtra("title", "图鉴")
                .putExtra("iswatch", true).putExtra("watchUrl", "item.taobao.com"));
        // For a link on the watched host the client returns true instead of loading it; the id
        // parameter 630002 becomes goods_id and plat_form is set to 1.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "https://item.taobao.com/item.htm?id=630002"));
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = expectStarted(GoodsDetailActivity.class);
        assertEquals("630002", next.getStringExtra("goods_id"));
        assertEquals(1, next.getIntExtra("plat_form", 0));
    }
}
