/*
 * Runs MainActivity under Robolectric and prints what it lists, first for the start load and then
 * after a History click. It starts no local server, so the loads go wherever BettingService points
 * without one. For each step it prints either the row texts or the toast that a failed load shows.
 */
package fortune.msc.com.bettingtips;

import fortune.msc.com.bettingtips.Adapter.BetsAdapter;
import fortune.msc.com.bettingtips.Adapter.BetsHistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start, not a test: it prints what MainActivity lists, before and after History. */
@RunWith(RobolectricTestRunner.class)
public class ShowTips {

    @Test
    public void show() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        print(activity, BetsAdapter.class);
        activity.findViewById(R.id.historyButton).performClick();
        print(activity, BetsHistoryAdapter.class);
    }

    private static void print(MainActivity activity, Class<?> adapter) throws Exception {
        // The wait ends on the expected adapter type or on any toast. After ten seconds it gives
        // up silently, and the code below then reads whatever the list holds.
        WithTipsServer.waitFor(() -> adapter.isInstance(activity.listView.getAdapter()) || ShadowToast.shownToastCount() > 0);
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            // Clearing the toasts keeps the History step from ending early on the start load's
            // toast.
            ShadowToast.reset();
            return;
        }
        for (int i = 0; i < activity.listView.getAdapter().getCount(); i++) {
            System.out.println(WithTipsServer.rowText(activity, i));
        }
    }
}
