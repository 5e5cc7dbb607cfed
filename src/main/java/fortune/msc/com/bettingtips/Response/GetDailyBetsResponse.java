/*
 * Holds the list of bets that Gson fills from the daily-bets reply, with a getter and a setter.
 */
package fortune.msc.com.bettingtips.Response;

import fortune.msc.com.bettingtips.Model.Bet;

import java.util.List;

public class GetDailyBetsResponse {

    public List<Bet> dailyBets;

    public List<Bet> getDailyBets() {
        return dailyBets;
    }

    public void setDailyBets(List<Bet> dailyBets) {
        this.dailyBets = dailyBets;
    }
}
