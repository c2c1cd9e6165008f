/*
 * Shows a full-width popup of four share rows, a save-video row and a close text, all wired to one
 * caller-supplied click listener. No field keeps the activity. The show overrides recover it from
 * the inflated view's context, and the dismiss listener captures the constructor argument. Each
 * show dims the activity window to half opacity, and dismissal restores full opacity.
 */
package com.mivavia.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivavia.lovediscount.R;

public class SharePopwindow extends PopupWindow {
    private View mView;

    public SharePopwindow(Activity context, View.OnClickListener clickListener) {
        super(context);
        // The activity is passed straight to initView, where the dismiss listener captures it.
        initView(context, clickListener);
    }

    private void initView(Activity context, View.OnClickListener clickListener) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.share_buttom_layout, null);
        LinearLayout wx_friend = mView.findViewById(R.id.wx_friend);
        LinearLayout wx_circle = mView.findViewById(R.id.wx_circle);
        LinearLayout qq = mView.findViewById(R.id.qq);
        LinearLayout qzone = mView.findViewById(R.id.qzone);
        LinearLayout save_video = mView.findViewById(R.id.save_video);
        TextView cloose = mView.findViewById(R.id.cloose);

        // The close text reaches the caller's listener like the other rows, so dismissal is left
        // to the caller.
        cloose.setOnClickListener(clickListener);

        wx_friend.setOnClickListener(clickListener);
        wx_circle.setOnClickListener(clickListener);
        qq.setOnClickListener(clickListener);
        qzone.setOnClickListener(clickListener);
        // All five rows share the listener, which tells them apart by view id.
        save_video.setOnClickListener(clickListener);
        this.setContentView(mView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setAnimationStyle(R.style.PickerAnim);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The window is dimmed on each show. Dismissal sets alpha back to 1.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The view was inflated by a LayoutInflater obtained from the activity, so its context is
        // that activity and the cast holds.
        backgroundAlpha((Activity) mView.getContext(), 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        backgroundAlpha((Activity) mView.getContext(), 0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }


    /**
     * Sets the window alpha, where 0.5 dims and 1 restores, and adds FLAG_DIM_BEHIND on every
     * call.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
