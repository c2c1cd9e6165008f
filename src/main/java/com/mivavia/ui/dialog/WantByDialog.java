/*
 * Offers to search the given text through one of three buttons, tb, jd and pdd. Each button logs a
 * search_action analytics event and opens search results through AppJumpUtil with its own second
 * argument. It then dismisses the dialog and finishes the hosting activity. The close icon instead
 * stores the text in MyApplication.oldCopyStr before doing the same. Every handler casts context
 * to Activity, so the dialog must be created with an Activity.
 */
package com.mivavia.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.widget.TGif45Btxt13View;
import com.umeng.analytics.MobclickAgent;

public class WantByDialog extends Dialog {

    public static final String SEARCH_HISTORY = "search_history";

    private Context context;
    private TextView name;
    private String searchText;

    private TGif45Btxt13View tb,jd,pdd;
    private ImageView cloose;
    private AppJumpUtil mAppJumpUtil;

    public WantByDialog(Context context, String searchText) {
        super(context, R.style.Dialog);
        this.context = context;
        this.searchText = searchText;
        // AppJumpUtil is created once per dialog from the same context used for the analytics
        // calls and the finish calls.
        mAppJumpUtil = new AppJumpUtil(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.want_by_dialog);
        initView();
    }

    private void initView() {
        // Cancelling is turned off, so the dialog can be left only through handlers that also
        // finish the activity.
        setCancelable(false);
        tb = findViewById(R.id.tb);
        jd = findViewById(R.id.jd);
        pdd = findViewById(R.id.pdd);
        name = findViewById(R.id.name);
        cloose = findViewById(R.id.cloose);
        cloose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores searchText in the shared static field before the dialog and activity
                // close; the search buttons do not set it.
                MyApplication.oldCopyStr = searchText;
                dismiss();
                ((Activity) context).finish();
            }
        });
        tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "search_action");
                // The second argument differs by button: tb passes 0, jd passes 2, and pdd passes
                // 1, so these values do not follow the order of the buttons.
                mAppJumpUtil.gotoSearchResultScreen(searchText,0);
                // Dismissal comes after the search screen is requested; finishing the host then
                // removes the screen that opened this dialog.
                dismiss();
                ((Activity) context).finish();
            }
        });

        jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "search_action");
                mAppJumpUtil.gotoSearchResultScreen(searchText,2);
                dismiss();
                ((Activity) context).finish();
            }
        });

        pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "search_action");
                mAppJumpUtil.gotoSearchResultScreen(searchText,1);
                dismiss();
                ((Activity) context).finish();
            }
        });
        // The searched text is shown in the name view, the last step after all the click handlers
        // are wired.
        name.setText(searchText);
    }

}
