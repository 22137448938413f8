/*
 * Drives OnboardingActivity under Robolectric to check joining an existing team by its token and
 * creating a new team. Each test starts with a freshly seeded user whose id is saved as the
 * "userId" preference and no "teamId". The helpers read the current step fragment from the
 * onboarding container, fill its text field, tap its button and run the main looper, so database
 * callbacks and fragment changes land before the asserts. Success is checked in the stored user
 * and team nodes, in the "teamId" preference and by the dashboard being started.
 */
package dlight.cariq.com.demo;

import static dlight.cariq.com.demo.Seed.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.data.json.user.UserTeam;
import dlight.cariq.com.demo.fragment.onboarding.ConnectFragment;
import dlight.cariq.com.demo.fragment.onboarding.ConnectSuccessFragment;
import dlight.cariq.com.demo.fragment.onboarding.CreateTeamFragment;
import dlight.cariq.com.demo.fragment.onboarding.CreateTeamSuccessFragment;
import dlight.cariq.com.demo.util.Preferences;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Joining a team by token and creating a team. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
	private String email;
	private String userId;
	/**
	 * Kept besides the activity so a test can pause, stop, start and resume the same instance.
	 */
	private ActivityController<OnboardingActivity> controller;
	private OnboardingActivity activity;

	/**
	 * The user node and preferences are written before the activity is built, so its setup already
	 * sees a signed-in user.
	 */
	@Before
	public void setUp() {
		email = Seed.email();
		userId = Seed.user(email, "Ann");
		// A null team id leaves "teamId" unset, so onboarding starts from the connect step.
		Seed.prefs(userId, null);
		controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Looked up afresh on every call, because each completed step replaces the fragment in the
	 * container.
	 */
	private Fragment step() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.onboardingContainer);
	}

	/** Types into the step's CEditText and taps its button. */
	private void enter(String text) {
		type(text);
		// Flushing the main looper here lets the click's database work and the next fragment
		// appear before the caller asserts.
		idle();
	}

	/**
	 * Leaves queued work pending, which teamCreatedWhileAwayShowsOnReturn uses to pause the
	 * activity mid-request.
	 */
	private void type(String text) {
		((TextView) step().getView().findViewById(R.id.CEditText)).setText(text);
		step().getView().findViewById(R.id.button).performClick();
	}

	private void assertTeamOfUser(String token) {
		User user = Seed.read(User.class, "users", userId);
		// Takes the first entry of the user's teams map, so this holds only while the user belongs
		// to one team.
		assertEquals(token, new ArrayList<UserTeam>(user.getTeams().values()).get(0).getTeamId());
		assertEquals(token, Preferences.getString("teamId"));
	}

	private void assertButton3OpensDashboard() {
		step().getView().findViewById(R.id.button3).performClick();
		idle();
		// The dashboard counts as opened when it is the next activity the onboarding activity
		// started.
		assertEquals(DashboardActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tokenOfATeamJoinsIt() {
		// The team holds only Bob, so Ann's entry can appear only through the join below.
		String token = Seed.team("Runners", Collections.emptyList(),
				Seed.participant(Seed.user(Seed.email(), "Bob"), "Bob", 0, 0));
		assertTrue(step() instanceof ConnectFragment);

		// Empty input must not advance or show an error step.
		enter("");
		assertTrue(step() instanceof ConnectFragment);
		// A token with no teams node shows the error message, keeps the step and stores no team.
		enter("NOPE1");
		assertNotNull(Seed.find(activity.getWindow().getDecorView(), "You entered wrong token!"));
		assertTrue(step() instanceof ConnectFragment);
		assertNull(Preferences.getString("teamId"));

		enter(token);
		assertTrue(step() instanceof ConnectSuccessFragment);
		// Joining adds Ann to the team's participants under her user id, with the name from her
		// user node.
		assertEquals("Ann", Seed.read(Team.class, "teams", token).getParticipants().get(userId).getName());
		assertTeamOfUser(token);
		assertButton3OpensDashboard();
	}

	@Test
	public void unknownUserJoinsNoTeam() {
		String token = Seed.team("Runners", Collections.emptyList(), Seed.participant(Seed.unique("bob"), "Bob", 0, 0));
		// Points the preference at an id with no users node, so the join has no user to add and
		// the step stays.
		Preferences.saveString("userId", Seed.unique("nobody"));
		enter(token);
		assertTrue(step() instanceof ConnectFragment);
		assertNull(Preferences.getString("teamId"));
	}

	@Test
	public void teamCreatedWhileAwayShowsOnReturn() {
		step().getView().findViewById(R.id.button2).performClick();
		idle();
		// The team name is submitted without idling, so the create request is still queued when
		// the activity pauses and stops.
		type("Walkers");
		controller.pause().stop();
		idle();
		controller.start().resume();
		idle();
		// After start and resume the pending result still shows the success step.
		assertTrue(step() instanceof CreateTeamSuccessFragment);
	}

	@Test
	public void createdTeamHasTheUserAsAdmin() {
		step().getView().findViewById(R.id.button2).performClick();
		idle();
		assertTrue(step() instanceof CreateTeamFragment);

		enter("Walkers");
		assertTrue(step() instanceof CreateTeamSuccessFragment);
		String token = Preferences.getString("teamId");
		// The created token is five capital letters or digits.
		assertTrue(token.matches("[A-Z0-9]{5}"));
		// The success step shows the token so it can be shared.
		assertEquals(token, ((TextView) step().getView().findViewById(R.id.CEditText2)).getText().toString());
		Team team = Seed.read(Team.class, "teams", token);
		assertEquals("Walkers", team.getName());
		// The admin username is the email, since the seeded user's username is set to its email.
		assertEquals(email, team.getTeamSettings().getAdminUsername());
		// The creator is the only participant.
		assertEquals(Collections.singleton(userId), team.getParticipants().keySet());
		assertTeamOfUser(token);
		assertButton3OpensDashboard();
	}
}
