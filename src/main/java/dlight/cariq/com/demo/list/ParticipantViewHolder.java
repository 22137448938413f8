/*
 * Shows a participant's name with win and loss totals in one row. The profile image view is bound
 * but not set by bind.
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

public class ParticipantViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvParticipantName)
    TextView tvParticipantName;
    @BindView(R.id.tvWinTotal)
    TextView tvWinTotal;
    @BindView(R.id.tvLooseTotal)
    TextView tvLooseTotal;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;

    public ParticipantViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void bind(Participant participant) {
        tvParticipantName.setText(participant.getName());
        // Counts are rendered as text with a suffix; for example, a win count of 3 and a fail
        // count of 1 give "3 Won" and "1 Lost".
        tvWinTotal.setText(String.valueOf(participant.getWinCount())+" Won");
        tvLooseTotal.setText(String.valueOf(participant.getFailCount())+" Lost");
    }

}
