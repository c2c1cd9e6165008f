/*
 * Reports a sign-in reward from a SignListResponse.ListBean in two stages chosen by isDouble. When
 * isDouble is true it shows the base amount and offers doubling. The button then passes the item's
 * day id to the BtnClick given through setOnBtnClick, and the dialog stays open. Otherwise it
 * shows the video amount as a doubling confirmation, and the button only dismisses.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;
import com.mivavia.model.home.SignListResponse;

public class SignSuccessDialog extends Dialog {
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    private Context mContext;
    /**
     * True selects the first stage (base amount, doubling offer); false selects the confirmation
     * stage.
     */
    private boolean isDouble;
    private BtnClick btnClick;
    private SignListResponse.ListBean signItem;

    public SignSuccessDialog(@NonNull Context context, SignListResponse.ListBean signItem, boolean isDouble) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.signItem = signItem;
        this.isDouble = isDouble;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The amount shown depends on the stage: getAmount when isDouble, getVideoAmount
        // otherwise; an amount of 10 reads as the prefix followed by 10.
        goldNum.setText("金币 + " + (isDouble ? signItem.getAmount() : signItem.getVideoAmount()));
        day.setText(isDouble ? "恭喜你，第" + signItem.getMark() + "签到成功" : "翻倍成功");
        signBtn.setText(isDouble ? "看视频翻倍" : "继续赚金币");

    }

    @OnClick(R.id.sign_btn)
    public void onViewClicked() {
        if (isDouble) {
            // setOnBtnClick must have been called before this tap in the doubling stage; the
            // dialog is not dismissed here, so the listener decides what follows.
            btnClick.signClick(signItem.getDayId());
        } else {
            dismiss();
        }

    }

    public interface BtnClick {
        void signClick(int dayId);
    }

    public void setOnBtnClick(BtnClick btnClick) {
        this.btnClick = btnClick;
    }
}
