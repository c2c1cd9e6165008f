/*
 * Shows a wrap-content popup of six tappable rows and reports the chosen order type through the
 * BtnClick callback. The constructor inflates the layout and registers the popup itself as the
 * click listener for every row. onClick maps the tapped row's id to a display label and a code
 * string, then forwards both. Each show call first dims the host activity's window to half
 * opacity, and the dismiss listener restores full opacity. setOnBtnClick must be called before any
 * row is tapped, because onClick calls btnClick with no null check.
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

import com.mivavia.lovediscount.R;

public class ChooseOrderTypePopup extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity whose window alpha is lowered on show and restored on dismiss.
     */
    private Activity mContext;
    private View mView;
    private BtnClick btnClick;

    public ChooseOrderTypePopup(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // popup's size is set explicitly below.
        mView = mInflater.inflate(R.layout.choose_order_type_popup, null);
        LinearLayout all = mView.findViewById(R.id.all);
        LinearLayout tb = mView.findViewById(R.id.tb);
        LinearLayout pdd = mView.findViewById(R.id.pdd);
        LinearLayout jd = mView.findViewById(R.id.jd);
        LinearLayout elm = mView.findViewById(R.id.elm);
        LinearLayout mt = mView.findViewById(R.id.mt);

        all.setOnClickListener(this);
        tb.setOnClickListener(this);
        pdd.setOnClickListener(this);
        jd.setOnClickListener(this);
        elm.setOnClickListener(this);
        mt.setOnClickListener(this);

        this.setContentView(mView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // A non-null, fully transparent background draws no frame of its own. Together with
        // focusable, it lets an outside tap or the back key dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The activity window is dimmed each time the popup is shown, not at construction. Only
        // the dismiss listener below sets alpha back to 1.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mContext, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming happens before the popup appears, so both overridden show paths leave the window
        // at alpha 0.5 until dismissal.
        backgroundAlpha(mContext, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Only this four-argument drop-down overload is overridden here.
        backgroundAlpha(mContext, 0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Writes bgAlpha into the activity window's attributes, where 0.5 dims it and 1 restores it.
     * FLAG_DIM_BEHIND is added on every call and is not cleared anywhere in this class.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Each row passes its label with a code from "0" to "4", while the "all" row passes null
        // as its code. Ids outside the switch do nothing, and the popup does not dismiss itself
        // here, so closing it is left to the callback.
        switch (view.getId()) {
            case R.id.all:
                btnClick.itemClick("全部",null);
                break;
            case R.id.tb:
                btnClick.itemClick("淘宝","0");
                break;
            case R.id.pdd:
                btnClick.itemClick("拼多多","1");
                break;
            case R.id.jd:
                btnClick.itemClick("京东","2");
                break;
            case R.id.mt:
                btnClick.itemClick("美团","3");
                break;
            case R.id.elm:
                btnClick.itemClick("饿了么","4");
                break;
        }
    }

    public interface BtnClick {
        /**
         * types receives the row's label, and spiderType receives its code string, or null for the
         * "all" row.
         */
        void itemClick(String types, String spiderType);
    }

    public void setOnBtnClick(BtnClick btnClick) {
        this.btnClick = btnClick;
    }
}
