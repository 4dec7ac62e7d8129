// Stand-in for the app's ad-config server: serves a local JSON file on 127.0.0.1 (ephemeral port)
// at the path of the app's Retrofit interface, using the JDK's built-in HTTP server.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdConfigServer {
    private static final String PATH = "/sampleid/mlab/idcardholder/idcardholder.json";

    private final HttpServer server;
    private final ExecutorService executor;

    private AdConfigServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    public static AdConfigServer start(File json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ad-config-server");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", exchange -> handle(exchange, json));
        server.setExecutor(executor);
        server.start();
        return new AdConfigServer(server, executor);
    }

    private static void handle(HttpExchange exchange, File json) throws IOException {
        try (exchange) {
            exchange.getRequestBody().readAllBytes();
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                exchange.sendResponseHeaders(405, -1);
            } else {
                byte[] body = Files.readAllBytes(json.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }
}
