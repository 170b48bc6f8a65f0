package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.adapter.ShoppingCartAdapter;
import com.syleza.selfservice.lib.ViewIds;
import syleza.cloudpos.presenter.bean.entity.Goods;

/**
 * Counted goods scanned again add to their line, weighed goods come by the scale's barcode, money
 * has two decimals; with one bag in the shop's parameters the bag button adds it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CountedGoodsAndBagTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void scannedGoodsAddUpAndTheShopsOnlyBagIsAdded() throws Exception {
        AppDriver app = new AppDriver();
        // Removing the parameters matching zzjzgwd and zzjdgwd before start leaves one bag, so the
        // bag button adds it without a choice.
        app.server.table("ts_parm").removeIf(p -> String.valueOf(p.get("parmcode")).matches("zzj[zd]gwd")); // small bags only
        app.start();
        Activity main = AppDriver.main();

        // bread 8.50, water 2.00 twice
        for (String code : new String[]{"6902345678903", "6901234567892", "6901234567892"}) {
            AppDriver.scan(main, ViewIds.et_main, code);
            AppDriver.waitFor(() -> false, 700); // the scanner's input is taken at most every 600 ms
        }
        TextView total = main.findViewById(ViewIds.tv_shopping_total_money);
        // 8.50 + 2.00 × 2 = 12.50, shown as 12.5.
        assertTrue(AppDriver.waitFor(() -> "12.5".equals(total.getText().toString()), 5000));
        // The second water joins the water line: two lines, and the second has quantity 2.
        assertEquals(2, cart(main).size());
        assertEquals(2.0, cart(main).get(1).quantity, 0);

        AppDriver.scan(main, ViewIds.et_main, "2210001019806"); // apples 9.90/kg: a scale's 19.80 money barcode
        // 12.50 + 19.80 = 32.30.
        assertTrue(AppDriver.waitFor(() -> "32.3".equals(total.getText().toString()), 5000));
        // The weight comes from the money: 19.80 / 9.90 = 2.0 kg.
        assertEquals(2.0, cart(main).get(2).quantity, 0);

        AppDriver.click(main, ViewIds.btShoppingBag);
        // 32.30 + 0.20 = 32.50, so the bag is charged 0.20.
        assertTrue(AppDriver.waitFor(() -> "32.5".equals(total.getText().toString()), 5000));
        assertEquals("小购物袋", cart(main).get(3).name);
    }

    /**
     * The cart lines as the adapter holds them, in the order they were added.
     */
    private static List<Goods> cart(Activity main) {
        return ((ShoppingCartAdapter) ((RecyclerView) main.findViewById(ViewIds.rv_shopping)).getAdapter()).getData();
    }
}
