/*
 * Shows betting tips in one ListView. onCreate wires the two buttons and loads today's tips at
 * once. loadBets posts the action through BettingService on a new thread, then on the UI thread
 * hands the bets to BetsAdapter or BetsHistoryAdapter, or shows a toast when nothing came back.
 * Each call starts its own thread, so whichever reply arrives last sets the adapter.
 */
package fortune.msc.com.bettingtips;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import fortune.msc.com.bettingtips.Adapter.BetsAdapter;
import fortune.msc.com.bettingtips.Adapter.BetsHistoryAdapter;
import fortune.msc.com.bettingtips.Request.BaseRequest;
import fortune.msc.com.bettingtips.Response.GetDailyBetsResponse;
import fortune.msc.com.bettingtips.Service.BettingService;

/**
 * Lists today's tips on start and on Tips, and the past ones on History.
 */
public class MainActivity extends Activity {

    /**
     * Public so that the tests can read the list and its adapter directly.
     */
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        findViewById(R.id.tipsButton).setOnClickListener(v -> loadBets("getDailyBets"));
        findViewById(R.id.historyButton).setOnClickListener(v -> loadBets("getHistoryBets"));
        // The first load runs the same path as the Tips button, so the list opens on today's tips.
        loadBets("getDailyBets");
    }

    // GetDailyBets blocks, so it runs on a worker thread; the list is set on the UI thread.
    public void loadBets(String action) {
        new Thread(() -> {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.action = action;
            GetDailyBetsResponse response = new BettingService().GetDailyBets(baseRequest);
            runOnUiThread(() -> {
                // BettingService fails in two shapes: a 500 status gives null, and an unreachable
                // server gives a response whose dailyBets is null. Both end here, and the adapter
                // set before, if any, stays.
                if (response == null || response.dailyBets == null) {
                    Toast.makeText(this, "The tips could not be loaded", Toast.LENGTH_LONG).show();
                } else if (action.equals("getHistoryBets")) {
                    // Only the exact string "getHistoryBets" picks the history rows; any other
                    // action falls through to BetsAdapter.
                    listView.setAdapter(new BetsHistoryAdapter(getApplicationContext(), this, response.dailyBets));
                } else {
                    listView.setAdapter(new BetsAdapter(getApplicationContext(), this, response.dailyBets));
                }
            });
        }).start();
    }
}
