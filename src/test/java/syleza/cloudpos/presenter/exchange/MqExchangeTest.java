package syleza.cloudpos.presenter.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cloudserver.CloudServer;
import com.syleza.selfservice.AppDriver;
import com.syleza.selfservice.AppHost;

import syleza.cloudpos.presenter.PresenterApplication;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.dao.DBManager;
import syleza.cloudpos.presenter.dao.DbHolder;
import syleza.cloudpos.presenter.mvp.model.NetworkConfig;
import syleza.cloudpos.presenter.mvp.model.SessionStore;

/**
 * The XML data exchange with the cloud server's stand-in: Init brings the shop's rows; a price the
 * server changes later comes back through a query package and the Get that follows, and updates the
 * row already held.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PresenterApplication.class)
public class MqExchangeTest {
    @Rule public final AppHost host = new AppHost();
    private final CloudServer server = new CloudServer();

    @Test
    public void initThenQueryAndGetBringTheServersChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File db = new File(DBManager.getDbDirectory(), DbHolder.dbName); // the shop database as the app installs it
        db.getParentFile().mkdirs();
        db.delete();
        // Closed so the next getDb opens the freshly copied file.
        DbHolder.close();
        // The copy is complete once the file reaches the raw resource's size.
        long size = context.getResources().openRawResource(syleza.cloudpos.presenter.R.raw.yunpos).available();
        new DBManager(context).initDbAsync();
        assertTrue(AppDriver.waitFor(() -> db.length() >= size, 10000));
        String url = server.start(); // the addresses the app reads from its stored settings
        NetworkConfig.baseUrl = url;
        NetworkConfig.appServiceAddress = url;
        NetworkConfig.dataSyncAddress = url;
        NetworkConfig.ediServerAddress = url;
        Map<String, Object> terminal = new HashMap<>();
        terminal.put("id", "T1");
        terminal.put("id_shop", "S2001");
        // Terminal T1 of shop S2001, the same values the client below registers with.
        server.table("ts_lszd").add(terminal);
        RegisterClient client = new RegisterClient();
        client.setClientName("K1");
        client.setBranch("S2001");
        client.setValidCode("T1");
        SessionStore.setRegisterClient(client);

        new InitUploadExchange(context, client);
        // The exchange works in the background; the poll waits until G1's price arrives.
        assertTrue(AppDriver.waitFor(() -> price("G1") == 2.0, 10000));

        Map<String, Object> water = server.table("tb_shopsp").get(0);
        water.put("dj_ls", 2.5);
        // The raised nlast makes this row newer than what Init delivered.
        water.put("nlast", 10);
        new QueryUploadExchange(context); // sends each table's highest nlast, then asks for what is newer
        // No wait: the query and its Get finish before the constructor returns.
        assertEquals(2.5, price("G1"), 0);
        // The Remove call may come after the price is stored, hence the wait.
        assertTrue(AppDriver.waitFor(() -> server.received.stream().anyMatch(call -> "MQDataService.asmx/Remove".equals(call.get("path"))), 5000));
    }

    private static double price(String id) {
        try {
            Tb_shopspBean goods = DbHolder.getDb().findById(Tb_shopspBean.class, id);
            // -1 for a missing or unreadable row, so the polls keep going.
            return goods == null ? -1 : goods.dj_ls;
        } catch (Exception e) {
            return -1;
        }
    }

    @After
    public void stop() {
        server.stop();
        DbHolder.close(); // the next test starts without this shop's data or its addresses
        NetworkConfig.dataSyncAddress = "";
        // The copied file goes too, so the next copy starts from empty.
        new File(DBManager.getDbDirectory(), DbHolder.dbName).delete();
    }
}
