/*
 * Holds a user's profile fields and the teams linked to them. Each field has a plain getter and
 * setter, and getDummyUser builds a filled-in sample from the no-argument constructor. toString
 * prints every field, and it prints the teams map through each entry's own toString.
 */
package dlight.cariq.com.demo.data.json.user;

import java.util.HashMap;

/**
 * Stored under users/<userId>. teams is keyed by the push key made when a team is linked and stays
 * null until the first one is.
 */
public class User {
    String name;
    String email;
    String username;
    String profile;
    String userId;
    HashMap<String, UserTeam> teams;

    public User() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored map itself, so a put through it changes this user.
     */
    public HashMap<String, UserTeam> getTeams() {
        return teams;
    }

    /**
     * Keeps the given map by reference, so a later change to that map shows here too.
     */
    public void setTeams(HashMap<String, UserTeam> teams) {
        this.teams = teams;
    }

    /**
     * A sample user for TestActivity; userId and teams stay null.
     */
    public static User getDummyUser() {
        User user = new User();
        user.setName("Sample User");
        user.setEmail("sample.user@example.com");
        // The sample's username is the same text as its email.
        user.setUsername("sample.user@example.com");
        user.setProfile("https://example.com/sample.png");
        return user;
    }

    @Override
    public String toString() {
        return "User{" +
                "name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", username='" + username + '\'' +
                ", profile='" + profile + '\'' +
                ", userId='" + userId + '\'' +
                ", teams=" + teams +
                '}';
    }
}
