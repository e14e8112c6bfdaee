// Stand-in for the app's own catalog server, which can't be had here: serves catalog.json (beside
// this file), or a given reply, on 127.0.0.1 at a free port. Used by the start and the tests only.
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class CatalogServer {

    /** Serves catalog.json and returns its address. */
    public static String serveCatalog() throws IOException {
        try (InputStream in = CatalogServer.class.getResourceAsStream("catalog.json")) {
            return serve(in.readAllBytes());
        }
    }

    /** Serves the given reply as JSON at every path and returns the catalog's address. */
    public static String serve(final byte[] reply) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/VampireHunter2.json";
    }
}
