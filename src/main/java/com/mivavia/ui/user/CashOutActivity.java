/*
 * Converts gold coins into cash withdrawals. The coin balance arrives as an intent extra, and six
 * fixed amount tiers are built from the parallel moneys and goldCoins arrays. The user picks one
 * tier and a payout account. Each onResume reloads the account through HttpRequestUtil, and Otto
 * subscribers filtered by TAG handle the replies: they update the first tier's availability and,
 * on the first reply only, the account shown. Authorisation starts from the account buttons,
 * through mAppJumpUtil for WeChat and OpenAuthTask for Alipay. The withdraw button sends a
 * WithdrawRequest built from cashAmountStr and payType.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.mivavia.event.user.GetAccountEvent;
import com.mivavia.event.user.GetAliPayUserInfoEvent;
import com.mivavia.event.user.GetWeChatCodeEvent;
import com.mivavia.event.user.GetWeChatUserInfoEvent;
import com.mivavia.event.user.WithdrawEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.AccountResponse;
import com.mivavia.model.user.CashMoneyResponse;
import com.mivavia.model.user.WithdrawRequest;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.user.adapter.CashMoneyAdapter;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 金币提现界面
 */
public class CashOutActivity extends BaseActivity {

    public static final String TAG = "CashOutActivity";

    public static final String GOLDCOINS = "gold_coins";   //金币

    /**
     * 所有金币对应的可提现金额
     */
    private List<CashMoneyResponse> cashMoneyResponses = new ArrayList<>();

    /**
     * 可提现金额
     */
    private String[] moneys = {"0.3","5","20","100","500","1000"};

    /**
     * Coin cost of each tier, index-aligned with moneys: tier i costs goldCoins[i] and pays
     * moneys[i], so 50000 coins pay 5 yuan. Both arrays must keep the same length.
     */
    private String[] goldCoins = {"3000","50000","200000","1000000","5000000","10000000"};

    /**
     * 10000金币，可提现的最大金额
     */
    private double maxCash;

    /**
     * 提现金额
     */
    private String cashAmountStr;   //用户选择的金额对象中的money

    @BindView(R.id.dqjb)
    TextView dqjb;    //当前金币

    @BindView(R.id.cash_money)
    TextView cashMoney;

    //提现方式
    @BindView(R.id.btn_wx)
    LinearLayout btnWx;
    @BindView(R.id.btn_alipay)
    LinearLayout btnAlipay;
    @BindView(R.id.cash_amount)
    RecyclerView cashAmount;

    @BindView(R.id.cash_out_account)
    TextView cashOutAccount;

    @BindView(R.id.change_account)
    TextView changeAccount;

    private CashMoneyAdapter adapter;   //提现金额适配器

    //支付方式
    private String payType;  //wechat  alipay

    /**
     * Balance parsed in initView and compared with each tier's cost to decide whether that tier
     * can be cashed.
     */
    private int gold_coins;

    @BindView(R.id.cash_out_type_txt)
    TextView cashOutTypeTxt;

    private CommonDialog commonDialog;   //微信提现弹框

    private AccountResponse accountResponse;

    /**
     * onResume fetches the account again every time, so this flag stops later replies from
     * overwriting an account the user has since switched to.
     */
    private boolean isFirst = true;   //是否是初次进入页面，用于用户信息是否已回显

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_cash_out;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("提现");

        gold_coins = Integer.valueOf(StringUtils.remove0(getIntent().getStringExtra(GOLDCOINS)));
        // Yuan value at 10000 coins per yuan, cut to two decimals rounding down; for example,
        // 12345 coins gives 1.23.
        maxCash = new BigDecimal(gold_coins + "").divide(new BigDecimal("10000"),2, RoundingMode.DOWN).doubleValue();
        dqjb.setText(gold_coins + "");
        cashMoney.setText("约 " + maxCash + " 元");

        // Each tier gets its index as its id and is selectable when the balance covers its cost;
        // the coin-shortage reason is shown only when a selectable-false tier is tapped.
        for(int i=0;i<moneys.length;i++){
            CashMoneyResponse cashMoneyResponse = new CashMoneyResponse();
            cashMoneyResponse.setId(i);
            cashMoneyResponse.setMoney(moneys[i]);
            cashMoneyResponse.setGoldCoin(goldCoins[i]);
            cashMoneyResponse.setCanCash(gold_coins >= Integer.valueOf(goldCoins[i]));
            cashMoneyResponse.setReason("金币不足");
            cashMoneyResponses.add(cashMoneyResponse);
        }

        // Three columns lay the six tiers out in two rows.
        cashAmount.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CashMoneyAdapter(this);
        cashAmount.setAdapter(adapter);
        adapter.setNewInstance(cashMoneyResponses);

        // Shown from the change-account action while WeChat is the payout method; confirming
        // starts WeChat authorisation tagged with TAG, which getWeChatCode later matches.
        commonDialog = new CommonDialog(this,R.style.Dialog,"提现微信账号必须与登录的微信账号保持一致哦~","暂不授权","去授权");
        commonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
            @Override
            public void cancelClick() {
                commonDialog.dismiss();
            }

