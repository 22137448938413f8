/*
 * Abstract base for per-challenge team statistics. The constructor keeps the team's week data and
 * the week challenge in protected fields, and each subclass derives the leader id, total, display
 * text, loser count and winner count from them.
 */
package dlight.cariq.com.demo.algo.totalpointcalculator;

import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;

public abstract class ChallengePointCalculator {

    protected TeamWeakData teamWeakData;
    protected WeekChallenge challenge;

    public ChallengePointCalculator(TeamWeakData _teamWeakData, WeekChallenge _challenge) {
        this.teamWeakData = _teamWeakData;
        this.challenge = _challenge;
    }

    public abstract String getPackLeaderId();

    public abstract int getTotalCount();

    public abstract String displayableCount();

    public abstract int getLoosers();

    public abstract int getWinners();
}
