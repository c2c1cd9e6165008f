/*
 * Shows the user's estimated coin figures for today and yesterday. initView styles the toolbar and
 * numeric fields, shows the progress dialog and sends an estimate request tagged with TAG. The
 * result comes back through Otto as an EstimateResponseEvent, and its handler closes the dialog
 * and fills the text fields from the response's today and yesterday parts. Taps on the four
 * clickable rows call gotoOrder or gotoFansOrder on mAppJumpUtil.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.EstimateResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.EstimateResponse;
import com.mivavia.ui.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

public class EstimateActivity extends BaseActivity {

    /**
     * Sent with the request and matched in getEstimateResponse, so estimate events carrying
     * another tag are ignored here.
     */
    public static final String TAG="EstimateActivity";

    @BindView(R.id.main_toolbar)
    AppBarLayout mainToolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.today_coin)
    TextView todayCoin;
    @BindView(R.id.change_txt)
    TextView changeTxt;
    @BindView(R.id.today_num)
    TextView todayNum;
    @BindView(R.id.today_grcd_num_txt)
    TextView todayGrcdNumTxt;
    @BindView(R.id.today_grjb_num_txt)
    TextView todayGrjbNumTxt;
    @BindView(R.id.today_fscd_num_txt)
    TextView todayFscdNumTxt;
    @BindView(R.id.today_fsjb_num_txt)
    TextView todayFsjbNumTxt;
    @BindView(R.id.yestoday_num)
    TextView yestodayNum;
    @BindView(R.id.yestoday_grcd_num_txt)
    TextView yestodayGrcdNumTxt;
    @BindView(R.id.yestoday_grjb_num_txt)
    TextView yestodayGrjbNumTxt;
    @BindView(R.id.yestoday_fscd_num_txt)
    TextView yestodayFscdNumTxt;
    @BindView(R.id.yestoday_fsjb_num_txt)
    TextView yestodayFsjbNumTxt;

    private EstimateResponse response;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_estimate;
    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_VISIBLE is the empty flag set, so this clears any system UI flags set
        // earlier on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        mainToolbar.setBackgroundColor(getResources().getColor(R.color.translucent));
        txtTitle.setTextColor(getResources().getColor(R.color.white));
        setTitle("今日预估");
        setLeft1Btn(R.drawable.back_white);

        // Only the numeric fields get the application typeface; todayNum, yestodayNum and
        // changeTxt keep the layout's font.
        todayCoin.setTypeface(MyApplication.getInstance().getTypeface());
        todayGrcdNumTxt.setTypeface(MyApplication.getInstance().getTypeface());
        todayGrjbNumTxt.setTypeface(MyApplication.getInstance().getTypeface());
        todayFscdNumTxt.setTypeface(MyApplication.getInstance().getTypeface());
        todayFsjbNumTxt.setTypeface(MyApplication.getInstance().getTypeface());

        yestodayGrcdNumTxt.setTypeface(MyApplication.getInstance().getTypeface());
        yestodayGrjbNumTxt.setTypeface(MyApplication.getInstance().getTypeface());
        yestodayFscdNumTxt.setTypeface(MyApplication.getInstance().getTypeface());
        yestodayFsjbNumTxt.setTypeface(MyApplication.getInstance().getTypeface());

        // The dialog stays up until getEstimateResponse receives an event with this tag, whether
        // it succeeded or not.
        mProgressDialog.show();
        HttpRequestUtil.getEstimateResponse(TAG);
    }

    @OnClick({R.id.today_grcd_num, R.id.today_fscd_num, R.id.yestoday_grcd_num, R.id.yestoday_fscd_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.today_grcd_num:
            case R.id.yestoday_grcd_num:
                mAppJumpUtil.gotoOrder();
                break;
            case R.id.today_fscd_num:
            case R.id.yestoday_fscd_num:
                mAppJumpUtil.gotoFansOrder();
                break;
        }
    }

    @Subscribe
    public void getEstimateResponse(EstimateResponseEvent event){
        // Otto delivers every posted EstimateResponseEvent to this method; an event with another
        // tag returns before the dialog is touched.
        if(!event.getTag().equals(TAG))
            return;
        mProgressDialog.dismiss();
        // On failure the dialog closes but every field keeps its previous text.
        if(event.isSuccess()){
            response=event.getResponse();
            todayCoin.setText(""+(response.getToday().getOrderBounty()+response.getToday().getFansOrderBounty()));
            // The change is today's total minus yesterday's, where each total is order bounty plus
            // fans order bounty. Example: today 30 + 20 = 50, yesterday 40 + 25 = 65, so change =
            // -15.
            int change=
                    response.getToday().getOrderBounty()+response.getToday().getFansOrderBounty()-
                    response.getYesterday().getOrderBounty()-response.getYesterday().getFansOrderBounty();
            // Only a non-negative change gets an explicit plus sign. A negative int already prints
            // its minus, so -15 shows as 较上日-15 and 0 shows as 较上日+0.
            if(change>=0)
                changeTxt.setText("较上日+"+change);
            else
                changeTxt.setText("较上日"+change);
            todayNum.setText("今日预估："+(response.getToday().getOrderBounty()+response.getToday().getFansOrderBounty())+"金币");
            yestodayNum.setText("昨日预估："+(response.getYesterday().getOrderBounty()+response.getYesterday().getFansOrderBounty())+"金币");

            // Each day's row shows four raw values: orders, order bounty, fans orders and fans
            // order bounty.
            todayGrcdNumTxt.setText(""+response.getToday().getOrders());
            todayGrjbNumTxt.setText(""+response.getToday().getOrderBounty());
            todayFscdNumTxt.setText(""+response.getToday().getFansOrders());
            todayFsjbNumTxt.setText(""+response.getToday().getFansOrderBounty());

            yestodayGrcdNumTxt.setText(""+response.getYesterday().getOrders());
            yestodayGrjbNumTxt.setText(""+response.getYesterday().getOrderBounty());
            yestodayFscdNumTxt.setText(""+response.getYesterday().getFansOrders());
            yestodayFsjbNumTxt.setText(""+response.getYesterday().getFansOrderBounty());
        }
    }
}
