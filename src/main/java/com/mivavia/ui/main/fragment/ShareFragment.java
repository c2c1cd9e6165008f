/*
 * Builds the Share tab: it inflates its layout once, moves the tab strip below the status bar,
 * asks for dark status-bar icons and fills a ViewPager with one ShareChildFragment per TYPES
 * entry, titled by the TITLES entry at the same index. The tabs follow the pager through
 * setupWithViewPager. The status-bar flag lives on the activity's window, so onHiddenChanged sets
 * it again each time this tab is shown.
 */
package com.mivavia.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Share tab (index 2 of MainActivity): one ShareChildFragment per list, BKYX, XCSC and XHXY, under
 * tabs.
 */
public class ShareFragment extends BaseFragment {

    /**
     * TYPES and TITLES are matched by index: getCount uses TYPES.length and getPageTitle reads
     * TITLES, so both arrays must have the same length.
     */
    private static final int[] TYPES = {ShareChildFragment.BKYX, ShareChildFragment.XCSC, ShareChildFragment.XHXY};
    private static final String[] TITLES = {"爆款优选", "宣传素材", "小惠心语"};

    private View mRootView;

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept like the other tabs, so the lists survive hide and show.
        if (mRootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to
            // container itself.
            mRootView = inflater.inflate(R.layout.fragment_share, container, false);
            // Runs only on the first inflation, so the adapter and tabs are built once per
            // fragment instance.
            initView();
        }
        return mRootView;
    }

    private void initView() {
        TabLayout tabLayout = mRootView.findViewById(R.id.tab_layout);
        ViewPager viewPager = mRootView.findViewById(R.id.view_pager);
        // The tabs sit below the status bar, which the activity draws under.
        ScreenUtils.setMargin(tabLayout, 0, statusHeight, 0, 0);
        // setSystemUiVisibility replaces every UI flag on the decor view, so this clears any
        // others that were set there.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The child manager ties the pages to this fragment's lifecycle; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages that are not shown stay started, and only
        // the selected list is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Called only when the manager holds no page for this position; otherwise the
                // adapter finds the existing one by its tag.
                return ShareChildFragment.newInstance(TYPES[position]);
            }

            @Override
            public int getCount() {
                // With three types the count is 3 and the offscreen limit is 2, so all three pages
                // stay attached whichever one is selected.
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The pages keep their views: ShareChildFragment reuses its root view once made.
        viewPager.setOffscreenPageLimit(TYPES.length - 1);
        // Called after setAdapter, so one tab per page is created at once from getPageTitle, and
        // tab and page selection then stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // initView sets this flag only once, so every later showing of the tab relies on this
            // call.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
