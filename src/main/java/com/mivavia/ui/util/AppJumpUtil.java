/*
 * Turns in-app navigation requests into Intents. Most goto methods build an explicit Intent for
 * one screen, pack their arguments as extras under string keys, and start it through the one
 * Context held since construction. The target screen has to read each key back by the same name. A
 * few methods hand off to SDKs instead: WeChat auth through the IWXAPI kept by MyApplication, an
 * explicit launch of the com.tencent.mm launcher, AlibcLogin and AlibcTrade for login and opening
 * trade URLs, and the Kepler web view service, whose fallback status calls back into
 * gotoCommonWebView. No state is kept besides the context, so one instance can serve any number of
 * calls.
 */
package com.mivavia.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.model.game.NoticeListResponse;
import com.mivavia.model.goods.GoodsVideoListResponse;
import com.mivavia.model.mall.Address;
import com.mivavia.ui.SplashActivity1;
import com.mivavia.ui.game.NoticeDetailActivity;
import com.mivavia.ui.game.NoticeListActivity;
import com.mivavia.ui.game.RedRainActivity;
import com.mivavia.ui.game.TaskCenterActivity;
import com.mivavia.ui.goods.AuthTbActivity;
import com.mivavia.ui.goods.GoodsDetailActivity;
import com.mivavia.ui.goods.GoodsHomeActivity;
import com.mivavia.ui.goods.GoodsVideoActivity;
import com.mivavia.ui.goods.GoodsVideoListActivity;
import com.mivavia.ui.goods.ShareGoodsActivity;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.mall.AddressListActivity;
import com.mivavia.ui.mall.CommitOrderActivity;
import com.mivavia.ui.mall.MallGoodsDetailActivity;
import com.mivavia.ui.mall.MallGoodsListActivity;
import com.mivavia.ui.mall.MallOrderActivity;
import com.mivavia.ui.mall.NewEditAddressActivity;
import com.mivavia.ui.search.SearchActivity;
import com.mivavia.ui.search.SearchResultActivity;
import com.mivavia.ui.user.BindPhoneActivity;
import com.mivavia.ui.user.CashOutActivity;
import com.mivavia.ui.user.CashOutHistoryActivity;
import com.mivavia.ui.user.DividendsActivity;
import com.mivavia.ui.user.EditNickActivity;
import com.mivavia.ui.user.EstimateActivity;
import com.mivavia.ui.user.GiftGoldenActivity;
import com.mivavia.ui.user.GoldenRankListActivity;
import com.mivavia.ui.user.InviteCodeActivity;
import com.mivavia.ui.user.InviteFriendsActivity;
import com.mivavia.ui.user.LoginActivity;
import com.mivavia.ui.user.MyFansOrderActivitty;
import com.mivavia.ui.user.MyGoldenBeanActivity;
import com.mivavia.ui.user.MyScoreRecordActivity;
import com.mivavia.ui.user.MyTeamActivity;
import com.mivavia.ui.user.OrderActivity;
import com.mivavia.ui.user.PhoneForSmsActivity;
import com.mivavia.ui.user.RealNameAuthActivity;
import com.mivavia.ui.user.SMSCodeActivity;
import com.mivavia.ui.user.SetPasswordActivity;
import com.mivavia.ui.user.SettingsActivity;
import com.mivavia.ui.user.SocialActivity;
import com.mivavia.ui.web.CommonWebActivity;
import com.mivavia.ui.web.PureWebViewActivity;
import com.mivavia.util.StringUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * @explain 路由类，封装APP页面跳转
 */

public class AppJumpUtil {

    /**
     * Every launch below runs through this context. Only getWechatApi adds FLAG_ACTIVITY_NEW_TASK,
     * and gotoTb and gotoJd cast the context to Activity, so callers are expected to pass an
     * Activity. With an application context, gotoTb's cast throws ClassCastException.
     */
    private final Context mContext;

    /**
     * The reference is kept for as long as this helper lives, so an Activity passed here stays
     * reachable through this object.
     */
    public AppJumpUtil(Context context) {
        this.mContext = context;
    }

