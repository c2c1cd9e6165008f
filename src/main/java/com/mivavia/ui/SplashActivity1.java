/*
 * Shows a three-page image guide once per app version, then opens the login screen or the main
 * screen. initView marks the guide as seen under the version-name key that SplashActivity checks
 * and reads isJumpLogin from the launching intent. It also sets up a pager whose pages are built
 * from two parallel drawable arrays. Every page except the last has a skip link; the last shows an
 * enter button instead and hides the indicator. Both buttons run the same jump and finish.
 */
package com.mivavia.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.ViewPagerIndicator;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppUtils;

/**
 * 新人引导界面
 */

public class SplashActivity1 extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.indicator_circle_line)
    ViewPagerIndicator indicatorCircleLine;

    /**
     * Parallel arrays: page i uses ids[i] as its background and front_ids[i] as its foreground, so
     * both must have the same length as the page count.
     */
    private Integer[] ids = new Integer[]{R.drawable.flash1, R.drawable.flash2, R.drawable.flash3};
    private Integer[] front_ids = new Integer[]{R.drawable.flash_front1, R.drawable.flash_front2, R.drawable.flash_front3};

    private int next;

    private boolean isJumpLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // Setting the flags to SYSTEM_UI_FLAG_VISIBLE clears any earlier full-screen flags and
        // brings the system bars back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // If the extra is missing, the default false leads to the main screen.
        isJumpLogin = getIntent().getBooleanExtra("isJumpLogin", false);
        // Saved before any page shows, so even leaving with Back marks this version's guide as
        // seen.
        AppSharedPreferences.save(AppUtils.getVersionName(), false);

        // A limit of ids.length - 1, which is 2 here, keeps all three pages alive, so pages are
        // not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(ids.length - 1);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ids.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own root view, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Inflated without a parent and added to the container below, where the pager lays
                // it out.
                View view = View.inflate(SplashActivity1.this, R.layout.splash_item, null);
                ((ImageView) view.findViewById(com.lihang.R.id.image)).setImageResource(ids[position]);
                ((ImageView) view.findViewById(R.id.front)).setImageResource(front_ids[position]);
                TextView jump = view.findViewById(R.id.jump);
                ImageView experience = view.findViewById(R.id.experience);
                View experienceText = view.findViewById(R.id.experience_text);
                // Only the last page, position 2 with three images, shows the enter button and its
                // text in place of the skip link.
                if (position == ids.length - 1) {
                    experience.setVisibility(View.VISIBLE);
                    experienceText.setVisibility(View.VISIBLE);
                    jump.setVisibility(View.GONE);
                } else {
                    experience.setVisibility(View.GONE);
                    experienceText.setVisibility(View.GONE);
                    jump.setVisibility(View.VISIBLE);
                }
                // Skip and enter behave the same: they route by isJumpLogin, then finish so Back
                // does not return to the guide.
                jump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isJumpLogin) {
                            mAppJumpUtil.gotoLoginScreen();
                        } else {
                            mAppJumpUtil.gotoMain(1);
                        }
                        finish();
                    }
                });
                experience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isJumpLogin) {
                            mAppJumpUtil.gotoLoginScreen();
                        } else {
                            mAppJumpUtil.gotoMain(1);
                        }
                        finish();
                    }
                });
                container.addView(view);
                return view;
            }
        });

        // The indicator gets the page count directly, so it must match the adapter's getCount.
        indicatorCircleLine.setViewPager(viewPager, ids.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is hidden on the last page and shown again when the user swipes
                // back.
                if (position == ids.length - 1) {
                    indicatorCircleLine.setVisibility(View.GONE);
                } else {
                    indicatorCircleLine.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash1;
    }
}
