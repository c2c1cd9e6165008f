/*
 * Exercises the golden-bean screens for a logged-in user: the balance and its record list, giving
 * beans to another user found by invitation code, and the ranking with its reward details. Tests
 * start screens directly or follow the one a tap opens, and they wait on the list size or the
 * progress dialog before reading text. The giving test ties the screens together: a balance of 120
 * less a gift of 5 must show 115 on a freshly started balance screen, with the gift as the newest
 * record.
 */
package com.mivavia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.GiftGoldenDialog;
import com.mivavia.ui.user.DividendsActivity;
import com.mivavia.ui.user.GiftGoldenActivity;
import com.mivavia.ui.user.GoldenRankListActivity;
import com.mivavia.ui.user.MyGoldenBeanActivity;

import org.junit.Test;

import java.time.LocalDate;

/** Golden beans, giving them, the ranking and its reward details. */
public class BeansTest extends MoneyTestBase {
    @Test
    public void beansAndTheirRecords() {
        login("13800000001");
        MyGoldenBeanActivity a = start(MyGoldenBeanActivity.class, null);
        waitRows(a, 2);
        assertEquals("120", text(a, R.id.dqjd_num));
        assertEquals("下单奖励金豆", text(row(a, 0), R.id.des_txt));
        assertEquals("+20", text(row(a, 0), R.id.num_txt));
    }

    /**
     * Enters an invitation code, searches, and waits until the progress dialog is gone so the name
     * field holds the result. It returns the same screen so the caller can read it.
     */
    private GiftGoldenActivity find(GiftGoldenActivity a, String code) {
        ((EditText) a.findViewById(R.id.edit_code)).setText(code);
        click(a.findViewById(R.id.btn_search));
        run(() -> !a.mProgressDialog.isShowing());
        return a;
    }

    @Test
    public void giveBeansToAnotherUserButNotOneself() {
        login("13800000001");
        MyGoldenBeanActivity beans = start(MyGoldenBeanActivity.class, null);
        click(beans.findViewById(R.id.gift_jd));
        GiftGoldenActivity a = follow(GiftGoldenActivity.class);
        find(a, "ZS1001");
        assertEquals("张三", text(a, R.id.name));
        // The first code found belongs to the logged-in user, so tapping to give shows the refusal
        // toast instead of opening the dialog.
        click(a.findViewById(R.id.who));
        assertEquals("不能送给自己", toast());
        find(a, "LS1002");
        assertEquals("李四", text(a, R.id.name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.who).getVisibility());
        click(a.findViewById(R.id.who));
        GiftGoldenDialog dialog = (GiftGoldenDialog) latestDialog();
        // The gift dialog's note mentions a 20% share before an amount of 5 is entered and
        // confirmed.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.mark).contains("20%"));
        ((EditText) dialog.findViewById(R.id.edit_num)).setText("5");
        click(dialog.findViewById(R.id.sure));
        run(a::isFinishing);
        assertEquals("赠送成功", toast());
        MyGoldenBeanActivity after = start(MyGoldenBeanActivity.class, null);
        run(() -> "115".equals(text(after, R.id.dqjd_num)));
        assertEquals("赠送给李四", text(row(after, 0), R.id.des_txt));
        assertEquals("-5", text(row(after, 0), R.id.num_txt));
    }

    @Test
    public void rankingShowsTopTenThenAllAndRewardDetails() {
        // Adds nine fans to a third account before the ranking loads. The ranking then shows ten
        // rows at first and twelve after load more, when the load-more button is hidden.
        server.addFans("13800000003", 9);
        login("13800000001");
        MyGoldenBeanActivity beans = start(MyGoldenBeanActivity.class, null);
        click(beans.findViewById(R.id.txt_right_1));
        GoldenRankListActivity a = follow(GoldenRankListActivity.class);
        waitRows(a, 10);
        // The update date shown is the day before today, taken from the device clock.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(a, R.id.up_date_time));
        assertEquals("张三", text(row(a, 0), R.id.rank_name));
        assertEquals("120", text(row(a, 0), R.id.stocks_num));
        assertEquals("78", text(row(a, 0), R.id.golden_num));
        click(a.findViewById(R.id.load_more));
        assertEquals(12, rows(a));
        assertEquals(View.GONE, a.findViewById(R.id.load_more).getVisibility());
        click(a.findViewById(R.id.txt_right_1));
        DividendsActivity d = follow(DividendsActivity.class);
        waitRows(d, 2);
        assertEquals("累计奖励：78金币", text(d, R.id.total_coins));
        assertEquals("+36金币", text(row(d, 0), com.lihang.R.id.add));
    }
}
