/*
 * Checks how NetworkConfig.initAddresses picks its server address under Robolectric. An address
 * saved through ServerAddressStore takes precedence over the argument. When nothing is stored, the
 * argument fills baseUrl and the EDI address. Each test must write or clear the store before
 * calling initAddresses, because initAddresses reads the store when it runs.
 */
package syleza.cloudpos.presenter.mvp.model;

import org.junit.Rule;
import com.syleza.selfservice.AppHost;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import syleza.cloudpos.presenter.PresenterApplication;
import syleza.cloudpos.presenter.utils.KeyValueStore;

/** The server address stored on the device wins over the built-in default handed to initAddresses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PresenterApplication.class)
public class ServerAddressTest {
    @Rule public final AppHost host = new AppHost();


    @Test
    public void storedAddressWinsOverTheArgument() {
        ServerAddressStore.saveServerAddress("http://localhost:8100/");
        NetworkConfig.initAddresses("http://localhost:8903");
        // The stored value keeps its trailing slash and the argument below keeps its missing one,
        // so initAddresses passes both on exactly as given.
        assertEquals("http://localhost:8100/", NetworkConfig.baseUrl);
        assertEquals("http://localhost:8100/", NetworkConfig.appServiceAddress);
        assertEquals("http://localhost:8100/", NetworkConfig.ediServerAddress);
    }

    @Test
    public void argumentIsUsedWhenNothingIsStored() {
        // Clears any address saved under this key, so initAddresses has only its argument to go
        // on.
        KeyValueStore.remove("service_ip_tag");
        NetworkConfig.initAddresses("http://localhost:8903");
        assertEquals("http://localhost:8903", NetworkConfig.baseUrl);
        assertEquals("http://localhost:8903", NetworkConfig.ediServerAddress);
    }
}
