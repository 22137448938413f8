/*
 * Dialog for choosing the target of the team's next week challenge, built on the inherited input
 * field etValue. onCreate fills the title, icon and unit from the given challenge. For yes/no
 * challenges it blanks and disables the input and shows a fixed message instead. On submit the
 * entered text is passed as the target to TeamHandler.setNextWeekChallenge for the team id stored
 * in Preferences, and a Snackbar confirms success.
 */
package dlight.cariq.com.demo.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.util.Preferences;

public class ConfigureTargetDialog extends ChallengeTargetDialog {

    private static final String TAG = "ConfigureTargetDialog";

    private static final String TEXT_CONFIGURE = "CONFIGURE";

    private Challenge challenge;

    public ConfigureTargetDialog(@NonNull Context context, Challenge _challenge) {
        super(context);
        this.challenge = _challenge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(TEXT_CONFIGURE);
        TextView tvUnit = findViewById(R.id.tvUnit);
        TextView tvMessage = findViewById(R.id.tvMessage);
        ImageView ivChallengeIcon = findViewById(R.id.imageView19);

        ivChallengeIcon.setImageResource(challenge.getIcon());
        tvUnit.setText(challenge.getUnit());

        // For yes/no challenges the field is emptied and disabled, so if submitValue still runs
        // the target sent is the empty string.
        if (challenge.getType().equals(Challenge.ChallengeType.YESNO)) {
            etValue.setText("");
            etValue.setEnabled(false);
            etValue.setTextSize(12);
            tvUnit.setVisibility(View.INVISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Not Configurable! Add craving points from 0 to 100.\nIf craving point not added then lost!");
        }
    }

    @Override
    protected void submitValue() {
        // The raw input text, possibly empty, becomes the target with no parsing in this class.
        String val = etValue.getText().toString();
        setNextWeekChallenge(val);
    }

    private void setNextWeekChallenge(String target) {
        Log.d(TAG, "setNextWeekChallenge: ");
        // The team id comes from the "teamId" preference; only onSuccess is overridden, so this
        // class gives feedback only on success.
        String teamId = Preferences.getString("teamId");
        TeamHandler handler = new TeamHandler();
        handler.setNextWeekChallenge(teamId, challenge, target, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                Snackbar.make(etValue, "Next week challenge setup completed!", Snackbar.LENGTH_SHORT).show();
            }
        });
    }
}
