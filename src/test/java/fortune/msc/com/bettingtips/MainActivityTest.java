package fortune.msc.com.bettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import fortune.msc.com.bettingtips.Adapter.BetsAdapter;
import fortune.msc.com.bettingtips.Adapter.BetsHistoryAdapter;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final TipsServer server = new TipsServer();

    public MainActivityTest() throws Exception {
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // Runs what the workers post to the UI thread until done, for ten seconds at most.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The texts of one row, in layout order.
    public static String rowText(MainActivity activity, int position) {
        ViewGroup row = (ViewGroup) activity.listView.getAdapter().getView(position, null, activity.listView);
        String text = "";
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                text += ((TextView) row.getChildAt(i)).getText() + " ";
            }
        }
        return text.trim();
    }

    @Test
    public void startListsTodaysTips() throws Exception {
        server.replies.put("getDailyBets", TipsServer.BETS);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.listView.getAdapter() instanceof BetsAdapter);

        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("Serie A 16.12 20:45 Roma Lazio 1X P:75", rowText(activity, 0));
    }

    @Test
    public void historyListsPastTips() throws Exception {
        server.replies.put("getHistoryBets", TipsServer.BETS);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.historyButton).performClick();
        waitFor(() -> activity.listView.getAdapter() instanceof BetsHistoryAdapter);

        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("Serie A 16.12 20:45 Roma Lazio 1X Score:2-1", rowText(activity, 0));
    }

    @Test
    public void failedLoadShowsAToastAndSetsNoAdapter() throws Exception {
        server.status = 500;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The tips could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(activity.listView.getAdapter());
    }
}
