/*
 * Shows a full-width popup whose four share rows and close text all report to one caller-supplied
 * click listener. The caller tells the rows apart by view id and decides when to dismiss. After
 * the popup is shown, the host activity's window is dimmed to half opacity, and the dismiss
 * listener restores full opacity. Only showAtLocation is overridden, so a drop-down show leaves
 * the window at its current alpha.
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

public class ShareInvitePopwindow extends PopupWindow {
    /**
     * Activity whose window alpha is changed and restored; the dismiss listener reads it too.
     */
    private Activity context;
    private View mView;

    public ShareInvitePopwindow(Activity context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        initView(clickListener);
    }

    private void initView(View.OnClickListener clickListener) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.share_invite_buttom_layout, null);
        LinearLayout wx_friend = mView.findViewById(R.id.wx_friend);
        LinearLayout wx_circle = mView.findViewById(R.id.wx_circle);
        LinearLayout qq = mView.findViewById(R.id.qq);
        LinearLayout qzone = mView.findViewById(R.id.qzone);
        TextView cloose = mView.findViewById(R.id.cloose);

        // The close text goes to the same caller listener, so tapping it does not dismiss the
        // popup unless the caller does.
        cloose.setOnClickListener(clickListener);

        wx_friend.setOnClickListener(clickListener);
        wx_circle.setOnClickListener(clickListener);
        qq.setOnClickListener(clickListener);
        qzone.setOnClickListener(clickListener);

        this.setContentView(mView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // PickerAnim supplies the enter and exit animation.
        this.setAnimationStyle(R.style.PickerAnim);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Here the alpha is set after the popup is shown, the reverse of the order in the other
        // two popups; either way it stays at 0.5 until dismissal.
        backgroundAlpha(context, 0.5f);
    }

    /**
     * Sets the window alpha of the given activity and adds FLAG_DIM_BEHIND, which is not cleared
     * here.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
