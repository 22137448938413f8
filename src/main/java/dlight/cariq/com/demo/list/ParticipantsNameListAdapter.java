/*
 * Lists participant names and lets the user pick one row, highlighting it in orange while the
 * other rows stay black. Binding a row installs a click listener that records the row as selected,
 * reports that row's participant to the OnEventListener, and rebinds every row so the highlight
 * moves. The participant list is kept as given.
 */
package dlight.cariq.com.demo.list;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.util.OnEventListener;

import java.util.List;

public class ParticipantsNameListAdapter extends RecyclerView.Adapter<ParticipantNameHolder> {
    /**
     * -1 means no row is selected, so every row starts black.
     */
    private int selectedRowIndex=-1;
    private List<Participant> participants;
    private Context context;
    private OnEventListener onEventListener;

    public ParticipantsNameListAdapter(List<Participant> participants, Context context, OnEventListener onEventListener) {
        this.participants = participants;
        this.context = context;
        this.onEventListener = onEventListener;
    }


    @NonNull
    @Override
    public ParticipantNameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View item = layoutInflater.inflate(R.layout.item_participant_name, parent, false);

        return new ParticipantNameHolder(item,onEventListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ParticipantNameHolder holder  , final int position) {
        // The listener is replaced on each bind, so the captured position matches the row the
        // holder currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRowIndex=position;
                // holder.participant is set by bind below, which runs before any click can arrive.
                onEventListener.onEvent(holder.participant);
                // Rebinding all rows turns the previously selected row black again; for example,
                // selecting row 2 after row 0 recolours both rows.
                notifyDataSetChanged();
            }
        });

        // The highlight depends only on comparing positions. If the list changes and indexes
        // shift, the highlight stays on the index, not on the participant.
        int color=selectedRowIndex==position? Color.parseColor("#ff9e43"):Color.BLACK;
        holder.tvName.setTextColor(color);

        Participant participant = participants.get(position);
        holder.bind(participant);
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }
}
