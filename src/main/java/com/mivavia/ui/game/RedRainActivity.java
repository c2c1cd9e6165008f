/*
 * Runs one gift-rain round. After a 500 ms delay on the decor view, it launches 50 BoxInfo items
 * through RedPacketViewHelper and counts opened gifts in num through the listener. When the rain
 * ends, a positive count is posted to the bus as a RedRain event, and the activity finishes either
 * way. The close button cancels the pending launch and the running rain, and a dialog then either
 * finishes or restarts the round through initView. onDestroy repeats the cancellation, so no
 * delayed launch runs after the activity is destroyed.
 */
package com.mivavia.ui.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.game.RedRain;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.game.giftrain.RedPacketViewHelper;
import com.mivavia.ui.game.giftrain.model.BoxInfo;
import com.mivavia.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class RedRainActivity extends Activity {
    @BindView(R.id.close)
    RelativeLayout close;
    RedPacketViewHelper mRedPacketViewHelper;
    private Runnable mLaunchRunnable;

    /**
     * Number of gifts opened in the current round. It is reset on every start, on close and on
     * destroy.
     */
    int num;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_rain);
        ButterKnife.bind(this);
        mRedPacketViewHelper = new RedPacketViewHelper(this);
        initView();
    }

    public void initView() {
        num = 0;
        // Any rain still running is ended before a new launch is scheduled, which lets the
        // dialog's restart reuse this method.
        mRedPacketViewHelper.endGiftRain();
        mLaunchRunnable = () -> {
            final List<BoxInfo> boxInfos = new ArrayList<>();
            for (int i = 0; i < 50; i++) {//50个礼物
                boxInfos.add(new BoxInfo());
            }
            mRedPacketViewHelper.launchGiftRainRocket(0, boxInfos, new RedPacketViewHelper.GiftRainListener() {
                @Override
                public void startLaunch() {

                }

                @Override
                public void startRain() {

                }

                @Override
                public void openGift() {
                    num++;
                }

                @Override
                public void endRain() {
                    MyLog.e("LoveDiscount---------->", "" + num);
                    // Both branches finish the activity. Only a positive count is reported, so a
                    // round with no opened gifts posts nothing.
                    if (num > 0) {
                        BusProvider.getInstance().post(new RedRain(num));
                        finish();
                    } else {
                        finish();
                    }
                }
            });
        };
        getWindow().getDecorView().postDelayed(mLaunchRunnable, 500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        num = 0;
        getWindow().getDecorView().removeCallbacks(mLaunchRunnable);
        mRedPacketViewHelper.endGiftRain();
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        // The round is stopped and its count cleared before the dialog appears. Choosing restart
        // then schedules a fresh launch with num starting at zero.
        num = 0;
        getWindow().getDecorView().removeCallbacks(mLaunchRunnable);
        mRedPacketViewHelper.endGiftRain();
        CommonDialog commonDialog = new CommonDialog(this, R.style.Dialog, "中途退出将得不到任何奖励，\n是否确认退出？", "确认", "重新开始");
        commonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
            @Override
            public void cancelClick() {
                commonDialog.dismiss();
                finish();
            }

            @Override
            public void sureClick() {
                initView();
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }
}
