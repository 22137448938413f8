/*
 * Holds one row of the participant-name list, showing only the name. The adapter reads
 * participant, itemView and tvName directly. bind stores the participant, and the adapter's click
 * listener hands it to the event listener.
 */
package dlight.cariq.com.demo.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.util.OnEventListener;

public class ParticipantNameHolder extends RecyclerView.ViewHolder {

    public Participant participant;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.tvName)
    TextView tvName;
    public View itemView;

    public ParticipantNameHolder(View itemView, OnEventListener onEventListener) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * ivProfile is bound but left unchanged here.
     */
    public void bind(Participant participant) {
        this.participant = participant;
        tvName.setText(participant.getName());
    }
}