    /**
     * The position goes under the extra key "page". No flags are set, so a standard launch mode
     * stacks a new MainActivity on top of the current screen.
     */
    public void gotoMain(int position) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("page", position);
        mContext.startActivity(intent);
    }

    public void gotoLoginScreen() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoSearch(int postion) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("position", postion);
        mContext.startActivity(intent);
    }

    /**
     * The keyword goes under "keyword" and the index under "postion", spelled exactly as written
     * here. A screen reading any other key gets its default value instead.
     */
    public void gotoSearchResultScreen(String keywords, int postion) {
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        intent.putExtra("keyword", keywords);
        intent.putExtra("postion", postion);
        mContext.startActivity(intent);
    }

    /**
     * "plat_form" is the same key that gotoGoodsDetail and gotoShareGoods use for their platform
     * argument.
     */
    public void gotoShopHome(int tabIndex) {
        Intent intent = new Intent(mContext, GoodsHomeActivity.class);
        intent.putExtra("plat_form", tabIndex);
        mContext.startActivity(intent);
    }

    public void gotopureWebView(String title, String url){
        Intent intent = new Intent(mContext, PureWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * The installed client is checked first; without it the user sees a toast and no request is
     * sent. The request asks for scope snsapi_userinfo and carries the caller's state string.
     * sendReq does not return the login result, which arrives asynchronously outside this method.
     */
    public void getWeChatAuth(String state) {
        if (!MyApplication.getIWXAPI().isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        MyApplication.getIWXAPI().sendReq(req);
    }

    /**
     * Shares the my_intent and sms_code keys with the four-argument gotoSmsCodeScreen overload.
     */
    public void gotoPhoneForSms(int myIntent, String code) {
        Intent intent = new Intent(mContext, PhoneForSmsActivity.class);
        intent.putExtra("my_intent", myIntent);
        intent.putExtra("sms_code", code);
        mContext.startActivity(intent);
    }

    /**
     * The verify flag goes under "dxVerify" here. gotoBindPhoneScreen and gotoSmsCodeScreen send
     * their verify flag as "need_verify".
     */
    public void gotoInviteCodeScreen(boolean needVerify, String phoneNumber, String wechatCode) {
        Intent intent = new Intent(mContext, InviteCodeActivity.class);
        intent.putExtra("dxVerify", needVerify);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("wechat_code", wechatCode);
        mContext.startActivity(intent);
    }

    public void gotoBindPhoneScreen(boolean needVerify, String inviteCode, String wechatCode) {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        intent.putExtra("need_verify", needVerify);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("wechat_code", wechatCode);
        mContext.startActivity(intent);
    }

    /**
     * This is the fullest overload. The shorter overloads below set only a subset of these keys,
     * and any key they leave out is simply absent from the Intent, so the receiver gets its
     * default (false, 0 or null).
     */
    public void gotoSmsCodeScreen(String phoneNumber, String wechatCode, boolean needVerify, String inviteCode, int myIntent, boolean isRegister) {
        Intent intent = new Intent(mContext, SMSCodeActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("wechat_code", wechatCode);
        intent.putExtra("need_verify", needVerify);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("my_intent", myIntent);
        intent.putExtra("isRegister", isRegister);
        mContext.startActivity(intent);
    }

    /**
     * Sends only phone_number and my_intent; need_verify, wechat_code, invite_code and isRegister
     * are left absent.
     */
    public void gotoSmsCodeScreen(String phoneNumber, int myIntent) {
        Intent intent = new Intent(mContext, SMSCodeActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("my_intent", myIntent);
        mContext.startActivity(intent);
    }

    /**
     * Adds sms_code, which the six-argument overload never sends; invite_code, wechat_code and
     * isRegister stay absent.
     */
    public void gotoSmsCodeScreen(boolean needVerify,String phoneNumber,int myIntent,String SmsCode) {
        Intent intent = new Intent(mContext, SMSCodeActivity.class);
        intent.putExtra("need_verify", needVerify);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("my_intent", myIntent);
        intent.putExtra("sms_code", SmsCode);
        mContext.startActivity(intent);
    }

    /**
     * The old password and both new entries are passed as plain string extras together with step
     * and code. Null values are put as given and read back as null.
     */
    public void gotoSetPasswordScreen(int step, String code, String oldPassword, String password1, String password2) {
        Intent intent = new Intent(mContext, SetPasswordActivity.class);
        intent.putExtra("step", step);
        intent.putExtra("code", code);
        intent.putExtra("old_pwd", oldPassword);
        intent.putExtra("new_pwd_1", password1);
        intent.putExtra("new_pwd_2", password2);
        mContext.startActivity(intent);
    }

    /**
     * Opens the com.tencent.mm launcher activity by explicit component, as a home-screen style
     * launch in a new task. If that package or activity is missing, startActivity throws
     * ActivityNotFoundException. The catch drops it, so the call then does nothing visible.
     */
    public void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The list is cast to Serializable, so it must be a serializable List such as ArrayList,
     * otherwise the cast throws ClassCastException. Keys do not follow the parameter names:
     * position goes under "page", index under "position", and catId under "categoryId".
     */
    public void gotoGoodsVideoScreen(int catId, int position, int index, List<GoodsVideoListResponse.DataBean> GoodsVideos) {
        Intent intent = new Intent(mContext, GoodsVideoActivity.class);
        intent.putExtra("goodsVideos", (Serializable) GoodsVideos);
        intent.putExtra("page", position);
        intent.putExtra("position", index);
        intent.putExtra("categoryId", catId);
        mContext.startActivity(intent);
    }

    public void gotoGoodsDetail(int mainTabIndex, String goodId) {
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("plat_form", mainTabIndex);
        intent.putExtra("goods_id", goodId);
        mContext.startActivity(intent);
    }

    public void gotoShareGoods(int platform, String goods_id) {
        Intent intent = new Intent(mContext, ShareGoodsActivity.class);
        intent.putExtra("plat_form",platform);
        intent.putExtra("goods_id",goods_id);
        mContext.startActivity(intent);
    }


    public void gotoShakeGoodsList() {
        Intent intent = new Intent(mContext, GoodsVideoListActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Shows the Alibc login UI. Only a successful login goes on to AuthTbActivity through
     * gotoTbAuthorization. On failure, a toast shows the error code, then fixed text, then the
     * message.
     */
    public void authFromTb(){
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                gotoTbAuthorization();

            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtil.showToast(i+"获取淘宝授权失败"+s);
            }
        });
    }

    /**
     * Logs out through AlibcLogin. Both outcomes only show a toast; this method touches no local
     * user state.
     */
    public void logoutTb(){
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                ToastUtil.showToast("退出成功");

            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtil.showToast(i+"退出失败"+s);
            }
        });
    }

    public void gotoTbAuthorization(){
        Intent intent = new Intent(mContext, AuthTbActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * A null or empty URL returns at once, before the SDK is called and before the clipboard is
     * cleared. Otherwise AlibcTrade is asked to open the URL in the native client. modeType
     * decides what happens if the native open fails, and webView with client serve in-page
     * display.
     */
    public void gotoTb(String url, WebView webView, WebViewClient client, AlibcFailModeType modeType) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(modeType);
        // mContext must be an Activity here, or this cast throws ClassCastException. The trade
        // callback bodies are empty, so the caller hears of neither success nor failure.
        AlibcTrade.openByUrl((Activity) mContext, "trade", url, webView, client
                , new WebChromeClient(), showParams
                , null, new HashMap<String, String>(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
        // This runs as soon as openByUrl returns, not from a callback, so the clipboard is cleared
        // whether or not the page opened.
        StringUtils.clearClipboard();
    }

    /**
     * Hands the URL to the Kepler web view service and reacts to its status asynchronously. Status
     * 3 opens the returned string in CommonWebActivity as a titled page with isClose true. Status
     * 0 finishes the current screen only when isClose is set; the catch swallows the failure when
     * mContext is not an Activity. Any other status is ignored.
     */
    public void gotoJd(String url,boolean isClose){
        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, url, new KeplerAttachParameter(), new OpenAppAction() {
            @Override
            public void onStatus(int i, String s) {
                if(i == 3){//唤起h5降级页
                    gotoCommonWebView(s,"with_title","京东",true,false,
                            null, null, 0, null);
                }else if(i == 0 && isClose){
                    try {
                        Activity activity = (Activity)mContext;
                        activity.finish();
                    }catch (Exception e){

                    }
                }
            }
        });
    }

    /**
     * All nine values are put even when they are null or 0. The keys mix styles (isClose, iswatch,
     * watchUrl, goodsId beside goods_type and top_color), and the target screen must match each
     * one exactly.
     */
    public void gotoCommonWebView(String url,String type,String title,boolean isClose,boolean iswatch,String watchUrl,String goodsId,int goodsType,String topColor){
        Intent intent = new Intent(mContext,CommonWebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        intent.putExtra("isClose",isClose);
        intent.putExtra("iswatch",iswatch);
        intent.putExtra("watchUrl",watchUrl);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goods_type",goodsType);
        intent.putExtra("top_color",topColor);
        mContext.startActivity(intent);
    }

    public void logoutScreen() {
    }

    public void gotoOrder() {
        Intent intent = new Intent(mContext, OrderActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoMallGoodsList() {
        Intent intent = new Intent(mContext, MallGoodsListActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoMallGoodsDetail(String goods_id) {
        Intent intent = new Intent(mContext, MallGoodsDetailActivity.class);
        intent.putExtra("goods_id", goods_id);
        mContext.startActivity(intent);
    }

    /**
     * goods_price is a double extra. The receiver must read it with getDoubleExtra, because
     * reading it as another numeric type returns the default.
     */
    public void gotoCommitOrder(String id,String goods_name,String goods_pic,double goods_price) {
        Intent intent = new Intent(mContext, CommitOrderActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("goods_name",goods_name);
        intent.putExtra("goods_pic",goods_pic);
        intent.putExtra("goods_price",goods_price);
        mContext.startActivity(intent);
    }

    /**
     * The type value goes under "from", the same key that gotoNewEditAddress uses.
     */
    public void gotoAddressList(int type) {
        Intent intent = new Intent(mContext, AddressListActivity.class);
        intent.putExtra("from", type);
        mContext.startActivity(intent);
    }

    /**
     * The address goes through whichever putExtra overload Address fits. A null address is stored
     * as null and reads back as null.
     */
    public void gotoNewEditAddress(Address address,int type) {
        Intent intent = new Intent(mContext, NewEditAddressActivity.class);
        intent.putExtra("from",type);
        intent.putExtra("address", address);
        mContext.startActivity(intent);
    }

    public void gotoSocial(String wechatNumber,String qqNumber){
        Intent intent = new Intent(mContext,SocialActivity.class);
        intent.putExtra("wechatNum",wechatNumber);
        intent.putExtra("qqNum",qqNumber);
        mContext.startActivity(intent);
    }

    public void gotoNickName(String nickName){
        Intent intent = new Intent(mContext, EditNickActivity.class);
        intent.putExtra("nick_name",nickName);
        mContext.startActivity(intent);
    }

    public void gotoSettings() {
        Intent intent = new Intent(mContext, SettingsActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoMyTeam(){
        Intent intent = new Intent(mContext, MyTeamActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoRealNameAuth(){
        Intent intent = new Intent(mContext, RealNameAuthActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoMyGoldenBean(){
        Intent intent = new Intent(mContext, MyGoldenBeanActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoGoldenRankList(){
        Intent intent = new Intent(mContext, GoldenRankListActivity.class);
        mContext.startActivity(intent);
    }
    public void gotoInviteFriends(){
        Intent intent = new Intent(mContext, InviteFriendsActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The coin amount is sent as a String, not a number, so the receiver reads it with
     * getStringExtra.
     */
    public void gotoCashOut(String gold_coins){
        Intent intent = new Intent(mContext, CashOutActivity.class);
        intent.putExtra("gold_coins",gold_coins);
        mContext.startActivity(intent);
    }

    public void gotoCashOutHistoryScreen(){
        Intent intent = new Intent(mContext, CashOutHistoryActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoMyScoreRecordScreen(){
        Intent intent = new Intent(mContext, MyScoreRecordActivity.class);
        mContext.startActivity(intent);
    }
    public void gotoGiftGolden(){
        Intent intent = new Intent(mContext, GiftGoldenActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoMallOrder(){
        Intent intent = new Intent(mContext,MallOrderActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * isJumpLogin is the only extra. No flags clear the back stack, so earlier screens stay below
     * the splash screen.
     */
    public void gotoSplash1(boolean isJumpLogin){
        Intent intent = new Intent(mContext,SplashActivity1.class);
        intent.putExtra("isJumpLogin",isJumpLogin);
        mContext.startActivity(intent);
    }

    public void gotoFansOrder(){
        Intent intent = new Intent(mContext, MyFansOrderActivitty.class);
        mContext.startActivity(intent);
    }

    public void gotoTaskCenter(int gold){
        Intent intent = new Intent(mContext, TaskCenterActivity.class);
        intent.putExtra("gold",gold);
        mContext.startActivity(intent);
    }

    public void gotoRedRain(){
        Intent intent = new Intent(mContext, RedRainActivity.class);
        mContext.startActivity(intent);
    }

    public void gotoNoticeList(){
        Intent intent = new Intent(mContext, NoticeListActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * The notice bean is passed whole under "bean" and is rebuilt from the extras on the receiving
     * side.
     */
    public void gotoNoticeDetail(NoticeListResponse.NoticesBean noticesBean){
        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        intent.putExtra("bean", noticesBean);
        mContext.startActivity(intent);
    }
    public void gotoEstimate(){
        Intent intent = new Intent(mContext, EstimateActivity.class);
        mContext.startActivity(intent);
    }
    public void gotoDividends(){
        Intent intent = new Intent(mContext, DividendsActivity.class);
        mContext.startActivity(intent);
    }

}