            @Override
            public void sureClick() {
                mAppJumpUtil.getWeChatAuth(TAG);
                commonDialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // A tier that cannot be cashed only shows its reason and leaves the current
                // selection unchanged.
                if(!cashMoneyResponses.get(position).isCanCash()){
                    ToastUtil.showToast(cashMoneyResponses.get(position).getReason());
                    return;
                }

                // Selection is exclusive: all flags are cleared before the tapped tier is marked
                // and its money string is stored for the request.
                for (int i=0;i<cashMoneyResponses.size();i++){
                    cashMoneyResponses.get(i).setSelect(false);
                }

                cashMoneyResponses.get(position).setSelect(true);
                cashAmountStr = cashMoneyResponses.get(position).getMoney();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getAccountEvent closes this dialog when the reply carrying TAG arrives.
        mProgressDialog.show();
        HttpRequestUtil.getAccountResponse(TAG);
    }

    @OnClick({R.id.btn_wx, R.id.btn_alipay, R.id.btn_ljtx,R.id.change_account,R.id.txjl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txjl:  //提现记录
                mAppJumpUtil.gotoCashOutHistoryScreen();
                break;
            case R.id.btn_wx:
                // Tapping WeChat only shows a not-yet-open toast; WeChat becomes the payout method
                // only through an existing authorisation or the dialog's authorisation flow.
                ToastUtil.showToast("功能暂未开放，敬请期待");
                break;
            case R.id.btn_alipay:
                // Ignored until an account reply has set accountResponse.
                if (accountResponse == null) {
                    return;
                }
                // With no earlier Alipay payout name, the user is sent to authorise; otherwise
                // Alipay is selected and that name is shown.
                if(accountResponse.getLastAliWithDrawName() == null || accountResponse.getLastAliWithDrawName().trim().equals("")){
                     openAuthScheme();
                }else {
                    payType = "alipay";
                    cashOutTypeTxt.setText("提现支付宝账号：");
                    changeAccount.setVisibility(View.VISIBLE);
                    cashOutAccount.setText(accountResponse.getLastAliWithDrawName());
                    btnWx.setSelected(false);
                    btnAlipay.setSelected(true);
                }
                break;
            case R.id.change_account:
                // Changing the account re-runs authorisation for whichever method is current.
                if(payType.equals("wechat")){
                    commonDialog.show();
                }else if(payType.equals("alipay")){
                    openAuthScheme();
                }

                break;
            case R.id.btn_ljtx:
                // Both an amount tier and a payout method must be chosen before a request is sent.
                if(cashAmountStr == null){
                    ToastUtil.showToast("请选择提现金额");
                    return;
                }

                if(payType == null){
                    ToastUtil.showToast("请选择提现方式");
                    return;
                }

                WithdrawRequest withdrawRequest = new WithdrawRequest();
                // The tier's string becomes the amount, so "0.3" gives 0.3. The account type is 0
                // for WeChat and 1 for Alipay, and only Alipay sets an Alipay source.
                withdrawRequest.setAmount(Double.valueOf(cashAmountStr));
                if(payType.equals("wechat")){
                    withdrawRequest.setAccountType(0);
                }else if(payType.equals("alipay")){
                    withdrawRequest.setAccountType(1);
                    withdrawRequest.setWithdrawAliSource(1);
                }
                withdrawRequest.setWithdrawWeChatSource(0);
                HttpRequestUtil.withdrawRequest(withdrawRequest);
                break;
            default:break;
        }
    }

