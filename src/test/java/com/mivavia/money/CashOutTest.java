/*
 * Covers the cash-out screen. It is opened with the coin balance passed in the intent and read
 * only after its progress dialog closes. Balances convert at 10000 coins to one yuan, as 920000
 * showing about 92.0 yuan bears out. Options are chosen by tapping rows of the amount list by
 * index. The server's stored score shows what each request cost: option 0 takes 3000 coins and
 * option 1 takes 50000.
 */
package com.mivavia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.H5OpenAuthActivity;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.user.CashOutActivity;
import com.mivavia.ui.user.CashOutHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Cash-out options, checks and request; the Alipay account. */
public class CashOutTest extends MoneyTestBase {
    /**
     * Logs in, starts the screen with the given balance string and waits for its load to finish.
     * The server keeps its own score, which later assertions read.
     */
    private CashOutActivity open(String phone, String coins) {
        login(phone);
        CashOutActivity a = start(CashOutActivity.class, new Intent().putExtra(CashOutActivity.GOLDCOINS, coins));
        run(() -> !a.mProgressDialog.isShowing());
        return a;
    }

    private void choose(CashOutActivity a, int option) {
        click(row(a, R.id.cash_amount, option));
    }

    @Test
    public void cashOutFiveYuanToWeChat() {
        CashOutActivity a = open("13800000001", "920000");
        assertEquals("920000", text(a, R.id.dqjb));
        assertEquals("约 92.0 元", text(a, R.id.cash_money));
        assertEquals("张三", text(a, R.id.cash_out_account));
        assertTrue(a.findViewById(R.id.btn_wx).isSelected());
        // WeChat is preselected, but with no amount chosen, submitting is refused with a toast.
        click(a.findViewById(R.id.btn_ljtx));
        assertEquals("请选择提现金额", toast());
        choose(a, 1);
        click(a.findViewById(R.id.btn_ljtx));
        run(a::isFinishing);
        assertEquals("申请提交成功，预计24小时内到账", toast());
        // 920000 minus the 50000 coins of the five-yuan option leaves 870000.
        assertEquals(870000, server.score("13800000001"));
        CashOutHistoryActivity h = start(CashOutHistoryActivity.class, null);
        waitRows(h, 3);
        assertEquals("提现中", text(row(h, 0), R.id.txt_status));
        assertEquals("5.0", text(row(h, 0), R.id.txt_money));
    }

    @Test
    public void optionsNeedTheirCoinsAndAWithdrawalAccount() {
        CashOutActivity a = open("13800000002", "52000");
        assertEquals("未授权", text(a, R.id.cash_out_account));
        // Option 2 costs more than the 52000 coins held, so choosing it is refused. Option 1 can
        // be chosen, but with no authorised account submitting fails and the score stays 52000.
        choose(a, 2);
        assertEquals("金币不足", toast());
        choose(a, 1);
        click(a.findViewById(R.id.btn_ljtx));
        assertEquals("请选择提现方式", toast());
        assertEquals(52000, server.score("13800000002"));
    }

    @Test
    public void pointThreeYuanOnlyOnce() {
        CashOutActivity a = open("13800000001", "920000");
        choose(a, 0);
        click(a.findViewById(R.id.btn_ljtx));
        run(a::isFinishing);
        assertEquals(917000, server.score("13800000001"));
        // A fresh screen with the reduced balance. The one-time option is now refused, while
        // option 1 still goes through: 917000 less 50000 leaves 867000.
        CashOutActivity again = start(CashOutActivity.class, new Intent().putExtra(CashOutActivity.GOLDCOINS, "917000"));
        run(() -> !again.mProgressDialog.isShowing());
        choose(again, 0);
        assertEquals("提现0.3元仅限一次，您已提现过", toast());
        choose(again, 1);
        click(again.findViewById(R.id.btn_ljtx));
        run(again::isFinishing);
        assertEquals(867000, server.score("13800000001"));
    }

    /** Without the Alipay app, the SDK (asked for its guide page) opens that page instead of answering. */
    @Test
    public void alipayAccountWithoutAlipayAppOpensGuidePage() {
        CashOutActivity a = open("13800000001", "920000");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5)); // a device is up for more than the SDK's 3 s guard
        click(a.findViewById(R.id.btn_alipay));
        Intent guide = nextStarted();
        assertNotNull(guide);
        assertEquals(H5OpenAuthActivity.class.getName(), guide.getComponent().getClassName());
        // The url extra is decoded twice before matching, because the scheme and the auth address
        // sit inside it encoded twice over.
        String url = Uri.decode(Uri.decode(guide.getStringExtra("url")));
        assertTrue(url, url.contains("mqpScheme=lovediscount") && url.contains("authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK"));
        H5OpenAuthActivity page = start(H5OpenAuthActivity.class, guide);
        // Backing out of the guide page leaves the account unauthorised: the Alipay button is not
        // selected and the account name is unchanged.
        page.onBackPressed();
        run(page::isFinishing);
        assertFalse(a.findViewById(R.id.btn_alipay).isSelected());
        assertEquals("张三", text(a, R.id.cash_out_account));
    }
}
