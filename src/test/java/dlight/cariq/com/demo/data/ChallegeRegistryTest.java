/*
 * Checks how ChallegeRegistry builds the list of executed challenges from stored week challenges,
 * and which calculator it picks for each challenge ID.
 */
package dlight.cariq.com.demo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dlight.cariq.com.demo.Seed;
import dlight.cariq.com.demo.algo.totalpointcalculator.NumberCalculator;
import dlight.cariq.com.demo.algo.totalpointcalculator.YesNoCalculator;
import dlight.cariq.com.demo.data.staticdata.ExecutedChallenge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallegeRegistryTest {

	@Test
	public void executedChallengesArePastWeeksNewestFirst() {
		// Seed.challenge takes a week offset from now, a challenge ID, a target, a winner count
		// and a loser count. Weeks 0 and +1 are left out. The rest come back newest first: -1, -2,
		// -5.
		List<ExecutedChallenge> executed = ChallegeRegistry.getExecutedChallenges(Arrays.asList(
				Seed.challenge(0, 1, "5", 0, 0), Seed.challenge(-5, 2, "5", 3, 0),
				Seed.challenge(-1, 4, "-1", 1, 2), Seed.challenge(1, 3, "5", 0, 0),
				Seed.challenge(-2, 5, "5", 0, 4)));
		List<String> dates = new ArrayList<>();
		for (ExecutedChallenge challenge : executed) {
			dates.add(challenge.getDate());
		}
		assertEquals(Arrays.asList(Seed.week(-1), Seed.week(-2), Seed.week(-5)), dates);
		// The newest entry keeps its stored ID and its winner and loser counts.
		assertEquals(4, executed.get(0).getId());
		assertEquals(1, executed.get(0).getWinners());
		assertEquals(2, executed.get(0).getLoosers());
	}

	@Test
	public void calculatorByChallengeType() {
		// The calculator is chosen by challenge ID alone (1 gives numbers, 4 gives yes/no), even
		// with null team data.
		assertTrue(ChallegeRegistry.getCalculator(null, Seed.challenge(-1, 1, "5", 0, 0)) instanceof NumberCalculator);
		assertTrue(ChallegeRegistry.getCalculator(null, Seed.challenge(-1, 4, "", 0, 0)) instanceof YesNoCalculator);
	}
}
