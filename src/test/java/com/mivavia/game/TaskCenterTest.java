/*
 * Exercises the task centre against the test server for user P1, who starts at 920000 coins.
 * Signing pays 200 and completes the daily sign task, and a video after signing doubles that pay
 * once per day. Claiming a finished task pays its score once. Moving the server a day on with
 * shiftDays resets the sign button and clears task progress, so in the routing test no task is
 * claimable. There each unfinished task's button goes to its own place: a main tab, the invite
 * screen, a web page, the share popup, or back out of the task centre.
 */
package com.mivavia.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;

import com.mivavia.event.game.PostSignVideoEvent;
import com.mivavia.event.home.SignedEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.SignSuccessDialog;
import com.mivavia.ui.game.TaskCenterActivity;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.user.RealNameAuthActivity;
import com.mivavia.ui.web.CommonWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Task centre: sign-in grid, signing and doubling, task rewards and routes, the share task. */
public class TaskCenterTest extends GameTestBase {

    @Test
    public void homeOpensTaskCentreWithSignGridAndTasks() {
        View home = openHome(P1).getView();
        click(home.findViewById(R.id.renwu));
        TaskCenterActivity a = follow(TaskCenterActivity.class);
        // Both lists arrive asynchronously, so the wait checks the 5 task rows and the 7 sign days
        // together.
        settle(() -> adapter(a, R.id.task_list).getItemCount() == 5 && adapter(a, R.id.recycler_sign).getItemCount() == 7);
        assertEquals("920000 >", text(a, R.id.gold_num));
        assertEquals("立即签到", text(a, R.id.sign_btn));
        assertEquals("完成实名认证（0/1）", text(a, R.id.growing_txt));
        assertEquals("每日签到（0/1）", text(taskRow(a, 100), R.id.task_txt));
    }

