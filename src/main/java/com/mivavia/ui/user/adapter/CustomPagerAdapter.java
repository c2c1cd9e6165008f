/*
 * A ViewPager adapter that builds one invite_item page for each URL in listBanner. Every page
 * shows the same bitmap and invitation code, and only the background image, loaded through Glide,
 * differs from page to page. Pages are added to and removed from the pager container directly. The
 * page the pager marks as primary is stored so that callers can fetch it through getPrimaryItem.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.SquareImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Written only by setPrimaryItem, so it stays null until the pager first calls that method.
     */
    private View mCurrentView;
    private List<String> listBanner;
    private Bitmap bitmap;
    private String invitationCode;

    public CustomPagerAdapter(Context context,List<String> listBanner,Bitmap bitmap,String invitationCode) {
        mContext = context;
        this.listBanner=listBanner;
        this.bitmap=bitmap;
        this.invitationCode=invitationCode;
    }

    @Override
    public int getCount() {
        // The page count equals the number of URLs, so an empty list gives no pages and a null
        // list throws.
        return listBanner.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with a null parent, so the layout_ attributes on the root of
        // invite_item are not applied. The pager supplies its own params when the view is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.invite_item, null);
        ImageView img=view.findViewById(R.id.bac_img);
        SquareImageView imageView=view.findViewById(R.id.erweima);
        imageView.setImageBitmap(bitmap);
        TextView textView=view.findViewById(R.id.invite_code);
        Glide.with(mContext).load(listBanner.get(position)).into(img);
        textView.setText(invitationCode);
        // The view itself is returned as the page key, which lets isViewFromObject match by
        // identity and destroyItem cast it back to a View.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
