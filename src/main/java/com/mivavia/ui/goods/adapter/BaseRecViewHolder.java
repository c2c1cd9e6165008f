/*
 * A minimal RecyclerView holder that only hands the item view to the base constructor and adds no
 * state.
 */
package com.mivavia.ui.goods.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
