// Stand-in for the reciters API (BASE_URL + "_english.json", which can't be reached from here): a
// small HTTP server on this machine serving stubs/server/reciters.json. Point the app at it with
// the JVM system property api.base.url=<baseUrl(server)>.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class RecitersServer {

    private RecitersServer() {
    }

    /** Serves the reciters file at /_english.json on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        byte[] reciters = Files.readAllBytes(Paths.get("stubs/server/reciters.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith("/_english.json");
            byte[] body = found ? reciters : "{\"msg\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String baseUrl(HttpServer server) {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Reciters API stand-in at " + baseUrl(server));
    }
}
