package com.mivavia.goods;

import com.mivavia.AppTestBase;
import com.mivavia.ui.main.MainActivity;
import org.junit.Test;

public class ProbeGTest extends AppTestBase {
    @Test
    public void main() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        settle();
        settle();
    }
}
