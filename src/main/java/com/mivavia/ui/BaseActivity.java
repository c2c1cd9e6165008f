/*
 * Base for the app's activities: onCreate either sends the user to SplashActivity when
 * AppStatusManager reports status -1, or inflates the subclass layout, binds ButterKnife views,
 * registers on the shared bus, prepares Gson, a loading dialog and the status-bar height, sets up
 * the optional toolbar and lastly calls initView. Toolbar icons and texts send their clicks
 * through onClick to overridable doLeft1, doRight1 and similar hooks. Static fields shared by all
 * instances count started activities to give an app-wide background flag. getResources resets the
 * font scale to the default, so text ignores the system font size.
 */
package com.mivavia.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.mivavia.bus.AndroidBus;
import com.mivavia.bus.BusProvider;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.ProgressLoadingDialog;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.SystemStatusManager;
import com.mivavia.util.AppStatusManager;
import com.mivavia.util.MyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected AndroidBus mBus;
    protected Context mContext;
    protected AppJumpUtil mAppJumpUtil;

    //加载弹窗
    public ProgressLoadingDialog mProgressDialog;
    public GsonBuilder gsonBuilder;
    public Gson gson;
    public int statusHeight;
    public SystemStatusManager systemStatusManager;

    //顶部bar相关
    private Toolbar mToolBar;

    /**
     * Subclasses return the layout resource that onCreate inflates before any view binding.
     */
    public abstract int getLayoutID();

    /**
     * Called last in onCreate, after the toolbar, bus, Gson and dialog exist, so subclasses may
     * use all of them and call the toolbar setters here.
     */
    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //程序从后台被系统清理（状态为 -1）时，重新打开启动页
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            this.finish();
            // Returning here skips setContentView, bus registration and field setup, leaving mBus
            // null for the rest of this instance.
            return;
        }
        setContentView(getLayoutID());
        // ButterKnife can only find views once the content view is set, so this bind must follow
        // setContentView.
        ButterKnife.bind(this);
        mContext = this;
        mBus = BusProvider.getInstance();
        mAppJumpUtil = new AppJumpUtil(mContext);
        mBus.register(this);
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        mProgressDialog = new ProgressLoadingDialog(this);
        // statusHeight must be known before initToolbar, which uses it as the toolbar's top
        // margin.
        statusHeight = ScreenUtils.getStatusHeight(BaseActivity.this);
        // Pairs with removeActivity in onDestroy.
        MyApplication.getInstance().addActivity(this);// 加入数组队列
        setStatusBarStyle();
        //统计应用启动数据
        PushAgent.getInstance(mContext).onAppStart();
        initToolbar();
        initView();
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }


    @Override
    protected void onDestroy() {
        // The null check covers the splash path, where onCreate returned before mBus was assigned.
        if (mBus != null) {
            mBus.unregister(this);
        }
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Shared by every activity: onStart adds one and onStop subtracts one, and isBackground turns
     * true only when the count reaches 0. For example, moving from A to B starts B (count 2)
     * before A stops (count 1), so the flag stays false.
     */
    public static int activityActive = 0;
    public static boolean isBackground = false;

    /**
     * 设置状态栏
     */
    public void setStatusBarStyle() {
        systemStatusManager = new SystemStatusManager(this);
        systemStatusManager.setTranslucentStatus(R.color.translucent, 2);
    }

    /**
     * 加载mToolBar bar
     */
    private void initToolbar() {
        mToolBar = findViewById(R.id.toolbar);
        // Layouts without an R.id.toolbar view leave mToolBar null, which turns every helper that
        // checks it into a no-op.
        if (null == mToolBar) return;
        mToolBar.setTitle("");
        // Pushes the toolbar down by the status-bar height so it sits below the translucent status
        // bar.
        ScreenUtils.setLinearMargin(mToolBar, 0, statusHeight, 0, 0);

    }

    public void hideToolbar() {
        if (null == mToolBar) return;
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (null == mToolBar) return;
        // Showing the toolbar here undoes an earlier hideToolbar whenever a title is set.
        mToolBar.setVisibility(View.VISIBLE);
        ((TextView) mToolBar.findViewById(R.id.txt_title)).setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (null == mToolBar) return;
        mToolBar.setVisibility(View.VISIBLE);
        ((TextView) mToolBar.findViewById(R.id.txt_title)).setText(titleId);
    }

    //通用方法
    //设置顶部背景

    public void setToolbarBg(int color) {
        if (mToolBar == null) return;
        // The background goes on the R.id.main_toolbar view, not on mToolBar, and color is a color
        // resource id resolved through getResources.
        View view = findViewById(R.id.main_toolbar);
        view.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    protected void onStart() {
        activityActive++;
        isBackground = false;
        MyLog.d("程序从后台唤醒");
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityActive--;
        if (activityActive == 0) {
            isBackground = true;
            MyLog.d("程序进入后台");
        }
        KeyboardUtils.hideKeyboard(BaseActivity.this);
    }

    /**
     * 设置左侧返回按钮
     */
    protected void setLeft1Btn(int ResidOfBg) {
        if (mToolBar == null) return;
        ImageView view = findViewById(R.id.btn_left_1);
        view.setVisibility(View.VISIBLE);
        view.setImageResource(ResidOfBg);
        // Registering this activity as listener routes taps to onClick, which calls doLeft1.
        view.setOnClickListener(this);
    }

    protected void hideLeft1Btn() {
        if (mToolBar == null) return;
        ImageView view = findViewById(R.id.btn_left_1);
        view.setVisibility(View.GONE);
    }

    /**
     * 设置右侧图标
     */
    protected void setRight1Btn(int ResidOfBg) {
        if (mToolBar == null) return;
        ImageView view = findViewById(R.id.btn_right_1);
        view.setVisibility(View.VISIBLE);
        view.setImageResource(ResidOfBg);
        view.setOnClickListener(this);
    }

    protected void hideRight2Btn() {
        if (mToolBar == null) return;
        ImageView view = findViewById(R.id.btn_right_2);
        view.setVisibility(View.GONE);
    }

    protected void hideRight1Btn() {
        if (mToolBar == null) return;
        ImageView view = findViewById(R.id.btn_right_1);
        view.setVisibility(View.GONE);
    }

    protected void setRight2Btn(int ResidOfBg) {
        // Unlike setRight1Btn, this and the text setters below skip the mToolBar check, so the
        // layout must contain these ids or findViewById returns null.
        ImageView view = findViewById(R.id.btn_right_2);
        view.setVisibility(View.VISIBLE);
        view.setImageResource(ResidOfBg);
        view.setOnClickListener(this);
    }

    /**
     * 设置左侧文字
     */
    protected void setleft1Txt(String leftText) {
        TextView txt_left = findViewById(R.id.txt_left_1);
        txt_left.setVisibility(View.VISIBLE);
        txt_left.setText(leftText);
        txt_left.setOnClickListener(this);
    }


    /**
     * 设置右侧文字
     */
    protected void setRight1Txt(String righttext) {
        TextView txt_right = findViewById(R.id.txt_right_1);
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText(righttext);
        txt_right.setOnClickListener(this);

    }

    protected void setRight1Txt(int rightText) {
        TextView txt_right = findViewById(R.id.txt_right_1);
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText(rightText);
        txt_right.setOnClickListener(this);
    }


    protected void hideRight1Txt() {
        if (mToolBar == null) return;
        TextView txt_right = findViewById(R.id.txt_right_1);
        txt_right.setVisibility(View.GONE);
    }

    protected void setRight2Txt(String rightText) {
        TextView txt_right = findViewById(R.id.txt_right_2);
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText(rightText);
        txt_right.setOnClickListener(this);
    }

    protected void setRight2Txt(int rightText) {
        TextView txt_right = findViewById(R.id.txt_right_2);
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText(rightText);
        txt_right.setOnClickListener(this);
    }

    /**
     * 左侧图标的点击响应事件
     */
    protected void doLeft1() {
        finish();
        KeyboardUtils.hideKeyboard(BaseActivity.this);
    }

    /**
     * Empty by default; subclasses override to handle taps on the right icon.
     */
    protected void doRight1() {

    }

    protected void doRight2() {

    }

    /**
     * 左侧文字的点击响应事件
     */

    protected void doTxtLeft1() {
        finish();
        KeyboardUtils.hideKeyboard(BaseActivity.this);
    }


    /**
     * 右侧文字的点击响应事件
     */
    protected void doTxtRight1() {
    }

    protected void doTxtRight2() {
    }


    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(BaseActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Only the six toolbar ids are dispatched; any other view that uses this activity as
        // listener falls through silently, so a subclass overriding onClick must call super to
        // keep the toolbar routing.
        switch (v.getId()) {
            case R.id.btn_left_1:
                doLeft1();
                break;
            case R.id.btn_right_1:
                doRight1();
                break;
            case R.id.btn_right_2:
                doRight2();
                break;
            case R.id.txt_left_1:
                doTxtLeft1();
                break;
            case R.id.txt_right_1:
                doTxtRight1();
                break;
            case R.id.txt_right_2:
                doTxtRight2();
                break;
        }
    }

    // 判断设备的字体大小，全部设置为系统默认大小
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the incoming font scale is not 1, calling getResources resets the configuration
        // before the superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: with system font scale 1.3 the check sees 1.3 != 1, so a default Configuration
        // with fontScale 1.0 is applied, and later calls see 1 and skip it. setToDefaults also
        // resets the other configuration fields, not only the font scale.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
