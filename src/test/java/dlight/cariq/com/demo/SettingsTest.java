/*
 * Checks the dashboard's settings screen and the screens its rows open, against a team seeded
 * fresh for each test. The team "Hikers" has challenges for this week, next week, two weeks ago
 * and three weeks ago, participants Ann ("me") and Bob with seeded win and loss counts, and a
 * prize setting of strategy "profit" and amount 50. open saves the preferences, builds
 * DashboardActivity, taps Settings and optionally one row, and returns the view of the fragment in
 * mainContainer. Tests then assert on on-screen texts and dialogs, and on values read back from
 * the database.
 */
package dlight.cariq.com.demo;

import static dlight.cariq.com.demo.Seed.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import dlight.cariq.com.demo.custom.ConfigureTargetDialog;
import dlight.cariq.com.demo.data.json.team.PrizeSetting;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings and what it leads to: challenges, executed ones, participants, prize. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Ann's participant id, also saved as the "userId" preference, so the dashboard runs as a team
	 * member.
	 */
	private String me;
	private String team;
	private DashboardActivity activity;

	@Before
	public void setUp() {
		me = Seed.unique("ann");
		// Only the two past challenges carry winner and loser counts, for example two weeks ago
		// with 2 winners and 1 loser; Ann has 2 wins and 1 fail, Bob 0 and 3.
		team = Seed.team("Hikers", Arrays.asList(Seed.challenge(0, 1, "5", 0, 0),
				Seed.challenge(1, 5, "4", 0, 0), Seed.challenge(-2, 2, "2", 2, 1),
				Seed.challenge(-3, 3, "10", 1, 2)),
				Seed.participant(me, "Ann", 2, 1), Seed.participant(Seed.unique("bob"), "Bob", 0, 3));
		// Written after the team node, so this child sets the prize inside the teamSettings the
		// team write stored.
		Seed.ref("teams", team, "teamSettings", "prizeSetting").setValue(new PrizeSetting("profit", 50));
	}

	/** Opens the dashboard of the team and taps Settings, then the settings row rowId. */
	private View open(String teamId, int rowId) {
		Seed.prefs(me, teamId);
		activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		idle();
		activity.findViewById(R.id.btnSettings).performClick();
		idle();
		// A rowId of 0 returns the settings screen itself.
		if (rowId != 0) {
			top().findViewById(rowId).performClick();
			idle();
		}
		return top();
	}

	private View top() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer).getView();
	}

	private static List<List<String>> rows(RecyclerView list) {
		List<List<String>> rows = new ArrayList<>();
		// Only views the RecyclerView has laid out are counted, not every adapter item, so rows
		// further down need a scroll first.
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(Seed.texts(list.getChildAt(i)));
		}
		return rows;
	}

	/**
	 * Taps the positive button of the latest dialog and returns whatever dialog is latest
	 * afterwards, which is a new one when the tap opens it.
	 */
	private static Dialog confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	private WeekChallenge nextWeek() {
		// Challenges are keyed by their start day, so next week's is read by the key of week
		// offset 1.
		return Seed.read(WeekChallenge.class, "teams", team, "challenges", Seed.week(1));
	}

	@Test
	public void settingsShowsTokenAndLogsOut() {
		// Builds a Google sign-in result from an intent carrying only an email and signs in to
		// Firebase with its id token, so a current user exists before the logout.
		Intent account = new Intent().putExtra("email", Seed.email());
		FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
				Auth.GoogleSignInApi.getSignInResultFromIntent(account).getSignInAccount().getIdToken(), null));
		assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

		View settings = open(team, 0);
		// The allParticipants view on the settings screen shows "token: " followed by the team's
		// key, and tapping it logs out.
		assertEquals("token: " + team, ((TextView) settings.findViewById(R.id.allParticipants)).getText().toString());
		settings.findViewById(R.id.allParticipants).performClick();
		idle();
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chosenChallengeBecomesNextWeeks() {
		// Clears next week's challenge, so the first pick goes straight to the target dialog
		// without a replace warning.
		Seed.ref("teams", team, "challenges", Seed.week(1)).setValue(null);
		RecyclerView list = open(team, R.id.allParticipants3).findViewById(R.id.rlChallenges);
		// Eight challenges are offered, more than the list may lay out at once.
		assertEquals(8, list.getAdapter().getItemCount());

		Seed.tap(list, "READ BOOK");
		Dialog configure = confirm();
		assertTrue(configure instanceof ConfigureTargetDialog);
		((TextView) configure.findViewById(R.id.etValue)).setText("30");
		configure.findViewById(R.id.btnSubmit).performClick();
		idle();
		// READ BOOK is stored for next week as challenge id 1 with the typed target "30".
		assertEquals(1, nextWeek().getChallengeId());
		assertEquals("30", nextWeek().getTarget());
		assertNotNull(Seed.find(configure.getWindow().getDecorView(), "Next week challenge setup completed!"));
		configure.dismiss();

		// Next week has one now: a second warning comes first. Yes/no challenges take no target.
		list.scrollToPosition(3);
		// Brings the row showing "No Sugar" into the laid-out views, since the tap searches only
		// views on screen.
		idle();
		Seed.tap(list, "No Sugar");
		Dialog warning = confirm();
		assertTrue(warning instanceof AlertDialog);
		configure = confirm();
		// A yes/no challenge disables the target field, so the stored target is empty.
		assertFalse(configure.findViewById(R.id.etValue).isEnabled());
		configure.findViewById(R.id.btnSubmit).performClick();
		idle();
		assertEquals(4, nextWeek().getChallengeId());
		assertEquals("", nextWeek().getTarget());
	}

	@Test
	public void executedChallengesNewestFirstOrAMessage() {
		RecyclerView list = open(team, R.id.allParticipants4).findViewById(R.id.rlExecutedChallenges);
		List<List<String>> rows = rows(list);
		// Only past challenges count as executed, so this week's and next week's are left out, and
		// the newer one, two weeks ago, comes first.
		assertEquals(2, rows.size());
		assertTrue(rows.get(0).containsAll(Arrays.asList("RUNNING", "2 Winners", "1 Loosers", Seed.week(-2))));
		assertTrue(rows.get(1).containsAll(Arrays.asList("Meditation", "1 Winners", "2 Loosers", Seed.week(-3))));

		// A team with Ann but no challenges must show the empty message instead of rows.
		String idle = Seed.team("Idle", Collections.emptyList(), Seed.participant(me, "Ann", 0, 0));
		open(idle, R.id.allParticipants4);
		assertNotNull(Seed.find(activity.getWindow().getDecorView(), "Team has not executed any challenge!"));
	}

	@Test
	public void participantsShowTheirWinsAndLosses() {
		List<List<String>> rows = rows((RecyclerView) open(team, R.id.allParticipants2).findViewById(R.id.rlParticipants));
		assertEquals(2, rows.size());
		// Each row shows the name with its seeded wins and fails, for example Bob with 0 wins and
		// 3 fails gives "0 Won" and "3 Lost".
		assertTrue(rows.contains(Arrays.asList("Ann", "2 Won", "1 Lost")));
		assertTrue(rows.contains(Arrays.asList("Bob", "0 Won", "3 Lost")));
	}

	@Test
	public void prizeSettingShowsAndSavesChanges() {
		View prize = open(team, R.id.allParticipants5);
		// The stored strategy "profit" selects radioButton2 and the stored amount 50 fills the
		// field.
		assertTrue(((CompoundButton) prize.findViewById(R.id.radioButton2)).isChecked());
		assertFalse(((CompoundButton) prize.findViewById(R.id.radioButton)).isChecked());
		assertEquals("50", ((TextView) prize.findViewById(R.id.CEditText3)).getText().toString());

		// Switching the radio button saves the "double" strategy at once and keeps the amount.
		prize.findViewById(R.id.radioButton).performClick();
		idle();
		assertNotNull(Seed.find(activity.getWindow().getDecorView(), "Prize setting updated successfully!"));
		assertPrize("double", 50);
		((TextView) prize.findViewById(R.id.CEditText3)).setText("75");
		// button4 saves the typed amount, 75.
		prize.findViewById(R.id.button4).performClick();
		idle();
		assertPrize("double", 75);
		((TextView) prize.findViewById(R.id.CEditText3)).setText("");
		prize.findViewById(R.id.button4).performClick();
		idle();
		// An empty amount shows a prompt and leaves the stored 75 unchanged.
		assertNotNull(Seed.find(activity.getWindow().getDecorView(), "Please enter value!"));
		assertPrize("double", 75);
		prize.findViewById(R.id.radioButton2).performClick();
		idle();
		// Switching back stores "profit" and keeps the amount 75.
		assertPrize("profit", 75);
	}

	private void assertPrize(String strategy, int amount) {
		PrizeSetting stored = Seed.read(PrizeSetting.class, "teams", team, "teamSettings", "prizeSetting");
		assertEquals(strategy, stored.getStrategy());
		assertEquals(amount, stored.getAmount());
	}
}
