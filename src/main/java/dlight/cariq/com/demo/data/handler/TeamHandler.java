/*
 * Manages team records in the Firebase Realtime Database under teams/{token}: creating teams,
 * adding participants, storing prize settings, scheduling and reading weekly challenges, and
 * recording each participant's weekly result. Each method builds a path from the database root
 * using the key constants. It then writes with setValue or reads with a value listener, and routes
 * the outcome through the DataHandler listener factories. Creating a team chains into UserHandler,
 * which calls back into addParticipant here. As a result, a new team lists its admin as a
 * participant and is linked on the admin's user node. Weekly challenges are keyed by the start-day
 * string of their week.
 */
package dlight.cariq.com.demo.data.handler;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.ParticipantStats;
import dlight.cariq.com.demo.data.json.team.PrizeSetting;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.TeamSettings;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallengeStats;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.Week;

import java.security.SecureRandom;
import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;

public class TeamHandler extends DataHandler {
    private static final String TAG = "TeamHandler";
    public static final String ROOT_TEAMS = "teams";
    public static final String ROOT_TEAMS_CHALLENGES = "challenges";
    private static final String PARTICIPANTS = "participants";
    private static final String TEAM_SETTING = "teamSettings";
    private static final String PRIZE_SETTING = "prizeSetting";
    /**
     * Keys of the participant sub-nodes holding won and lost weekly results; entries under each
     * are keyed by week start day.
     */
    public static final String WIN_TOTAL = "wins";
    public static final String LOOSE_TOTAL = "fails";

