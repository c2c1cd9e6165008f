package com.mivavia.game;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.mivavia.lovediscount.R;

import org.junit.Test;

public class HomeTest extends GameTestBase {
    @Test
    public void homeShowsCoins() {
        View home = openHome("13800000001");
        TextView gold = home.findViewById(R.id.gold_num);
        settle(() -> "920000".equals(gold.getText().toString()));
    }
}
