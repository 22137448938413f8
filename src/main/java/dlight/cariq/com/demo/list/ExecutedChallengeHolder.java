/*
 * Displays a finished challenge: the base card plus counts of losers and winners and the challenge
 * date, with no click handling.
 */
package dlight.cariq.com.demo.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.data.staticdata.ExecutedChallenge;

public class ExecutedChallengeHolder extends ChallengeHolder {


    @BindView(R.id.tvNoLoosers)
    TextView tvNoLoosers;
    @BindView(R.id.tvNoWinners)
    TextView tvNoWinners;
    @BindView(R.id.tvChallengeDate)
    TextView tvChallengeDate;

    public ExecutedChallengeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Because the base constructor calls setListeners, this empty override runs there and leaves
     * executed cards without a click listener.
     */
    @Override
    public void setListeners(View itemView) {
        //do nothing
    }

    @Override
    public void bind(Challenge challenge) {
        super.bind(challenge);
        // The cast assumes the adapter passes an ExecutedChallenge; any other Challenge throws
        // ClassCastException here. For example, 4 losers are shown as "4 Loosers".
        ExecutedChallenge executedChallenge = (ExecutedChallenge) challenge;
        tvNoLoosers.setText(executedChallenge.getLoosers() + " Loosers");
        tvNoWinners.setText(executedChallenge.getWinners() + " Winners");
        tvChallengeDate.setText(executedChallenge.getDate());

    }

}
