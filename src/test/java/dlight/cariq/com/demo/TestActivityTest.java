/*
 * Drives TestActivity under Robolectric and reads back what its buttons store. A team is stored
 * before the activity starts. The first six children of the content view's first child are then
 * clicked in order, with idle() after each. The test then checks the user ID in preferences, the
 * user's team links, and the team's name, admin, participant, next-week challenge and prize
 * setting. It also checks one day's count for this week.
 */
package dlight.cariq.com.demo;

import static dlight.cariq.com.demo.Seed.idle;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.data.json.user.UserTeam;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TestActivity's six buttons, tapped in order. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	@Test
	public void sixButtonsBuildASampleTeam() {
		// On create it looks up next week's challenge of the stored team, so one is stored already.
		Seed.prefs(null, Seed.team("Earlier", Collections.<WeekChallenge>emptyList()));
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		idle();
		// Which button does what depends on its place in this layout.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < 6; i++) {
			buttons.getChildAt(i).performClick();
			idle();
		}

		String userId = Preferences.getString("userId");
		assertEquals(Utils.getHash("sample.user@example.com"), userId);
		String teamId = Preferences.getString("teamId");
		// Every team listed on the user must be the one in preferences; an empty map passes.
		for (UserTeam linked : Seed.read(User.class, "users", userId).getTeams().values()) {
			assertEquals(teamId, linked.getTeamId());
		}
		Team team = Seed.read(Team.class, "teams", teamId);
		assertEquals("Sample Team", team.getName());
		assertEquals("sample.user@example.com", team.getTeamSettings().getAdminUsername());
		assertEquals("Sample User", team.getParticipants().get(userId).getName());
		assertEquals(1, team.getChallenges().get(Seed.week(1)).getChallengeId());
		assertEquals("First", team.getTeamSettings().getPrizeSetting().getStrategy());
		assertEquals(100, team.getTeamSettings().getPrizeSetting().getAmount());
		// The count is read at challengedata/team/this
		// week/teamWeekData/user/userWeekData/dayhere.
		assertEquals(10, Seed.read(DayData.class, "challengedata", teamId, Seed.week(0), "teamWeekData",
				userId, "userWeekData", "dayhere").getCount());
	}
}
