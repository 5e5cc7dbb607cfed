/*
 * Subclass tests fill replies and status before they call the activity or service. @Before starts
 * the server on a free port and points the property at it, the handler records each form and
 * answers it, and @After stops the server. waitFor and rowText are static, so ShowTips uses them
 * without any server.
 */
package fortune.msc.com.bettingtips;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Test base: a JDK HttpServer on 127.0.0.1 in place of the tips server, set as bettingtips.baseUrl.
 * It keeps the last form posted to tips/index.php and answers with status and the reply for its action.
 */
public abstract class WithTipsServer {

    /**
     * The first bet fills most keys, while the second has only league, score and result, so it
     * shows what Gson leaves at defaults.
     */
    public static final String BETS = "{\"dailyBets\":[{\"leagueId\":\"Serie A\",\"createdOn\":\"16.12 20:45\","
            + "\"home\":\"Roma\",\"away\":\"Lazio\",\"betTypeId\":\"1X\",\"percentage\":75,\"homeImage\":\"h.png\","
            + "\"score\":\"2-1\",\"result\":\"1\"},{\"leagueId\":\"Liga\",\"score\":\"0-0\",\"result\":\"0\"}]}";
    public final Map<String, String> replies = new HashMap<>();
    public int status = 200;
    public String form;
    public HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tips/index.php", exchange -> {
            form = new String(exchange.getRequestBody().readAllBytes());
            // The greedy pattern keeps the word after the last "action=", so
            // "action=getDailyBets&deviceId=deviceId" gives "getDailyBets". An action without a
            // reply gets an empty body with the current status.
            byte[] body = replies.getOrDefault(form.replaceAll(".*action=(\\w+).*", "$1"), "").getBytes();
            // For an empty body, length 0 makes HttpServer send a chunked reply with no bytes, so
            // the client still reads an empty body.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Each test overwrites this JVM-wide property with its own port.
        System.setProperty("bettingtips.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/tips/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // Runs what workers post to the UI thread until done, ten seconds at most.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make ten seconds. On timeout the method returns without error, and
        // the caller's assertions then fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling the main looper runs what runOnUiThread and Handler posts queued from worker
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The texts of one listed row, in layout order.
    public static String rowText(MainActivity activity, int position) {
        // A null convertView makes the adapter build a fresh row. Only direct TextView children
        // are read, so texts nested deeper are skipped.
        ViewGroup row = (ViewGroup) activity.listView.getAdapter().getView(position, null, activity.listView);
        String text = "";
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                text += ((TextView) row.getChildAt(i)).getText() + " ";
            }
        }
        return text.trim();
    }
}
