/*
 * Models a calendar day as its local midnight in one zone. The constructor zeroes the time of any
 * instant, getNextsDay steps one calendar day ahead, and equality and hashing both use that
 * midnight instant.
 */
package dlight.cariq.com.demo.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A calendar day in a time zone, held as its midnight. toString() is the day's key in the
 * database, e.g. "2019-03-04 00:00:00".
 */
public class Day {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    final Date date;
    final TimeZone timeZone;

    /**
     * A null time zone means the device's default one.
     */
    public Day(Date date, TimeZone timeZone) {
        this.timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        Calendar calendar = Calendar.getInstance(this.timeZone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.date = calendar.getTime();
    }

    Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        return calendar;
    }

    public Day getNextsDay() {
        Calendar calendar = getCalendar();
        // Adds a calendar day rather than 24 hours, so a day with a clock change still reaches the
        // next midnight. The constructor then zeroes the time again.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new Day(calendar.getTime(), timeZone);
    }

    @Override
    public boolean equals(Object o) {
        // The zone is not compared, so two Days are equal when their midnights are the same
        // instant.
        return o instanceof Day && date.equals(((Day) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
        // Formatting in the day's own zone prints 00:00:00. In another zone the same instant could
        // show a different date and hour.
        format.setTimeZone(timeZone);
        return format.format(date);
    }
}
