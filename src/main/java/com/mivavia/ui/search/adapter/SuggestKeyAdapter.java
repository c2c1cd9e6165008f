/*
 * Supplies suggestion strings to a list widget, one row per string, and tints the first occurrence
 * of the current keyword in each row with fontGrayColor. The caller owns the list, which is stored
 * as given, and changes the highlighted text through setKeyword. Rows reuse recycled views through
 * a Holder kept in each view's tag.
 */
package com.mivavia.ui.search.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.search.SearchActivity;

import java.util.List;

/**
 * 关键词补全
 */
public class SuggestKeyAdapter extends BaseAdapter {

    private List<String> suggestWords;
    private Activity mActivity;
    /**
     * Starts empty, so contains matches every word and the span at index 0 has zero length,
     * leaving rows untinted until setKeyword is called. A null keyword would make contains throw.
     */
    private String keyword = "";
    private Holder holder;

    public SuggestKeyAdapter(SearchActivity mActivity, List<String> suggestWords) {
        this.mActivity = mActivity;
        this.suggestWords = suggestWords;
    }

    @Override
    public int getCount() {
        return suggestWords.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.suggest_key_item, null);
            holder = new Holder();
            holder.key_word = convertView.findViewById(R.id.key_word);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Only the first match is tinted. For the word "red phone case" and keyword "case", index
        // is 10 and end is 14, so characters 10 to 13 are coloured.
        if (suggestWords.get(position).contains(keyword)) {
            int index = suggestWords.get(position).toString().indexOf(keyword);
            int len = keyword.length();
            int end = index + len;
            SpannableStringBuilder builder = new SpannableStringBuilder(suggestWords
                    .get(position));
            builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(
                    R.color.fontGrayColor)), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.key_word.setText(builder);
        } else {
            holder.key_word.setText(suggestWords.get(position));
        }
        return convertView;
    }

    class Holder {
        private TextView key_word;
    }

    /**
     * Does not refresh the rows itself; the caller must call notifyDataSetChanged for visible rows
     * to show the new highlight.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
