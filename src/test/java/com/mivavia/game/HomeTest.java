/*
 * Covers the home tab of MainActivity for user P1, opened and loaded through openHome. The stub
 * server starts P1 at 920000 coins. Each test taps a control, waits for the dialog, toast or
 * started intent it leads to, and checks both the screen and server.score. The coin arithmetic is
 * therefore traced from the shown slot values. Sign-in answers come through the bus listener of
 * GameTestBase, so awaitEvent can tell a sign-in made directly through HttpRequestUtil from one
 * made by the tap.
 */
package com.mivavia.game;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivavia.event.home.SignedEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.GetGoldSuccessDialog;
import com.mivavia.ui.dialog.SignSuccessDialog;
import com.mivavia.ui.dialog.UpLevelDialog;
import com.mivavia.ui.main.fragment.HomeFragment;
import com.mivavia.util.Marco;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home tab: coins, coin ads, signing, levels, the Fox ad page. */
public class HomeTest extends GameTestBase {

    @Test
    public void homeShowsCoinsAdsHeadlinesAndNotice() {
        View home = openHome(P1).getView();
        assertEquals("张三", text(home, R.id.nick_name));
        assertEquals("920000", text(home, R.id.gold_num));
        assertEquals("300", text(home, R.id.pf_gold1_txt));
        assertEquals("500", text(home, R.id.pf_gold2_txt));
        assertEquals("800", text(home, R.id.pf_gold3_txt));
        assertEquals("张** 成功提现 5.0 元", text(home, R.id.speak_txt));
        assertEquals("金币提现规则调整：即日起，提现申请将在24小时内审核到账。", text(home, R.id.gg_txt));
    }

    @Test
    public void homeSignInAndDoubleThroughRewardVideo() {
        View home = openHome(P1).getView();
        click(home.findViewById(R.id.qiandao));
        SignSuccessDialog signed = awaitDialog(SignSuccessDialog.class);
        // The sign-in reward is 200 coins.
        assertEquals("金币 + 200", text(signed, R.id.gold_num));
        click(signed.findViewById(R.id.sign_btn));
        // Waits for a second SignSuccessDialog distinct from the first; that one reports the
        // doubling after the reward video.
        settle(() -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog && ShadowDialog.getLatestDialog() != signed);
        assertEquals("翻倍成功", text(ShadowDialog.getLatestDialog(), R.id.day));
        // 920000 + 200 for signing + 200 more for doubling = 920400.
        assertEquals(920400, server.score(P1));
        settle(() -> "920400".equals(text(home, R.id.gold_num)));
    }

    @Test
    public void failedHomeSignInClosesTheLoadingDialog() {
        HomeFragment home = openHome(P1);
        // Signs in directly with another tag, so the day's sign-in is already used before the tap.
        HttpRequestUtil.actionSigned("elsewhere");
        assertTrue(awaitEvent(SignedEvent.class).isSuccess());
        click(home.getView().findViewById(R.id.qiandao));
        // awaitEvent removes each event it returns, so this waits for the tap's own answer rather
        // than reading the earlier success again.
        assertFalse(awaitEvent(SignedEvent.class).isSuccess());
        // The loading dialog must also close when sign-in fails, not only on success.
        assertFalse(home.mProgressDialog.isShowing());
    }

    @Test
    public void watchingEachAdKindDoublesTheCoins() {
        View home = openHome(P1).getView();
        int[] slots = {R.id.pf_gold1, R.id.pf_gold2, R.id.pf_gold3};
        // Each slot pays double its shown value: 300, 500 and 800 become 600, 1000 and 1600.
        int[] doubled = {600, 1000, 1600};
        for (int i = 0; i < 3; i++) {
            click(home.findViewById(slots[i]));
            GetGoldSuccessDialog offer = awaitDialog(GetGoldSuccessDialog.class);
            assertEquals("看视频金币x3", text(offer, R.id.btn_txt));
            click(offer.findViewById(R.id.btn));
            // Waits for a GetGoldSuccessDialog other than the offer, which is the one reporting
            // the paid reward.
            settle(() -> ShadowDialog.getLatestDialog() instanceof GetGoldSuccessDialog && ShadowDialog.getLatestDialog() != offer);
            Dialog paid = ShadowDialog.getLatestDialog();
            assertEquals("恭喜您获得翻倍奖励", text(paid, R.id.describe));
            assertEquals("" + doubled[i], text(paid, R.id.golden_coins));
            // Dismissed so the next loop's awaitDialog cannot return this still-showing dialog of
            // the same type.
            paid.dismiss();
        }
        // 600 + 1000 + 1600 = 3200 added to the starting 920000.
        assertEquals(920000 + 3200, server.score(P1));
        // Once collected, a slot's label changes from its coin value to a text starting with 还剩.
        settle(() -> text(home, R.id.pf_gold3_txt).startsWith("还剩"));
    }

    @Test
    public void takingCoinsWithoutTheAd() {
        View home = openHome(P1).getView();
        click(home.findViewById(R.id.pf_gold1));
        // btn_get takes the slot's 300 coins without a video, so the total becomes 920000 + 300 =
        // 920300.
        click(awaitDialog(GetGoldSuccessDialog.class).findViewById(R.id.btn_get));
        settle(() -> "920300".equals(text(home, R.id.gold_num)) && text(home, R.id.pf_gold1_txt).startsWith("还剩"));
        assertEquals(920300, server.score(P1));
        // No GetGoldSuccessDialog may be left showing after taking the coins.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof GetGoldSuccessDialog && d.isShowing()));
    }

    @Test
    public void levelUpWithEnoughCoins() {
        // Set before openHome so the home tab loads with exactly the 1880000 a level up costs,
        // shown in the dialog as 188万.
        server.setScore(P1, 1880000);
        View home = openHome(P1).getView();
        click(home.findViewById(R.id.up_level));
        UpLevelDialog up = awaitDialog(UpLevelDialog.class);
        assertEquals("188万", text(up, R.id.golden_value));
        assertEquals("明星？", text(up, R.id.shenfen));
        click(up.findViewById(R.id.sure));
        GetGoldSuccessDialog done = awaitDialog(GetGoldSuccessDialog.class);
        assertEquals("恭喜您，升级成功", text(done, R.id.describe));
        // The level up spends the whole 1880000, leaving 0.
        assertEquals(0, server.score(P1));
        settle(() -> "0".equals(text(home, R.id.gold_num)));
        // With 0 coins the button hides again.
        assertEquals(View.GONE, home.findViewById(R.id.up_level).getVisibility());
    }

    @Test
    public void levelUpRefusedBelowTheLevelScore() {
        View home = openHome(P1).getView();
        assertEquals(View.GONE, home.findViewById(R.id.up_level).getVisibility());
        Dialog last = ShadowDialog.getLatestDialog();
        // The click reaches the hidden view anyway, so the handler's own coin check is what is
        // tested.
        click(home.findViewById(R.id.up_level)); // hidden below 188万; its own check refuses too
        assertEquals("您的金币不足", ShadowToast.getTextOfLatestToast());
        // No new dialog was shown, and the score below is unchanged.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(920000, server.score(P1));
    }

    @Test
    public void earnMoreOpensTheFoxAdPage() {
        View home = openHome(P1).getView();
        while (nextStarted() != null) ;
        click(home.findViewById(R.id.zhuangengduo));
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        Uri url = page.getData();
        assertEquals("fox.example", url.getHost());
        assertEquals("" + Marco.TUIA, url.getQueryParameter("slotId"));
        // The userId query parameter must be 1001 for P1's account.
        assertEquals("1001", url.getQueryParameter("userId"));
    }
}
