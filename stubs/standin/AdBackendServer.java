// Stand-in for the ad backend and its error-report endpoint (not to be had here): a small HTTP
// server on this machine (com.sun.net.httpserver). POST /waterfall/{appId}/{zoneId} answers the
// zone's waterfall (set in `waterfalls`, else Facebook then Vungle with zone ids "fb-"/"vungle-" +
// zone), or a 500 error body while `failWaterfall` is set. POST /event/request/{id},
// /event/impression/{id} and /api/64/store/ (error reports) answer 200; GET /v2/location/european
// answers {"location": `location`}. Every request's path and
// body is kept in `received`. start() points the setting "ads.backend.url" at the server;
// run alone: java -cp target/classes standin.AdBackendServer [port] (default 8089, the setting's default).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdBackendServer {
    public static final Map<String, String> waterfalls = new ConcurrentHashMap<>();
    public static final List<String[]> received = new CopyOnWriteArrayList<>();
    public static volatile boolean failWaterfall;
    public static volatile String location = "GDPR_OUTSIDE_EU";
    private static HttpServer server;

    /** Starts once (port 0 picks a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", AdBackendServer::handle);
            server.start();
        }
        int bound = server.getAddress().getPort();
        System.setProperty("ads.backend.url", "http://127.0.0.1:" + bound + "/");
        return bound;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new String[]{path, body});
        int code = 200;
        String answer = "{}";
        if (path.equals("/v2/location/european")) {
            answer = "{\"location\":\"" + location + "\"}";
        } else if (path.startsWith("/waterfall/")) {
            String zoneId = path.substring(path.lastIndexOf('/') + 1);
            if (failWaterfall) {
                code = 500;
                answer = "{\"name\":\"waterfall unavailable\"}";
            } else {
                answer = waterfalls.getOrDefault(zoneId, "{\"requestId\":\"req-" + zoneId + "\",\"waterfall\":["
                        + "{\"name\":\"FACEBOOK\",\"zoneId\":\"fb-" + zoneId + "\"},"
                        + "{\"name\":\"VUNGLE\",\"zoneId\":\"vungle-" + zoneId + "\"}]}");
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ad backend stand-in on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }
}
