/*
 * Lists every member of the team whose id is stored in Preferences under "teamId". The view is
 * returned at once with an empty vertical list, and the adapter is set when TeamHandler hands the
 * team to its callback. Participants are passed to the adapter as a new list built from the map's
 * values.
 */
package dlight.cariq.com.demo.fragment;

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

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.list.ParticipantListAdapter;
import dlight.cariq.com.demo.util.Preferences;

import java.util.ArrayList;
import java.util.HashMap;

public class ParticipantsFragment extends Fragment {

    private static final String TAG = "ParticipantsFragment";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_participants, container, false);

        final RecyclerView recyclerView = v.findViewById(R.id.rlParticipants);
        // The default LinearLayoutManager orientation is vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        String teamId = Preferences.getString("teamId");
        TeamHandler teamHandler = new TeamHandler();
        teamHandler.getTeam(teamId, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                Log.d(TAG, "onSuccess: team: " + object.toString());
                Team team = (Team) object;

                HashMap<String, Participant> participantHashMap = team.getParticipants();

                // The list follows HashMap value order, which sorts by neither name nor id.
                recyclerView.setAdapter(new ParticipantListAdapter(new ArrayList<>(participantHashMap.values()),
                        getContext()));
            }
        });

        return v;
    }
}
