/*
 * Shows one video-list fragment per goods category behind a scrollable tab strip. initView sets
 * the back button and title and requests the categories tagged with TAG. The answer arrives on the
 * bus as a GoodsTypesEvent, and getGoodsTypes builds the tabs from it. The pager adapter reads
 * tabStrings and mFragments by the same index.
 */
package com.mivavia.ui.goods;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivavia.event.goods.GoodsTypesEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GoodsTypes;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.goods.fragment.GoodsVideoListFragment;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GoodsVideoListActivity extends BaseActivity {
    public static final String TAG = "GoodsVideoListActivity";
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Parallel lists: index i holds the fragment and the tab title for the same category, so both
     * must grow together.
     */
    private List<GoodsVideoListFragment> mFragments = new ArrayList<>();
    private List<String> tabStrings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        setTitle("抖货精选");
        HttpRequestUtil.getGoodsTypes(TAG);
    }

    @Subscribe
    public void getGoodsTypes(GoodsTypesEvent event) {
        // Replies to requests made with another tag are ignored here.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            // Entries are appended without clearing first. For example, a reply with three
            // categories adds three tabs titled by category name, and each fragment is built from
            // that category's id.
            for (int i = 0; i < event.getGoodsTypes().getData().size(); i++) {
                tabStrings.add(event.getGoodsTypes().getData().get(i).getCategoryName());
                mFragments.add(GoodsVideoListFragment
                        .newInstance(event.getGoodsTypes().getData().get(i).getCategoryId()));
            }
        }
        // This also runs when the request failed, so the pager is then given empty lists and shows
        // no pages.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabStrings.get(position);
            }

            // Left empty, so the base class does not detach fragments that scroll out of range.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null when no category was added.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
    }

    @Override
    protected void onDestroy() {
        if (mFragments != null) {
            mFragments.clear();
            mFragments = null;
        }
        if (viewPager != null){
            viewPager.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_shake_goods_list;
    }

}
