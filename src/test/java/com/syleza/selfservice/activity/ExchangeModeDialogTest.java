package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;

/** Ticking the weigh settings in the exchange-mode dialog (logo long-press) offers the weigh tab in settings. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeModeDialogTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void theWeighSettingBoxShowsTheWeighTab() throws Exception {
        AppDriver app = new AppDriver().start();
        FragmentActivity login = (FragmentActivity) AppDriver.follow(AppDriver.register("246810"), 10000);
        login.findViewById(ViewIds.iv_logo).performLongClick();
        View dialog = shown(login, "ExchangeModeDialog");
        dialog.findViewById(ViewIds.rb_net).performClick();
        dialog.findViewById(ViewIds.cb_show_weight_setting).performClick();
        dialog.findViewById(ViewIds.bt_confirm).performClick();
        AppDriver.click(login, ViewIds.iv_login_setting);
        View settings = shown(login, "SelfSettingDialogFragment");
        View weigh = settings.findViewById(ViewIds.tvDialogHardWareSettingWeight);
        assertEquals(View.VISIBLE, weigh.getVisibility());
        weigh.performClick();
        AppDriver.idle();
        Spinner styles = settings.findViewById(ViewIds.spinnerPLUCodeFormat);
        assertEquals(6, styles.getCount()); // the six barcode styles the weigh settings store by position
        assertEquals("18位单价+18位金额+重量码", styles.getItemAtPosition(5));
        login.recreate(); // as a change of the screen orientation does: the open settings are made again
        AppDriver.idle();
        app.server.stop();
    }

    private static View shown(FragmentActivity screen, String tag) {
        AppDriver.idle();
        return screen.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }
}
