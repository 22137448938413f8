/*
 * Pairs an integer value with a challenge id, as stored in a Participant's wins and fails maps.
 * The no-arg constructor leaves both fields at 0.
 */
package dlight.cariq.com.demo.data.json.team;

public class ParticipantStats{
    int value;
    int challengeId;

    public ParticipantStats() {
    }

    public ParticipantStats(int value, int challengeId) {
        this.value = value;
        this.challengeId = challengeId;
    }

    public int getValue() {
        return value;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }
}
