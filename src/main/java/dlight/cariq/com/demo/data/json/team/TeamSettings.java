/*
 * Holds a team's admin username, token and prize setting, each read and written through a getter
 * and setter. toString prints the prize setting through its own toString, or prints null when none
 * is saved.
 */
package dlight.cariq.com.demo.data.json.team;

/**
 * token is the team's key and join code. prizeSetting stays null until one is saved.
 */
public class TeamSettings {
    String adminUsername;
    String token;
    PrizeSetting prizeSetting;

    public String getAdminUsername() {
        return adminUsername;
    }

    public void setAdminUsername(String adminUsername) {
        this.adminUsername = adminUsername;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Can return null, so check it before reading strategy or amount.
     */
    public PrizeSetting getPrizeSetting() {
        return prizeSetting;
    }

    public void setPrizeSetting(PrizeSetting prizeSetting) {
        this.prizeSetting = prizeSetting;
    }

    @Override
    public String toString() {
        return "TeamSettings{" +
                "adminUsername='" + adminUsername + '\'' +
                ", token='" + token + '\'' +
                ", prizeSetting=" + prizeSetting +
                '}';
    }
}
