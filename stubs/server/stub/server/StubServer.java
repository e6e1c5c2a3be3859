/*
 * Plain stand-in for the platform's back-end (the app's HTTPS API and the few web pages its web
 * views open); not the real server. One JDK HttpsServer on 127.0.0.1 answers every host name the
 * app uses (stubs/hosts maps them to 127.0.0.1; pass it with -Djdk.net.hosts.file).
 *   - a path naming a file under <stub.dir>/pages (HTML pages, images, downloads) serves the file
 *     ("/x/" and "/x" also try x/index.html and x.html);
 *   - any other path is an API call: its first segment (app, api, portal, finapp, ...) is dropped
 *     and the rest names the endpoint (see Api), e.g. /app/loginRegist/login?uname=..&pwd=..
 * System properties: stub.port (default 443), stub.dir (default stubs/server: holds data.json,
 * server.p12 and pages/), stub.data (the start data, default <stub.dir>/data.json), stub.log=true
 * (print every request). Start it with main() or, in a test, with start() and stop(); start()
 * reloads the data, so every start begins from the data file with nobody logged in.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** Name of the thread that owns a running server; interrupting it stops the server. */
    private static final String KEEPER_NAME = "stub-server-keeper";
    private static final char[] KEY_PASSWORD = "stubpass".toCharArray();

    private static File pagesDir;
    private static Api api;
    private static boolean running;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server listening on https://127.0.0.1:" + port());
    }

    public static int port() {
        return Integer.getInteger("stub.port", 443);
    }

    /** The loaded state (data and session) of the running server, for tests that look at it. */
    public static Store store() {
        return api.store;
    }

    /**
     * Starts the server with fresh state. When this class loader's server is running, only its state
     * starts again; a server of another class loader (e.g. another Robolectric sandbox) is stopped first.
     */
    public static synchronized void start() throws Exception {
        File dir = new File(System.getProperty("stub.dir", "stubs/server"));
        File dataFile = new File(System.getProperty("stub.data", new File(dir, "data.json").getPath()));
        pagesDir = new File(dir, "pages");
        Api fresh = new Api(Store.load(dataFile));
        if (running) {
            // already serving from this class loader: only the state starts again, so the connections
            // that clients keep alive stay good
            api = fresh;
            return;
        }
        stop();
        api = fresh;

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keyStore.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEY_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        final HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.bind", "127.0.0.1"), port()), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        final ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-worker");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();

        Thread keeper = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                // stop() asked for it
            }
            server.stop(0);
            executor.shutdownNow();
        }, KEEPER_NAME);
        keeper.setDaemon(true);
        keeper.start();
        running = true;
    }

    /** Stops the running server, if any (whichever class loader started it). */
    public static synchronized void stop() throws InterruptedException {
        running = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (KEEPER_NAME.equals(t.getName())) {
                t.interrupt();
                t.join(5000);
            }
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (Boolean.getBoolean("stub.log")) {
                System.out.println("stub server: " + ex.getRequestMethod() + " "
                        + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI());
            }
            File file = pageFile(path);
            if (file != null) {
                send(ex, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                return;
            }
            Request request = new Request(ex);
            String json = api.dispatch(request);
            if (json == null) {
                System.out.println("stub server: no endpoint for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                send(ex, 404, "application/json;charset=UTF-8",
                        "{\"resultCode\":4004,\"msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (java.util.Map.Entry<String, String> h : request.answerHeaders.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            if (request.answerImage != null) {
                send(ex, 200, request.answerImageType, request.answerImage);
                return;
            }
            if (request.answerText != null) {
                send(ex, 200, "text/plain;charset=UTF-8", request.answerText.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The file under pages/ that a path names, or null. */
    private static File pageFile(String path) throws IOException {
        if (path.contains("..")) {
            return null;
        }
        String rel = path.replaceAll("/+", "/").replaceAll("^/", "");
        String[] candidates = rel.isEmpty() || rel.endsWith("/")
                ? new String[] {rel + "index.html"}
                : new String[] {rel, rel + "/index.html", rel + ".html"};
        for (String c : candidates) {
            File f = new File(pagesDir, c);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".html")) {
            return "text/html;charset=UTF-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
