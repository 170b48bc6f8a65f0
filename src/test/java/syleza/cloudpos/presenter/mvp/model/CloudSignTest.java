/*
 * Calls sign on an empty anonymous subclass of BaseCloudModel. It does this once with a stored
 * CloudStore whose ticket is set, and once after the session is cleared. The expected value is
 * CryptoUtil.digest of key=value pairs joined by &, in key order, followed by key=ticket.
 */
package syleza.cloudpos.presenter.mvp.model;

import org.junit.Rule;
import com.syleza.selfservice.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import syleza.cloudpos.presenter.PresenterApplication;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.utils.CryptoUtil;

import java.util.Map;
import java.util.TreeMap;

/** Cloud requests are signed with the registered store's ticket; without one nothing is signed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PresenterApplication.class)
public class CloudSignTest {
    @Rule public final AppHost host = new AppHost();


    @Test
    public void signsSortedTrimmedNonEmptyFieldsWithTheTicket() {
        CloudStore store = new CloudStore();
        store.ticket = "T-42";
        SessionStore.setCloudStore(store);
        Map<String, String> params = new TreeMap<>();
        params.put("table", "tb_shop");
        params.put("id_shop", " 7 ");
        params.put("bz", "");
        String sign = new BaseCloudModel(RuntimeEnvironment.getApplication()) { }.sign(params);
        // " 7 " is trimmed to 7, bz is dropped for its empty value, and the ticket goes last as
        // key=T-42.
        assertEquals(CryptoUtil.digest("id_shop=7&table=tb_shop&key=T-42"), sign);
    }

    @Test
    public void unregisteredDeviceCannotSign() {
        // clearSession leaves no store and so no ticket, and sign returns null even for an empty
        // map.
        SessionStore.clearSession();
        assertNull(new BaseCloudModel(RuntimeEnvironment.getApplication()) { }.sign(new TreeMap<>()));
    }
}
