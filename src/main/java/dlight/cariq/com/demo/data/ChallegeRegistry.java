/*
 * Holds a fixed, in-memory catalog of challenge definitions keyed by integer id, and builds views
 * over a team's stored week challenges from it. The static block fills the map once, at class
 * load. The static lookups read that same map, so getChallengeById, getExecutedChallenges and
 * getCalculator need no instance. getRegistry hands out one shared instance, and its getChallenges
 * returns the map itself. getExecutedChallenges joins stored week challenges with their catalog
 * entries to list past ones, and getCalculator picks a scoring strategy from the catalog entry's
 * type.
 */
package dlight.cariq.com.demo.data;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.algo.totalpointcalculator.ChallengePointCalculator;
import dlight.cariq.com.demo.algo.totalpointcalculator.NumberCalculator;
import dlight.cariq.com.demo.algo.totalpointcalculator.YesNoCalculator;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.team.weekchallenge.WeekChallenge;
import dlight.cariq.com.demo.data.staticdata.Challenge;
import dlight.cariq.com.demo.data.staticdata.ExecutedChallenge;
import dlight.cariq.com.demo.util.Week;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallegeRegistry {
    private static ChallegeRegistry registry;

    /**
     * Each key equals the id passed to its Challenge, so a week challenge's stored challengeId
     * resolves through this map.
     */
    private static Map<Integer, Challenge> challenges = new HashMap<>();

    static {
        // NUMBER entries carry a positive minimum target, such as 100 pages here. The YESNO
        // entries below carry -1 instead and use "pts" as their unit.
        challenges.put(1, new Challenge(1, "READ BOOK", "Min 100 pages/day", "pages", "#00e0e0",
                R.mipmap.ic_read_book, 100, R.mipmap.ic_read_book_color, Challenge.ChallengeType.NUMBER));
        challenges.put(2, new Challenge(2, "RUNNING", "Min 2KM/week", "Km", "#69a2ff",
                R.mipmap.ic_running, 2, R.mipmap.ic_running_color, Challenge.ChallengeType.NUMBER));
        challenges.put(3, new Challenge(3, "Meditation", "Min 10 Min/day", "Min", "#ff8a5a",
                R.mipmap.ic_meditation, 10, R.mipmap.ic_meditation_color, Challenge.ChallengeType.NUMBER));
        challenges.put(4, new Challenge(4, "No Sugar", "No extra sugar added food.", "pts", "#00d342",
                R.mipmap.ic_no_sugar, -1, R.mipmap.ic_sugar_color, Challenge.ChallengeType.YESNO));
        challenges.put(5, new Challenge(5, "Drink Water", "4 Ltrs/day", "Ltrs", "#001fff",
                R.mipmap.ic_drink_water, 4, R.mipmap.ic_water_color, Challenge.ChallengeType.NUMBER));
        challenges.put(6, new Challenge(6, "No Social Media", "No social media apps allowed.", "pts", "#434434",
                R.mipmap.ic_network, -1, R.mipmap.ic_network_color, Challenge.ChallengeType.YESNO));
        challenges.put(7, new Challenge(7, "Wake up early", "Wake up before given time", "pts", "#437634",
                R.mipmap.ic_wakeup, -1, R.mipmap.ic_wakeup_color, Challenge.ChallengeType.YESNO));
        challenges.put(8, new Challenge(8, "No Cribbing", "No cribbing for week", "pts", "#434400",
                R.mipmap.ic_think_positive, -1, R.mipmap.ic_positive_thinking, Challenge.ChallengeType.YESNO));

    }

    private ChallegeRegistry() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ChallegeRegistry getRegistry() {
        if (registry == null) {
            registry = new ChallegeRegistry();
        }
        return registry;
    }

    public Map<Integer, Challenge> getChallenges() {
        return challenges;
    }


    /**
     * Returns null for an id that is not in the map, such as 0 or 9.
     */
    public static Challenge getChallengeById(Integer id) {
        return challenges.get(id);
    }


    /**
     * Combines the results from each stored week challenge's stats (winners and losers) with
     * display fields from its catalog entry, such as name, rule, unit, colors, icons, target and
     * type.
     */
    public static List<ExecutedChallenge> getExecutedChallenges(Collection<WeekChallenge>
                                                                        weekChallenges) {
        List<ExecutedChallenge> executedChallenges = new ArrayList<>();
        // Both week boundaries come from the current clock, so the same input can give a different
        // list on a different day.
        Week currentWeek = Week.getCurrentWeek(new Date(), null);
        Week nextWeek = Week.getNextWeek(new Date(), null);
        for (WeekChallenge weekChallenge : weekChallenges) {
            // If challange is for this or next week then ignore.
            if (weekChallenge.getStartDay().equals(currentWeek.getStartDay().toString())
                    || weekChallenge.getStartDay().equals(nextWeek.getStartDay().toString())) {
                // Start days are compared as strings, so a stored startDay is skipped only if it
                // exactly equals the Day.toString() of this week's or next week's start. A
                // challenge from an earlier week is kept.
                continue;
            }
            Challenge challenge = getChallengeById(weekChallenge.getChallengeId());
            ExecutedChallenge executedChallenge =
                    new ExecutedChallenge(String.valueOf(challenge.getId()),
                            weekChallenge.getStartDay(),
                            weekChallenge.getChallengeStats().getWinners(),
                            weekChallenge.getChallengeStats().getLoosers(),
                            challenge.getName(),
                            challenge.getRule(),
                            challenge.getUnit(),
                            challenge.getColor(), challenge.getIcon(),
                            challenge.getMinTargetPerDay(),
                            challenge.getIconColor(),
                            challenge.getType());
            executedChallenges.add(executedChallenge);
        }
        // The list is ordered by ExecutedChallenge's own compareTo, which Collections.sort
        // requires it to implement.
        Collections.sort(executedChallenges);
        return executedChallenges;
    }

    /**
     * Chooses by catalog type: NUMBER gives a NumberCalculator and any other type gives a
     * YesNoCalculator, both built from the same week data and week challenge. For example, id 2
     * yields a NumberCalculator and id 4 a YesNoCalculator.
     */
    public static ChallengePointCalculator getCalculator(TeamWeakData weekData, WeekChallenge
            weekChallenge) {
        Challenge challenge = getChallengeById(weekChallenge.getChallengeId());
        return challenge.getType().equals(Challenge.ChallengeType.NUMBER) ? new NumberCalculator(weekData,
                weekChallenge) : new YesNoCalculator(weekData, weekChallenge);
    }
}
