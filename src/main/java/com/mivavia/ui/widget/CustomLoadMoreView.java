/*
 * getRootView builds a 44dp FrameLayout with four full-size children stacked on top of each other,
 * each tagged with its state name. Only the loading child starts visible. The four getters find
 * those children by tag in the holder's item view and hand them to BaseLoadMoreView, which decides
 * which one shows.
 */
package com.mivavia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The app's footer for lists that load more pages: a spinner while loading, a retry hint after a
 * failure (a tap on it retries) and an end line when no more data is left.
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    /**
     * Tags must stay distinct within the footer, since findViewWithTag returns the first view
     * whose tag equals the one asked for.
     */
    private static final String LOADING = "loading", COMPLETE = "complete", END = "end", FAIL = "fail";

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // The height is converted by density: 44dp at density 3 is 132 pixels.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * density)));

        LinearLayout loading = new LinearLayout(context);
        loading.setGravity(Gravity.CENTER);
        // Unlike the three labels, this child is not set to GONE, so a fresh footer shows the
        // spinner.
        loading.setTag(LOADING);
        loading.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView loadingText = label(context, "正在加载...");
        // Left padding of 8dp keeps the text apart from the spinner.
        loadingText.setPadding(Math.round(8 * density), 0, 0, 0);
        loading.addView(loadingText);
        // Filling the frame lets the gravity centre the spinner and text across the whole footer.
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addLabel(root, label(context, "加载完成"), COMPLETE);
        addLabel(root, label(context, "— 没有更多了 —"), END);
        addLabel(root, label(context, "加载失败，点击重试"), FAIL);
        return root;
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(Color.parseColor("#999999"));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static void addLabel(FrameLayout root, TextView label, String tag) {
        label.setTag(tag);
        // Hidden until BaseLoadMoreView switches to this state.
        label.setVisibility(View.GONE);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        // Returns null if no child has the tag, despite @NonNull, so these tags must match the
        // ones set in getRootView.
        return holder.itemView.findViewWithTag(LOADING);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(COMPLETE);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(END);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(FAIL);
    }
}
