/*
 * Runs a timed fall of tappable boxes over the activity's content frame, one per BoxInfo.
 * launchGiftRainRocket first stops any earlier rain, then places each view above the top edge and
 * starts a delayed, linear fall. mRound is the shared guard: every launch and every endGiftRain
 * bumps it, and each tap or animation-end callback compares it with the round it captured. Work
 * left over from a stopped rain therefore does nothing, and a shared count of fallen boxes ends
 * the rain after the last one.
 */
package com.mivavia.ui.game.giftrain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivavia.ui.game.giftrain.model.BoxInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 礼物雨：drops one view per BoxInfo over the activity's content frame. A tap opens a box once and
 * reports it; when every box has fallen the rain ends and endRain runs on the UI thread.
 */
public class RedPacketViewHelper {

    /**
     * A launch calls these in order: startLaunch before any view is added, startRain once every
     * fall has started, openGift for each newly opened box, and endRain after the last fall or at
     * once when there are no boxes.
     */
    public interface GiftRainListener {
        void startLaunch();

        void startRain();

        void openGift();

        void endRain();
    }

    /** Time between two boxes leaving the top, and the fall time range, in ms. */
    private static final int LAUNCH_GAP = 200;
    /**
     * A fall lasts FALL_MIN plus 0 to FALL_RANGE-1 ms, so 2000 to 3499 ms.
     */
    private static final int FALL_MIN = 2000;
    private static final int FALL_RANGE = 1500;

    private final Activity mActivity;
    private final FrameLayout mRoot;
    private final Random mRandom = new Random();
    private final List<Animator> mAnimators = new ArrayList<>();
    private final List<View> mBoxViews = new ArrayList<>();
    /** Bumped by every launch and stop, so callbacks of a stopped rain are ignored. */
    private int mRound;

    public RedPacketViewHelper(Activity activity) {
        mActivity = activity;
        mRoot = activity.findViewById(android.R.id.content);
    }

    /**
     * @param boxId 礼盒样式: 0 is a red packet, any other value a gift box
     */
    public void launchGiftRainRocket(int boxId, List<BoxInfo> boxInfos, GiftRainListener listener) {
        // Clears any rain still running and bumps mRound, so the value read next is this launch's
        // own round.
        endGiftRain();
        final int round = mRound;
        listener.startLaunch();
        float density = mActivity.getResources().getDisplayMetrics().density;
        // Boxes are 56dp wide. A red packet is 72dp tall and any other box 56dp, so at density 3 a
        // red packet is 168 by 216 px.
        int boxW = (int) (56 * density), boxH = (int) (boxId == 0 ? 72 * density : 56 * density);
        int width = mRoot.getWidth() > 0 ? mRoot.getWidth() : mActivity.getResources().getDisplayMetrics().widthPixels;
        int height = mRoot.getHeight() > 0 ? mRoot.getHeight() : mActivity.getResources().getDisplayMetrics().heightPixels;
        final int[] fallen = {0};
        for (int i = 0; i < boxInfos.size(); i++) {
            final BoxInfo box = boxInfos.get(i);
            final TextView view = newBoxView(boxId);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(boxW, boxH, Gravity.TOP | Gravity.START);
            // Picks a random left edge in 0..width-boxW-1, for example 0..911 for width 1080 and
            // boxW 168. The max keeps the nextInt bound positive when the root is narrower than a
            // box.
            lp.leftMargin = mRandom.nextInt(Math.max(1, width - boxW));
            view.setTranslationY(-boxH);
            mRoot.addView(view, lp);
            mBoxViews.add(view);
            view.setOnClickListener(v -> {
                // A tap on an already opened box, or on a box from a stopped round, is ignored, so
                // openGift fires at most once per BoxInfo per launch.
                if (box.isOpened() || round != mRound) {
                    return;
                }
                box.setOpened(true);
                view.setText("+1");
                view.setAlpha(0.5f);
                listener.openGift();
            });
            ObjectAnimator fall = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -boxH, height);
            fall.setInterpolator(new LinearInterpolator());
            // Box i leaves the top i*200 ms after launch, so the tenth box (i = 9) starts at 1800
            // ms.
            fall.setStartDelay((long) i * LAUNCH_GAP);
            fall.setDuration(FALL_MIN + mRandom.nextInt(FALL_RANGE));
            fall.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() in endGiftRain also ends the animator. This check keeps those ends
                    // from removing views or raising the count.
                    if (round != mRound) {
                        return;
                    }
                    mRoot.removeView(view);
                    // The end that makes the count reach boxInfos.size() closes the round through
                    // endGiftRain, which also bumps mRound so that later taps are ignored.
                    if (++fallen[0] == boxInfos.size()) {
                        endGiftRain();
                        mActivity.runOnUiThread(listener::endRain);
                    }
                }
            });
            mAnimators.add(fall);
            fall.start();
        }
        listener.startRain();
        // With no boxes no animator ever ends, so endRain has to be called here.
        if (boxInfos.isEmpty()) {
            mActivity.runOnUiThread(listener::endRain);
        }
    }

    /** Stops the rain and removes its boxes without calling endRain. */
    public void endGiftRain() {
        // Bumped before cancelling, so the onAnimationEnd calls that cancel() triggers already see
        // a stale round.
        mRound++;
        for (Animator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators.clear();
        for (View view : mBoxViews) {
            mRoot.removeView(view);
        }
        mBoxViews.clear();
    }

    private TextView newBoxView(int boxId) {
        TextView view = new TextView(mActivity);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(boxId == 0 ? Color.parseColor("#F23D3D") : Color.parseColor("#FF9C1A"));
        bg.setCornerRadius(8 * mActivity.getResources().getDisplayMetrics().density);
        view.setBackground(bg);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#FFE08A"));
        view.setText(boxId == 0 ? "红包" : "礼物");
        return view;
    }
}
