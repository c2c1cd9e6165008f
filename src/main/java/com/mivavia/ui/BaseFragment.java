/*
 * Base for fragments that repeats BaseActivity's setup in onCreate: it registers on the shared
 * bus, takes the host activity as context, and creates a jump helper, loading dialog, Gson and
 * status-bar height. onHiddenChanged and onResume map onto the onVisible and onInvisible hooks,
 * and the keyboard is hidden when the fragment is hidden or stopped.
 */
package com.mivavia.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivavia.bus.AndroidBus;
import com.mivavia.bus.BusProvider;
import com.mivavia.ui.dialog.ProgressLoadingDialog;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class BaseFragment extends Fragment implements Serializable {
    protected AndroidBus mBus;
    protected Context mContext;
    protected AppJumpUtil mAppJumpUtil;
    //加载弹窗
    public ProgressLoadingDialog mProgressDialog;
    public GsonBuilder gsonBuilder;
    public Gson gson;
    public int statusHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBus = BusProvider.getInstance();
        mBus.register(this);
        // The fragment is already attached by onCreate, so getActivity returns the host that
        // mContext, the jump helper and the dialog are built on.
        mContext = getActivity();
        mAppJumpUtil = new AppJumpUtil(mContext);
        mProgressDialog = new ProgressLoadingDialog(getActivity());
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        statusHeight = ScreenUtils.getStatusHeight(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        mBus.unregister(this);
    }

    // 页面隐藏时收起键盘并回调 onInvisible()，显示时回调 onVisible()
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideKeyboard();
            onInvisible();
        } else {
            onVisible();
        }

    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisible also runs on every resume, with no isHidden check, so it can fire more than
        // once for the same visible period.
        onVisible();

    }


    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity());
    }


}
