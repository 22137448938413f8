/*
 * Feeds challenge rows to a RecyclerView. onCreateViewHolder inflates item_challenge into a new
 * ChallengeHolder, onBindViewHolder hands the challenge at the row's position to holder.bind, and
 * getItemCount reports the list size.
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

import java.util.List;

/**
 * One challenge card per row; a tap on a card is handled by ChallengeHolder.
 */
public class ChallengeListAdapter extends RecyclerView.Adapter<ChallengeHolder> {
    private List<Challenge> challenges;
    private Context context;

    public ChallengeListAdapter(List<Challenge> challenges, Context context) {
        // The list is kept by reference, so changes to it appear only after the adapter is
        // notified.
        this.challenges = challenges;
        this.context = context;
    }

    @NonNull
    @Override
    public ChallengeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches rows itself, and parent only
        // supplies the layout params.
        View item = layoutInflater.inflate(R.layout.item_challenge, parent, false);

        return new ChallengeHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ChallengeHolder holder, int position) {
        holder.bind(challenges.get(position));
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }
}
