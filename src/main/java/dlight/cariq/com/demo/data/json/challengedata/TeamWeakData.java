/*
 * Holds one team's data for a single challenge week as a map from user id to UserWeekData, which
 * WeekChallengeHandler reads to score each participant.
 */
package dlight.cariq.com.demo.data.json.challengedata;

import java.util.HashMap;

public class TeamWeakData {
    HashMap<String, UserWeekData> teamWeekData;

    public HashMap<String, UserWeekData> getTeamWeekData() {
        return teamWeekData;
    }

    public void setTeamWeekData(HashMap<String, UserWeekData> teamWeekData) {
        this.teamWeekData = teamWeekData;
    }

    @Override
    public String toString() {
        return "TeamWeakData{" +
                "teamWeekData=" + teamWeekData +
                '}';
    }
}
