/*
 * Runs the search screen: a text box with live suggestions, saved past queries shown as tags, and
 * up to ten hot keywords shown as tags. initView requests the hot list and wires the listeners,
 * and each non-empty text change requests suggestions. Two Otto subscribers take the replies and
 * drop any event whose tag is not this screen's TAG. Every route that runs a search (button,
 * keyboard search key, suggestion row, history tag, hot tag) jumps to the result screen with the
 * intent's position. The button saves only a non-empty query, and every other route always saves
 * the word to the front of a JSON history list kept in AppSharedPreferences. onResume rebuilds the
 * history tags from storage, so words saved before leaving appear on return.
 */
package com.mivavia.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.search.GetHotSearchListResponseEvent;
import com.mivavia.event.search.SuggestSearchEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.search.HotSearchListResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.search.adapter.SuggestKeyAdapter;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchActivity extends BaseActivity {


    private static final String TAG = "SearchActivity";
    /**
     * Preference key for the history, which is stored as a JSON array of strings, most recent
     * first.
     */
    public static final String SEARCH_HISTORY = "search_history";
    /**
     * Intent extra key; the value is read into position and passed unchanged to every
     * result-screen jump.
     */
    public static final String POSITION = "position";

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(com.lihang.R.id.top)
    LinearLayout top;
    @BindView(R.id.tag_history)
    TagFlowLayout tagHistory;
    @BindView(R.id.layout_history)
    LinearLayout layoutHistory;
    @BindView(R.id.tag_hot)
    TagFlowLayout tagHot;
    @BindView(R.id.layout_hot)
    LinearLayout layoutHot;
    @BindView(R.id.lenovo_words)
    ListView lenovoWords;
    @BindView(R.id.lenovo_words_layout)
    LinearLayout lenovoWordsLayout;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    private SuggestKeyAdapter adapter;
    /**
     * Backing list of the suggestion adapter; it is refilled in place so the adapter keeps seeing
     * the same list.
     */
    private List<String> suggestWords = new ArrayList<>();
    private int position;
    private TagAdapter<String> adapterHistory;

    /**
     * data is the last hot list received, random_int_10 holds the indices drawn from it, and
     * showHotStr holds the keywords shown, cleared and refilled on each hot-list response.
     */
    private List<HotSearchListResponse.DataBean> data;
    private List<Integer> random_int_10;
    private List<String> showHotStr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        position = getIntent().getIntExtra(POSITION, 0);
        // Pushes the top bar down by the status bar height so it sits below it.
        ScreenUtils.setLinearMargin(top, 0, statusHeight, 0, 0);
        edtSearch.setHint("请输入你要搜索的商品名称");

        // The reply arrives as a GetHotSearchListResponseEvent tagged with TAG.
        HttpRequestUtil.getHotSearchListResponse(TAG);

        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after initView on the edit text's message queue.
                KeyboardUtils.showKeyboard(SearchActivity.this, edtSearch);
            }
        }, 500);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard search key goes through the search button's click path so it
                    // behaves the same. Returning false leaves the action to default handling as
                    // well.
                    btnSearch.performClick();
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtSearch.getText() != null && edtSearch.getText().toString().length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
                // Each non-empty change updates the highlighted keyword and sends a new suggestion
                // request; clearing the text hides the list at once.
                if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                    if (adapter != null) {
                        adapter.setKeyword(edtSearch.getText().toString());
                    }
                    HttpRequestUtil.getSearchSuggest(edtSearch.getText().toString(), TAG);
                } else {
                    lenovoWordsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        adapter = new SuggestKeyAdapter(this, suggestWords);
        lenovoWords.setAdapter(adapter);
        lenovoWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's position parameter shadows the field, which is why the jump reads
                // SearchActivity.this.position.
                String txt = suggestWords.get(position);
                setHistoryList(txt);
                mAppJumpUtil.gotoSearchResultScreen(txt, SearchActivity.this.position);
            }
        });
    }

    @OnClick({R.id.search_video, R.id.btn_back, R.id.btn_search, R.id.btn_delete, R.id.btn_clear})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                edtSearch.setText("");
                break;
            case R.id.btn_search:
                // The query is trimmed. An empty query still opens the result screen but is not
                // saved to history.
                String query = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    setHistoryList(query);
                }
                mAppJumpUtil.gotoSearchResultScreen(query, position);
                StringUtils.clearClipboard();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_clear:
                AppSharedPreferences.removeUser(SEARCH_HISTORY);
                // Called for its side effect: with the key removed, the stored string is empty and
                // the history section is hidden; the return value is dropped.
                getHistoryList();
                break;
        }
    }

    /**
     * Builds a new tag adapter from the stored list each time; when getHistoryList returns null,
     * the tag layout is left as it was.
     */
    private void showHistory() {
        List<String> history = getHistoryList();
        if (history != null) {
            adapterHistory = new TagAdapter<String>(history) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_item, tagHistory, false);
                    TextView tagSearch = view.findViewById(R.id.tag_hot_search);
                    // Long history words are capped at 10 ems on one line and end in an ellipsis.
                    tagSearch.setMaxEms(10);
                    tagSearch.setSingleLine();
                    tagSearch.setEllipsize(TextUtils.TruncateAt.END);
                    tagSearch.setText(bean);
                    tagSearch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String word = tagSearch.getText().toString();
                            setHistoryList(word);
                            mAppJumpUtil.gotoSearchResultScreen(word, SearchActivity.this.position);
                        }
                    });
                    return view;
                }
            };
            tagHistory.setAdapter(adapterHistory);
        }
    }

    /**
     * Returns the parsed history, or null, and sets the section's visibility as a side effect:
     * visible only when the stored JSON parses to a non-empty list. For example, "[]" gives null
     * with the section hidden.
     */
    private List<String> getHistoryList() {
        String spList = AppSharedPreferences.getUserString(SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(spList)) {
            List<String> wordsList = gson.fromJson(spList, new TypeToken<List<String>>() {
            }.getType());
            if (wordsList == null || wordsList.size() <= 0) {
                layoutHistory.setVisibility(View.GONE);
            } else {
                layoutHistory.setVisibility(View.VISIBLE);
                return wordsList;
            }
        } else {
            layoutHistory.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * Moves the query to the front of the stored list, with no size limit. For example, stored
     * ["a","b"] with query "b" becomes ["a"] after removal and ["b","a"] after insertion. A
     * missing or empty store starts a one-word list.
     */
    private void setHistoryList(String query) {
        String spList = AppSharedPreferences.getUserString(SEARCH_HISTORY, "");
        List<String> wordsList;
        if (!TextUtils.isEmpty(spList)) {
            wordsList = gson.fromJson(spList, new TypeToken<List<String>>() {
            }.getType());
            if (wordsList == null || wordsList.size() <= 0) {
                wordsList = new ArrayList<>();
                wordsList.add(query);
            } else {
                if (wordsList.contains(query)) {
                    // remove(Object) drops the first equal entry, so a word appears once.
                    wordsList.remove(query);
                }
                wordsList.add(0, query);
            }
        } else {
            wordsList = new ArrayList<>();
            wordsList.add(query);
        }
        AppSharedPreferences.saveUser(SEARCH_HISTORY, gson.toJson(wordsList));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume so words saved by searches started from this screen show up on
        // return.
        showHistory();
    }

    @Subscribe
    public void getSuggestSearch(SuggestSearchEvent event) {
        // Other screens' suggestion replies are ignored.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // A reply can arrive after the text was cleared, so the list stays hidden in that case.
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            lenovoWordsLayout.setVisibility(View.GONE);
            return;
        }
        // A failed reply leaves the list as it was.
        if (event.isSuccess()) {
            if (event.getResponse().getData() != null && event.getResponse().getData().size() > 0) {
                lenovoWordsLayout.setVisibility(View.VISIBLE);
                suggestWords.clear();
                suggestWords.addAll(event.getResponse().getData());
                adapter.notifyDataSetChanged();
            } else {
                lenovoWordsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void getHotSearchListResponseEvent(GetHotSearchListResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }

        if (event.isSuccess()) {
            data = event.getResponse().getData();
            if (data == null){
                return;
            }
            showHotStr.clear();
            // Up to 10 items are shown in server order. With 11 or more, 10 distinct random
            // indices are drawn: for 15 items, 10 indices from 0 to 14, in draw order.
            if (data.size() < 11) {
                for (int i = 0; i < data.size(); i++) {
                    showHotStr.add(data.get(i).getKeyword());
                }
                showHot();
            } else {
                random_int_10 = getRandom_int_10(data.size());
                for (int i = 0; i < random_int_10.size(); i++) {
                    showHotStr.add(data.get(random_int_10.get(i)).getKeyword());
                    // showHot runs on each pass, so the last pass builds the adapter over all ten
                    // keywords.
                    showHot();
                }
            }
        }
    }

    private void showHot() {
        layoutHot.setVisibility(View.VISIBLE);
        // A new adapter over showHotStr is set each time; hot tags have no ems limit, unlike
        // history tags.
        tagHot.setAdapter(new TagAdapter<String>(showHotStr) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_item, tagHot, false);
                TextView tagSearch = view.findViewById(R.id.tag_hot_search);
                tagSearch.setText(bean);
                tagSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String word = tagSearch.getText().toString();
                        setHistoryList(word);
                        mAppJumpUtil.gotoSearchResultScreen(word, SearchActivity.this.position);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Returns 10 distinct indices in the range 0 to n-1. The loop can only end when n >= 10, which
     * the caller ensures (n >= 11).
     */
    private List<Integer> getRandom_int_10(int n) {
        Random rand = new Random();
        List<Integer> numbersList = new ArrayList<>();
        while (numbersList.size() < 10) {
            int ran = rand.nextInt(n);
            // A repeated index is rejected, so the loop draws again; indices keep their draw
            // order.
            if (!numbersList.contains(ran)) {
                numbersList.add(ran);
            }
        }
        return numbersList;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search;
    }
}
