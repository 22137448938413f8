/*
 * Shows one user's result for the team's challenge in a given week. onCreateView inflates the
 * layout and binds the view fields, and a caller then invokes load with a team, a user and a week.
 * load labels the week, looks up the team's challenge by the week's start-day string, and either
 * shows a not-found panel or requests the user's week data asynchronously. The callback fills a
 * child GraphFragment with per-day counts and then fills the result area: a days-remaining line
 * for the current week, or a won or lost verdict with the user's total for any other week.
 */
package dlight.cariq.com.demo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.algo.totalpointcalculator.NumberCalculator;
import dlight.cariq.com.demo.algo.totalpointcalculator.YesNoCalculator;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.handler.ChallengeHandler;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.challengedata.UserWeekData;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.NumberToWord;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;
import dlight.cariq.com.demo.util.Week;

import java.util.Date;
import java.util.HashMap;

public class ChallengeStatsFragment extends Fragment {
    /**
     * getGraphValues reads this many consecutive days from the week's start, so only the first six
     * days are plotted.
     */
    public static final int DAYS_IN_WEEK = 6;
    private static final String TAG = "ChallengeStatsFragment";


    /**
     * Every annotated view is assigned by ButterKnife.bind in onCreateView and stays null until
     * then, so load must not run earlier.
     */
    @BindView(R.id.textView14)
    TextView tvWith;

    @BindView(R.id.textView15)
    TextView tvLostWinTargetValue;

    @BindView(R.id.textView16)
    TextView tvLostWinUnit;

    @BindView(R.id.ivBackgroundChallenge)
    ImageView ivBackgroundChallenge;

    @BindView(R.id.tvWeekName)
    TextView tvWeekName;

    @BindView(R.id.textView20)
    TextView tvDaysCount;

    @BindView(R.id.tvChallengeTitleDash)
    TextView tvChallengeTitle;

    @BindView(R.id.textView13)
    TextView tvYouLostWon;

    /**
     * Made visible, with rlChallengeStats hidden, when the team has no challenge for the requested
     * week.
     */
    @BindView(R.id.rlNotFound)
    RelativeLayout rlNotFound;

    @BindView(R.id.rlChallengeStats)
    RelativeLayout rlChallengeStats;

