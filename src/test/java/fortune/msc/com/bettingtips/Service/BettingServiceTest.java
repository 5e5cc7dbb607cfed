/*
 * Calls BettingService directly against the local server. The tests check the exact form it posts,
 * the bets it parses from BETS and its two failure shapes.
 */
package fortune.msc.com.bettingtips.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import fortune.msc.com.bettingtips.Request.BaseRequest;
import fortune.msc.com.bettingtips.Response.GetDailyBetsResponse;
import fortune.msc.com.bettingtips.WithTipsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BettingServiceTest extends WithTipsServer {

    /**
     * JUnit builds a new instance for each test, so every test begins with this action and the
     * BETS reply.
     */
    private final BaseRequest request = new BaseRequest();

    public BettingServiceTest() {
        request.action = "getDailyBets";
        replies.put("getDailyBets", BETS);
    }

    @Test
    public void getDailyBetsPostsTheFormAndReturnsTheBets() {
        GetDailyBetsResponse response = new BettingService().GetDailyBets(request);

        // The service appends a deviceId field after action, and the whole body must match
        // exactly.
        assertEquals("action=getDailyBets&deviceId=deviceId", form);
        assertEquals(2, response.dailyBets.size());
        // Each field that Gson filled comes back out under its JSON key.
        assertTrue(BETS.contains(new Gson().toJson(response.dailyBets.get(0)) + ",{"));
    }

    @Test
    public void failedCallsGiveNullOrAResponseWithoutBets() {
        // A 500 status with an empty body gives null rather than a response.
        status = 500;
        assertNull(new BettingService().GetDailyBets(request));

        // With the server stopped the call still returns a response, but its dailyBets is null,
        // which is why MainActivity checks both.
        server.stop(0);
        assertNull(new BettingService().GetDailyBets(request).dailyBets);
    }
}
