/*
 * Calculator variant whose every method returns a fixed value: null for the leader id and the
 * display text, and 0 for the total, losers and winners. The stored team data and challenge are
 * never read.
 */
package dlight.cariq.com.demo.algo.totalpointcalculator;

import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;

public class TimeCalculator extends ChallengePointCalculator {

    public TimeCalculator(TeamWeakData teamWeakData, WeekChallenge weekChallenge) {
        super(teamWeakData, weekChallenge);
    }

    @Override
    public String getPackLeaderId() {
        return null;
    }

    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public String displayableCount() {
        return null;
    }

    @Override
    public int getLoosers() {
        return 0;
    }

    @Override
    public int getWinners() {
        return 0;
    }
}
