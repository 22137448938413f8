/*
 * A team member record that holds team and participant ids, a name and a profile, plus two maps of
 * ParticipantStats recording wins and fails. getParticipant builds one from a User. Counts are
 * taken from the sizes of the two maps.
 */
package dlight.cariq.com.demo.data.json.team;

import dlight.cariq.com.demo.data.json.user.User;

import java.util.HashMap;

public class Participant{
    private static final String TAG = "Participant";
    private String teamId;
    private String participantId;
    private String name;
    private String profile;
    /**
     * The win and fail maps stay null until set; no constructor fills them.
     */
    private HashMap<String, ParticipantStats> wins;
    private HashMap<String, ParticipantStats> fails;

    public Participant() {
    }

    public Participant(String teamId, String participantId, String name, String profile) {
        this.teamId = teamId;
        this.participantId = participantId;
        this.name = name;
        this.profile = profile;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public HashMap<String, ParticipantStats> getWins() {
        return wins;
    }

    public void setWins(HashMap<String, ParticipantStats> wins) {
        this.wins = wins;
    }

    public HashMap<String, ParticipantStats> getFails() {
        return fails;
    }

    public void setFails(HashMap<String, ParticipantStats> fails) {
        this.fails = fails;
    }

    // returns 0 if there is no win
    public int getWinCount() {
        // This counts map entries and ignores their values. For example, two wins with values 5
        // and 9 give 2.
        return wins == null? 0 : wins.size();
    }

    // return 0 if there is no Fail
    public int getFailCount(){
        return fails == null ? 0: fails.size();
    }

    /**
     * Copies the name, profile and user id from the User and stores teamRefKey as the teamId. The
     * wins and fails maps stay null, so both counts start at 0.
     */
    public static Participant getParticipant(String teamRefKey, User user) {
        Participant participant = new Participant();
        participant.setName(user.getName());
        participant.setProfile(user.getProfile());
        participant.setParticipantId(user.getUserId());
        participant.setTeamId(teamRefKey);

        return participant;
    }
}
