/*
 * Shows one challenge card and, when it is tapped, walks the user through choosing that challenge
 * for next week. The constructor binds the card's views and installs the click handler, and bind
 * fills those views and remembers the challenge. A tap opens a confirmation, then asks TeamHandler
 * for the team's next-week challenge. If none is set, the configuration dialog opens right away;
 * otherwise a second confirmation must be accepted first. Subclasses can override setListeners,
 * which the constructor calls, to change or remove this click behaviour.
 */
package dlight.cariq.com.demo.list;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.custom.ChallengeTargetDialog;
import dlight.cariq.com.demo.custom.ConfigureTargetDialog;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;
import dlight.cariq.com.demo.util.Week;

import java.util.Date;

public class ChallengeHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "ChallengeHolder";

    @BindView(R.id.rlChallengeCard)
    RelativeLayout rlCard;
    @BindView(R.id.ivChallenge)
    ImageView ivIcon;
    @BindView(R.id.tvChallengeTitle)
    TextView tvTitle;
    @BindView(R.id.tvChallengeRule)
    TextView tvRule;
    /**
     * The challenge last passed to bind: null until the first bind, and replaced whenever the
     * holder is recycled for another row.
     */
    private Challenge challenge;

    public ChallengeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // setListeners is called from the constructor, so a subclass override runs before that
        // subclass's own constructor body.
        setListeners(itemView);
    }

    public void setListeners(View itemView) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Log.d(TAG, "onClick: card clicked.");
                // The holder can be bound to another row before the answers below arrive.
                final Challenge tapped = challenge;
                String message = "Set this challenge as next week challenge!";
                String title = "";
                Utils.showConfirmDialog(v.getContext(), title, message, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The team id is read from preferences on every tap, after the first
                        // confirmation, so it reflects whatever team is stored at that moment.
                        final String teamId = Preferences.getString("teamId");

                        TeamHandler teamHandler = new TeamHandler();
                        // Week.getNextWeek(new Date(), null) selects the week after today's. The
                        // answer arrives later in onSuccess, which is the only case handled here.
                        teamHandler.getWeekChallengeWithSingleListener(teamId, Week.getNextWeek(new Date(), null), new DataCallback() {
                            @Override
                            public void onSuccess(@Nullable Object nextWeekChallenge) {

                                Log.d(TAG, "onSuccess: challenge retrieved from server");
                                // A null result means no challenge is stored for next week, so
                                // nothing would be overwritten and the second confirmation is
                                // skipped.
                                if (nextWeekChallenge == null) {
                                    Log.d(TAG, "onSuccess: Next week challenge ");
                                    showConfigureDialog(tapped);
                                } else {
                                    String message = "Next week challenge already set! If you proceed it will be overridden!";
                                    String title = "";
                                    // v is the tapped card captured from the outer click, so its
                                    // context hosts this second dialog.
                                    Utils.showConfirmDialog(v.getContext(), title, message, "PROCEED", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Log.d(TAG, "onClick: user wants to proceed even after confirmation...");
                                            dialog.dismiss();
                                            showConfigureDialog(tapped);
                                        }
                                    }, Utils.getCancelDialogInterface());
                                }
                            }
                        });
                    }
                }, Utils.getCancelDialogInterface());


            }
        });
    }

    public void bind(Challenge challenge) {
        this.challenge = challenge;
        // Color.parseColor expects a string such as "#RRGGBB" and throws IllegalArgumentException
        // when the challenge's color cannot be parsed.
        rlCard.setBackgroundColor(Color.parseColor(challenge.getColor()));
        ivIcon.setImageResource(challenge.getIcon());
        tvTitle.setText(challenge.getName());
        tvRule.setText(challenge.getRule());

    }

    /**
     * Opens the configuration for the challenge of the card that was tapped.
     */
    private void showConfigureDialog(Challenge challenge) {
        Log.d(TAG, "showConfigureDialog: Showing configuration dialog");
        ChallengeTargetDialog configureDialog = new ConfigureTargetDialog(tvRule.getContext(), challenge);
        // A transparent window background leaves only the dialog's own layout visible.
        configureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        configureDialog.show();
    }
}
