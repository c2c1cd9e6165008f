/*
 * Binds MainActivity's views and click handlers through ButterKnife. The constructor finds each
 * bound view under a source view and stores it in the activity's package-visible fields. It also
 * attaches debounced click listeners: the first bottom bar's four tabs forward to onClick, and the
 * second bar's four buttons forward to onButtom2Clicked. Each clicked view is kept so that unbind
 * can detach its listener and null every field, releasing the activity's view references. unbind
 * works once; a second call throws.
 */
package com.mivavia.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared.
     */
    private MainActivity target;

    /**
     * These views hold listeners and are kept only so unbind can remove them; the second bar's
     * buttons have no field in the activity.
     */
    private View homeClickView;
    private View goodsClickView;
    private View shareClickView;
    private View myClickView;
    private View home2ClickView;
    private View goods2ClickView;
    private View share2ClickView;
    private View my2ClickView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
        target.homePic = Utils.findRequiredViewAsType(source, R.id.home_pic, "field 'homePic'", ImageView.class);
        // The home tab is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and given the listener.
        View view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onClick'");
        target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
        homeClickView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps do
        // not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.goods, "field 'goods' and method 'onClick'");
        target.goods = Utils.castView(view, R.id.goods, "field 'goods'", LinearLayout.class);
        goodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.sharePic = Utils.findRequiredViewAsType(source, R.id.share_pic, "field 'sharePic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.myPic = Utils.findRequiredViewAsType(source, R.id.my_pic, "field 'myPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.my, "field 'my' and method 'onClick'");
        target.my = Utils.castView(view, R.id.my, "field 'my'", LinearLayout.class);
        myClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", LinearLayout.class);
        target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
        target.buttom2 = Utils.findRequiredViewAsType(source, R.id.buttom2, "field 'buttom2'", LinearLayout.class);
        // Second-bar buttons are only click targets: the message names the method, and no activity
        // field is assigned.
        view = Utils.findRequiredView(source, R.id.home2, "method 'onButtom2Clicked'");
        home2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtom2Clicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods2, "method 'onButtom2Clicked'");
        goods2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtom2Clicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share2, "method 'onButtom2Clicked'");
        share2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtom2Clicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my2, "method 'onButtom2Clicked'");
        my2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtom2Clicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the view tree.
        target.containerView = null;
        target.homePic = null;
        target.home = null;
        target.goodsPic = null;
        target.goods = null;
        target.sharePic = null;
        target.share = null;
        target.myPic = null;
        target.my = null;
        target.buttom = null;
        target.relat = null;
        target.buttom2 = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // forwarding callback.
        homeClickView.setOnClickListener(null);
        homeClickView = null;
        goodsClickView.setOnClickListener(null);
        goodsClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        myClickView.setOnClickListener(null);
        myClickView = null;
        home2ClickView.setOnClickListener(null);
        home2ClickView = null;
        goods2ClickView.setOnClickListener(null);
        goods2ClickView = null;
        share2ClickView.setOnClickListener(null);
        share2ClickView = null;
        my2ClickView.setOnClickListener(null);
        my2ClickView = null;
    }
}
