/*
 * Computes team statistics for count-based challenges by walking the per-user map in the team's
 * week data. The total and the leader come from each user's weekly total. Winners and losers come
 * from hasWonSingleUser, which checks each recorded day against a target taken from the week
 * challenge or, when that is absent, from the registry's per-day minimum. displayableCount joins
 * the total with the unit looked up in ChallegeRegistry.
 */
package dlight.cariq.com.demo.algo.totalpointcalculator;

import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.challengedata.UserWeekData;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.staticdata.Challenge;

import java.util.HashMap;
import java.util.Iterator;

public class NumberCalculator extends ChallengePointCalculator {

    public NumberCalculator(TeamWeakData teamWeakData, WeekChallenge weekChallenge) {
        super(teamWeakData, weekChallenge);
    }

    @Override
    public int getTotalCount() {
        // Sums every user's weekly total, so users with 30 and 45 give 75; a null teamWeakData or
        // an empty map gives 0.
        int totalCount = 0;
        if (teamWeakData != null) {
            HashMap<String, UserWeekData> userWeekData = teamWeakData.getTeamWeekData();
            Iterator<String> iterator = userWeekData.keySet().iterator();
            while (iterator.hasNext()) {
                String userId = iterator.next();
                UserWeekData singleUserWeekData = userWeekData.get(userId);
                totalCount = totalCount + singleUserWeekData.getTotalCount();
            }
        }
        return totalCount;
    }

    @Override
    public String displayableCount() {
        // Recomputes the total through getTotalCount on each call, then appends a space and the
        // registry unit, so a total of 75 yields "75 " followed by that unit.
        Challenge staticChallenge = ChallegeRegistry.getChallengeById(challenge.getChallengeId());
        return String.valueOf(getTotalCount()) + " " + staticChallenge.getUnit();
    }

    @Override
    public int getLoosers() {
        // Counts users for whom hasWonSingleUser is false, including users mapped to null;
        // together with getWinners it accounts for every user in the map.
        int loosers = 0;
        if (teamWeakData != null) {
            HashMap<String, UserWeekData> userData = teamWeakData.getTeamWeekData();
            Iterator<String> iterator = userData.keySet().iterator();
            while (iterator.hasNext()) {
                String userId = iterator.next();
                UserWeekData userWeekData = userData.get(userId);
                boolean hasWon = hasWonSingleUser(challenge, userWeekData);
                if (!hasWon) {
                    loosers++;
                }
            }
        }
        return loosers;
    }

    @Override
    public int getWinners() {
        // Mirror of getLoosers that counts users passing hasWonSingleUser, so winners plus losers
        // equals the number of map entries.
        int winners = 0;
        if (teamWeakData != null) {
            HashMap<String, UserWeekData> userData = teamWeakData.getTeamWeekData();
            Iterator<String> iterator = userData.keySet().iterator();
            while (iterator.hasNext()) {
                String userId = iterator.next();
                UserWeekData userWeekData = userData.get(userId);
                boolean hasWon = hasWonSingleUser(challenge, userWeekData);
                if (hasWon) {
                    winners++;
                }
            }
        }
        return winners;
    }

    @Override
    public String getPackLeaderId() {
        // The comparison is strictly greater and starts at 0. If teamWeakData is null, the map is
        // empty or every total is 0 or less, this returns null. On a tie the first user seen in
        // HashMap iteration order is kept, and that order is unspecified.
        String retUserId = null;
        int maxCount = 0;
        if (teamWeakData != null) {
            HashMap<String, UserWeekData> usersData = teamWeakData.getTeamWeekData();
            Iterator<String> iterator = usersData.keySet().iterator();
            while (iterator.hasNext()) {
                String userId = iterator.next();
                UserWeekData userWeekData = usersData.get(userId);
                if (userWeekData.getTotalCount() > maxCount) {
                    maxCount = userWeekData.getTotalCount();
                    retUserId = userId;
                }
            }
        }
        return retUserId;
    }

    /**
     * Starts from a win and only turns to a loss on a failing day, so a user with no recorded days
     * wins while a null user loses.
     */
    public static boolean hasWonSingleUser(WeekChallenge weekChallenge, UserWeekData userWeekData) {
        boolean hasWon = true;
        if (userWeekData != null) {
            HashMap<String, DayData> dayData = userWeekData.getUserWeekData();
            Challenge challenge = ChallegeRegistry.getChallengeById(weekChallenge.getChallengeId());
            int target;
            // A target string from the week challenge wins over the registry minimum and is parsed
            // with Integer.valueOf, so non-numeric text throws NumberFormatException. For example,
            // with target "10", days with counts 12 and 9 lose because 9 < 10.
            if (weekChallenge.getTarget() != null) {
                target = Integer.valueOf(weekChallenge.getTarget());
            } else {
                target = challenge.getMinTargetPerDay();
            }

            // The loop stops at the first null or below-target day; because HashMap order is
            // unspecified, which day ends it varies, but the result does not.
            Iterator<String> iterator = dayData.keySet().iterator();
            while (iterator.hasNext()) {
                String day = iterator.next();
                DayData singleDayData = dayData.get(day);
                if (singleDayData == null) {
                    hasWon = false;
                    break;
                } else if(singleDayData.getCount() < target) {
                    hasWon = false;
                    break;
                }
            }
        } else {
            hasWon = false;
        }

        return hasWon;
    }
}
