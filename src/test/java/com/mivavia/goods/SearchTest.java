/*
 * Drives SearchActivity and SearchResultActivity as user 13800000001. Hot words and typed
 * suggestions come from the server, and searches and hot-tag clicks are stored in the user
 * preference search_history as a JSON array, newest first. The result screen holds one fragment
 * per platform in a ViewPager. The helpers read a tag's text, read the goods and their ids from a
 * page's list, and find a page by the tag its pager adapter gives it.
 */
package com.mivavia.goods;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.search.SearchActivity;
import com.mivavia.ui.search.SearchResultActivity;
import com.mivavia.util.AppSharedPreferences;

import org.junit.Test;

import java.util.List;

public class SearchTest extends GoodsTestBase {
    /**
     * Reads the text of the i-th tag view in a tag group.
     */
    private static String tagText(ViewGroup tags, int i) {
        return ((TextView) tags.getChildAt(i).findViewById(R.id.tag_hot_search)).getText().toString();
    }

    @Test
    public void searchShowsHotWordsSuggestionsAndKeepsHistory() {
        login("13800000001");
        SearchActivity search = start(SearchActivity.class, new Intent().putExtra("position", 2));
        ViewGroup hot = search.findViewById(R.id.tag_hot);
        settle(() -> hot.getChildCount() == 5);
        assertEquals("连衣裙", tagText(hot, 0));
        assertEquals(View.GONE, search.findViewById(R.id.layout_history).getVisibility());
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText("耳");
        ListView words = search.findViewById(R.id.lenovo_words);
        // Suggestions count as shown only once the list has items and its layout is visible.
        settle(() -> words.getAdapter().getCount() > 0 && search.findViewById(R.id.lenovo_words_layout).getVisibility() == View.VISIBLE);
        assertEquals("耳机", words.getAdapter().getItem(0));
        edit.setText("耳机");
        click(search.findViewById(R.id.btn_search));
        Intent next = expectStarted(SearchResultActivity.class);
        assertEquals("耳机", next.getStringExtra("keyword"));
        // The position travels under the extra key postion.
        assertEquals(2, next.getIntExtra("postion", -1));
        click(hot.getChildAt(0).findViewById(R.id.tag_hot_search));
        // The hot word clicked last comes first.
        assertEquals("[\"连衣裙\",\"耳机\"]", AppSharedPreferences.getUserString("search_history", ""));

        // A new screen reads the stored history back from preferences.
        SearchActivity again = start(SearchActivity.class, null);
        ViewGroup history = again.findViewById(R.id.tag_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_history).getVisibility());
        assertEquals("连衣裙", tagText(history, 0));
        assertEquals("耳机", tagText(history, 1));
        // Clear empties the history and hides its section.
        click(again.findViewById(R.id.btn_clear));
        assertEquals(View.GONE, again.findViewById(R.id.layout_history).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static List<TbPddJdDetailResponse> goods(Fragment f) {
        return (List<TbPddJdDetailResponse>) adapter(f.getView().findViewById(R.id.recycler_view)).getData();
    }

    private static String ids(Fragment f) {
        StringBuilder b = new StringBuilder();
        for (TbPddJdDetailResponse g : goods(f)) b.append(g.getGoods_id()).append(' ');
        // Ids are joined by spaces and trimmed, so an empty list gives an empty string.
        return b.toString().trim();
    }

    private static Fragment page(SearchResultActivity result, int index) {
        // Matches the "android:switcher:" tag, the pager id and the index that a fragment pager
        // adapter gives its pages; a page not yet created gives null.
        for (Fragment f : result.getSupportFragmentManager().getFragments())
            if (("android:switcher:" + R.id.view_pager + ":" + index).equals(f.getTag())) return f;
        return null;
    }

    @Test
    public void searchResultListsEachPlatformAndSorts() {
        login("13800000001");
        SearchResultActivity result = start(SearchResultActivity.class, new Intent().putExtra("keyword", "京东自营").putExtra("postion", 2));
        assertEquals(2, ((ViewPager) result.findViewById(R.id.view_pager)).getCurrentItem());
        Fragment jd = page(result, 2);
        // The JD page's default order for this keyword.
        settle(() -> "100001 100002 200001".equals(ids(jd)));
        // The third sort button flips the order: the first click reverses the list and the second
        // restores it.
        click(jd.getView().findViewById(R.id.layout_sort3));
        settle(() -> "200001 100002 100001".equals(ids(jd)));
        click(jd.getView().findViewById(R.id.layout_sort3));
        settle(() -> "100001 100002 200001".equals(ids(jd)));

        ((ViewPager) result.findViewById(R.id.view_pager)).setCurrentItem(0);
        settle();
        Fragment tb = page(result, 0);
        // The first keyword finds no Taobao goods, so the empty layout shows.
        settle(() -> tb.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        ((EditText) result.findViewById(R.id.edt_search)).setText("男士");
        click(result.findViewById(R.id.btn_search));
        settle(() -> "620001 620002 620003".equals(ids(tb)));
        click(tb.getView().findViewById(R.id.layout_sort3));
        settle(() -> "620002 620003 620001".equals(ids(tb)));
        // Only the search made on this screen is stored; the keyword passed in the intent is not.
        assertEquals("[\"男士\"]", AppSharedPreferences.getUserString("search_history", ""));
    }
}
