/*
 * Shows every registered challenge in a vertical list. onCreateView inflates the layout, copies
 * the registry's challenge values into a new ArrayList for ChallengeListAdapter, and attaches a
 * LinearLayoutManager so the rows stack vertically.
 */
package dlight.cariq.com.demo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.list.ChallengeListAdapter;

import java.util.ArrayList;

public class ChallengesFragment extends Fragment {
    private static final String TAG = "ChallengesFragment";
    private Object nextWeekChallenge = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_challenges, container, false);

        RecyclerView rlChallenges = view.findViewById(R.id.rlChallenges);
        // The adapter gets its own ArrayList copy, and row order follows the iteration order of
        // the registry's values().
        rlChallenges.setAdapter(new ChallengeListAdapter(new ArrayList<>(ChallegeRegistry.getRegistry().getChallenges().values()),
                getContext()));
        rlChallenges.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

}
