/*
 * Builds the Monday-to-Sunday week around a day. The constructor moves that day's calendar back to
 * Monday and then forward six days to Sunday. The static factories first shift a date by zero days
 * or by seven days either way. Two weeks are equal when they start on the same day.
 */
package dlight.cariq.com.demo.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The Monday-to-Sunday week that holds a day, in that day's time zone.
 */
public class Week {
    private final Day startDay;
    private final Day endDay;

    public Week(Day day) {
        Calendar calendar = day.getCalendar();
        // Days since Monday: Monday gives 0, Sunday 6.
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday);
        startDay = new Day(calendar.getTime(), day.timeZone);
        // The same calendar moves on from Monday, so the start and the end come from one calendar
        // in one zone.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        endDay = new Day(calendar.getTime(), day.timeZone);
    }

    public Day getStartDay() {
        return startDay;
    }

    public Day getEndDay() {
        return endDay;
    }

    /**
     * The last millisecond of Sunday.
     */
    public Date getEndTime() {
        return new Date(endDay.getNextsDay().date.getTime() - 1);
    }

    public static Week getCurrentWeek(Date date, TimeZone timeZone) {
        return getWeek(date, timeZone, 0);
    }

    public static Week getNextWeek(Date date, TimeZone timeZone) {
        return getWeek(date, timeZone, 7);
    }

    public static Week getLastWeek(Date date, TimeZone timeZone) {
        return getWeek(date, timeZone, -7);
    }

    private static Week getWeek(Date date, TimeZone timeZone, int days) {
        Day day = new Day(date, timeZone);
        Calendar calendar = day.getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // E.g. getLastWeek on a Wednesday steps back to the previous Wednesday and returns that
        // day's Monday-to-Sunday week.
        return new Week(new Day(calendar.getTime(), day.timeZone));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Week && startDay.equals(((Week) o).startDay);
    }

    @Override
    public int hashCode() {
        return startDay.hashCode();
    }
}
