/*
 * Turns a list of Participant objects into RecyclerView rows. Each row inflates item_participant
 * into a ParticipantViewHolder, and on binding, the participant at that position is passed to
 * holder.bind.
 */
package dlight.cariq.com.demo.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.json.team.Participant;

import java.util.List;

/**
 * One row per participant with the win and loss totals.
 */
public class ParticipantListAdapter extends RecyclerView.Adapter<ParticipantViewHolder> {
    private List<Participant> participants;
    private Context context;

    public ParticipantListAdapter(List<Participant> participants, Context context) {
        // The list is not copied, so adding to it or removing from it changes what getItemCount
        // reports.
        this.participants = participants;
        this.context = context;
    }

    @NonNull
    @Override
    public ParticipantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's own context rather than the parent's, and the row
        // is inflated detached so that the RecyclerView can attach it.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View item = layoutInflater.inflate(R.layout.item_participant, parent, false);

        return new ParticipantViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantViewHolder holder, int position) {
        holder.bind(participants.get(position));
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }
}
