/*
 * Robolectric tests that start MainActivity against the local server from WithTipsServer. Each
 * test sets a reply or a status first, then waits until the worker's result reaches the UI thread,
 * and then checks the adapter type, the row count and the first row's texts.
 */
package fortune.msc.com.bettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fortune.msc.com.bettingtips.Adapter.BetsAdapter;
import fortune.msc.com.bettingtips.Adapter.BetsHistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithTipsServer {

    @Test
    public void startListsTodaysTips() throws Exception {
        // The reply must be in place before setupActivity, because onCreate already starts the
        // load.
        replies.put("getDailyBets", BETS);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.listView.getAdapter() instanceof BetsAdapter);

        assertEquals(2, activity.listView.getCount());
        // The row texts are joined with single spaces, and P:75 comes from percentage. The sparse
        // second bet still counts as a row.
        assertEquals("Serie A 16.12 20:45 Roma Lazio 1X P:75", rowText(activity, 0));
    }

    @Test
    public void historyListsPastTips() throws Exception {
        replies.put("getHistoryBets", BETS);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The click starts a second load; waiting on the history adapter type tells its result
        // apart from the start load's.
        activity.findViewById(R.id.historyButton).performClick();
        waitFor(() -> activity.listView.getAdapter() instanceof BetsHistoryAdapter);

        assertEquals(2, activity.listView.getCount());
        assertEquals("Serie A 16.12 20:45 Roma Lazio 1X Score:2-1", rowText(activity, 0));
    }

    @Test
    public void failedLoadShowsAToastAndSetsNoAdapter() throws Exception {
        // With a 500 status BettingService returns null, so the activity takes the toast branch.
        status = 500;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The tips could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(activity.listView.getAdapter());
    }
}
