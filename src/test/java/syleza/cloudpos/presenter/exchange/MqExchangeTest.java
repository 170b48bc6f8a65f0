package syleza.cloudpos.presenter.exchange;

import org.junit.Rule;
import com.syleza.selfservice.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import syleza.cloudpos.presenter.PresenterApplication;
import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.mvp.model.NetworkConfig;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppSettings;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One Get round of the XML data exchange against a peer on 127.0.0.1: the SOAP request carries the
 * last stored MessageId and the registered client, and the MessageId read from the reply is the one
 * the exchange then asks the peer to remove.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PresenterApplication.class)
public class MqExchangeTest {
    @Rule public final AppHost host = new AppHost();

    private final List<String> received = new CopyOnWriteArrayList<>();
    private final CountDownLatch removed = new CountDownLatch(1);
    private HttpServer peer;

    @Test
    public void getRequestIsBuiltAndItsReplyParsed() throws Exception {
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/MQDataService.asmx", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(body);
            String reply = body.contains("<Get ") ? "<GetResult><MessageId>M-2</MessageId><Mode>query</Mode></GetResult>" : "";
            byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            if (body.contains("<Remove ")) removed.countDown();
        });
        peer.start();
        NetworkConfig.ediServerAddress = "http://127.0.0.1:" + peer.getAddress().getPort();
        RegisterClient client = new RegisterClient();
        client.setClientName("K1");
        client.setBranchID("B1");
        SessionStore.setRegisterClient(client);
        AppSettings.setLatestTransportMessageId("M-1");

        new FinishGetExchange(RuntimeEnvironment.getApplication());

        assertTrue(removed.await(10, TimeUnit.SECONDS));
        assertEquals(2, received.size());
        String get = received.get(0);
        assertTrue(get.contains("<Get xmlns=\"http://tempuri.org/\"><msg><Id>get</Id><MessageId>M-1</MessageId>"));
        assertTrue(get.contains("<BranchID>B1</BranchID>") && get.contains("<ClientName>K1</ClientName>"));
        assertTrue(received.get(1).contains("<Remove xmlns=\"http://tempuri.org/\"><msg><Id>get</Id><MessageId>M-2</MessageId>"));
    }

    @After
    public void stop() {
        if (peer != null) peer.stop(0);
    }
}
