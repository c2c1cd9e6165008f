/*
 * Checks the team screen for account 13800000002, whose leader holds code ZS1001. Each fans tab is
 * its own MyFansFragment, located by its FANSTYPE argument, and lists are read through that
 * fragment's recycler view. The test opens a direct fan's card, then switches to the second tab
 * and expects an empty list. Last, it copies the leader's WeChat, QQ and invitation code from the
 * leader dialog.
 */
package com.mivavia.money;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.FansDialog;
import com.mivavia.ui.user.MyTeamActivity;
import com.mivavia.ui.user.fragment.MyFansFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My team, its fans lists by tab, and the fan card that copies WeChat, QQ and invitation code. */
public class TeamTest extends MoneyTestBase {
    /**
     * Returns null when no fragment of that tab type is attached yet, so callers that may run
     * early check for that before reading.
     */
    private static RecyclerView list(MyTeamActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MyFansFragment && f.getArguments().getInt(MyFansFragment.FANSTYPE) == tab)
                return f.getView().findViewById(R.id.recycler_view);
        return null;
    }

    /**
     * Counts fans from the adapter's data, not from laid-out rows. It fails if the tab's fragment
     * is missing.
     */
    private static int fans(MyTeamActivity a, int tab) {
        return ((BaseQuickAdapter<?, ?>) list(a, tab).getAdapter()).getData().size();
    }

    private static String clipboard() {
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void teamHeaderFansByTabAndFanCards() {
        login("13800000002");
        MyTeamActivity a = start(MyTeamActivity.class, null);
        // Both the header request and tab 0's list must finish; one direct fan is expected.
        run(() -> !a.mProgressDialog.isShowing() && fans(a, 0) == 1);
        assertEquals("张三", text(a, R.id.my_leader_name));
        assertEquals("粉丝总数：2", text(a, R.id.leader_code));
        assertEquals("1", text(a, R.id.all_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.identity_icon).getVisibility());
        RecyclerView direct = list(a, 0);
        direct.scrollToPosition(0);
        run(() -> direct.findViewHolderForAdapterPosition(0) != null);
        View fan = direct.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王五", text(fan, R.id.name));
        click(fan);
        Dialog card = latestDialog();
        // A fan with no WeChat id shows the placeholder text and hides the copy button.
        assertEquals("微信：暂未填写", text(card.getWindow().getDecorView(), R.id.wx_code));
        assertEquals(View.GONE, card.findViewById(R.id.copy_wx_code).getVisibility());
        click(card.findViewById(R.id.close));
        click(a.findViewById(R.id.tdhy));
        // The empty layout sits beside the list in the fragment's view, so it is looked up from
        // the list's parent.
        run(() -> list(a, 1) != null && ((View) list(a, 1).getParent()).findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, fans(a, 1));
        click(a.findViewById(R.id.link_leader));
        FansDialog leader = (FansDialog) latestDialog();
        assertEquals("邀请码：ZS1001", text(leader.getWindow().getDecorView(), R.id.code));
        assertEquals("920000", text(leader.getWindow().getDecorView(), R.id.jbsl)); // coins
        click(leader.findViewById(R.id.copy_wx_code));
        assertEquals("zhangsan_wx", clipboard());
        click(leader.findViewById(R.id.copy_QQ_code));
        assertEquals("10001", clipboard());
        // Each copy tap replaces the clipboard, so each value is checked right after its own tap.
        click(leader.findViewById(R.id.btn_copy_code));
        assertEquals("ZS1001", clipboard());
        assertEquals("已复制", toast());
    }
}
