/*
 * Dialog where a team member records today's value for the team's current week challenge. onCreate
 * titles it with today's day name in upper case. When the team has a challenge for the current
 * week, it also shows that challenge's icon and unit from the registry. submitValue rejects empty
 * input, otherwise builds a DayData stamped with today's Day string and sends it through
 * ChallengeHandler.declareTodaysScore under the team and user ids from Preferences. On success it
 * shows a toast and closes the dialog.
 */
package dlight.cariq.com.demo.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.handler.ChallengeHandler;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;
import dlight.cariq.com.demo.util.Week;

import java.util.Date;

public class DeclareTargetDialog extends ChallengeTargetDialog {

    private static final String TAG = "DeclareTargetDialog";

    private Team team;

    public DeclareTargetDialog(@NonNull Context context, Team team) {
        super(context);
        this.team = team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(Utils.dayName(new Date()).toUpperCase());
        TextView tvUnit = findViewById(R.id.tvUnit);
        ImageView ivChallengeIcon = findViewById(R.id.imageView19);
        // When the team has no challenge for the current week, the icon and unit keep whatever the
        // layout provides.
        WeekChallenge weekChallenge = Team.getChallengeByWeek(team, Week.getCurrentWeek(new Date(), null));
        if (weekChallenge != null) {
            Challenge challenge = ChallegeRegistry.getChallengeById(weekChallenge.getChallengeId());
            ivChallengeIcon.setImageResource(challenge.getIcon());
            tvUnit.setText(challenge.getUnit());
        }
    }

    @Override
    protected void submitValue() {
        Log.d(TAG, "submitValue: ");
        String value = etValue.getText().toString();
        // Only null or empty text is rejected here; anything else goes on to Integer.parseInt.
        if (Utils.isNullOrEmpty(value)) {
            Snackbar.make(etValue, "Please enter value!", Snackbar.LENGTH_SHORT).show();
        } else {
            // One Day instance supplies both the createdOn stamp and the day key passed to the
            // handler, so the two strings always match.
            Day day = new Day(new Date(), null);
            DayData dayData = new DayData();
            // Non-integer input such as "abc" or "1.5" makes parseInt throw NumberFormatException
            // before any request is sent.
            dayData.setCount(Integer.parseInt(value));
            dayData.setCreatedOn(day.toString());
            ChallengeHandler handler = new ChallengeHandler();
            handler.declareTodaysScore(Preferences.getString("teamId"), Preferences.getString("userId"), day.toString(), dayData, new DataCallback() {
                @Override
                public void onSuccess(@Nullable Object object) {
                    Log.d(TAG, "onSuccess: something can happen, never loose hope!");
                    Toast.makeText(context, "Progress saved successfully!", Toast.LENGTH_LONG).show();
                    // Qualified with DeclareTargetDialog.this because a plain this here would
                    // refer to the anonymous callback, not the dialog.
                    DeclareTargetDialog.this.dismiss();
                }
            });
        }
    }
}
