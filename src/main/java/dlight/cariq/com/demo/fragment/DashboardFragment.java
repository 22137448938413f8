/*
 * Shows a team's dashboard: last week's and next week's challenge rows, the current user's win and
 * loss counts, and an embedded stats fragment for the current week. onCreateView inflates the
 * layout and binds the last-week click. load then takes a team, or fetches it by the stored teamId
 * when given null. loadInternal fills the rows and the stats fragment. The team it keeps is what
 * the last-week and this-week taps pass to the detail fragments.
 */
package dlight.cariq.com.demo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.handler.WeekChallengeHandler;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallengeStats;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Week;
import dlight.cariq.com.demo.viewmanagement.FragmentNavigationManager;

import java.util.Date;
import java.util.HashMap;

public class DashboardFragment extends Fragment {
    private static final String TAG = "DashboardFragment";
    /**
     * Set by loadInternal. While it is null, tapping the last-week row does nothing.
     */
    private Team team;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Initialises Preferences with the host activity before this class reads userId and teamId
        // from it.
        Preferences.init(getActivity());

        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        Preferences.getString("userId");

        // Only connects the rlLastWeek click to onLastWeekClick. The row's content is filled later
        // by the holders.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.rlLastWeek)
    public void onLastWeekClick() {
        // The detail screen is built from the loaded team, so the click is ignored until one
        // exists.
        if (team != null) {
            final FragmentNavigationManager manager = FragmentNavigationManager.getInstance((AppCompatActivity) getActivity());
            manager.replaceFragment(R.id.mainContainer, new LastWeekChallengeFragment(team), "LastWeekChallengeFragment", null);
        }
    }

    /**
     * With a null team, the team is fetched asynchronously by the saved teamId. Otherwise it is
     * shown at once. In both cases loadInternal does the drawing, possibly after this method has
     * returned.
     */
    public void load(Team team) {
        Log.d(TAG, "load: ");

        if (team == null) {
            Log.w(TAG, "load: Team not found!!!!");

            final String teamId = Preferences.getString("teamId");

            new TeamHandler().getTeam(teamId, new DataCallback() {
                @Override
                public void onSuccess(@Nullable Object object) {
                    // The callback result is cast straight to Team.
                    Team team = (Team) object;
                    loadInternal(team);
                }
            });

        } else {
            loadInternal(team);
        }
    }

