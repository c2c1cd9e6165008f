/*
 * Drives the red-packet rain from the home screen with frames paused, so the rain moves on only
 * when the main looper clock is advanced in 100 ms steps. The setup puts the rain's start at
 * midnight so the home button already offers the rain. It then follows the button into
 * RedRainActivity, which both tests share through the rain field. One test opens boxes and checks
 * the payout dialog, the server score and the home label; the other leaves through the close
 * dialog and checks that nothing is paid.
 */
package com.mivavia.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.dialog.GetGoldSuccessDialog;
import com.mivavia.ui.game.RedRainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Red-packet rain: the reward is the boxes opened times the item amount; leaving midway pays nothing. */
public class RedRainTest extends GameTestBase {
    View home;
    RedRainActivity rain;

    @Before
    public void rainHasBegun() {
        // A start of "00:00" makes any clock time in the test count as after the start.
        server.setRedRainStart("00:00");
        home = openHome(P1).getView();
        assertEquals("抢红包", text(home, R.id.hby_txt));
        // Paused before the rain opens, so its animation cannot run on its own between clock
        // moves.
        ShadowChoreographer.setPaused(true);
        click(home.findViewById(R.id.hongbaoyu));
        rain = follow(RedRainActivity.class);
    }

    @Test
    public void rainPaysForTheBoxesOpened() {
        List<View> boxes = boxes();
        assertEquals(50, boxes.size());
        click(boxes.get(0));
        // Box 0 clicked twice and box 7 once make two distinct boxes; a payout of 20 shows that
        // the repeat click adds nothing.
        click(boxes.get(0));
        click(boxes.get(7));
        fall();
        assertTrue(rain.isFinishing());
        GetGoldSuccessDialog paid = awaitDialog(GetGoldSuccessDialog.class);
        assertEquals("20", text(paid, R.id.golden_coins));
        // The starting 920000 coins plus the 20 shown in the dialog.
        assertEquals(920020, server.score(P1));
        settleTimed(() -> "明日再来".equals(text(home, R.id.hby_txt)));
    }

    @Test
    public void leavingMidwayPaysNothing() {
        click(boxes().get(0));
        click(rain.findViewById(R.id.close));
        CommonDialog ask = awaitDialog(CommonDialog.class);
        // Cancel in this dialog is what finishes the rain, as the next assertion checks.
        click(ask.findViewById(R.id.cancel));
        assertTrue(rain.isFinishing());
        fall();
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof GetGoldSuccessDialog);
        assertEquals(920000, server.score(P1));
    }

    /** Lets the rain fall to its end (frames only run as the clock is moved on). */
    private static void fall() {
        // 170 steps of 100 ms move the clock on 17 seconds.
        for (int i = 0; i < 170; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The boxes dropped over the screen once the rain has started. */
    private List<View> boxes() {
        ViewGroup content = rain.findViewById(android.R.id.content);
        // Waits at most 30 steps (3 seconds) while the content still holds only its one starting
        // child; the boxes are the TextView children added after it.
        for (int i = 0; i < 30 && content.getChildCount() == 1; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> boxes = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof TextView) boxes.add(content.getChildAt(i));
        return boxes;
    }
}
