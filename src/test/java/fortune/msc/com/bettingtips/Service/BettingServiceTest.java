package fortune.msc.com.bettingtips.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fortune.msc.com.bettingtips.Model.Bet;
import fortune.msc.com.bettingtips.Request.BaseRequest;
import fortune.msc.com.bettingtips.Response.GetDailyBetsResponse;
import fortune.msc.com.bettingtips.TipsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BettingServiceTest {

    private final TipsServer server = new TipsServer();
    private final BaseRequest request = new BaseRequest();

    public BettingServiceTest() throws Exception {
        request.action = "getDailyBets";
        server.replies.put("getDailyBets", TipsServer.BETS);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void getDailyBetsPostsTheFormAndReturnsTheBets() {
        GetDailyBetsResponse response = new BettingService().GetDailyBets(request);

        assertEquals("action=getDailyBets&deviceId=deviceId", server.form);
        assertEquals(2, response.dailyBets.size());
        Bet bet = response.dailyBets.get(0);
        assertEquals("Serie A 16.12 20:45 Roma Lazio 1X 75 h.png 2-1 1", bet.getLeagueId() + " " + bet.getCreatedOn()
                + " " + bet.getHome() + " " + bet.getAway() + " " + bet.getBetTypeId() + " " + bet.getPercentage()
                + " " + bet.homeImage + " " + bet.score + " " + bet.result);
    }

    @Test
    public void failedCallsGiveNullOrAResponseWithoutBets() {
        server.status = 500;
        assertNull(new BettingService().GetDailyBets(request));

        server.stop();
        assertNull(new BettingService().GetDailyBets(request).dailyBets);
    }
}
