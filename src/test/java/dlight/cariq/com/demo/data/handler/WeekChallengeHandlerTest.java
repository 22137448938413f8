/*
 * Runs WeekChallengeHandler on a stored team and checks what it writes back. For each week it
 * writes winners, losers and total points, and for each participant it writes wins or fails keyed
 * by week date. Each test stores a team, scores participants' days in chosen weeks, then calls
 * update(). update() runs the handler, calls idle() and reads the team again. The default time
 * zone is changed before each test and restored after it.
 */
package dlight.cariq.com.demo.data.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dlight.cariq.com.demo.Seed;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallengeStats;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeekChallengeHandlerTest {
	/**
	 * The default zone from before the test; restoreZone sets it back so later tests are
	 * unaffected.
	 */
	private TimeZone zone;

	@Before
	public void notSunday() {
		zone = Seed.notSunday();
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Runs the handler on the stored team as the dashboard does and reads the team back. */
	static Team update(String token) {
		Seed.prefs(null, token);
		// The handler writes into the store, not into this object, so the team is read again
		// afterwards.
		new WeekChallengeHandler().findAndUpdateChallengeStats(Seed.read(Team.class, "teams", token));
		Seed.idle();
		return Seed.read(Team.class, "teams", token);
	}

	static Participant[] participants(String... ids) {
		Participant[] participants = new Participant[ids.length];
		for (int i = 0; i < ids.length; i++) {
			participants[i] = new Participant(null, ids[i], ids[i], null);
		}
		return participants;
	}

	@Test
	public void finishedWeeksOnlyWithEachParticipantsResult() {
		String token = Seed.team("T", Arrays.asList(Seed.challenge(-1, 1, "5", 0, 0),
				Seed.challenge(0, 1, "5", 0, 0)), participants("a", "b", "c"));
		Seed.score(token, "a", -1, 0, 6);
		Seed.score(token, "a", -1, 1, 7);
		Seed.score(token, "b", -1, 0, 6);
		Seed.score(token, "b", -1, 1, 3);
		Seed.score(token, "a", 0, 0, 6);
		// In week -1, a scores 6 and 7 and meets 5 each day. b's 3 fails, and c has no entries.
		// The total is 6+7+6+3 = 22.
		Team team = update(token);
		String last = Seed.week(-1);
		WeekChallengeStats stats = team.getChallenges().get(last).getChallengeStats();
		assertEquals(1, stats.getWinners());
		// c declared nothing and counts as a loser.
		assertEquals(2, stats.getLoosers());
		assertEquals(22, stats.getTotalpoint());
		// The current week is not judged, so its winner count stays 0.
		assertEquals(0, team.getChallenges().get(Seed.week(0)).getChallengeStats().getWinners());
		Participant a = team.getParticipants().get("a");
		assertEquals(Collections.singleton(last), a.getWins().keySet());
		// A win or fail holds the participant's weekly total: a 6+7 = 13, b 6+3 = 9, c 0.
		assertEquals(13, a.getWins().get(last).getValue());
		// Fails stays null, not empty, for a participant who never lost.
		assertNull(a.getFails());
		assertEquals(9, team.getParticipants().get("b").getFails().get(last).getValue());
		assertEquals(0, team.getParticipants().get("c").getFails().get(last).getValue());
	}

	@Test
	public void yesNoWeekJudgedByNonzeroDays() {
		String token = Seed.team("T", Arrays.asList(Seed.challenge(-1, 4, "", 0, 0)), participants("a", "b"));
		// Both of a's days are nonzero, so a wins; b's 0 on the second day makes a fail.
		Seed.score(token, "a", -1, 0, 1);
		Seed.score(token, "a", -1, 1, 2);
		Seed.score(token, "b", -1, 0, 1);
		Seed.score(token, "b", -1, 1, 0);
		Team team = update(token);
		String last = Seed.week(-1);
		assertEquals(1, team.getChallenges().get(last).getChallengeStats().getWinners());
		assertEquals(1, team.getParticipants().get("a").getWins().size());
		assertEquals(1, team.getParticipants().get("b").getFails().size());
	}

	@Test
	public void nothingToComputeChangesNothing() {
		// A team with no challenges still has none after the handler runs.
		assertNull(update(Seed.team("T", Collections.<WeekChallenge>emptyList(), participants("a"))).getChallenges());
		// Week -1 already holds stats of 2 winners. These are kept even though a's score of 1
		// misses the target of 5, and a gets no fail.
		String token = Seed.team("T", Arrays.asList(Seed.challenge(-1, 1, "5", 2, 0)), participants("a"));
		Seed.score(token, "a", -1, 0, 1);
		Team team = update(token);
		assertEquals(2, team.getChallenges().get(Seed.week(-1)).getChallengeStats().getWinners());
		assertNull(team.getParticipants().get("a").getFails());
	}
}
