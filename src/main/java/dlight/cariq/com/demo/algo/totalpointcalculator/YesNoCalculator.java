/*
 * Computes team statistics for yes/no challenges, where a day counts as done when its count is not
 * zero. The total sums each user's weekly total. Winners and losers split users by
 * hasWonSingleUser, which needs every recorded day present with a nonzero count and uses no
 * target. The leader id and the display text are returned as null.
 */
package dlight.cariq.com.demo.algo.totalpointcalculator;

import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.challengedata.UserWeekData;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;

import java.util.HashMap;
import java.util.Iterator;

public class YesNoCalculator extends ChallengePointCalculator {

    public YesNoCalculator(TeamWeakData teamWeakData, WeekChallenge weekChallenge) {
        super(teamWeakData, weekChallenge);
    }

    @Override
    public String getPackLeaderId() {
        return null;
    }

    @Override
    public int getTotalCount() {
        // A null teamWeakData gives 0, as in NumberCalculator.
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
        return null;
    }

    @Override
    public int getLoosers() {
        int loosers = 0;
        // Requires a non-null teamWeakData, since its map is read without the null check that
        // getTotalCount has.
        HashMap<String, UserWeekData> userData = teamWeakData.getTeamWeekData();
        // Each user, including one mapped to null, lands in exactly one of this count or
        // getWinners.
        Iterator<String> iterator = userData.keySet().iterator();
        while (iterator.hasNext()) {
            String userId = iterator.next();
            UserWeekData userWeekData = userData.get(userId);
            boolean hasWon = hasWonSingleUser(userWeekData);
            if (!hasWon) {
                loosers++;
            }
        }
        return loosers;
    }

    @Override
    public int getWinners() {
        int winners = 0;
        // Like getLoosers, this reads teamWeakData directly and needs it to be non-null.
        HashMap<String, UserWeekData> userData = teamWeakData.getTeamWeekData();
        Iterator<String> iterator = userData.keySet().iterator();
        while (iterator.hasNext()) {
            String userId = iterator.next();
            UserWeekData userWeekData = userData.get(userId);
            boolean hasWon = hasWonSingleUser(userWeekData);
            if (hasWon) {
                winners++;
            }
        }
        return winners;
    }

    /**
     * A day fails only when it is null or its count equals exactly 0, so negative counts still
     * pass. A user with no recorded days wins, and a null user loses. For example, counts 1, 0 and
     * 1 lose as soon as the 0 day is reached.
     */
    public static boolean hasWonSingleUser(UserWeekData userWeekData) {
        boolean hasWon = true;
        if (userWeekData != null) {
            HashMap<String, DayData> dayData = userWeekData.getUserWeekData();
            Iterator<String> iterator = dayData.keySet().iterator();
            while (iterator.hasNext()) {
                String day = iterator.next();
                DayData singleDayData = dayData.get(day);
                if (singleDayData == null) {
                    hasWon = false;
                    break;
                } else if(singleDayData.getCount() == 0) {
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
