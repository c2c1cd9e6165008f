/*
 * Translucent host screen that shows one of two goods dialogs chosen by its intent extras. A
 * "plat_form" value of 0, also used when the extra is missing, shows WantByDialog with the message
 * text. Any other value shows GuessGoodsDialog with that value and the serialized goods detail,
 * and then clears the clipboard.
 */
package com.mivavia.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.dialog.GuessGoodsDialog;
import com.mivavia.ui.dialog.WantByDialog;
import com.mivavia.ui.util.SystemStatusManager;
import com.mivavia.util.StringUtils;

public class TranslucentActivity extends Activity {

    private WantByDialog wantByDialog;

    private GuessGoodsDialog guessGoodsDialog;

    public static final String TAG = "TranslucentActivity";
    public static final String MESSAGE = "message";

    public static final String GOODSINFO = "goods_info";

    public SystemStatusManager systemStatusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans);
        systemStatusManager = new SystemStatusManager(this);
        systemStatusManager.setTranslucentStatus(R.color.translucent, 1);
        // The extras are read before initView, which depends on all three fields.
        message = getIntent().getStringExtra(MESSAGE);
        goodsType = getIntent().getIntExtra("plat_form", 0);
        response = (TbPddJdDetailResponse) getIntent().getSerializableExtra(GOODSINFO);
        initView();
    }

    private String message;

    private int goodsType;

    private TbPddJdDetailResponse response;

    private void initView() {
        // A missing "plat_form" extra reads as 0 and takes the message-dialog branch.
        if (goodsType == 0) {
            wantByDialog = new WantByDialog(this, message);
            // The dialog is skipped if the activity is already finishing, since showing one on a
            // closing window fails.
            if (!isFinishing()) {
                wantByDialog.show();
            }
        } else {
            guessGoodsDialog = new GuessGoodsDialog(this, goodsType, response);
            if (!isFinishing()) {
                guessGoodsDialog.show();
                // The clipboard is cleared only on this branch and only after the dialog has been
                // shown.
                StringUtils.clearClipboard();
            }
        }
    }
}
