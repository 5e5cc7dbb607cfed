/*
 * Shows a list of past bets, one row per bet, with the same fields as the daily list plus a score
 * and a won-or-lost icon. Each getView call inflates the history layout, fills its text views from
 * the bet, and has Glide load the team, league, clock and result images asynchronously. The list
 * given to the constructor is kept by reference, so the count and the rows follow its current
 * contents.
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

public class BetsHistoryAdapter extends BaseAdapter {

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
    public TextView betText;
    public TextView scoreText;
    public ImageView homeImage;
    public ImageView awayImage;
    public ImageView leagueImage;
    public ImageView clockImage;
    public ImageView resultImage;

    public LayoutInflater inflater;
    public View row;

    public BetsHistoryAdapter(Context applicationContext, Activity sport, List<Bet> bets) {
        this.dailyBets = bets;
        this.context = applicationContext;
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
        // Every call inflates a new row from the history layout, and the id lookups below must
        // match that layout.
        row = inflater.inflate(R.layout.bet_adapter_history_layput, null);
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
        resultImage = row.findViewById(R.id.resultImage);
        scoreText = row.findViewById(R.id.scoreText);

        leagueText.setText(currentBet.getLeagueId());
        createdOnText.setText(currentBet.getCreatedOn());
        homeText.setText(currentBet.getHome());
        awayText.setText(currentBet.getAway());
        betText.setText(currentBet.getBetTypeId());
        // The score is shown with a prefix, for example "2-1" becomes "Score:2-1".
        scoreText.setText("Score:"+currentBet.score);
        Glide.with(row).load(currentBet.homeImage).into(homeImage);
        Glide.with(row).load(currentBet.awayImage).into(awayImage);
        Glide.with(row).load(currentBet.leagueImage).into(leagueImage);
        // The same fixed clock icon is loaded into every row.
        Glide.with(row).load("http://cdn.onlinewebfonts.com/svg/img_304848.png").into(clockImage);
        // "1" marks a bet that won
        if(currentBet.result.equals("1"))
        {
            Glide.with(row).load("https://vignette.wikia.nocookie.net/deadrising/images/1/1b/Ok.png/revision/latest?cb=20140409154111").into(resultImage);
        }
        else{
            // Any result other than exactly "1" gets this icon.
            Glide.with(row).load("https://cdn.pixabay.com/photo/2014/03/24/13/45/incorrect-294245_960_720.png").into(resultImage);
        }

        return row;
    }
}
