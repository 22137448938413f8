/*
 * Computes and stores results for a team's finished week challenges that have no results yet.
 * findAndUpdateChallengeStats gets the eligible challenges from getUpdatableWeekChallenges and
 * requests each one's team week data through ChallengeHandler. The scoring and all writes happen
 * inside the success callback. There, a calculator chosen by ChallegeRegistry gives the week
 * totals, which TeamHandler stores on the team before each participant's own result is written.
 * The team id used for every write comes from Preferences under "teamId", not from the Team passed
 * in, so the two must refer to the same team.
 */
package dlight.cariq.com.demo.data.handler;

import android.support.annotation.Nullable;
import android.util.Log;

import dlight.cariq.com.demo.algo.totalpointcalculator.ChallengePointCalculator;
import dlight.cariq.com.demo.algo.totalpointcalculator.NumberCalculator;
import dlight.cariq.com.demo.algo.totalpointcalculator.YesNoCalculator;
import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.challengedata.UserWeekData;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallengeStats;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Week;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeekChallengeHandler extends DataHandler{
    private static final String TAG = "WeekChallengeHandler";

    /**
     * The team's participants map must be non-null, because the callback takes its size and walks
     * its keys.
     */
    public void findAndUpdateChallengeStats(final Team team) {
        Log.d(TAG, "findAndUpdateChallengeStats: ");
        ChallengeHandler challengeHandler = new ChallengeHandler();

        final String teamId = Preferences.getString("teamId");
        // get all weekchallenges which doesnt have stats
        final List<WeekChallenge> updatableWeekChallenges = getUpdatableWeekChallenges(team);

        // for each challenges get TeamData and calculate stats
        for (final WeekChallenge weekChallenge : updatableWeekChallenges) {
            Log.d(TAG, "findAndUpdateChallengeStats: updating challenge with startday: " + weekChallenge.getStartDay());
            // Each challenge gets its own request and callback, and the callback captures the
            // final loop variable weekChallenge. Only onSuccess is overridden here.
            challengeHandler.getChallengeDataForTeam(teamId, weekChallenge.getStartDay(), new DataCallback() {
                        @Override
                        public void onSuccess(@Nullable Object result) {
                            Log.d(TAG, "onSuccess: TeamWeekData retrived successfully for weekchallenge: " + weekChallenge.getStartDay());
                            TeamWeakData teamWeakData = (TeamWeakData) result;

                            // With no data, the stats object is left untouched, so its winners and
                            // loosers stay as they were. If both were zero, the challenge is
                            // selected again on the next call.
                            if (teamWeakData == null) {
                                Log.w(TAG, "onSuccess: TeamData not found for challenge: " + weekChallenge.getStartDay() + ". Can not calculating and updating statsu");
                            } else {
                                // calculate stats for each weekchallenge data fetched
                                ChallengePointCalculator calculator = ChallegeRegistry.getCalculator(teamWeakData, weekChallenge);
                                WeekChallengeStats weekChallengeStats = new WeekChallengeStats();
                                weekChallengeStats.setTotalpoint(calculator.getTotalCount());
                                // Losers are participants minus the calculator's winners. For
                                // example, 5 participants and 2 winners give 3 loosers.
                                int fails = team.getParticipants().size() - calculator.getWinners();
                                weekChallengeStats.setWinners(calculator.getWinners());
                                weekChallengeStats.setLoosers(fails);
                                // The stats go onto the in-memory challenge first, because
                                // changeChallengeStats receives the whole WeekChallenge object.
                                weekChallenge.setChallengeStats(weekChallengeStats);

                                // update week challenge stats of the team
                                TeamHandler teamHandler = new TeamHandler();
                                teamHandler.changeChallengeStats(teamId, weekChallenge.getStartDay(), weekChallenge, null);

                                // update participants stats
                                HashMap<String, UserWeekData> userdata = teamWeakData.getTeamWeekData();
                                HashMap<String, Participant> participants = team.getParticipants();
                                // The loop runs over team participants, not over users in the week
                                // data. Users with data who are not in the team are never scored.
                                // A participant with no data is stored with totalCount 0 and
                                // hasWon false.
                                for (String userId : participants.keySet()) {
                                    Log.d(TAG, "onSuccess: Updating participants stats for week: " + weekChallenge.getStartDay());
                                    UserWeekData userWeekData = userdata.get(userId);
                                    if (userWeekData == null) {
                                        Log.w(TAG, "onSuccess: Week data not for user: " + userId);
                                    }

                                    boolean hasWon = false;
                                    int totalCount = 0;
                                    if (userWeekData != null) {
                                        // Yes/no challenges are judged by their own rule, as ChallengeStatsFragment does.
                                        if (ChallegeRegistry.getChallengeById(weekChallenge.getChallengeId()).getType().equals(Challenge.ChallengeType.YESNO))
                                            hasWon = YesNoCalculator.hasWonSingleUser(userWeekData);
                                        else
                                            hasWon = NumberCalculator.hasWonSingleUser(weekChallenge, userWeekData);
                                        totalCount = userWeekData.getTotalCount();
                                    }

                                    teamHandler.changeParticipantStats(teamId, totalCount, hasWon, participants.get(userId), weekChallenge, null);
                                }
                            }
                        }
                    }
            );
        }
    }


    /**
     * Works on a copy of the team's challenges map, so removing the current week does not change
     * the Team. A null challenges map yields an empty list.
     */
    private List<WeekChallenge> getUpdatableWeekChallenges(Team team) {
        List<WeekChallenge> updatableWeekChallenges = new ArrayList<>();

        HashMap<String, WeekChallenge> weekChallenges = new HashMap<>();
        if (team.getChallenges() != null) {
            weekChallenges.putAll(team.getChallenges());
        }

        Week currentWeek = Week.getCurrentWeek(new Date(), null);
        Day today = new Day(new Date(), null);
        Day challengeLastDay = currentWeek.getEndDay();
        //TODO validate this
        Log.d(TAG, "getUpdatableWeekChallenges: today: " + today.toString());
        Log.d(TAG, "getUpdatableWeekChallenges: challengeLastDay: " + challengeLastDay.toString());
        // remove current week challenge as it might not be complete
        if(!currentWeek.getEndDay().equals(new Day(new Date(), null))) {
            Log.d(TAG, "getUpdatableWeekChallenges: Its not sunday of current week. removing current week challenge from update list");
            weekChallenges.remove(currentWeek.getStartDay().toString());
        }

        // keep only challenges whose stats are not calculated yet
        for (String key : weekChallenges.keySet()) {
            WeekChallenge weekChallenge = weekChallenges.get(key);
            WeekChallengeStats weekChallengeStats = weekChallenge.getChallengeStats();
            // Zero winners and zero loosers together mean "not calculated". Every challenge must
            // already hold a non-null stats object, because getLoosers is called on it directly.
            if (weekChallengeStats.getLoosers() == 0 && weekChallengeStats.getWinners() == 0) {
                updatableWeekChallenges.add(weekChallenge);
            }
        }

        return updatableWeekChallenges;
    }

}