    /**
     * Order matters here. The token is set on the settings before the team is written, because it
     * is both the team's key and its stored join code. The admin is connected only after that
     * write succeeds, and dataCallback receives the token only when the whole chain succeeds.
     */
    public void createTeam(final User admin, final Team team, final DataCallback dataCallback) {
        Log.d(TAG, "createTeam: admin:" + admin.toString() + ", team: " + team.toString());
        final UserHandler userHandler = new UserHandler();
        TeamSettings teamSettings = team.getTeamSettings();
        // A team sent without settings still gets a new TeamSettings object, so the admin name and
        // token have somewhere to be stored.
        if (teamSettings == null) {
            teamSettings = new TeamSettings();
        }
        teamSettings.setAdminUsername(admin.getUsername());
        // Team token doubles as the join code, so draw it from a secure source.
        final String token = RandomStringUtils.random(5, 0, 0, true, true, null, new SecureRandom())
                .toUpperCase();
        // With start and end both 0 and letters and numbers enabled, RandomStringUtils draws ASCII
        // letters and digits. Upper-casing then gives 5 characters from A-Z and 0-9, such as
        // "K7Q2M".
        teamSettings.setToken(token);
        team.setTeamSettings(teamSettings);
        // The team is stored at teams/{token}, so the join code is also the key that getTeam looks
        // up.
        DatabaseReference teamRef = FirebaseDatabase.getInstance().getReference().child
                (ROOT_TEAMS).child(token);
        teamRef.setValue(team)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        //add admin as first participant of the team.
                        userHandler.connectWithTeam(token, admin, new DataCallback() {
                            @Override
                            public void onSuccess(@Nullable Object object) {
                                // The inner callback overrides only onSuccess. If connecting the
                                // admin fails, the default onError logs the error and dataCallback
                                // is not called.
                                dataCallback.onSuccess(token);
                            }
                        });
                    }
                })
                .addOnFailureListener(getFailureListener(dataCallback));
    }

    /**
     * Reads the team once; later changes to it are not delivered to this callback.
     */
    public void getTeam(final String teamRef, final DataCallback dataCallback) {
        Log.d(TAG, "getTeam: teamRef:" + teamRef);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_TEAMS).child(teamRef);
        ref.addListenerForSingleValueEvent(getValueListener(Team.class, dataCallback));
    }

    /**
     * Participants are keyed by participant id, and setValue replaces the whole node at that key.
     * Adding a participant whose id already exists overwrites that entry.
     */
    public void addParticipant(String teamRef, Participant participant,
                               DataCallback dataCallback) {
        Log.d(TAG, "addParticipant: teamRef:" + teamRef + ", participant:" + participant
                .toString());
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_TEAMS).child(teamRef).child(PARTICIPANTS)
                .child(participant.getParticipantId());
        ref.setValue(participant).addOnSuccessListener(getSuccessListener
                (dataCallback)).addOnFailureListener(getFailureListener(dataCallback));
    }

    /**
     * Replaces only the prizeSetting child of teamSettings, leaving the admin name and token as
     * they are.
     */
    public void changePrizeSetting(String teamRef, PrizeSetting prizeSetting, DataCallback
            dataCallback) {
        Log.d(TAG, "changePrizeSetting: teamRef:" + teamRef + ", prizeSettings: " +
                prizeSetting.toString());
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_TEAMS).child(teamRef).child(TEAM_SETTING).child
                        (PRIZE_SETTING);

        ref.setValue(prizeSetting).addOnSuccessListener(getSuccessListener(dataCallback))
                .addOnFailureListener(getFailureListener(dataCallback));
    }

    /**
     * Overwrites the entire week challenge at that start day with the given object, including its
     * id, target and stats.
     */
    public void changeChallengeStats(String teamRef, String weekStartDay, WeekChallenge
            weekChallenge, DataCallback dataCallback) {
        Log.d(TAG, "changeChallengeStats: chaning week stats for week: " + weekStartDay);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_TEAMS).child(teamRef).child(ROOT_TEAMS_CHALLENGES).child(weekStartDay);
        ref.setValue(weekChallenge).addOnFailureListener(getFailureListener(dataCallback))
                .addOnSuccessListener(getSuccessListener(dataCallback));
    }

    /**
     * Each result is stored under wins or fails at the week challenge's start day, so a
     * participant has at most one entry per week in each branch. Calling again for the same week
     * and outcome replaces the earlier value. Writing a loss does not remove a win already
     * recorded for that week, and vice versa.
     */
    public void changeParticipantStats(String teamRef, int value, boolean isWon,
                                       Participant participant, WeekChallenge weekChallenge,
                                       DataCallback dataCallback) {
        Log.d(TAG, "changeParticipantStats: ");
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_TEAMS).child(teamRef).child(PARTICIPANTS).child(participant
                .getParticipantId());
        ParticipantStats stats = new ParticipantStats();
        stats.setChallengeId(weekChallenge.getChallengeId());
        stats.setValue(value);
        if (isWon) {
            Log.d(TAG, "changeParticipantStats: updating win total since user has won with value:"
                    + " " + value);
            ref.child(WIN_TOTAL).child(weekChallenge.getStartDay())
                    .setValue(stats).addOnFailureListener(getFailureListener(dataCallback))
                    .addOnSuccessListener(getSuccessListener(dataCallback));
        } else {
            Log.d(TAG, "changeParticipantStats: updating win total since user has lost with value:"
                    + " " + value);
            ref.child(LOOSE_TOTAL).child(weekChallenge.getStartDay())
                    .setValue(stats).addOnFailureListener(getFailureListener(dataCallback))
                    .addOnSuccessListener(getSuccessListener(dataCallback));
        }

    }

    /**
     * Persistent listener: the callback runs now and again after every later change to that week's
     * challenge, until the listener is removed.
     */
    public void getWeekChallenge(final String teamRef, Week week, final DataCallback
            dataCallback) {
        Log.d(TAG, "getWeekChallenge: teamRef: " + teamRef);
        Day weekStartDay = week.getStartDay();
        Log.d(TAG, "getWeekChallenge: Getting challenge for week " + weekStartDay.toString());
        DatabaseReference weekChallengeRef = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_TEAMS).child(teamRef).child(ROOT_TEAMS_CHALLENGES).child
                        (weekStartDay.toString());
        weekChallengeRef.addValueEventListener(getValueListener(WeekChallenge.class, dataCallback));
    }


    /**
     * Reads the same path as getWeekChallenge, but the callback fires only once.
     */
    public void getWeekChallengeWithSingleListener(final String teamRef, Week week, final
    DataCallback dataCallback) {
        Log.d(TAG, "getWeekChallenge: teamRef: " + teamRef);
        Day weekStartDay = week.getStartDay();
        Log.d(TAG, "getWeekChallenge: Getting challenge for week " + weekStartDay.toString());
        DatabaseReference weekChallengeRef = FirebaseDatabase.getInstance().getReference()
                .child(ROOT_TEAMS).child(teamRef).child(ROOT_TEAMS_CHALLENGES).child
                        (weekStartDay.toString());
        weekChallengeRef.addListenerForSingleValueEvent(getValueListener(WeekChallenge.class, dataCallback));
    }

    /**
     * Always schedules for the week after the current date. If minTargetPerDay is null, the
     * catalog target is used: RUNNING stores "2" and a YESNO challenge stores "-1". The stats
     * start with zero winners, losers and total points.
     */
    public void setNextWeekChallenge(String teamRef, Challenge challenge, @Nullable String
            minTargetPerDay, DataCallback
                                             dataCallback) {
        Log.d(TAG, "setNextWeekChallenge: teamRef: " + teamRef + ", challenge: " + challenge
                .toString());
        Week nextWeek = Week.getNextWeek(new Date(), null);
        Day nextMonday = nextWeek.getStartDay();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        Log.d(TAG, "setNextWeekChallenge: next challenge with start day: " + nextMonday.toString
                ());
        ref = ref.child(ROOT_TEAMS).child(teamRef).child(ROOT_TEAMS_CHALLENGES).child(nextMonday
                .toString());
        WeekChallenge weekChallenge = new WeekChallenge();
        weekChallenge.setChallengeId(challenge.getId());
        weekChallenge.setStartDay(nextMonday.toString());
        // A target supplied by the caller is stored exactly as given; otherwise the catalog's
        // integer target is converted with String.valueOf.
        weekChallenge.setTarget(minTargetPerDay == null ? String.valueOf(challenge
                .getMinTargetPerDay()) : minTargetPerDay);
        WeekChallengeStats stats = new WeekChallengeStats();
        stats.setLoosers(0);
        stats.setWinners(0);
        stats.setTotalpoint(0);
        weekChallenge.setChallengeStats(stats);
        // Writing at next week's start day replaces any challenge already scheduled for that week.
        ref.setValue(weekChallenge).addOnSuccessListener(getSuccessListener(dataCallback))
                .addOnFailureListener(getFailureListener(dataCallback));
    }


}
