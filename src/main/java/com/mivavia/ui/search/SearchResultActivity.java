/*
 * Shows the results for one search keyword as three swipeable tabs, each backed by a
 * SearchListFragment created with type 1, 2 or 3 and the keyword passed in the launching Intent.
 * initView reads the Intent, builds the fragments, wires the pager to the tab strip and selects
 * the requested tab. Editing the search box toggles the delete button. A search action re-runs the
 * search on the visible page only, after storing the keyword at the front of a most-recent-first
 * history list in user preferences. The static keyword field is shared by every instance and is
 * rewritten by each launch and each search.
 */
package com.mivavia.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.search.fragment.SearchListFragment;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(com.lihang.R.id.top)
    LinearLayout top;

    /**
     * Static, so a second instance of this screen overwrites the value seen by the first.
     */
    public static String keyword;

    public static final String KEYWORD = "keyword";
    /**
     * Extra holding the tab index to open, expected to be 0, 1 or 2; it defaults to 0 when absent.
     */
    public static final String POSTION = "postion";
    private static final String TAG = "SearchResultActivity";
    private List<SearchListFragment> fragments = new ArrayList<>();
    /**
     * Tab titles, indexed in step with fragments, so both must keep the same length and order.
     */
    String[] arr = {"淘宝", "拼多多", "京东"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Sets only the top margin of top, to statusHeight; the other three margins are zero.
        ScreenUtils.setLinearMargin(top, 0, statusHeight, 0, 0);
        keyword = getIntent().getStringExtra(KEYWORD);
        int position = getIntent().getIntExtra(POSTION, 0);
        fragments.add(SearchListFragment.newInstance(1, keyword));
        fragments.add(SearchListFragment.newInstance(2, keyword));
        fragments.add(SearchListFragment.newInstance(3, keyword));
        // The text watcher is attached further down, so setting the initial text here does not
        // trigger it, and the delete button's starting visibility is set by hand instead.
        edtSearch.setText(keyword);
        // Whitespace-only keywords leave the button hidden here, while the watcher below shows it
        // for any non-empty text, spaces included.
        if (keyword != null && !keyword.trim().equals("")) {
            btnDelete.setVisibility(View.VISIBLE);
        }
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Routes the keyboard's search key through the same onSearchClick path as the
                    // on-screen button. Returning false lets the editor continue its default
                    // handling.
                    btnSearch.performClick();
                }
                return false;
            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // The empty body means pages are never detached when they leave the pager's offscreen
            // window, so every fragment stays live in fragments.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return arr[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns a tab only for an index below three, so the POSTION extra must stay in
        // that range.
        tabLayout.getTabAt(position).select();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even a single space, shows the delete button; clearing the box hides
                // it.
                if (edtSearch.getText() != null && edtSearch.getText().toString().length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_result;
    }

    /**
     * Moves keywords to the front of the stored JSON list, removing an earlier copy first, so
     * entries stay unique and most recent first. For example, a stored list of a, b, c and the
     * keyword b becomes b, a, c. The list has no size limit. An absent preference, or one that
     * parses to null or an empty list, is replaced by a one-item list.
     */
    private void setHistoryList(String keywords) {
        List<String> history;
        String json = AppSharedPreferences.getUserString("search_history", "");
        if (!TextUtils.isEmpty(json)) {
            history = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            if (history != null && history.size() > 0) {
                boolean isContains = history.contains(keywords);
                if (isContains) {
                    history.remove(keywords);
                }
                history.add(0, keywords);
            } else {
                history = new ArrayList<>();
                history.add(keywords);
            }
        } else {
            history = new ArrayList<>();
            history.add(keywords);
        }
        AppSharedPreferences.saveUser("search_history", gson.toJson(history));
    }

    @OnClick(R.id.btn_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick(View view) {
        // Trimmed before the check below, so a box holding only spaces saves no history.
        keyword = edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            setHistoryList(keyword);
        }
        // Runs even when the keyword is empty, and only on the visible page; the other pages are
        // not told.
        fragments.get(viewPager.getCurrentItem()).search();
        KeyboardUtils.hideKeyboard(SearchResultActivity.this, edtSearch);
        StringUtils.clearClipboard();
    }

    @OnClick(R.id.btn_delete)
    public void onDeleteClick(View view) {
        edtSearch.setText("");
    }

    @Override
    protected void onDestroy() {
        if (viewPager != null) {
            // Clears the pager's child views before the base class tears the activity down.
            viewPager.removeAllViews();
        }
        super.onDestroy();
    }
}
