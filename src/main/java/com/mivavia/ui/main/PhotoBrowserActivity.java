/*
 * Shows an array of image URLs in a ViewPager, opened at the position of the given current URL,
 * with a position label kept in step with the page. The save button goes through
 * PhotoBrowserActivityPermissionsDispatcher, which leads to getSd. getSd hands the URL on screen
 * to FileUtil, and saveImage matches the answering SaveImageEvent by TAG before showing a toast.
 * current is the state that paging and saving share.
 */
package com.mivavia.ui.main;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivavia.event.system.SaveImageEvent;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.util.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import java.util.Arrays;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pages through the images of a share post (extras imageUrls and curImageUrl, the one to open on).
 * Network images (from "url") can be saved to the album once storage permission is granted; a tap
 * on an image closes the browser.
 */
@RuntimePermissions
public class PhotoBrowserActivity extends BaseActivity {
    public static final String TAG = "PhotoBrowserActivity";

    /**
     * Never null after initView: a missing extra becomes an empty array.
     */
    private String[] imageUrls;
    private int current;
    private TextView txtIndex;

    @Override
    public int getLayoutID() {
        return R.layout.activity_photo_browser;
    }

    @Override
    public void initView() {
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        if (imageUrls == null) {
            imageUrls = new String[0];
        }
        // indexOf gives -1 when curImageUrl is missing or not in the list, and the max turns that
        // into the first page; with {a,b,c} and curImageUrl b the browser opens at 1.
        current = Math.max(0, Arrays.asList(imageUrls).indexOf(getIntent().getStringExtra("curImageUrl")));
        txtIndex = findViewById(R.id.txt_index);
        View btnSave = findViewById(R.id.btn_save);
        // The save button shows only when "from" equals "url"; calling equals on the literal also
        // handles a missing extra.
        btnSave.setVisibility("url".equals(getIntent().getStringExtra("from")) ? View.VISIBLE : View.GONE);
        btnSave.setOnClickListener(v -> PhotoBrowserActivityPermissionsDispatcher.getSdWithPermissionCheck(this));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, so an identity comparison is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoBrowserActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The same drawable is shown while loading and on failure.
                Glide.with(PhotoBrowserActivity.this).load(imageUrls[position])
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list))
                        .into(imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showIndex();
            }
        });
        // Passing false skips the scroll animation. Selecting page 0 may not fire onPageSelected,
        // so showIndex is called here as well.
        viewPager.setCurrentItem(current, false);
        showIndex();
    }

    private void showIndex() {
        // The label is 1-based, so current 1 of five images shows 2/5; it is empty when there are
        // no images.
        txtIndex.setText(imageUrls.length == 0 ? "" : (current + 1) + "/" + imageUrls.length);
    }

    /**
     * Saves the image on screen; the result comes back as a SaveImageEvent with this TAG.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSd() {
        // The bounds check keeps an empty array from being indexed.
        if (current < imageUrls.length) {
            // The file is named by the current time in ms; TAG lets saveImage pick out its own
            // result.
            FileUtil.saveImage(imageUrls[current], System.currentTimeMillis() + ".png", TAG);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to the dispatcher, which decides whether getSd runs.
        PhotoBrowserActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe
    public void saveImage(SaveImageEvent event) {
        // Events carrying any other tag are ignored, so results of other saves show no toast here.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        ToastUtil.showToast(event.isSuccess() ? "图片已保存到相册" : "保存失败");
    }
}
