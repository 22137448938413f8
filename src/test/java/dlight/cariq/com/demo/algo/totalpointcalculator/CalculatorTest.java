/*
 * Checks the point calculators on small hand-built weeks. user() puts day counts under day0,
 * day1…; team() puts users under u0, u1…; week() sets a challenge ID and a raw target string. The
 * tests expect NumberCalculator to need each day at or above the target, and YesNoCalculator to
 * need each day nonzero.
 */
package dlight.cariq.com.demo.algo.totalpointcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.challengedata.UserWeekData;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	/**
	 * Day keys follow argument order; no counts gives an empty day map.
	 */
	static UserWeekData user(int... counts) {
		HashMap<String, DayData> days = new HashMap<>();
		for (int i = 0; i < counts.length; i++) {
			DayData day = new DayData();
			day.setCount(counts[i]);
			days.put("day" + i, day);
		}
		UserWeekData user = new UserWeekData();
		user.setUserWeekData(days);
		return user;
	}

	/** Users u0, u1... in the order given. */
	static TeamWeakData team(UserWeekData... users) {
		HashMap<String, UserWeekData> map = new HashMap<>();
		for (int i = 0; i < users.length; i++) {
			map.put("u" + i, users[i]);
		}
		TeamWeakData team = new TeamWeakData();
		team.setTeamWeekData(map);
		return team;
	}

	/**
	 * A null target leaves the target unset.
	 */
	static WeekChallenge week(int challengeId, String target) {
		WeekChallenge week = new WeekChallenge();
		week.setChallengeId(challengeId);
		week.setTarget(target);
		return week;
	}

	@Test
	public void numberWinnersLosersTotalAndPackLeader() {
		// Read book, target 5 a day: u1 misses a day.
		NumberCalculator calculator = new NumberCalculator(team(user(6, 7), user(6, 3), user(5, 5)), week(1, "5"));
		assertEquals(2, calculator.getWinners());
		assertEquals(1, calculator.getLoosers());
		assertEquals(32, calculator.getTotalCount());
		assertEquals("32 pages", calculator.displayableCount());
		// u0 leads with 13, against u1's 9 and u2's 10. With all counts at zero there is no leader
		// and the result is null.
		assertEquals("u0", calculator.getPackLeaderId());
		assertNull(new NumberCalculator(team(user(0, 0), user(0)), week(1, "5")).getPackLeaderId());
	}

	@Test
	public void weekTargetOverridesRegistryMinimum() {
		// The registry asks 100 pages a day.
		assertTrue(NumberCalculator.hasWonSingleUser(week(1, "40"), user(50, 60)));
		// Without a target the 100-a-day minimum applies, so 50 falls short. A null user never
		// wins.
		assertFalse(NumberCalculator.hasWonSingleUser(week(1, null), user(50, 60)));
		assertTrue(NumberCalculator.hasWonSingleUser(week(1, null), user(100, 120)));
		assertFalse(NumberCalculator.hasWonSingleUser(week(1, "40"), null));
	}

	@Test
	public void yesNoNeedsEveryDayNonzero() {
		// u0 (1,2) and u2 (1) win because every day is nonzero; u1's 0 makes it the loser.
		YesNoCalculator calculator = new YesNoCalculator(team(user(1, 2), user(3, 0), user(1)), week(4, ""));
		assertEquals(2, calculator.getWinners());
		assertEquals(1, calculator.getLoosers());
		assertFalse(YesNoCalculator.hasWonSingleUser(null));
	}
}
