/*
 * Checks the withdrawal history and coin record screens. The history has one successful and one
 * failed withdrawal, and its total of 5.00 counts only the success. The month test turns the
 * picker dialog's two NumberPicker wheels, found by walking its view tree, to the month of a
 * withdrawal seventy days back. It then expects just the failed one, with a total of 0.00. The
 * last test reads coin records and follows the cash-out button, which opens with the same balance.
 */
package com.mivavia.money;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.user.CashOutActivity;
import com.mivavia.ui.user.CashOutHistoryActivity;
import com.mivavia.ui.user.MyScoreRecordActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Withdrawal history (status texts, total, month filter) and coin records. */
public class RecordsTest extends MoneyTestBase {
    @Test
    public void historyShowsStatusTextsAndTotal() {
        login("13800000001");
        CashOutHistoryActivity a = start(CashOutHistoryActivity.class, null);
        waitRows(a, 2);
        assertEquals("合计：￥5.00", text(a, R.id.total_money));
        View done = row(a, 0), failed = row(a, 1);
        assertEquals("提现成功", text(done, R.id.txt_status));
        // The reason row is hidden for a success and shown, with its text, for a failure.
        assertEquals(View.GONE, done.findViewById(R.id.layout_reason).getVisibility());
        assertEquals("提现失败", text(failed, R.id.txt_status));
        assertEquals("账户未实名", text(failed, R.id.txt_reason));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.layout_reason).getVisibility());
    }

    @Test
    public void monthPickerFiltersHistory() {
        login("13800000001");
        CashOutHistoryActivity a = start(CashOutHistoryActivity.class, null);
        waitRows(a, 2);
        // Seventy days exceeds any two months, so this date never falls in the current month.
        LocalDate failedDay = LocalDate.now().minusDays(70);
        click(a.findViewById(R.id.tv_time));
        Dialog picker = latestDialog();
        List<View> views = views(picker.getWindow().getDecorView(), new ArrayList<>());
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        // Wheel 0 is the year and wheel 1 the month, by their order in the view tree.
        wheels.get(0).setValue(failedDay.getYear());
        wheels.get(1).setMaxValue(12); // as turning the year wheel to a past year opens all its months
        wheels.get(1).setValue(failedDay.getMonthValue());
        // The confirm button is found by its text among all collected views, since the dialog is
        // walked instead of being looked up by id.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) click(v);
        waitRows(a, 1);
        assertEquals(failedDay.getYear() + "年" + failedDay.getMonthValue() + "月", text(a, R.id.tv_time));
        assertEquals("提现失败", text(row(a, 0), R.id.txt_status));
        assertEquals("合计：￥0.00", text(a, R.id.total_money));
    }

    /**
     * Collects a view and all its descendants depth-first, parent before children, into the given
     * list and returns that list.
     */
    private static List<View> views(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    @Test
    public void coinRecordsAndCashOut() {
        login("13800000001");
        MyScoreRecordActivity a = start(MyScoreRecordActivity.class, null);
        waitRows(a, 3);
        assertEquals("920000", text(a, R.id.dqjb_num));
        assertEquals("签到奖励", text(row(a, 0), R.id.des_txt));
        assertEquals("+150", text(row(a, 0), R.id.num_txt));
        // Row 2 is a deduction, shown with a minus sign.
        assertEquals("-50000", text(row(a, 2), R.id.num_txt));
        click(a.findViewById(R.id.tx_jb));
        CashOutActivity cashOut = follow(CashOutActivity.class);
        assertEquals("920000", text(cashOut, R.id.dqjb));
    }
}
