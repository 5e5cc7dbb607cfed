package fortune.msc.com.bettingtips.Model;

/**
 * One tip as the server sends it. Gson fills it, so the field names are the JSON keys. score and
 * result are set only once the bet is settled; result is "1" for a bet that won.
 */
public class Bet {

    public String leagueId;
    public String createdOn;
    public String home;
    public String away;
    public String betTypeId;
    public int percentage;
    public String homeImage;
    public String awayImage;
    public String leagueImage;
    public String score;
    public String result;

    public String getLeagueId() {
        return leagueId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getBetTypeId() {
        return betTypeId;
    }

    public int getPercentage() {
        return percentage;
    }
}
