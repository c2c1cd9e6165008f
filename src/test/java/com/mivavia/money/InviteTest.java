/*
 * Checks the invitation poster screen for the user with code ZS1001. The pager holds three
 * posters; the first shows the code and a QR image that must decode to the server's invitation
 * link. The test then taps the share sheet's WeChat and QQ entries, which end in failure toasts
 * here. Finally it saves the poster once storage permissions are granted and expects the
 * confirmation dialog with its title.
 */
package com.mivavia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.user.InviteFriendsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Invitation posters with the QR of the invite link; sharing the link; saving the poster. */
public class InviteTest extends MoneyTestBase {
    /**
     * Decodes the QR code in an image view. The bitmap's ARGB pixels feed ZXing's luminance source
     * and hybrid binarizer, and QRCodeReader returns the encoded text. It throws when no code is
     * found, which fails the test.
     */
    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        LuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void postersCarryTheInviteLinkAndSaveOrShare() throws Exception {
        login("13800000001");
        // Storage permissions are granted before the screen starts, as saving the poster at the
        // end needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InviteFriendsActivity a = start(InviteFriendsActivity.class, null);
        ViewPager pager = a.findViewById(R.id.banner_view);
        // Waits until the pager has an adapter and at least one laid-out page before reading the
        // first poster.
        run(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        View poster = pager.getChildAt(0);
        assertEquals("ZS1001", text(poster, R.id.invite_code));
        assertEquals(server.url() + "share/invitation/friend?invitation_code=ZS1001", qr(poster.findViewById(R.id.erweima)));
        run(() -> ((ImageView) poster.findViewById(R.id.bac_img)).getDrawable() != null); // the server's poster picture

        click(a.findViewById(R.id.share_link));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.wx_friend));
        assertEquals("您还未安装微信客户端！", toast());
        // The share sheet is opened again before the QQ tap, and the content view of the popup
        // fetched earlier is used for it.
        click(a.findViewById(R.id.share_link));
        click(sheet.getContentView().findViewById(R.id.qq));
        assertEquals("分享失败", toast());

        click(a.findViewById(R.id.save_image));
        run(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(latestDialog().isShowing());
        assertEquals("图片已保存,快去分享吧！", text(latestDialog().getWindow().getDecorView(), R.id.title));
    }
}
