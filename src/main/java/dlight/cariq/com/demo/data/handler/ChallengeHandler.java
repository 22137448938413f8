/*
 * Reads and writes per-user daily challenge scores in the Firebase Realtime Database, under the
 * path challengedata/{team}/{weekStartDay}/teamWeekData/{userId}/userWeekData/{day}. Writes report
 * back through DataHandler's success and failure listeners. Reads attach persistent value
 * listeners that decode the node into UserWeekData or TeamWeakData and call the callback again
 * after every change. Writes always target the week that contains the current date, while reads
 * take the week from the caller.
 */
package dlight.cariq.com.demo.data.handler;

import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.challengedata.UserWeekData;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.Week;

import java.util.Date;

public class ChallengeHandler extends DataHandler {
    private static final String TAG = "ChallengeHandler";
    public static final String ROOT_CHALLENGE_DATA = "challengedata";
    private static final String WEEK_DATA = "userWeekData";
    private static final String TEAM_WEEK_DATA = "teamWeekData";


    /**
     * The week comes from the current clock, not from forDay, which is only the leaf key. A score
     * for a day of an earlier week is therefore filed under this week's start day.
     */
    public void declareTodaysScore(String teamRef, String userId, String forDay,
                                   DayData dayData, final DataCallback dataCallback) {
        Log.d(TAG, "declareTodaysScore: teamRef: " + teamRef + ", userId:" + userId + ", " +
                "dataData:" + dayData.toString());
        Week week = Week.getCurrentWeek(new Date(), null);
        Day monday = week.getStartDay();
        DatabaseReference ref =
                FirebaseDatabase.getInstance().getReference().child(ROOT_CHALLENGE_DATA)
                        .child(teamRef)
                        .child(monday.toString())
                        .child(TEAM_WEEK_DATA);
        // setValue replaces whatever is at that day's node, so declaring twice for one day keeps
        // only the last DayData.
        ref.child(userId).child(WEEK_DATA).child(forDay).setValue(dayData)
                .addOnSuccessListener(getSuccessListener(dataCallback))
                .addOnFailureListener(getFailureListener(dataCallback));
    }

    public void getChallengeDataForUser(String userId, String teamId, Week week,
                                        DataCallback dataCallback) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_CHALLENGE_DATA)
                .child(teamId)
                .child(week.getStartDay().toString())
                .child(TEAM_WEEK_DATA);
        // Listens on the user's node, one level above userWeekData, so the decoded UserWeekData
        // holds every day written that week. The callback fires again after each later write until
        // the listener is removed.
        ref.child(userId).addValueEventListener(getValueListener(UserWeekData.class,
                dataCallback));
    }

    public void getChallengeDataForTeam(String teamId, Week week,
                                        DataCallback dataCallback) {
        Log.d(TAG, "getChallengeDataForTeam: teamId: " + teamId + ", week: " + week.getStartDay());
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_CHALLENGE_DATA)
                .child(teamId)
                .child(week.getStartDay().toString());
        // Reads the whole week node, which holds teamWeekData for all users of the team, and
        // decodes it as a TeamWeakData.
        ref.addValueEventListener(getValueListener(TeamWeakData.class, dataCallback));
    }

    /**
     * Works like the Week overload, but the caller passes the start-day key directly. That key
     * must match the Day.toString() form used when the data was written.
     */
    public void getChallengeDataForTeam(String teamId, String weekStartDay,
                                        DataCallback dataCallback) {
        Log.d(TAG, "getChallengeDataForTeam: teamId: " + teamId + ", week:");
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_CHALLENGE_DATA)
                .child(teamId)
                .child(weekStartDay);
        ref.addValueEventListener(getValueListener(TeamWeakData.class, dataCallback));
    }
}
