/*
 * Drives DashboardActivity under Robolectric against a team seeded through Seed. setUp builds a
 * team with challenges for the week before last, last week, this week and next week, and three
 * participants with scores. open() saves the user and team to preferences, starts the activity and
 * waits. Each test then taps views and checks text, chart values or stored records. tearDown sets
 * the default time zone to the one that setUp got from Seed.notSunday.
 */
package dlight.cariq.com.demo;

import static dlight.cariq.com.demo.Seed.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.db.chart.model.ChartSet;
import com.db.chart.view.ChartView;

import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.ParticipantStats;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.fragment.ChallengeStatsFragment;
import dlight.cariq.com.demo.fragment.GraphFragment;
import dlight.cariq.com.demo.fragment.HorizontalGraphFragment;
import dlight.cariq.com.demo.fragment.LastWeekChallengeFragment;
import dlight.cariq.com.demo.fragment.SettingsFragment;
import dlight.cariq.com.demo.fragment.ThisWeekChallengeFragment;
import dlight.cariq.com.demo.util.Day;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard, this week, last week, declaring a score and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	/**
	 * Seed.today() indexes this array to build the days-to-go text. Index 0 expects "SIX DAYS TO
	 * GO!", so today must fall in 0 to 5.
	 */
	private static final String[] DAYS_LEFT = {"SIX", "FIVE", "FOUR", "THREE", "TWO", "ONE"};
	private TimeZone zone;
	private String me;
	private String team;
	private ActivityController<DashboardActivity> controller;
	private DashboardActivity activity;

	@Before
	public void setUp() {
		zone = Seed.notSunday();
		me = Seed.unique("ann");
		String bob = Seed.unique("bob");
		String cy = Seed.unique("cy");
		Participant ann = Seed.participant(me, "Ann", 2, 1);
		ann.getWins().put(Seed.week(-1), new ParticipantStats(7, 2));
		// Of these, last week's stats 1 and 2 show as "1 Won" and "2 Lost", and next week's 15
		// shows as "15 Min in a week".
		team = Seed.team("Hikers", Arrays.asList(Seed.challenge(0, 1, "5", 0, 0),
				Seed.challenge(-1, 2, "2", 1, 2), Seed.challenge(1, 3, "15", 0, 0),
				Seed.challenge(-2, 5, "4", 0, 0)),
				ann, Seed.participant(bob, "Bob", 0, 2), Seed.participant(cy, "Cy", 1, 0));
		// Today Ann has 10, Bob has 3 and Cy has nothing, so the this-week chart runs Cy 0, Bob 3,
		// Ann 10.
		Seed.score(team, me, 0, Seed.today(), 10);
		Seed.score(team, bob, 0, Seed.today(), 3);
		// Last week Ann has 3 and 4 on two days and Bob has 1, giving a total of 8, with Ann
		// leading on 7.
		Seed.score(team, me, -1, 0, 3);
		Seed.score(team, me, -1, 1, 4);
		Seed.score(team, bob, -1, 0, 1);
		// The week before last holds Ann 6 and Bob 2 and no score for Cy, which the dashboard
		// counts as 1 winner and 2 losers.
		Seed.score(team, me, -2, 0, 6);
		Seed.score(team, bob, -2, 0, 2);
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	private void open() {
		// Preferences are written before the activity is built, so the activity finds the user and
		// team when it starts.
		Seed.prefs(me, team);
		controller = Robolectric.buildActivity(DashboardActivity.class).setup();
		activity = controller.get();
		idle();
	}

	private Fragment top() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
	}

	private Fragment child(Fragment parent, int id) {
		return parent.getChildFragmentManager().findFragmentById(id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString().trim();
	}

	/** The first data set of the chart in the fragment. */
	private static ChartSet bars(Fragment fragment, int chartId) {
		// Throws if the chart has no data set yet.
		return ((ChartView) fragment.getView().findViewById(chartId)).getData().get(0);
	}

	private Fragment dashboard() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentDashboard);
	}

	@Test
	public void dashboardShowsTheTeamAndItsWeeks() {
		open();
		View view = dashboard().getView();
		assertEquals("Hikers", text(view, R.id.tvTeamName));
		assertEquals("3 WON", text(view, R.id.tvTotalWinCount));
		assertEquals("1 LOST", text(view, R.id.tvTotalLooseCount));

		Fragment stats = child(dashboard(), R.id.statsFragmentHome);
		assertEquals("READ BOOK", text(stats.getView(), R.id.tvChallengeTitleDash));
		assertEquals(DAYS_LEFT[Seed.today()] + " DAYS TO GO!", text(stats.getView(), R.id.textView20));
		// The signed-in user is Ann, so today's bar holds her 10.
		assertEquals(10f, bars(child(stats, R.id.graphFragment), R.id.barchart).getValue(Seed.today()), 0);

		View lastWeek = view.findViewById(R.id.rlLastWeek);
		assertEquals("RUNNING", text(lastWeek, R.id.textView21));
		assertEquals("1 Won", text(lastWeek, R.id.textView23));
		assertEquals("2 Lost", text(lastWeek, R.id.textView26));
		View nextWeek = view.findViewById(R.id.rlNextWeek);
		assertEquals("Meditation", text(nextWeek, R.id.textView241));
		assertEquals("15 Min in a week", text(nextWeek, R.id.textView29));

		// The week before last had no stats: opening the dashboard counted them.
		WeekChallenge counted = Seed.read(WeekChallenge.class, "teams", team, "challenges", Seed.week(-2));
		// The counts are read back from the team's challenges entry for that week, where the
		// dashboard stored them.
		assertEquals(1, counted.getChallengeStats().getWinners());
		assertEquals(2, counted.getChallengeStats().getLoosers());
	}

	@Test
	public void dashboardClosedBeforeItsTeamArrives() {
		// There is no assertion: the test passes when tearing the activity down before its data
		// arrives throws nothing.
		Seed.prefs(me, team);
		Robolectric.buildActivity(DashboardActivity.class).create().start().resume().pause().stop().destroy();
		idle();
	}

	@Test
	public void chartFragmentsShowInAContainer() {
		open();
		// Each fragment is made with its no-argument constructor and must put its view directly
		// into mainContainer.
		for (Fragment fragment : new Fragment[] {new ChallengeStatsFragment(), new GraphFragment(), new HorizontalGraphFragment()}) {
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, fragment).commitNow();
			assertSame(activity.findViewById(R.id.mainContainer), fragment.getView().getParent());
		}
	}

	@Test
	public void weekWithoutChallengeShowsNotFound() {
		// The team has no challenges at all, so this week's card shows rlNotFound while the team
		// name still loads.
		team = Seed.team("Idle", Collections.emptyList(), Seed.participant(me, "Ann", 0, 0));
		open();
		Fragment stats = child(dashboard(), R.id.statsFragmentHome);
		assertEquals(View.VISIBLE, stats.getView().findViewById(R.id.rlNotFound).getVisibility());
		assertEquals("Idle", text(dashboard().getView(), R.id.tvTeamName));
	}

	@Test
	public void thisWeekShowsEachParticipantLowestFirst() {
		open();
		// Tapping the this-week card opens ThisWeekChallengeFragment on top.
		child(dashboard(), R.id.statsFragmentHome).getView().performClick();
		idle();
		Fragment thisWeek = top();
		assertTrue(thisWeek instanceof ThisWeekChallengeFragment);
		ChartSet bars = bars(child(thisWeek, R.id.horizontalGraph), R.id.horizontalBarChartView);
		assertEquals(Arrays.asList("Cy", "Bob", "Ann"),
				Arrays.asList(bars.getLabel(0), bars.getLabel(1), bars.getLabel(2)));
		assertEquals(Arrays.asList(0f, 3f, 10f),
				Arrays.asList(bars.getValue(0), bars.getValue(1), bars.getValue(2)));

		View names = thisWeek.getView().findViewById(R.id.rvParticipantNames);
		Fragment graph = child(child(thisWeek, R.id.statsFragment), R.id.graphFragment);
		// Tapping a name switches the week graph to that participant's scores: Bob's 3, then Ann's
		// 10.
		Seed.tap(names, "Bob");
		assertEquals(3f, bars(graph, R.id.barchart).getValue(Seed.today()), 0);
		Seed.tap(names, "Ann");
		assertEquals(10f, bars(graph, R.id.barchart).getValue(Seed.today()), 0);
	}

	@Test
	public void lastWeekShowsTotalLeaderAndEachResult() {
		open();
		dashboard().getView().findViewById(R.id.rlLastWeek).performClick();
		idle();
		Fragment lastWeek = top();
		assertTrue(lastWeek instanceof LastWeekChallengeFragment);
		View view = lastWeek.getView();
		// The total of 8 is Ann's 7 plus Bob's 1, and Ann leads with 7.
		assertEquals("8", text(view, R.id.textView25));
		assertEquals("Ann", text(view, R.id.textView17));
		assertEquals("7", text(view, R.id.textView18));

		View names = view.findViewById(R.id.rvParticipantNames);
		View stats = child(lastWeek, R.id.statsFragment).getView();
		Seed.tap(names, "Bob");
		// Bob shows Lost with 1 and Ann shows Won with 7, matching their last-week totals.
		assertEquals("Lost 1", text(stats, R.id.textView13) + " " + text(stats, R.id.textView15));
		Seed.tap(names, "Ann");
		assertEquals("Won 7", text(stats, R.id.textView13) + " " + text(stats, R.id.textView15));
	}

	@Test
	public void lastWeekWithoutScoresHasNoLeader() {
		// A number and a yes/no challenge that nobody declared a score for.
		for (int challengeId : new int[] {2, 4}) {
			// Each pass seeds a new team and opens a new activity. With no scores the total is 0
			// and the leader text is Not Available, for both challenge kinds.
			team = Seed.team("Quiet", Arrays.asList(Seed.challenge(-1, challengeId, "2", 0, 0)), Seed.participant(me, "Ann", 0, 0));
			open();
			dashboard().getView().findViewById(R.id.rlLastWeek).performClick();
			idle();
			assertEquals("0", text(top().getView(), R.id.textView25));
			assertEquals("Not Available", text(top().getView(), R.id.textView17));
		}
	}

	@Test
	public void openedScreensOutliveRecreation() {
		open();
		for (View opener : new View[] {child(dashboard(), R.id.statsFragmentHome).getView(),
				activity.findViewById(R.id.btnSettings), dashboard().getView().findViewById(R.id.rlLastWeek)}) {
			// Opens this week, settings and last week, stacking them in that order.
			opener.performClick();
			idle();
		}
		// After recreate, the restored stack must still end with last week, and Back then walks to
		// settings and then to this week.
		activity = controller.recreate().get();
		idle();
		assertTrue(top() instanceof LastWeekChallengeFragment);
		activity.onBackPressed();
		idle();
		assertEquals("Team not found!", text(top().getView(), R.id.allParticipants));
		activity.onBackPressed();
		idle();
		assertTrue(top() instanceof ThisWeekChallengeFragment);
	}

	@Test
	public void declareStoresTodaysScore() {
		open();
		activity.findViewById(R.id.btnDeclare).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnSubmit).performClick();
		idle();
		// An empty value is refused, so the dialog shows "Please enter value!" and stays open.
		assertNotNull(Seed.find(dialog.getWindow().getDecorView(), "Please enter value!"));
		assertTrue(dialog.isShowing());

		((TextView) dialog.findViewById(R.id.etValue)).setText("12");
		dialog.findViewById(R.id.btnSubmit).performClick();
		idle();
		// The score lands under challengedata, then the team, this week, the user and today's Day
		// key.
		DayData stored = Seed.read(DayData.class, "challengedata", team, Seed.week(0), "teamWeekData",
				me, "userWeekData", new Day(new Date(), null).toString());
		assertEquals(12, stored.getCount());
		assertEquals("Progress saved successfully!", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void homeAndBackPopWhatWasOpened() {
		open();
		activity.findViewById(R.id.btnSettings).performClick();
		idle();
		top().getView().findViewById(R.id.allParticipants2).performClick();
		idle();
		// Settings and the screen opened from it make two back stack entries.
		assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());

		activity.onBackPressed();
		idle();
		assertTrue(top() instanceof SettingsFragment);
		activity.findViewById(R.id.btnHome).performClick();
		idle();
		// Home pops both entries at once, leaving mainContainer empty.
		assertNull(top());
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
	}
}
