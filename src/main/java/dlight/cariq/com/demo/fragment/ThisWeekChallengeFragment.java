/*
 * Shows the current week's challenge for the team whose id is stored in preferences: a horizontal
 * row of participant names, a graph of the team's values for the week, and a stats panel for one
 * participant. onCreateView starts two independent asynchronous loads keyed by the saved team id.
 * One looks up the week's challenge and then the team's challenge data to fill the graph; the
 * other fetches the team, fills the name list and loads stats for the first participant. Tapping a
 * name reaches onEvent and reloads the stats panel using the team given to the constructor rather
 * than the fetched one.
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

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.handler.ChallengeHandler;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.team.Participant;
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
public class ThisWeekChallengeFragment extends Fragment implements OnEventListener {
    private static final String TAG = "ThisWeekChallengeFragme";
    /**
     * Child fragment found in onCreateView and reused by both the team callback and onEvent.
     */
    private ChallengeStatsFragment statsFragment = null;
    /**
     * Set only by the one-argument constructor; onEvent relies on it and ignores taps while it is
     * null.
     */
    private Team team;

    @SuppressLint("ValidFragment")
    public ThisWeekChallengeFragment(Team team) {
        this.team = team;
    }

    /**
     * Used when the system re-creates the fragment; the team is then null.
     */
    public ThisWeekChallengeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_this_week_challenge, container, false);

        RecyclerView participantNames = view.findViewById(R.id.rvParticipantNames);
        participantNames.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Both child fragments are looked up by their layout ids in this fragment's child fragment
        // manager.
        HorizontalGraphFragment horizontalGraphFragment = (HorizontalGraphFragment) getChildFragmentManager().findFragmentById(R.id.horizontalGraph);

        statsFragment = (ChallengeStatsFragment) getChildFragmentManager().findFragmentById(R.id.statsFragment);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do nothing, this is a empty click to make sure no other clicks are called
            }
        });

        // Both loads below are keyed by this stored id, not by the team field.
        String teamId = Preferences.getString("teamId");
        // Each call to Week.getCurrentWeek in this class passes the present date and a null second
        // argument.
        Week currentWeek = Week.getCurrentWeek(new Date(), null);

        new TeamHandler().getWeekChallenge(teamId, currentWeek, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                WeekChallenge weekChallenge = (WeekChallenge) data;
                // A missing week challenge only logs a warning, and the graph is not loaded.
                if (weekChallenge == null) {
                    Log.w(TAG, "onSuccess: Week challenge not found for current week.");
                } else {
                    // This is a static data challenge
                    Challenge challenge = ChallegeRegistry.getChallengeById(weekChallenge.getChallengeId());
                    // The team's data request starts only after the week challenge is found,
                    // because the challenge supplies the unit the graph is drawn with.
                    new ChallengeHandler().getChallengeDataForTeam(teamId, Week.getCurrentWeek(new Date(), null), new DataCallback() {
                        @Override
                        public void onSuccess(@Nullable Object data) {
                            TeamWeakData teamWeakData = (TeamWeakData) data;
                            // Update the horizontal graph
                            horizontalGraphFragment.loadValues(challenge.getUnit(), teamWeakData);
                        }
                    });
                }
            }
        });


        // Runs alongside the week-challenge request, so the two callbacks may finish in either
        // order.
        new TeamHandler().getTeam(teamId, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                // This local team shadows the field; it is used only for the name list and the
                // first stats load.
                Team team = (Team) data;
                if (team == null) {
                    Log.w(TAG, "onSuccess: Team not found!");
                    return;
                }

                // Go from a <K,V> map to a list of V
                HashMap<String, Participant> participants = team.getParticipants();
                List<Participant> participantList = Utils.getObjectList(participants);
                // Load the participants
                participantNames.setAdapter(new ParticipantsNameListAdapter(participantList, getContext(), ThisWeekChallengeFragment.this));
                // Stats are preloaded for the first participant in the list; with no participants
                // the stats panel is left unloaded.
                if (participantList.isEmpty() == false) {
                    statsFragment.load(team, participantList.get(0).getParticipantId(), Week.getCurrentWeek(new Date(), null));
                }
            }
        });

        return view;
    }

    @Override
    public void onEvent(Object data) {
        if (team == null) {
            Log.w(TAG, "onEvent: Team not found returning from click event...");
        } else {
            // The event data is cast to Participant, and its id selects whose stats are loaded for
            // the current week.
            Participant participant = (Participant) data;
            Log.d(TAG, "onEvent: ");
            statsFragment.load(team, participant.getParticipantId(), Week.getCurrentWeek(new Date(), null));
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);

        // The layer type calls below are only made on API levels from HONEYCOMB upwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // When the superclass supplies no animation but a resource id was passed, the
            // animation is loaded from that id; nextAnim of 0 means no animation resource.
            if (anim == null && nextAnim != 0) {
                anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }

            if (anim != null) {
                // A hardware layer lets the view animate from a cached texture; onAnimationEnd
                // switches it back off so the layer is not kept after the transition.
                getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getView().setLayerType(View.LAYER_TYPE_NONE, null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }

        // Returns null when no animation applies, in which case the layer type is left unchanged.
        return anim;
    }
}
