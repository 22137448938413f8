/*
 * Extends a challenge definition with one dated run of it: a date string, counts of winners and
 * losers, and the week that contains that date. The constructor parses the date with the pattern
 * yyyy-MM-dd HH:mm:ss and builds the Week from a Day at that moment. compareTo parses both dates
 * again with the same pattern, so a sorted list puts the most recent run first.
 */
package dlight.cariq.com.demo.data.staticdata;

import android.support.annotation.NonNull;

import dlight.cariq.com.demo.util.DateUtil;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.Week;

import java.util.Date;

public class ExecutedChallenge extends Challenge implements Comparable<ExecutedChallenge> {

    private String date;
    private int winners;
    private int loosers;
    /**
     * transient keeps this derived value out of default serialization; only the constructor sets
     * it.
     */
    private transient Week week;

    public ExecutedChallenge(String challengeId, String date, int winners, int loosers, String name, String rule, String unit, String color, int icon, int minTarget, int colorIcon, ChallengeType type) {
        // The id arrives as a string and must be a decimal integer; Integer.valueOf throws
        // NumberFormatException for anything else, including null.
        super(Integer.valueOf(challengeId), name, rule, unit, color, icon, minTarget, colorIcon, type);
        this.date = date;
        this.winners = winners;
        this.loosers = loosers;
        Date startDate = DateUtil.getDateFromFormattedDateString(this.date, "yyyy-MM-dd HH:mm:ss");
        // The week is built once here and is not rebuilt if the date string is later read
        // elsewhere.
        this.week = new Week(new Day(startDate, null));
    }

    public String getDate() {
        return date;
    }

    public int getWinners() {
        return winners;
    }

    public int getLoosers() {
        return loosers;
    }

    public Week getWeek() {
        return week;
    }

    @Override
    public int compareTo(@NonNull ExecutedChallenge o) {
        // Parses with the constructor's pattern. It orders newer dates first and returns 0 only
        // when either date fails to parse.
        Date thisDate = DateUtil.getDateFromFormattedDateString(this.getDate(), "yyyy-MM-dd HH:mm:ss");
        Date otherDate = DateUtil.getDateFromFormattedDateString(o.getDate(), "yyyy-MM-dd HH:mm:ss");
        if (thisDate != null && otherDate != null) {
            return thisDate.getTime() > otherDate.getTime() ? -1 : 1;
        }
        return 0;
    }
}
