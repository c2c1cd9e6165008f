/*
 * Opens GoodsDetailActivity for platforms 1, 2 and 3, as the Taobao, Pinduoduo and JD tests use
 * them, each with a goods id. Each test waits for the bottom bar to appear as the sign that the
 * detail has loaded, then checks the fields, the clipboard and the intent each button starts.
 * Account 13800000001 gets links carrying 1001 as relation id or pid, while 13800000002 is sent to
 * authorise Taobao. Started activities are read through nextStarted and expectStarted, and settle
 * runs the clock until the asynchronous link request has started one.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.BjDialog;
import com.mivavia.ui.goods.AuthTbActivity;
import com.mivavia.ui.goods.GoodsDetailActivity;
import com.mivavia.ui.web.CommonWebActivity;
import com.mivavia.ui.widget.VoiceJzvdStd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class GoodsDetailTest extends GoodsTestBase {
    private GoodsDetailActivity open(int platform, String id) {
        GoodsDetailActivity d = start(GoodsDetailActivity.class, new Intent().putExtra("plat_form", platform).putExtra("goods_id", id));
        // The bar stays hidden until the detail request returns, so waiting for it keeps the
        // checks off empty fields.
        settle(() -> d.findViewById(R.id.buttom).getVisibility() == View.VISIBLE);
        return d;
    }

    private static String text(GoodsDetailActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void taobaoDetailShowsGoodsAndRecommendations() {
        login("13800000001");
        GoodsDetailActivity d = open(1, "610001");
        assertTrue(text(d, R.id.txt_title).contains("夏季碎花连衣裙女收腰显瘦"));
        assertEquals("89", text(d, R.id.txt_price));
        assertEquals("￥129", text(d, R.id.txt_money)); // the original price, struck through
        assertEquals("花语女装旗舰店", text(d, R.id.shop_name));
        // The three shop scores and their levels are joined into one string so that all six views
        // are checked at once.
        assertEquals("4.9 高, 4.8 高, 4.7 平", text(d, R.id.bbms) + " " + text(d, R.id.bbms_level) + ", " + text(d, R.id.mjfw) + " "
                + text(d, R.id.mjfw_level) + ", " + text(d, R.id.wlfw) + " " + text(d, R.id.wlfw_level));
        RecyclerView rv = d.findViewById(R.id.recycler_view);
        // The recommendation list loads after the detail itself.
        settle(() -> adapter(rv).getData().size() == 2); // the other goods of its category
        click(d.findViewById(R.id.recommended));
        // The recommended button copies the goods' selling text to the clipboard.
        assertEquals("雪纺面料，清凉透气", clipboard());
    }

    @Test
    public void taobaoDetailSavesItsVideo() {
        // Saving the video needs both storage permissions granted beforehand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800000001");
        GoodsDetailActivity d = open(1, "610001");
        assertEquals("1/2", text(d, R.id.weizhi)); // the video, then the picture
        VoiceJzvdStd player = d.findViewById(R.id.jz_video);
        // The save button is found by its label inside the player's view tree.
        click(find(player, "保存视频"));
        settle(() -> "视频保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The file lands in DCIM/aixh, named "tb" plus the goods id.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "aixh/tb610001.mp4").isFile());
    }

    /**
     * Depth-first search from v for a TextView whose text equals the given text exactly. It
     * returns the first match in pre-order, starting with v itself, or null when nothing matches.
     * Buttons and EditTexts are TextViews, so they can match too.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void taobaoBuyOpensTheCouponInTaobao() {
        ComponentName taobao = new ComponentName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // A Taobao activity with an https VIEW filter makes Taobao look installed, so buy opens
        // the coupon in that package and not in a web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(taobao);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(taobao, filter);
        login("13800000001");
        GoodsDetailActivity d = open(1, "610001");
        // Drops any intent queued while the detail opened, so the next read sees only the buy
        // intent.
        nextStarted();
        click(d.findViewById(R.id.buy));
        // The link request is asynchronous, so the test waits for a started activity before
        // reading it.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals("com.taobao.taobao", next.getPackage());
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=610001&relationId=1001", next.getDataString());
    }

    @Test
    public void taobaoCopyTakesTheTaoPassword() {
        login("13800000001");
        GoodsDetailActivity d = open(1, "610001");
        click(d.findViewById(R.id.copy_buy));
        settle(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        // Copying puts the password text on the clipboard, starting with the goods title.
        assertTrue(clipboard().contains("打开手机淘宝领券下单"));
        assertTrue(clipboard().startsWith("夏季碎花连衣裙女收腰显瘦"));
    }

    @Test
    public void taobaoLinkWithoutAuthorisationOpensTaobaoAuthorisation() {
        login("13800000002");
        GoodsDetailActivity d = open(1, "610001");
        click(d.findViewById(R.id.copy_buy));
        // With no Taobao authorisation on this account, copying leads to AuthTbActivity.
        follow(AuthTbActivity.class); // after the Taobao login
    }

    @Test
    public void pddBuyCopyShopAndCompare() {
        login("13800000001");
        GoodsDetailActivity d = open(2, "710001");
        // For Pinduoduo the original price view shows the decimal price.
        assertEquals("￥39.9", text(d, R.id.txt_money));
        assertEquals("果园直发", text(d, R.id.shop_name));
        assertEquals("高 中 高", text(d, R.id.bbms_level) + " " + text(d, R.id.mjfw_level) + " " + text(d, R.id.wlfw_level));
        click(d.findViewById(R.id.buy));
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // No Pinduoduo app is registered, so the coupon opens in the app's own web screen.
        Intent web = expectStarted(CommonWebActivity.class);
        assertEquals("https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=710001&pid=1001", web.getStringExtra("url"));
        click(d.findViewById(R.id.copy_buy));
        assertTrue(clipboard().startsWith("https://p.pinduoduo.com/"));
        click(d.findViewById(R.id.goto_shop));
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://mobile.yangkeduo.com/mall_page.html?mall_id=3301&pid=1001", expectStarted(CommonWebActivity.class).getStringExtra("url"));
        click(d.findViewById(R.id.bj_layout));
        settle(() -> ShadowDialog.getLatestDialog() instanceof BjDialog);
        // The comparison dialog reports a price comparison, and its legend quotes the other price,
        // 29.90.
        assertEquals("当前商品存在比价行为", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.result)).getText().toString());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.legend)).getText().toString().contains("29.90"));
    }

    @Test
    public void jdBuyFallsBackToTheWebPageAndCopies() {
        login("13800000001");
        // No JD app is registered, so buy opens a u.jd.com link in the web screen with the title
        // 京东.
        GoodsDetailActivity d = open(3, "100001");
        click(d.findViewById(R.id.buy));
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = expectStarted(CommonWebActivity.class);
        assertTrue(web.getStringExtra("url").startsWith("https://u.jd.com/"));
        assertEquals("京东", web.getStringExtra("title"));
        click(d.findViewById(R.id.copy_buy));
        // Copying puts the very link that the web screen was given.
        assertEquals(web.getStringExtra("url"), clipboard());
    }
}