    @BindView(R.id.imageView17)
    ImageView ivWinLost;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_challenge_stats, container, false);
        // Binding comes before init and before any load call, because those read the annotated
        // fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void init() {
    }

    /**
     * Counts days from now to the current week's end with Utils.daysBetweenDates, then subtracts
     * one; a count of 4 becomes 3, which NumberToWord spells out and which is shown upper-cased
     * before "DAYS TO GO!".
     */
    private void setDaysRemaining() {
        Week currentWeek = Week.getCurrentWeek(new Date(), null);
        long daysLeft = Utils.daysBetweenDates(new Date(), currentWeek.getEndTime()) - 1;
        String daysInWord = NumberToWord.convert(daysLeft);
        tvDaysCount.setText(daysInWord.toUpperCase() + " DAYS TO GO!");
    }

    /**
     * Sets the week label at once, then either shows the not-found panel or starts the
     * asynchronous data request; a null team leaves every view except the label unchanged.
     */
    public void load(Team team, final String user, final Week week) {

        Log.d(TAG, "load: Getting challenge for week : " + week.getStartDay().toString());
        // Only a week equal to the one containing now is "THIS WEEK"; every other week, earlier or
        // later, is labelled "LAST WEEK".
        boolean isCurrWeek = week.equals(Week.getCurrentWeek(new Date(), null));
        String weekName = "";
        if (isCurrWeek) weekName = "THIS WEEK";
        else weekName = "LAST WEEK";
        tvWeekName.setText(weekName);

        // The team id for the data request comes from stored preferences, not from the team
        // argument.
        final String teamId = Preferences.getString("teamId");
        Log.d(TAG, "load: user: " + user + ", teamId: " + teamId);
        if (team != null) {
            final HashMap<String, WeekChallenge> challenges = team.getChallenges();

            // Stays null when the team has no challenge map or no entry for this week, which sends
            // control to the not-found branch.
            final WeekChallenge[] weekChallenge = new WeekChallenge[1];
            if (challenges != null) {
                Log.d(TAG, "load: challenges: " + challenges.toString());
                // Challenges are keyed by the week's start Day in its toString form, so only an
                // entry stored under exactly that string is found.
                weekChallenge[0] = challenges.get(week.getStartDay().toString());
            }

            if (weekChallenge[0] != null) {
                final Challenge challenge = ChallegeRegistry.getChallengeById(weekChallenge[0].getChallengeId());
                ivBackgroundChallenge.setImageResource(challenge.getIcon());
                Log.d(TAG, "load: challenge name: " + challenge.getName());
                tvChallengeTitle.setText(challenge.getName());
                // Raises the title above its siblings in the same parent, so it is drawn over the
                // background image.
                tvChallengeTitle.bringToFront();

                ChallengeHandler challengeHandler = new ChallengeHandler();
                // Copied into a final local so the anonymous callback can capture it.
                final WeekChallenge finalWeekChallenge = weekChallenge[0];
                challengeHandler.getChallengeDataForUser(user, teamId, week, new DataCallback() {
                    @Override
                    public void onSuccess(@Nullable Object data) {
                        // The cast assumes the handler delivers a UserWeekData; null passes
                        // through, and getGraphValues then returns all zeros.
                        UserWeekData userWeekData = (UserWeekData) data;
                        try {
                            // Any failure while filling the graph is caught and printed, for
                            // example a missing child fragment or a detached fragment, so the
                            // result status below is still set.
                            GraphFragment graphFragment = (GraphFragment)getChildFragmentManager().findFragmentById(R.id.graphFragment);
                            graphFragment.setGraphValues(challenge.getUnit(), getGraphValues(userWeekData, week));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setupChallengeResultStatus(finalWeekChallenge, userWeekData, challenge, week);
                    }
                });
            } else {
                Log.d(TAG, "onSuccess: Challenge does not exists!");
                rlNotFound.setVisibility(View.VISIBLE);
                rlChallengeStats.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Chooses between the countdown and the verdict by comparing the requested week with the week
     * containing now at the time of the callback.
     */
    private void setupChallengeResultStatus(WeekChallenge finalWeekChallenge, UserWeekData userWeekData, Challenge challenge, Week week) {
        Week currWeek = Week.getCurrentWeek(new Date(), null);

        boolean isCurrentWeek = week.equals(currWeek);
        // The current week only shows the countdown; the verdict views are not touched.
        if (isCurrentWeek) {
            setDaysRemaining();
        } else {
            // For any other week the countdown is hidden and the five result views are made
            // visible.
            tvDaysCount.setVisibility(View.INVISIBLE);

            tvYouLostWon.setVisibility(View.VISIBLE);
            tvLostWinTargetValue.setVisibility(View.VISIBLE);
            tvLostWinUnit.setVisibility(View.VISIBLE);
            tvWith.setVisibility(View.VISIBLE);
            ivWinLost.setVisibility(View.VISIBLE);

            boolean hasWon;
            Challenge.ChallengeType type = challenge.getType();
            // YESNO challenges are judged from the user data alone; NUMBER and TIME also pass the
            // week challenge to NumberCalculator.
            if (type.equals(Challenge.ChallengeType.YESNO))
                hasWon = YesNoCalculator.hasWonSingleUser(userWeekData);
            else
                hasWon = NumberCalculator.hasWonSingleUser(finalWeekChallenge, userWeekData);

            ivWinLost.setImageResource((hasWon ? R.mipmap.trophy : R.mipmap.sad));
            tvYouLostWon.setText((hasWon ? "Won " : "Lost"));
            // Shows the user's total count for the week, or 0 when no data came back.
            tvLostWinTargetValue.setText(String.valueOf((userWeekData != null ? userWeekData.getTotalCount() : 0)));
            tvLostWinUnit.setText(challenge.getUnit());
        }
    }

    /**
     * Returns one count per day for the first DAYS_IN_WEEK days from the week's start, with 0 for
     * missing days; if data exists only for the start day and the day two after it, the result is
     * [count0, 0, count2, 0, 0, 0], and null data gives six zeros.
     */
    public float[] getGraphValues(UserWeekData userWeekData, Week week) {
        float[] values = new float[DAYS_IN_WEEK];
        if (userWeekData != null && userWeekData.getUserWeekData() != null) {
            Log.d(TAG, "getGraphValues: userWeekData: " +userWeekData.toString());
            int i = 0;
            Day startDay = week.getStartDay();
            HashMap<String, DayData> userDayDataHashMap = userWeekData.getUserWeekData();
            // one value per day, starting at the first day of the week
            while (i < DAYS_IN_WEEK) {
                // Day strings key the user's per-day map, the same form used to look up the team's
                // challenge.
                DayData dayData = userDayDataHashMap.get(startDay.toString());
                values[i] = dayData != null ? dayData.getCount() : 0;
                startDay = startDay.getNextsDay();
                i++;
            }
        }
        return values;
    }
}
