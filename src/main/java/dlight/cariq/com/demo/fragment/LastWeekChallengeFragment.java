/*
 * Shows last week's challenge results for the team: the team total, the pack leader's name and
 * count, and a horizontal list of names that chooses whose stats the child stats fragment shows.
 * onCreateView binds the views, then chains fetches: the team, then last week's WeekChallenge,
 * then the team's challenge data for that week, each step starting the next from its callback. A
 * ChallengePointCalculator from the registry gives the total and leader id, and the static
 * challenge matching the week's challenge id gives the unit text. Taps in the name list arrive
 * through onEvent and reload the stats fragment with the team passed to the constructor, not the
 * one fetched here.
 */
package dlight.cariq.com.demo.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.algo.totalpointcalculator.ChallengePointCalculator;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.handler.ChallengeHandler;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.ParticipantStats;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.list.ParticipantsNameListAdapter;
import dlight.cariq.com.demo.util.OnEventListener;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;
import dlight.cariq.com.demo.util.Week;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class LastWeekChallengeFragment extends Fragment implements OnEventListener {
    private static final String TAG = "LastWeekChallengeFragme";
    @BindView(R.id.textView25)
    TextView tvTeamTotal;
    @BindView(R.id.textView19)
    TextView tvTeamTotalUnit;
    @BindView(R.id.textView17)
    TextView tvPackLeaderName;
    @BindView(R.id.textView18)
    TextView tvPackLeaderCount;
    @BindView(R.id.textView26)
    TextView tvLeaderUnit;
    private ChallengeStatsFragment statsFragment;
    /**
     * Set only by the one-argument constructor; onEvent ignores taps while it is null.
     */
    private Team team;


    @SuppressLint("ValidFragment")
    public LastWeekChallengeFragment(Team team) {
        this.team = team;
    }

    /**
     * Used when the system re-creates the fragment; the team is then null.
     */
    public LastWeekChallengeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_last_week, container, false);
        // An empty listener still makes the root clickable, so taps on blank space are consumed
        // here rather than reaching views below.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Binding must come before any callback writes to the text views.
        ButterKnife.bind(this, v);

        final RecyclerView recyclerView = v.findViewById(R.id.rvParticipantNames);
        // Horizontal list; it gets its adapter only after the team arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Nested stats fragment from the layout; both the first-participant load and onEvent go
        // through it.
        statsFragment =
                (ChallengeStatsFragment) getChildFragmentManager().findFragmentById(R.id.statsFragment);
        statsFragment.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Every fetch below uses this same stored team id.
        String teamId = Preferences.getString("teamId");

        TeamHandler teamHandler = new TeamHandler();
        teamHandler.getTeam(teamId, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                Team tempTeam = (Team) object;
                HashMap<String, Participant> participants = tempTeam.getParticipants();
                List<Participant> participantList = Utils.getObjectList(participants);

                // This fragment is passed in as the OnEventListener, so item taps come back to
                // onEvent.
                recyclerView.setAdapter(
                        new ParticipantsNameListAdapter(participantList, getContext(), LastWeekChallengeFragment.this));

                //Load the first participant
                if (!participantList.isEmpty()) {

                    // Starts on the first participant in the list built from the map; an empty
                    // team leaves the stats fragment unloaded, but the weekly fetch below still
                    // runs.
                    statsFragment
                            .load(tempTeam, participantList.get(0).getParticipantId(), Week.getLastWeek(new Date(), null));
                }

                //Load weekly stats
                final Week lastWeek = Week.getLastWeek(new Date(), null);
                final TeamHandler teamHandler = new TeamHandler();
                // lastWeek is computed again from the current date; it keys the challenge lookups
                // and, through its start day string, the wins and fails maps below.
                teamHandler.getWeekChallenge(teamId, lastWeek, new DataCallback() {
                    @Override
                    public void onSuccess(@Nullable Object object) {
                        final WeekChallenge weekChallenge = (WeekChallenge) object;

                        // With no challenge for that week, the total and leader fields keep their
                        // layout defaults.
                        if (weekChallenge == null) {
                            Log.w(TAG,
                                    "onSuccess: WeekChallenge not found for week: " + lastWeek.getStartDay().toString());
                            return;
                        }

                        // Static definition looked up by id; only its unit text is used.
                        final Challenge staticChallenge = ChallegeRegistry
                                .getChallengeById(weekChallenge.getChallengeId());

                        ChallengeHandler challengeHandler = new ChallengeHandler();
                        challengeHandler.getChallengeDataForTeam(teamId, lastWeek, new DataCallback() {
                            @Override
                            public void onSuccess(@Nullable Object object) {
                                TeamWeakData teamWeekData = (TeamWeakData) object;
                                // The registry picks a calculator for the week's challenge from
                                // the team's week data; that calculator supplies both the team
                                // total and the leader id.
                                ChallengePointCalculator challengePointCalculator = ChallegeRegistry
                                        .getCalculator(teamWeekData, weekChallenge);

                                tvTeamTotal.setText(String.valueOf(challengePointCalculator.getTotalCount()));
                                // Both unit labels read as the challenge unit followed by " a
                                // week".
                                tvTeamTotalUnit.setText(staticChallenge.getUnit() + " a week");
                                tvLeaderUnit.setText(staticChallenge.getUnit() + " a week");

                                HashMap<String, Participant> participants = tempTeam.getParticipants();
                                // The leader id is looked up in the team fetched above; an id
                                // missing from the map shows "Not Available" and leaves the count
                                // text as it was.
                                Participant participant = participants.get(challengePointCalculator.getPackLeaderId());
                                tvPackLeaderName.setText(participant == null ?
                                        "Not Available" :
                                        participant.getName());

                                if (participant == null) {
                                    Log.w(TAG, "onSuccess: Participant is null, returning back...");
                                    return;
                                }

                                // The count comes from the leader's wins entry for the week's
                                // start day if there is one, and only otherwise from the fails
                                // entry; with neither, the count text is not changed.
                                if (participant.getWins() != null) {
                                    HashMap<String, ParticipantStats> wins = participant.getWins();
                                    ParticipantStats participantStats = wins.get(lastWeek.getStartDay().toString());
                                    if (participantStats != null) {
                                        tvPackLeaderCount.setText(String.valueOf(participantStats.getValue()));
                                        return;
                                    }
                                }


                                if (participant.getFails() != null) {
                                    HashMap<String, ParticipantStats> fails = participant.getFails();
                                    ParticipantStats participantStats = fails.get(lastWeek.getStartDay().toString());
                                    if (participantStats != null) {
                                        tvPackLeaderCount.setText(String.valueOf(participantStats.getValue()));
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });

        // Only logs taps on the stats holder.
        v.findViewById(R.id.llStatsHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
            }
        });
        return v;
    }

    @Override
    public void onEvent(Object data) {

        // team comes from the constructor; after the system re-creates the fragment through the
        // no-argument constructor it is null, and taps do nothing.
        if (team == null) {
            Log.w(TAG, "onEvent: Team not found returning from click event...");
            return;
        }

        Log.d(TAG, "onEvent: ");
        // data is cast to Participant, so any event the adapter sends must carry one.
        Participant participant = (Participant) data;

        statsFragment.load(team, participant.getParticipantId(), Week.getLastWeek(new Date(), null));
    }

    /**
     * Uses a hardware layer while the fragment transition animation runs
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);

        // setLayerType exists from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // When the transaction names an animation resource but super returns none, the
            // resource is loaded here so the layer handling below still applies.
            if (anim == null && nextAnim != 0) {
                anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }
            if (anim != null) {
                // The hardware layer is kept only while the transition animation runs.
                getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Returns the view to normal drawing once the transition has finished.
                        getView().setLayerType(View.LAYER_TYPE_NONE, null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }

        return anim;
    }
}
