/*
 * Carries the single form field that selects which list comes back.
 */
package fortune.msc.com.bettingtips.Request;

/**
 * BettingService posts action as the form field action, e.g. "getDailyBets".
 */
public class BaseRequest {

    public String action;
}
