/*
 * One week's challenge entry for a team, with the same start day string as its key in Team's
 * challenges map. It also holds a challenge id resolved through ChallegeRegistry, a target and
 * target type, and a stats object filled in after the week ends.
 */
package dlight.cariq.com.demo.data.json.team.weekchallenge;

public class WeekChallenge{
    String startDay;
    int challengeId;
    String target;
    String targetType;
    /**
     * WeekChallengeHandler treats stats with zero winners and zero loosers as not yet computed,
     * and reads this field without a null check.
     */
    WeekChallengeStats challengeStats;


    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public WeekChallengeStats getChallengeStats() {
        return challengeStats;
    }

    public void setChallengeStats(WeekChallengeStats challengeStats) {
        this.challengeStats = challengeStats;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        // targetType is not included in this text.
        return "WeekChallenge{" +
                "startDay='" + startDay + '\'' +
                ", challengeId=" + challengeId +
                ", target=" + target +
                ", challengeStats=" + challengeStats +
                '}';
    }
}
