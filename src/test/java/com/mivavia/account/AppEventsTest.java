/*
 * Tests two foreground paths of the app. In the first, text copied while the app was in the
 * background is looked up when it returns. In the second, a tapped push notification opens a
 * screen. copyWhileAway drives a SocialActivity through background and foreground around a
 * clipboard change, and lookedUp follows the TranslucentActivity the app starts and returns its
 * dialog. tapNotification builds a UMessage and hands it straight to the click handler the
 * application registered with PushAgent, then returns the intent the app started.
 */
package com.mivavia.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.SplashActivity;
import com.mivavia.ui.TranslucentActivity;
import com.mivavia.ui.dialog.GuessGoodsDialog;
import com.mivavia.ui.dialog.WantByDialog;
import com.mivavia.ui.goods.GoodsDetailActivity;
import com.mivavia.ui.search.SearchResultActivity;
import com.mivavia.ui.user.SocialActivity;
import com.mivavia.ui.web.CommonWebActivity;
import com.mivavia.util.AppStatusManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The clipboard lookup when the app comes back to the foreground, and push notification clicks. */
public class AppEventsTest extends AppTestBase {

    @Before
    public void started() {
        // The app's status must be set before any activity is built; each test in this class
        // starts from it.
        AppStatusManager.getInstance().setAppStatus(1);
        MyApplication.isFlash = false; // as the goods tab leaves it after the launch
        // Clears the last text the app remembers copying, so an earlier test's text is not taken
        // for already seen.
        MyApplication.oldCopyStr = null;
    }

    @After
    public void restoreLaunchState() {
        // MyApplication's static fields outlive the test, so the launch value is put back for
        // whatever runs next.
        MyApplication.isFlash = true;
    }

    /** The app in the foreground, then in the background while the text is copied, then back; answers the screen. */
    private ActivityController<SocialActivity> copyWhileAway(String text) {
        // Built without an intent through Robolectric directly, so this controller is not tracked
        // by the base class and each caller destroys it itself.
        ActivityController<SocialActivity> screen = Robolectric.buildActivity(SocialActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the launch's own look at the (empty) clipboard
        // Pausing and stopping puts the app in the background; the clip is set while it is there,
        // and restart plus resume brings it back, which triggers the lookup.
        screen.pause().stop();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app waits for focus before reading
        return screen;
    }

    private Dialog lookedUp(String text) {
        ActivityController<SocialActivity> screen = copyWhileAway(text);
        // The lookup result is shown from a TranslucentActivity, so that activity must be started
        // before its dialog exists.
        follow(TranslucentActivity.class);
        screen.pause().stop().destroy();
        return latestDialog();
    }

    @Test
    public void copiedGoodsNameShowsTheGoods() {
        login("13800000001");
        Dialog dialog = lookedUp("快来看 夏季碎花连衣裙女收腰显瘦");
        // A copied text that matches a goods name on the backend gives the goods dialog, and the
        // surrounding words "快来看 " are not part of the name shown.
        assertTrue(dialog instanceof GuessGoodsDialog);
        assertEquals("夏季碎花连衣裙女收腰显瘦", ((TextView) dialog.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("￥ 89", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
        click(dialog.findViewById(R.id.look_info));
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id and platform come from the backend's search answer for that name, and the
        // look button passes them to the detail screen unchanged.
        assertEquals("610001", detail.getStringExtra("goods_id"));
        assertEquals(1, detail.getIntExtra("plat_form", 0));
    }

    @Test
    public void copiedOtherTextOffersSearch() {
        login("13800000001");
        // A text that matches no goods gives the WantByDialog, which offers a search instead.
        Dialog dialog = lookedUp("保温杯");
        assertTrue(dialog instanceof WantByDialog);
        assertEquals("保温杯", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        click(dialog.findViewById(R.id.pdd));
        Intent search = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("保温杯", search.getStringExtra("keyword"));
        // "postion" is the extra name the app reads, spelled as the app spells it; 1 is what the
        // pdd button passes.
        assertEquals(1, search.getIntExtra("postion", -1));
    }

    @Test
    public void clipboardIsNotReadWithoutSession() {
        ActivityController<SocialActivity> screen = copyWhileAway("保温杯");
        // No login in this test: after the copy and return, settling gives the app time to act,
        // and it must start nothing.
        settle();
        assertNull(nextStarted());
        screen.pause().stop().destroy();
    }

    /** A tap on a notification: the Umeng SDK hands the message to the click handler MyApplication set. */
    private Intent tapNotification(String custom) throws Exception {
        // after_open is "go_custom" when there is a custom payload, otherwise "go_app". With a
        // null custom, JSONObject.put removes the key, so the body has no custom field.
        JSONObject body = new JSONObject().put("title", "爱折扣").put("text", "消息").put("after_open", custom == null ? "go_app" : "go_custom").put("custom", custom);
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "notification").put("body", body));
        // Without this flag the handler treats the message as dismissed rather than clicked.
        msg.clickOrDismiss = true; // what the SDK's notification receiver sets for a tap (false is a swipe away)
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), msg);
        settle();
        return nextStarted();
    }

    @Test
    public void pushClickOpensWebPageGoodsOrTheApp() throws Exception {
        // Type 1 opens the jump_url in CommonWebActivity, with the notification title as the page
        // title.
        Intent web = tapNotification("{\"Type\":1,\"jump_url\":\"" + server.url() + "h5/notice\"}");
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "h5/notice", web.getStringExtra("url"));
        assertEquals("爱折扣", web.getStringExtra("title"));
        assertEquals("with_title", web.getStringExtra("type"));

        // Type 2 opens goods detail. The test expects goods_type "1" to arrive as plat_form 2, so
        // the handler does not pass it through unchanged.
        Intent goods = tapNotification("{\"Type\":2,\"goods_id\":\"700001\",\"goods_type\":\"1\"}");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("700001", goods.getStringExtra("goods_id"));
        assertEquals(2, goods.getIntExtra("plat_form", 0));

        // A Type that the handler has no route for falls back to the launch screen.
        Intent launch = tapNotification("{\"Type\":9}");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Intent plain = tapNotification(null); // a plain open-the-app push carries no custom field
        assertEquals(SplashActivity.class.getName(), plain.getComponent().getClassName());
    }
}
