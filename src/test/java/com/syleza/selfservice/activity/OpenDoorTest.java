/*
 * Turns on the shop parameter iskt_self_opendoor on the server before the main screen opens. It
 * then goes through the leave-shop agreement: first unticked, which brings a reminder, then
 * ticked. It decodes the QR bitmap the ticket dialog shows and compares it with the server's door
 * ticket url. Finally a sale paid by code must leave one door_openings row for the shop.
 */
package com.syleza.selfservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;
import com.syleza.selfservice.lib.ViewIds;

/** With the shop's self-opening door on: the leave-shop QR is the self-store's ticket, and a paid sale opens the door. */
@RunWith(RobolectricTestRunner.class)
public class OpenDoorTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void leaveShopQrAndAPaidSaleOpenTheDoor() throws Exception {
        AppDriver app = new AppDriver().start();
        // The parameter row is added before main() opens the screen, so the shop parameters loaded
        // with it include the door setting.
        Map<String, Object> parm = new HashMap<>();
        parm.put("id", "PS1");
        parm.put("id_shop", "S2001");
        parm.put("parmcode", "iskt_self_opendoor");
        parm.put("parmvalue", "1");
        parm.put("nlast", 1);
        app.server.table("ts_parm_shop").add(parm);
        FragmentActivity main = AppDriver.main();

        // The leave-shop button is expected to be visible only because of the parameter added
        // above.
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.bt_fragment_ad_scan_leave_shop).getVisibility());
        AppDriver.click(main, ViewIds.bt_fragment_ad_scan_leave_shop);
        Fragment ad = main.getSupportFragmentManager().findFragmentByTag("AdFragment");
        DialogFragment agreement = (DialogFragment) ad.getChildFragmentManager().findFragmentByTag("ScanLeaveShopAgreementDialog");
        // Confirming without the tick must not go on; it shows a reminder dialog as a child of the
        // agreement instead.
        agreement.requireView().findViewById(ViewIds.bt_confirm).performClick(); // not ticked
        AppDriver.idle();
        Fragment reminder = agreement.getChildFragmentManager().findFragmentByTag("SelfServiceConfirmDialogFragment");
        assertEquals("请仔细阅读服务协议并确认后方可进行下一步操作！", ((TextView) reminder.requireView()
                .findViewById(ViewIds.tv_confirm_dialog_self_service_content_goods)).getText().toString());
        ((CheckBox) agreement.requireView().findViewById(ViewIds.cb_check_agreement)).setChecked(true);
        // Waits past the button's 500 ms click guard; a second click sooner would be ignored.
        AppDriver.waitFor(() -> false, 600); // the button takes one click each 500 ms
        agreement.requireView().findViewById(ViewIds.bt_confirm).performClick();
        AppDriver.idle();
        View qr = ad.getChildFragmentManager().findFragmentByTag("ScanLeaveShopBarcodeDialog").requireView();
        // The refresh overlay going GONE is taken as the sign that the ticket's QR image is in
        // place.
        assertTrue(AppDriver.waitFor(() -> qr.findViewById(ViewIds.ctl_refresh).getVisibility() == View.GONE, 10000));
        Bitmap bmp = ((BitmapDrawable) ((ImageView) qr.findViewById(ViewIds.iv_barcode)).getDrawable()).getBitmap();
        // Reads a 500 by 500 pixel block from the top left; getPixels throws if the bitmap is
        // smaller than that.
        int[] pixels = new int[500 * 500];
        bmp.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        // PURE_BARCODE tells the reader the image holds only the code; decode throws if no QR code
        // is found, which fails the test.
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(500, 500, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        // The decoded text must equal the url of the first door_tickets row the server issued.
        assertEquals(app.server.table("door_tickets").get(0).get("url"), shown);
        qr.findViewById(ViewIds.iv_dialog_setting_close).performClick();

        // The ticket dialog is closed before buying, so the sale runs on the plain main screen.
        AppDriver.buyWaterByCode(main);
        assertTrue(AppDriver.waitFor(() -> !app.server.table("door_openings").isEmpty(), 20000));
        Map<String, Object> opened = app.server.table("door_openings").get(0);
        // The opening must name the shop S2001 from the parameter, an "out" door flag and a
        // "paydone" pay flag.
        assertEquals("S2001", opened.get("id_shop"));
        assertEquals("out", opened.get("flag_door"));
        assertEquals("paydone", opened.get("flag_pay"));
        app.server.stop();
    }
}
