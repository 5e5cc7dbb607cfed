/*
 * Shows a list of Bet objects in an AdapterView, one row per bet. Each row is built from a layout:
 * its text views are filled from the bet's fields and its images are loaded asynchronously with
 * Glide. The list given to the constructor is kept by reference, so getCount, getItem and getView
 * all read whatever it holds at the time of the call.
 */
package fortune.msc.com.bettingtips.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fortune.msc.com.bettingtips.Model.Bet;
import fortune.msc.com.bettingtips.R;

import java.util.List;

public class BetsAdapter extends BaseAdapter {

    public Context context;
    public List<Bet> dailyBets;
    /**
     * These view fields are reassigned on every getView call, so they only point into the most
     * recently built row.
     */
    public TextView leagueText;
    public TextView createdOnText;
    public TextView homeText;
    public TextView awayText;
    public TextView percentageText;
    public TextView betText;
    public ImageView homeImage;
    public ImageView awayImage;
    public ImageView leagueImage;
    public ImageView clockImage;
    public LayoutInflater inflater;
    public View row;

    public BetsAdapter(Context applicationContext, Activity sport, List<Bet> bets) {
        this.dailyBets = bets;
        this.context = applicationContext;
        // The inflater comes from the Activity that is passed in, not from the stored application
        // context.
        inflater = (LayoutInflater) sport
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return this.dailyBets.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dailyBets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an id follows the slot in the list, not a particular bet.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row, and the findViewById lookups below depend on the ids in
        // this layout.
        row = inflater.inflate(R.layout.bet_adapter_layout, null);
        Bet currentBet = this.dailyBets.get(position);
        leagueText = row.findViewById(R.id.leagueText);
        createdOnText = row.findViewById(R.id.createdOnText);
        homeText = row.findViewById(R.id.homeText);
        awayText = row.findViewById(R.id.awayText);
        betText = row.findViewById(R.id.betText);
        homeImage = row.findViewById(R.id.homeImage);
        awayImage = row.findViewById(R.id.awayImage);
        leagueImage = row.findViewById(R.id.leagueImage);
        clockImage = row.findViewById(R.id.clockImage);
        percentageText = row.findViewById(R.id.percentageText);

        leagueText.setText(currentBet.getLeagueId());
        createdOnText.setText(currentBet.getCreatedOn());
        homeText.setText(currentBet.getHome());
        awayText.setText(currentBet.getAway());
        // The percentage is shown with a prefix, for example 75 becomes "P:75".
        percentageText.setText("P:"+currentBet.getPercentage());
        betText.setText(currentBet.getBetTypeId());
        // Glide ties each load to the row view and finishes after the row is returned, so the
        // images appear later.
        Glide.with(row).load(currentBet.homeImage).into(homeImage);
        Glide.with(row).load(currentBet.awayImage).into(awayImage);
        Glide.with(row).load(currentBet.leagueImage).into(leagueImage);
        // The same fixed clock icon is loaded into every row.
        Glide.with(row).load("http://cdn.onlinewebfonts.com/svg/img_304848.png").into(clockImage);
        return row;
    }
}
