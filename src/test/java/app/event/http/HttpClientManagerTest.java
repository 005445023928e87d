package app.event.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad and analytics code reads a request's status from getTimeout() and its body from getTag(). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientManagerTest {

    @Test
    public void aResponseReachesTheFieldsItsReadersUse() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = "{\"status\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HttpTask task = HttpClientManager.getInstance().getStringSync(base + "/config");
            assertEquals(200, task.getTimeout());
            assertEquals("{\"status\":0}", task.getTag());

            HttpTask missing = HttpClientManager.getInstance().getStringSync(base + "/other");
            assertEquals(404, missing.getTimeout());
        } finally {
            server.stop(0);
        }
    }
}
