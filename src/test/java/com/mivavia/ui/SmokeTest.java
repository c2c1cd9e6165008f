package com.mivavia.ui;

import static org.junit.Assert.*;

import com.mivavia.AppTestBase;
import com.mivavia.ui.dialog.PrivacyDialog;

import org.junit.Test;

public class SmokeTest extends AppTestBase {
    @Test
    public void splashShowsPrivacyDialog() {
        start(SplashActivity.class, null);
        settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }
}
