package com.mivavia.game;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.main.fragment.HomeFragment;
import com.mivavia.util.AppStatusManager;

import org.junit.Before;

/** Home tab and task screens: the app already past its splash screen (as SplashActivity leaves it). */
public abstract class GameTestBase extends AppTestBase {
    @Before
    public void pastSplash() {
        AppStatusManager.getInstance().setAppStatus(1);
    }

    /** Logs the user in, opens MainActivity and taps the home tab; returns the home tab's root view. */
    protected View openHome(String phone) {
        login(phone);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.home));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return f.getView();
        throw new AssertionError("home tab not shown");
    }

    protected static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
