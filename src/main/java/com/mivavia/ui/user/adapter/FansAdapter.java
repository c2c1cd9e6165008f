/*
 * Binds fan records into fans_item rows: the nickname, registration time, total fan count, an
 * identity badge and the avatar. The badge is chosen from two flags in a fixed order, and the
 * avatar loads through Glide with no transformation applied.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.FansListResponse;
import com.mivavia.ui.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class FansAdapter extends BaseQuickAdapter<FansListResponse.FansBean, BaseViewHolder>
implements LoadMoreModule {

    private Context mContext;

    public FansAdapter(Context context) {
        super(R.layout.fans_item);
        this.mContext = context;
    }
        @Override
    protected void convert(@NotNull BaseViewHolder holder, FansListResponse.FansBean item) {
            holder.setText(R.id.name, item.getNickName());
            holder.setText(com.lihang.R.id.time, item.getRegistrationTime());
            // The displayed total is the direct count plus the normal count, so 3 and 5 show as
            // "8". Appending "" makes it text rather than a resource id.
            holder.setText(R.id.fans_num, (item.getDirectlyFansNum() + item.getNormalFansNum())+"");
            // isGoldSeller is checked first, so when both flags are true only the pic_user_jpcd
            // badge shows. When neither flag is true the icon is hidden.
            if(item.isGoldSeller()){
                holder.setGone(R.id.identity_icon, false);
                holder.setImageResource(R.id.identity_icon, R.drawable.pic_user_jpcd);
            }else if(item.isKuaiFan()){
                holder.setGone(R.id.identity_icon, false);
                holder.setImageResource(R.id.identity_icon, R.drawable.pic_user_kf);
            }else{
                holder.setGone(R.id.identity_icon, true);
            }
            // getView casts to the requested type, so fans_pic in the layout must be a
            // RoundImageView or the bind throws ClassCastException.
            RoundImageView imgView = holder.getView(R.id.fans_pic);
            // The request is bound to the view, so the avatar is cleared while loading and when
            // the load fails. No placeholder or error image is given here.
            Glide.with(mContext)
                    .asDrawable()
                    .load(item.getAvatar())
                    .dontTransform()
                    .into(imgView);
    }
}