    public void loadInternal(Team team) {
        // Stored before the view check, so the click handlers see the newest team even when
        // nothing gets drawn.
        this.team = team;
        View view = getView();
        // The team can arrive after the screen was closed; there is nothing left to fill then.
        if (view == null) return;

        // Challenges are keyed by the string form of a week's start day, computed from today's
        // date. A week with no entry yields null, and its row is then collapsed.
        final HashMap<String, WeekChallenge> challenges = team.getChallenges();
        WeekChallenge lastWeekChallenge = null;
        WeekChallenge nextWeekChallenge = null;

        if (challenges != null) {
            lastWeekChallenge = challenges.get(Week.getLastWeek(new Date(), null).getStartDay().toString());
            nextWeekChallenge = challenges.get(Week.getNextWeek(new Date(), null).getStartDay().toString());
        }

        // Each holder binds to its own row and fills it in its constructor. The holder objects
        // themselves are not kept.
        new ThisWeekChallengeHolder(view.findViewById(R.id.rlHeader), team);
        new LastWeekChallangeHolder(view.findViewById(R.id.rlLastWeek), lastWeekChallenge);
        new NextWeekChallengeHolder(view.findViewById(R.id.rlNextWeek), nextWeekChallenge);

        final FragmentNavigationManager manager = FragmentNavigationManager.getInstance((AppCompatActivity) getActivity());

        // The stats view is a child fragment declared in this layout and found by its container
        // id.
        ChallengeStatsFragment fragment = (ChallengeStatsFragment) getChildFragmentManager().findFragmentById(R.id.statsFragmentHome);

        View thisWeekFragmentView = fragment.getView();

        // Only open the current week's details when a challenge exists for this week
        if (challenges != null && challenges.get(Week.getCurrentWeek(new Date(), null).getStartDay().toString()) != null) {
            // The listener captures the team passed to this call.
            thisWeekFragmentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: Replacing with This week challenge");
                    manager.replaceFragment(R.id.mainContainer, new ThisWeekChallengeFragment(team), "ThisWeekChallenge", null);
                }
            });

        }

        // The stats fragment receives the team, the stored user id and the current week, and draws
        // them itself.
        fragment.load(team, Preferences.getString("userId"), Week.getCurrentWeek(new Date(), null));

        // Runs only after the screen has been filled, and hands the whole team to the handler.
        new WeekChallengeHandler().findAndUpdateChallengeStats(team);
    }

    /**
     * Fills the next-week row from a single WeekChallenge. A null challenge collapses the row
     * instead of hiding it.
     */
    public static class NextWeekChallengeHolder {

        @BindView(R.id.textView29)
        TextView tvChallengeRule;

        @BindView(R.id.textView241)
        TextView tvChallengeName;

        @BindView(R.id.imageView44)
        ImageView ivChallengeSmallIcon;

        @BindView(R.id.imageView25)
        ImageView ivChallengeIcon;

        public NextWeekChallengeHolder(View view, WeekChallenge weekChallenge) {

            ButterKnife.bind(this, view);

            if (weekChallenge == null) {
                // A height of 0 plus requestLayout shrinks the row while it stays visible. The
                // other branch restores WRAP_CONTENT so the row grows back.
                view.getLayoutParams().height = 0;
                view.requestLayout();

            } else {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setVisibility(View.VISIBLE);

                // The challenge's static definition (name, type, unit, rule and icon) is looked up
                // in the registry by id.
                Challenge challenge = ChallegeRegistry.getChallengeById(weekChallenge.getChallengeId());

                tvChallengeName.setText(challenge.getName());


                // NUMBER challenges build their rule from the target; for example, target 5 and
                // unit "trips" give "5 trips in a week". Other types use the registry's fixed rule
                // text.
                if (challenge.getType().equals(Challenge.ChallengeType.NUMBER)) {
                    tvChallengeRule.setText(weekChallenge.getTarget() + " " + challenge.getUnit() + " in a week");
                } else {
                    tvChallengeRule.setText(challenge.getRule());
                }


                // The large and small icons show the same resource.
                ivChallengeIcon.setImageResource(challenge.getIconColor());

                ivChallengeSmallIcon.setImageResource(challenge.getIconColor());

            }
        }
    }

    /**
     * Fills the last-week row with the challenge's name, icon and won/lost totals. It uses the
     * same zero-height collapse when there is no challenge.
     */
    public static class LastWeekChallangeHolder {

        private static final String TAG = "LastWeekChallangeHolder";
        @BindView(R.id.textView23)
        TextView tvTotalWin;

        @BindView(R.id.textView26)
        TextView tvTotalLoose;

        @BindView(R.id.textView21)
        TextView tvChallengeName;

        @BindView(R.id.imageView20)
        ImageView ivChallengeIcon;


        public LastWeekChallangeHolder(View lastWeekChallengeView, WeekChallenge weekChallenge) {
            ButterKnife.bind(this, lastWeekChallengeView);

            Log.d(TAG, "onSuccess: ");

            if (weekChallenge == null) {
                lastWeekChallengeView.getLayoutParams().height = 0;
                lastWeekChallengeView.requestLayout();
            } else {
                lastWeekChallengeView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lastWeekChallengeView.setVisibility(View.VISIBLE);

                // Name and icon come from the registry. The counts come from this week's own
                // stats.
                Challenge challenge = ChallegeRegistry.getChallengeById(weekChallenge.getChallengeId());
                tvChallengeName.setText(challenge.getName());
                ivChallengeIcon.setImageResource(challenge.getIconColor());

                Log.d(TAG, "onSuccess: Found last week challenge!");

                WeekChallengeStats stats = weekChallenge.getChallengeStats();

                // For example, 3 losers and 5 winners display "3 Lost" and "5 Won".
                tvTotalLoose.setText(stats.getLoosers() + " Lost");
                tvTotalWin.setText(stats.getWinners() + " Won");
            }
        }
    }

    /**
     * Fills the header with the team name and the current user's own counts. The user is found in
     * the team's participants under the stored userId.
     */
    public static class ThisWeekChallengeHolder {

        private static final String TAG = "ThisWeekChallengeHolder";
        @BindView(R.id.tvTeamName)
        TextView tvTeamName;

        @BindView(R.id.tvTotalLooseCount)
        TextView tvTotalLooseCount;

        @BindView(R.id.tvTotalWinCount)
        TextView tvTotalWinCount;

        public ThisWeekChallengeHolder(View view, Team team) {

            ButterKnife.bind(this, view);
            String userId = Preferences.getString("userId");
            tvTeamName.setText(team.getName());
            HashMap<String, Participant> participants = team.getParticipants();

            // Without a participants map, only the team name is set and the count views keep their
            // layout text.
            if (participants == null) {
                Log.w(TAG, "ThisWeekChallengeHolder: Participants not found");
            } else {
                Participant participant = participants.get(userId);

                tvTotalLooseCount.setText(participant.getFailCount() + " LOST");
                tvTotalWinCount.setText(participant.getWinCount() + " WON");
            }
        }
    }
}
