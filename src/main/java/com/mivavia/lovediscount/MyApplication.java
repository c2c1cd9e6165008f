package com.mivavia.lovediscount;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.mivavia.bus.AndroidBus;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.goods.GetGoodsByTxtResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.model.system.MessageType;
import com.mivavia.model.user.GetTokenResponse;
import com.mivavia.ui.TranslucentActivity;
import com.mivavia.ui.goods.GoodsDetailActivity;
import com.mivavia.ui.web.CommonWebActivity;
import com.mivavia.ui.widget.CustomLoadMoreView;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppStatusManager;
import com.mivavia.util.MyLog;
import com.mivavia.util.StringUtils;
import com.mivavia.util.VideoCacheUtil;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.danikula.videocache.HttpProxyCacheServer;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.gson.Gson;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.lechuan.midunovel.view.FoxSDK;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.Stack;

public class MyApplication extends Application {

    public static final String TAG="LoveDiscount---------->";
    /**
     * 内存中缓存用户对象信息的Key
     */
    public static final String USER = "user";

    private static MyApplication application;
    /**
     * 当前应用未被干掉的activity
     */
    private Stack<Activity> activities = new Stack<>();
    private int activityAount = 0;

    private GetTokenResponse mUserInfo;
    protected AndroidBus mBus;

    public static boolean isFlash=true;
    public static boolean isForeground;

    private static IWXAPI api;