    @Test
    public void signInShowsRewardAndDoublingPaysOnce() {
        TaskCenterActivity a = openTasks(P1);
        int coins = server.score(P1);
        click(a.findViewById(R.id.sign_btn));
        SignSuccessDialog signed = awaitDialog(SignSuccessDialog.class);
        // The server's sign history for P1 makes today the third day.
        assertEquals("恭喜你，第3天签到成功", text(signed, R.id.day));
        assertEquals("金币 + 200", text(signed, R.id.gold_num));
        assertEquals(coins + 200, server.score(P1));
        settle(() -> "今日已签到".equals(text(a, R.id.sign_btn)));

        // The button inside the first dialog starts the doubling video; it is kept so that the
        // same view can be clicked again once the second dialog appears.
        View watch = signed.findViewById(R.id.sign_btn);
        click(watch);
        SignSuccessDialog doubled = awaitDialog(SignSuccessDialog.class);
        assertEquals("翻倍成功", text(doubled, R.id.day));
        // The first 200 plus an equal 200 from doubling, 400 in all.
        assertEquals(coins + 400, server.score(P1));
        awaitEvent(PostSignVideoEvent.class);
        click(watch); // a second video for the same day is not paid
        assertFalse(awaitEvent(PostSignVideoEvent.class).isSuccess());
        assertEquals(coins + 400, server.score(P1));
        // Both the paid and the refused video must leave the loading dialog closed.
        assertFalse(a.mProgressDialog.isShowing());
        // Counting the shown dialogs proves that the refused second video opened no second success
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SignSuccessDialog && "翻倍成功".equals(text(d, R.id.day))).count());
    }

    @Test
    public void signInOncePerDay() {
        TaskCenterActivity a = openTasks(P1);
        click(a.findViewById(R.id.sign_btn));
        awaitDialog(SignSuccessDialog.class).dismiss();
        settle(() -> "今日已签到".equals(text(a, R.id.sign_btn)));
        int coins = server.score(P1);
        Dialog last = ShadowDialog.getLatestDialog();
        click(a.findViewById(R.id.sign_btn));
        // The same latest dialog means the second click showed nothing once today's sign was
        // recorded.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(coins, server.score(P1));

        server.shiftDays(1);
        // A fresh activity reads the next day's state from the server.
        TaskCenterActivity next = start(TaskCenterActivity.class, new Intent());
        settle(() -> "立即签到".equals(text(next, R.id.sign_btn)));
        click(next.findViewById(R.id.sign_btn));
        assertEquals("恭喜你，第4天签到成功", text(awaitDialog(SignSuccessDialog.class), R.id.day));
    }

    @Test
    public void failedSignInClosesTheLoadingDialog() {
        TaskCenterActivity a = openTasks(P1);
        // Signing first through the request utility makes the button's own sign request fail as a
        // repeat.
        HttpRequestUtil.actionSigned("elsewhere");
        assertTrue(awaitEvent(SignedEvent.class).isSuccess());
        click(a.findViewById(R.id.sign_btn));
        assertFalse(awaitEvent(SignedEvent.class).isSuccess());
        assertFalse(a.mProgressDialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
    }

    @Test
    public void claimingFinishedTaskPaysItsScore() {
        TaskCenterActivity a = openTasks(P1);
        View row = taskRow(a, 102);
        // Task 102 is already finished for P1, so its button offers the reward.
        assertEquals("领取奖励", text(row, R.id.task_do));
        click(row.findViewById(R.id.task_do));
        settle(() -> "已完成".equals(text(taskRow(a, 102), R.id.task_do)));
        // 920000 plus the 500 that task 102 pays.
        assertEquals(920500, server.score(P1));
        // Clicking the claimed row again pays nothing more.
        click(taskRow(a, 102).findViewById(R.id.task_do));
        assertEquals(920500, server.score(P1));
    }

    @Test
    public void taskClaimableOnlyWhenTimesReachMaxTimes() {
        TaskCenterActivity a = openTasks(P1);
        assertEquals("去完成", text(taskRow(a, 100), R.id.task_do));
        click(a.findViewById(R.id.growing_do));
        // The real-name row opens the authentication screen; nextStarted also takes that intent
        // off the queue.
        assertEquals(RealNameAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a.findViewById(R.id.sign_btn));
        awaitDialog(SignSuccessDialog.class).dismiss();
        settle(() -> "领取奖励".equals(text(taskRow(a, 100), R.id.task_do)));
        assertEquals("每日签到（1/1）", text(taskRow(a, 100), R.id.task_txt));
        click(taskRow(a, 100).findViewById(R.id.task_do));
        settle(() -> "已完成".equals(text(taskRow(a, 100), R.id.task_do)));
        // 200 from signing plus 50 from claiming the sign task.
        assertEquals(920000 + 200 + 50, server.score(P1));
    }

    @Test
    public void unfinishedTasksRouteByTaskId() {
        // One day on, no task has progress, so each button routes instead of paying.
        server.shiftDays(1);
        TaskCenterActivity a = openTasks(P1);
        click(taskRow(a, 102).findViewById(R.id.task_do));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Page 1 selects the second main tab.
        assertEquals(1, main.getIntExtra("page", -1));
        click(taskRow(a, 103).findViewById(R.id.task_do));
        assertEquals("com.mivavia.ui.user.InviteFriendsActivity", nextStarted().getComponent().getClassName());
        click(taskRow(a, 104).findViewById(R.id.task_do));
        Intent web = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "h5/sign", web.getStringExtra("url"));
        click(taskRow(a, 101).findViewById(R.id.task_do));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(taskRow(a, 100).findViewById(R.id.task_do));
        // The sign task's route is to close the task centre.
        assertTrue(a.isFinishing());
        assertEquals(920000, server.score(P1));
    }

    @Test
    public void sharingCountsTheShareTask() {
        // Registering a package under QQ's name lets the share popup's QQ option start it for a
        // result.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        TaskCenterActivity a = openTasks(P1);
        assertEquals("分享给好友（0/3）", text(taskRow(a, 101), R.id.task_txt));
        click(taskRow(a, 101).findViewById(R.id.task_do));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.qq));
        ShadowActivity.IntentForResult toQQ = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", toQQ.intent.getPackage());
        // Returning RESULT_OK from the share counts one share toward the task.
        shadowOf(a).receiveResult(toQQ.intent, Activity.RESULT_OK, new Intent());
        settle(() -> "分享给好友（1/3）".equals(text(taskRow(a, 101), R.id.task_txt)));
    }
}