    @Subscribe
    public void getAccountEvent(GetAccountEvent getAccountEvent){
        // Replies requested under another tag are ignored.
        if(!getAccountEvent.getTag().equals(TAG)){
            return;
        }
        mProgressDialog.cancel();

        if(getAccountEvent.isSuccess()){
            accountResponse = getAccountEvent.getResponse();
            // The smallest tier needs enough coins and no earlier use of the one-time 0.3 yuan
            // withdrawal. For example, 5000 coins with that withdrawal already made gives canCash
            // false and the one-time reason, because that check runs last and overrides the coin
            // reason.
            cashMoneyResponses.get(0).setCanCash(!accountResponse.isWithdraw1RMB() && gold_coins >= Integer.valueOf(goldCoins[0]));
            if(gold_coins < Integer.valueOf(goldCoins[0]))
                cashMoneyResponses.get(0).setReason("金币不足");
            if(accountResponse.isWithdraw1RMB())
                cashMoneyResponses.get(0).setReason("提现0.3元仅限一次，您已提现过");

            // Only item 0 can change here, so only that item is redrawn.
            adapter.notifyItemChanged(0);

            if(isFirst){
                isFirst = false;
                // WeChat authorisation takes precedence; Alipay is chosen only when WeChat is not
                // authorised.
                if(accountResponse.isIsWechatWithdrawAuth()){
                    cashOutTypeTxt.setText("提现微信账号：");
                    payType = "wechat";
                    changeAccount.setVisibility(View.GONE);
                    cashOutAccount.setText(accountResponse.getLastWechatWithDrawName());
                    btnWx.setSelected(true);
                    btnAlipay.setSelected(false);
                }

                if(!accountResponse.isIsWechatWithdrawAuth() && accountResponse.isIsAliWithdrawAuth()){
                    payType = "alipay";
                    cashOutTypeTxt.setText("提现支付宝账号：");
                    changeAccount.setVisibility(View.VISIBLE);
                    cashOutAccount.setText(accountResponse.getLastAliWithDrawName());
                    btnWx.setSelected(false);
                    btnAlipay.setSelected(true);
                }

                // With neither authorisation, the account shows as unauthorised and no method is
                // selected.
                if(payType == null){
                    cashOutTypeTxt.setText("提现账号：");
                    changeAccount.setVisibility(View.GONE);
                    cashOutAccount.setText("未授权");
                    btnWx.setSelected(false);
                    btnAlipay.setSelected(false);
                }
            }

        } else {
            // After a failed reply an empty response is kept, so the Alipay button goes on to
            // authorisation instead of being ignored.
            accountResponse = new AccountResponse();
        }
    }

    @Subscribe
    public void getWeChatCode(GetWeChatCodeEvent getWeChatCodeEvent){
        // The state equals TAG only for authorisation started from this screen; the code is then
        // exchanged for user info under the same tag.
        if(!getWeChatCodeEvent.getState().equals(TAG)){
            return;
        }
        HttpRequestUtil.getWeChatUserInfo(getWeChatCodeEvent.getCode(),TAG);
    }

    @Subscribe
    public void getWeChatUserInfo(GetWeChatUserInfoEvent getWeChatUserInfoEvent){
        if(!getWeChatUserInfoEvent.getTag().equals(TAG)){
            return;
        }

        // Success switches the payout to WeChat, updating the cached response's flags and name
        // locally without fetching the account again.
        if(getWeChatUserInfoEvent.isSuccess()){
            cashOutTypeTxt.setText("提现微信账号：");
            payType = "wechat";
            changeAccount.setVisibility(View.GONE);
            accountResponse.setIsWechatWithdrawAuth(true);
            accountResponse.setIsAliWithdrawAuth(false);
            accountResponse.setLastWechatWithDrawName(getWeChatUserInfoEvent.getWeChatUserInfo().getNickname());
            cashOutAccount.setText(accountResponse.getLastWechatWithDrawName());
            btnWx.setSelected(true);
            btnAlipay.setSelected(false);
        }

    }

    /**
     * 拉取支付宝授权
     *
     */
    public void openAuthScheme() {
        Map<String, String> authParams = new HashMap<>();
        authParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        // Starts Alipay account authorisation under this app's scheme name; the outcome arrives in
        // openAuthCallback.
        new OpenAuthTask(this).execute("lovediscount", OpenAuthTask.BizType.AccountAuth, authParams, openAuthCallback, true);
    }

    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int code, String memo, Bundle result) {
            // Code 9000 passes the returned auth_code to getAliPayUserInfo, and 4001 and 5000 get
            // their own toasts. Any other code shows the code, the memo and the result bundle.
            if (code == 9000) {
                String resultInfo = result.getString("auth_code");
                HttpRequestUtil.getAliPayUserInfo(resultInfo,TAG);
            } else if (code == 4001) {
                ToastUtil.showToast("您没有安装支付宝");
            }else if (code == 5000) {
                ToastUtil.showToast("3s内快速发起了多次授权调用,稍后重试即可。");
            } else{
                ToastUtil.showToast(String.format("业务失败，结果码: %s\n结果信息: %s\n结果数据: %s", code, memo, bundleToString(result)));
            }
        }
    };

    /**
     * Writes each bundle entry as key=>value on its own line; a null bundle gives "null" and an
     * empty one gives an empty string.
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }

        final StringBuilder sb = new StringBuilder();
        for (final String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    @Subscribe
    public void getAliPayUserInfoEvent(GetAliPayUserInfoEvent getAliPayUserInfoEvent){
        if(!getAliPayUserInfoEvent.getTag().equals(TAG)){
            return;
        }

        // A successful Alipay lookup closes the screen instead of updating the account shown; a
        // failure leaves it open with no message.
        if(getAliPayUserInfoEvent.isSuccess()){
            ToastUtil.showToast("实名认证成功");
            finish();
        }
    }

    @Subscribe
    public void onWithdrawEvent(WithdrawEvent withdrawEvent){
        // Only success is handled: the screen closes after the arrival toast, and a failed
        // withdrawal leaves it open unchanged.
        if(withdrawEvent.isSuccess()){
            ToastUtil.showToast("申请提交成功，预计24小时内到账");
            finish();
        }
    }

}