    /**
     * regToWx in onCreate already sets api, so this path creates a new one only if it is called
     * before onCreate.
     */
    public static IWXAPI getIWXAPI() {
        if (api==null){
            api =WXAPIFactory.createWXAPI(application,"YOUR_WECHAT_APP_ID",true);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        return api;
    }

    private static Tencent mTencent;

    public static Tencent getTencent() {
        if (null == mTencent){
            // Relies on application, which is set only in onCreate.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", application,"com.mivavia.lovediscount.fileProvider");
        }
        return mTencent;
    }

    public static MyApplication getInstance() {
        return application;
    }

    private HttpProxyCacheServer proxy;

    public static String devicetoken;

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs only for what 1, which is sent when the app returns to the foreground. It does
            // nothing unless a session is stored.
            if (msg.what==1){
                if (!isLogin()) return;//判断是否登录
                copyStr= StringUtils.getClipContent();
                try {
                    // Empty, blank or literal "null" clipboard text is skipped, and so is text
                    // equal to oldCopyStr. The request carries TAG so that only
                    // getGoodsByTxtResponse here acts on the reply.
                    if (copyStr!=null&&!copyStr.trim().equals("")&&!copyStr.equals("null")&&!copyStr.equals(oldCopyStr)) {
                        HttpRequestUtil.getGoodsByTxt(StringUtils.urlEscape(copyStr), TAG);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    };

    public Handler getHandler(){
        return handler;
    }

    /**
     * Clipboard text equal to this value is not looked up again.
     */
    public static String oldCopyStr;
    private String copyStr;

    static {
        // SmartRefreshLayout v2 has no header of its own (v1 fell back to a built-in one), and autoRefresh needs one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);//解方法数限制
        // getInstance, getIWXAPI and getTencent all read this field and see null until this line
        // has run.
        application=this;
        QbSdk.initX5Environment(this,null);

        //配置下拉加载更多默认效果
        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(this, config);

        regToWx();
        //百川 交易
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

        KeplerApiManager.asyncInitSdk(this, "YOUR_KEPLER_APP_KEY","YOUR_KEPLER_APP_SECRET", new AsyncInitListener() {
            @Override
            public void onSuccess() {
                //初始化成功后处理
                Log.e("Kepler","Kepler asyncInitSdk onSuccess ");
            }

            @Override
            public void onFailure() {
                //初始化失败后处理
                Log.e("Kepler","Kepler asyncInitSdk 授权失败，请检查 lib 工程资源引用；包名,签名证书是否和注册一致");
            }
        });

        FoxSDK.init(this);

        //注册友盟推送
        UMConfigure.setLogEnabled(MyLog.isDebug);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //初始化Push相关业务
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i(TAG,"注册成功："+"deviceToken："+"-------->  "+deviceToken);
                // Stays null until push registration succeeds.
                devicetoken = deviceToken;
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG,"注册失败："+"-------->  "+"s:"+s+","+"s1:"+s1);
            }
        });
        // 使用完全自定义处理
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                Log.e(TAG,"接收消息："+"-------->  "+msg.custom);
                // msg.custom is JSON for MessageType. Type 1 opens the web page, 2 opens goods
                // detail, and 9 or any other type falls back to the default app launch.
                MessageType type = new Gson().fromJson(msg.custom, MessageType.class);
                if (type == null) {
                    super.launchApp(context, msg);
                    return;
                }
                if (type.getType() == 1) {
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", type.getJump_url());
                    intent.putExtra("title", msg.title);
                    intent.putExtra("type", "with_title");
                    context.startActivity(intent);
                } else if (type.getType() == 9){//打开应用
                    super.launchApp(context, msg);
                } else if (type.getType() == 2){//跳转商品
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goods_id", type.getGoods_id());
                    // goods_type "0", "1" and "2" map to plat_form 1, 2 and 3. Any other value
                    // leaves plat_form unset.
                    if (type.getGoods_type().equals("0")) {
                        intent.putExtra("plat_form", 1);
                    } else if (type.getGoods_type().equals("1")) {
                        intent.putExtra("plat_form", 2);
                    } else if (type.getGoods_type().equals("2")){
                        intent.putExtra("plat_form", 3);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    super.launchApp(context, msg);
                }
            }
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.e(TAG,"接收消息："+"-------->  "+msg.custom);
                // Uses the same type mapping as launchApp above.
                MessageType type = new Gson().fromJson(msg.custom, MessageType.class);
                if (type.getType() == 1) {
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", type.getJump_url());
                    intent.putExtra("title", msg.title);
                    intent.putExtra("type", "with_title");
                    context.startActivity(intent);
                } else if (type.getType() == 9){//打开应用
                    super.launchApp(context, msg);
                } else if (type.getType() == 2){//跳转商品
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goods_id", type.getGoods_id());
                    if (type.getGoods_type().equals("0")) {
                        intent.putExtra("plat_form", 1);
                    } else if (type.getGoods_type().equals("1")) {
                        intent.putExtra("plat_form", 2);
                    } else if (type.getGoods_type().equals("2")){
                        intent.putExtra("plat_form", 3);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    super.launchApp(context, msg);
                }
            }
        });
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setNotificationPlaySound(1);
        /*-------优量汇 广告初始化----------*/
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");

        GlobalSetting.setChannel(999);

        mBus = BusProvider.getInstance();
        mBus.register(this);
    }

    public void finishAllActivities() {
        for(Activity a : this.activities){
            a.finish();
        }
    }

    /**
     * Finishes every activity except the last one in the stack. With one activity or none nothing
     * is finished.
     */
    public void finishAllActivitiesButFont() {
        for (int i = 0;i < activities.size();i ++ ){
            if (i != activities.size() - 1){
                activities.get(i).finish();
            }
        }
    }

    public void addActivity(Activity a) {
        activities.add(a);
    }

    public void removeActivity(Activity a) {
        try {
            // Stack.remove returns false for an activity that is not in the list, so removing
            // twice has no effect.
            activities.remove(a);
        } catch (Exception ignored) {}
    }

    /**
     * Returns the live stack itself, so changes made by the caller affect this application's list.
     */
    public List<Activity> getActivities(){
        return activities;
    }

    /**
     * 判断是否已登录
     * @return true/false
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(AppSharedPreferences.getUserString("session", ""));
    }

    public void setUserInfo(GetTokenResponse userInfo, boolean refresh){
        // The session is "<token_type> <access_token>", e.g. "Bearer" and "abc" give "Bearer abc".
        // isLogin only checks that it is non-empty.
        AppSharedPreferences.saveUser("session", userInfo.getToken_type() + " " + userInfo.getAccess_token());
        AppSharedPreferences.saveUser("access_token", userInfo.getAccess_token());
        AppSharedPreferences.saveUser("refresh_token", userInfo.getRefresh_token());
        AppSharedPreferences.saveUser("user_id", userInfo.getFanId());
        // On refresh only the token fields of the cached user are replaced and its other fields
        // are kept. Otherwise the whole object is replaced. Either way the result is saved as JSON
        // under "user_info".
        if (refresh){
            mUserInfo = getUserInfo();
            mUserInfo.setAccess_token(userInfo.getAccess_token());
            mUserInfo.setExpires_in(userInfo.getExpires_in());
            mUserInfo.setToken_type(userInfo.getToken_type());
            mUserInfo.setRefresh_token(userInfo.getRefresh_token());
        }else {
            mUserInfo = userInfo;
        }
        AppSharedPreferences.saveUser("user_info", new Gson().toJson(mUserInfo));
    }

    /**
     * Loaded lazily from the saved JSON. It never returns null: with no saved data it returns an
     * empty GetTokenResponse.
     */
    public GetTokenResponse getUserInfo() {
        if (mUserInfo == null) {
            String json = AppSharedPreferences.getUserString("user_info", "");
            if (!TextUtils.isEmpty(json)){
                GetTokenResponse tmp = new Gson().fromJson(json, GetTokenResponse.class);
                if (tmp != null) {
                    mUserInfo = tmp;
                } else {
                    mUserInfo = new GetTokenResponse();
                }
            }else{
                mUserInfo = new GetTokenResponse();
            }
        }
        return mUserInfo;
    }

    /**
     * 清空用户信息
     */
    public void logout() {
        AppSharedPreferences.clearAllUser();
    }

    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // activityAount counts started but not yet stopped activities. A change from 0 to 1
            // means the app came from the background. The clipboard check also needs isFlash false
            // and an app status of 1.
            if (activityAount == 0) {
                //TODO 后台转前台
                isForeground=true;
                if (!isFlash&&AppStatusManager.getInstance().getAppStatus() == 1){
                    if (Build.VERSION.SDK_INT<=28){
                        handler.sendEmptyMessage(1);
                    } else {
                        // From API 29 the clipboard can be read only by the app holding input
                        // focus, so the check waits 1000 ms for the started activity to gain
                        // focus. API 28 and below check at once.
                        handler.sendEmptyMessageDelayed(1,1000);
                    }
                }
            }
            activityAount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Paired with the increment in onActivityStarted. When it reaches 0 no activity is
            // visible and the app counts as in the background.
            activityAount--;
            if (activityAount == 0) {
                //TODO 前台转后台
                isForeground=false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * 微信注册
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true);

        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        //监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该APP注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        // One proxy server per application, created on first use. The context must belong to this
        // application for the cast to hold.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024*1024*1024)       // 1 Gb for cache
                .fileNameGenerator(new VideoCacheUtil())
                .build();
    }

    @Subscribe
    public void getGoodsByTxtResponse(GetGoodsByTxtResponseEvent event){
        // The bus delivers every GetGoodsByTxtResponseEvent. Replies for other tags belong to
        // other subscribers.
        if (!event.getTag().equals(TAG)) return;
        Intent intent=new Intent(this,TranslucentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (event.isSuccess()){
            // Platform codes are Taobao 1, PDD 2, JD 3. If no goods matched or the request failed,
            // the copied text is passed as "message" instead.
            if (event.getResponse().isIspddgoods()){
                intent.putExtra("goods_info",event.getResponse().getPddgoods());
                intent.putExtra("plat_form", 2);
            }else if (event.getResponse().isIstaobaogoods()){
                intent.putExtra("goods_info",event.getResponse().getTaobaogoods());
                intent.putExtra("plat_form", 1);
            } else if (event.getResponse().isIsjdgoods()){
                intent.putExtra("goods_info",event.getResponse().getJdgoods());
                intent.putExtra("plat_form", 3);
            } else {
                intent.putExtra("message",copyStr);
            }
        }else {
            intent.putExtra("message",copyStr);
        }
        startActivity(intent);
    }

    private Typeface typeFace;

    public Typeface getTypeface() {
        if (typeFace == null){
            // The font is loaded once and the same Typeface is reused after that.
            typeFace = Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/Oswald-Regular.ttf");
        }
        return typeFace;
    }
}
