package com.mivavia.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** Red-packet rain (T9): the reward is the boxes opened times the item amount; leaving midway pays nothing. */
public class RedRainTest extends GameTestBase {
    View home;

    @Before
    public void rainHasBegun() {
        server.setRedRainStart("00:00");
        home = openHome(P1).getView();
        assertEquals("抢红包", text(home, R.id.hby_txt));
        ShadowChoreographer.setPaused(true);
        click(home.findViewById(R.id.hongbaoyu));
    }

    @Test
    public void rainPaysForTheBoxesOpened() {
        RedRainActivity rain = follow(RedRainActivity.class);
        List<View> boxes = boxes(rain);
        assertEquals(50, boxes.size());
        click(boxes.get(0));
        click(boxes.get(0));
        click(boxes.get(7));
        fall();
        assertTrue(rain.isFinishing());
        GetGoldSuccessDialog paid = awaitDialog(GetGoldSuccessDialog.class);
        assertEquals("20", text(paid, R.id.golden_coins));
        assertEquals(920020, server.score(P1));
        settle(() -> "明日再来".equals(text(home, R.id.hby_txt)));
    }

    @Test
    public void leavingMidwayPaysNothing() {
        RedRainActivity rain = follow(RedRainActivity.class);
        click(boxes(rain).get(0));
        click(rain.findViewById(R.id.close));
        CommonDialog ask = awaitDialog(CommonDialog.class);
        click(ask.findViewById(R.id.cancel));
        assertTrue(rain.isFinishing());
        fall();
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof GetGoldSuccessDialog);
        assertEquals(920000, server.score(P1));
    }

    /** Lets the rain fall to its end (frames only run as the clock is moved on). */
    private static void fall() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    }

    /** The boxes dropped over the screen once the rain has started. */
    private static List<View> boxes(Activity rain) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = rain.findViewById(android.R.id.content);
        List<View> boxes = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof TextView) boxes.add(content.getChildAt(i));
        return boxes;
    }
}
