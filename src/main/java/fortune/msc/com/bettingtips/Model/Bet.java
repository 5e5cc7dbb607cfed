/*
 * Holds one tip as parsed from the reply. The fields carry the data, and the six getters return
 * them unchanged; score, result and the image names have no getter. Gson builds it through the
 * no-argument constructor, so a key that is absent leaves null, or 0 for percentage.
 */
package fortune.msc.com.bettingtips.Model;

/**
 * Gson fills it from the reply, so the fields are named as the JSON keys. A settled bet has a score
 * and a result, "1" where it won.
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
