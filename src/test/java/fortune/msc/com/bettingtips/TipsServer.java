package fortune.msc.com.bettingtips;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: a JDK HttpServer on 127.0.0.1 in place of the tips server, set as bettingtips.baseUrl.
 * It keeps the last form posted to tips/index.php and answers with status and the reply for its action.
 */
public class TipsServer {

    public static final String BETS = "{\"dailyBets\":[{\"leagueId\":\"Serie A\",\"createdOn\":\"16.12 20:45\","
            + "\"home\":\"Roma\",\"away\":\"Lazio\",\"betTypeId\":\"1X\",\"percentage\":75,\"homeImage\":\"h.png\","
            + "\"score\":\"2-1\",\"result\":\"1\"},{\"leagueId\":\"Liga\",\"score\":\"0-0\",\"result\":\"0\"}]}";
    public final Map<String, String> replies = new HashMap<>();
    public int status = 200;
    public String form;
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public TipsServer() throws IOException {
        server.createContext("/tips/index.php", exchange -> {
            form = new String(exchange.getRequestBody().readAllBytes());
            byte[] body = replies.getOrDefault(form.replaceAll(".*action=(\\w+).*", "$1"), "").getBytes();
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("bettingtips.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/tips/");
    }

    public void stop() {
        server.stop(0);
    }
}
