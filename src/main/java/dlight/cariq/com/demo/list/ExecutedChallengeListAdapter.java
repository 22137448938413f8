/*
 * Feeds a list of executed challenges into a RecyclerView, inflating an executed-challenge card
 * for each row and binding the challenge at that position. The list reference is kept as given, so
 * any item added or removed must be followed by a notify call on the adapter for the view to
 * match.
 */
package dlight.cariq.com.demo.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.data.staticdata.ExecutedChallenge;

import java.util.List;

public class ExecutedChallengeListAdapter extends RecyclerView.Adapter<ExecutedChallengeHolder> {
    private List<ExecutedChallenge> challenges;
    private Context context;

    public ExecutedChallengeListAdapter(List<ExecutedChallenge> challenges, Context context) {
        this.challenges = challenges;
        this.context = context;
    }


    @NonNull
    @Override
    public ExecutedChallengeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View item = layoutInflater.inflate(R.layout.item_executed_challenge, parent, false);

        return new ExecutedChallengeHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ExecutedChallengeHolder holder, int position) {
        Challenge challenge = challenges.get(position);
        // The holder casts this back to ExecutedChallenge.
        holder.bind(challenge);
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }
}
