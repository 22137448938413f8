/*
 * Lists the challenges the stored team has executed in a vertical RecyclerView. onCreateView sets
 * up the list and fetches the team by the saved teamId. In the callback it either attaches an
 * ExecutedChallengeListAdapter or shows a short Snackbar. The list stays empty until the fetch
 * returns.
 */
package dlight.cariq.com.demo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.staticdata.ExecutedChallenge;
import dlight.cariq.com.demo.list.ExecutedChallengeListAdapter;
import dlight.cariq.com.demo.util.Preferences;

import java.util.HashMap;
import java.util.List;

public class ExecutedChallengesFragment extends Fragment {


    private static final String TAG = "ExecutedChallengesFragm";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_executed_challenges, container, false);

        final RecyclerView recyclerView = view.findViewById(R.id.rlExecutedChallenges);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        String teamId = Preferences.getString("teamId");

        final TeamHandler teamHandler = new TeamHandler();

        // The view is returned before this callback runs. The adapter is set later on the captured
        // recyclerView.
        teamHandler.getTeam(teamId, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                Log.d(TAG, "onSuccess: team: " + object.toString());

                Team team = (Team) object;

                HashMap<String, WeekChallenge> weekChallengeHashMap = team.getChallenges();

                // A missing challenges map, an empty one, or a registry result with no executed
                // challenges all lead to the same message.
                if (weekChallengeHashMap == null || weekChallengeHashMap.isEmpty()) {
                    showMessage(recyclerView);
                } else {
                    // The registry turns the team's week challenges into ExecutedChallenge items.
                    // Which ones are included is decided there.
                    List<ExecutedChallenge> executedChallengeList = ChallegeRegistry.getExecutedChallenges(weekChallengeHashMap.values());

                    if (executedChallengeList.isEmpty()) {
                        showMessage(recyclerView);
                    } else {
                        recyclerView.setAdapter(new ExecutedChallengeListAdapter(executedChallengeList, getContext()));
                    }
                }
            }
        });

        return view;
    }

    /**
     * The Snackbar is anchored on the given view, here the RecyclerView.
     */
    public void showMessage(View view) {
        Snackbar.make(view, "Team has not executed any challenge!", Snackbar.LENGTH_SHORT).show();
    }
}
