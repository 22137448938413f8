/*
 * Covers MainActivity's launch routing and Google sign-in. setUp signs out of Firebase and
 * initialises Preferences, so no earlier test's user affects routing. signIn marks the intro as
 * seen, taps the Google button, answers the pick it started with RESULT_OK and the given extras,
 * and idles so the Firebase sign-in and the database reads finish. Each test judges routing by the
 * next activity started: intro on first launch, onboarding for an account without a team,
 * dashboard for one with a team, and a "Login Failed" toast when the answer has no account.
 */
package dlight.cariq.com.demo;

import static dlight.cariq.com.demo.Seed.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.data.json.user.UserTeam;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** First launch and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Before
	public void setUp() {
		FirebaseAuth.getInstance().signOut();
		Preferences.init(RuntimeEnvironment.getApplication());
	}

	private static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started, so tests can assert that the screen stayed put.
		return next == null ? null : next.getComponent().getClassName();
	}

	/** Opens the sign-in screen, taps the button and answers the pick with this data. */
	private static MainActivity signIn(Intent answer) {
		// Marks the intro as seen, so MainActivity opens the sign-in screen instead of the intro.
		Preferences.saveBoolean(IntroActivity.HAS_INTRODUCED, true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.login_with_google).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		// Also pops the pick from the plain started queue, so started() afterwards returns the
		// activity opened after sign-in.
		shadowOf(main).getNextStartedActivity();
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, answer);
		idle();
		return main;
	}

	private static MainActivity signIn(String email) {
		// The answer carries an email, a display name and a photo URL for the account.
		return signIn(new Intent().putExtra("email", email).putExtra("displayName", "Ann")
				.putExtra("photoUrl", "https://example.com/p.png"));
	}

	@Test
	public void firstLaunchShowsIntroThenSignIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intro = shadowOf(main).getNextStartedActivity();
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

		IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
		// The intro has four pages; moving to the last one, index 3, is done before tapping done.
		assertEquals(4, activity.getPager().getAdapter().getCount());
		activity.getPager().setCurrentItem(3);
		idle();
		activity.findViewById(R.id.done).performClick();
		idle();
		// Finishing the intro saves the flag that later launches check.
		assertTrue(Preferences.getBoolean(IntroActivity.HAS_INTRODUCED));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertTrue(main.findViewById(R.id.login_with_google).isShown());
		// Without a signed-in user nothing is started after the intro.
		assertNull(started(main));
	}

	@Test
	public void newAccountIsStoredAndOnboarded() {
		String email = Seed.email();
		MainActivity main = signIn(email);

		// The user's key is the hash of the email, the same key Seed.user uses.
		String id = Utils.getHash(email);
		assertEquals(email, Seed.read(User.class, "users", id).getEmail());
		assertEquals(id, Preferences.getString("userId"));
		assertEquals(OnboardingActivity.class.getName(), started(main));

		// Signed in now: the next launch goes straight to the dashboard.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(DashboardActivity.class.getName(), started(main));
	}

	@Test
	public void knownAccountGoesToItsTeamOrOnboarding() {
		String email = Seed.email();
		String id = Seed.user(email, "Ann");
		// One team entry with team id "TEAM1" is stored under the user's teams map, so sign-in
		// routes to the dashboard.
		Seed.ref("users", id, "teams", "k1").setValue(new UserTeam("TEAM1"));
		assertEquals(DashboardActivity.class.getName(), started(signIn(email)));
		assertEquals(id, Preferences.getString("userId"));
		// The team id from that entry is copied into the "teamId" preference.
		assertEquals("TEAM1", Preferences.getString("teamId"));

		// Signed out first, so the second account's sign-in starts from the login screen.
		FirebaseAuth.getInstance().signOut();
		String loner = Seed.email();
		String lonerId = Seed.user(loner, "Bob");
		// A stored user with no teams map is sent to onboarding, but the "userId" preference is
		// still saved.
		assertEquals(OnboardingActivity.class.getName(), started(signIn(loner)));
		assertEquals(lonerId, Preferences.getString("userId"));
	}

	@Test
	public void cancelledPickShowsLoginFailed() {
		// An answer without any extras fails sign-in: a toast shows, no Firebase user exists and
		// no activity starts.
		MainActivity main = signIn(new Intent());
		assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertNull(started(main));
	}
}
