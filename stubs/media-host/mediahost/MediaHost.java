// Stand-in for the media host, https://media-host.example: HTTPS on 127.0.0.1:443 with the
// self-signed certificate that prepare-android.sh makes (the key store is the trust store that
// surefire's argLine names; stubs/hosts maps the host name here). A request under /home/ gets the
// document being served; any other path, or no document, gets 404.
package mediahost;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MediaHost {
    /** The sample home document. */
    public static final String SAMPLE = "stubs/media-host/home.json";

    private static HttpsServer server;
    private static volatile byte[] document;

    /** Serves body from now on (null: 404), starting the server on the first call. */
    public static synchronized void serve(String body) throws Exception {
        document = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            byte[] answer = exchange.getRequestURI().getPath().startsWith("/home/") ? document : null;
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null || answer.length == 0 ? -1 : answer.length);
            if (answer != null) {
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
    }
}
