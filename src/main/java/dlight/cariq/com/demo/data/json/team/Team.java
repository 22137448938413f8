/*
 * A team record with a name, profile and settings, plus two string-keyed maps. One holds the
 * participants and the other holds week challenges keyed by week start day string.
 * getChallengeByWeek looks up a week's challenge from that key.
 */
package dlight.cariq.com.demo.data.json.team;

import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.util.Week;

import java.util.HashMap;

public class Team {
    String name;
    String profile;
    TeamSettings teamSettings;
    /**
     * Keys are matched against the user ids in TeamWeakData when WeekChallengeHandler scores
     * participants.
     */
    HashMap<String, Participant> participants;
    /**
     * Keys are the week start day's toString form, which getChallengeByWeek and
     * WeekChallengeHandler both use for lookup and removal.
     */
    HashMap<String, WeekChallenge> challenges;

    public Team() {
    }

    public Team(String name, String profile, TeamSettings teamSettings) {
        this.name = name;
        this.profile = profile;
        this.teamSettings = teamSettings;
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

    public TeamSettings getTeamSettings() {
        return teamSettings;
    }

    public void setTeamSettings(TeamSettings teamSettings) {
        this.teamSettings = teamSettings;
    }

    public HashMap<String, Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(HashMap<String, Participant> participants) {
        this.participants = participants;
    }

    public HashMap<String, WeekChallenge> getChallenges() {
        return challenges;
    }

    public void setChallenges(HashMap<String, WeekChallenge> challenges) {
        this.challenges = challenges;
    }

    /**
     * Only the name is set; participants, challenges and settings stay null.
     */
    public static Team getDummyTeam() {
        Team team = new Team();
        team.setName("Sample Team");
        return team;
    }

    @Override
    public String toString() {
        // Challenges are not included in this text.
        return "Team{" +
                "name='" + name + '\'' +
                ", profile='" + profile + '\'' +
                ", teamSettings=" + teamSettings +
                ", participants=" + participants +
                '}';
    }

    /**
     * The team's challenges map must be non-null. The result is null when no challenge is stored
     * under that week's start day string.
     */
    public static WeekChallenge getChallengeByWeek(Team team, Week week) {
        HashMap<String, WeekChallenge> weekChallenges = team.getChallenges();
        return weekChallenges.get(week.getStartDay().toString());
    }
}
