/*
 * Wraps one team id string that is readable only through its getter; the no-argument constructor
 * leaves the id null.
 */
package dlight.cariq.com.demo.data.json.user;

public class UserTeam {

    String teamId;

    public UserTeam() {}

    public UserTeam(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }
}
