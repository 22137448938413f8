/*
 * Checks Day and Week in a fixed zone. A Day's text is its date at midnight. A Week runs Monday to
 * Sunday and ends one millisecond before the next Monday. Last, current and next week and next day
 * must cross month and year ends. at() reads local times in ZONE, so results do not depend on the
 * machine's default zone.
 */
package dlight.cariq.com.demo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DayWeekTest {
	/** Far from UTC, so a day or week taken in another zone would show. */
	static final TimeZone ZONE = TimeZone.getTimeZone("Pacific/Auckland");

	static Date at(String text) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		format.setTimeZone(ZONE);
		return format.parse(text);
	}

	@Test
	public void keyAndMondayToSunday() throws Exception {
		// The time of day, 10:00, is dropped from the Day's text.
		assertEquals("2020-12-30 00:00:00", new Day(at("2020-12-30 10:00"), ZONE).toString());
		// A mid-week day, the Monday and the Sunday of one week.
		for (String day : new String[] {"2020-12-30 10:00", "2020-12-28 00:00", "2021-01-03 23:59"}) {
			Week week = new Week(new Day(at(day), ZONE));
			assertEquals("2020-12-28 00:00:00", week.getStartDay().toString());
			assertEquals("2021-01-03 00:00:00", week.getEndDay().toString());
			// The end time is the last millisecond of Sunday: 2021-01-04 00:00 minus 1 ms.
			assertEquals(at("2021-01-04 00:00").getTime() - 1, week.getEndTime().getTime());
		}
	}

	@Test
	public void lastCurrentAndNextWeekAcrossYearEnd() throws Exception {
		Date date = at("2020-12-30 10:00");
		// From Wednesday 2020-12-30, the weeks either side start on 21 December and 4 January,
		// across the year end.
		assertEquals("2020-12-21 00:00:00", Week.getLastWeek(date, ZONE).getStartDay().toString());
		assertEquals("2020-12-28 00:00:00", Week.getCurrentWeek(date, ZONE).getStartDay().toString());
		assertEquals("2021-01-04 00:00:00", Week.getNextWeek(date, ZONE).getStartDay().toString());
	}

	@Test
	public void nextDayAndEquality() throws Exception {
		assertEquals("2021-02-01 00:00:00", new Day(at("2021-01-31 10:00"), ZONE).getNextsDay().toString());
		// 00:30 and 23:30 on one date give equal Days. Tuesday and Sunday of one week give equal
		// Weeks, but that Sunday and the next Monday do not.
		assertEquals(new Day(at("2020-12-30 00:30"), ZONE), new Day(at("2020-12-30 23:30"), ZONE));
		assertEquals(new Week(new Day(at("2020-12-29 08:00"), ZONE)), new Week(new Day(at("2021-01-03 20:00"), ZONE)));
		assertNotEquals(new Week(new Day(at("2021-01-03 20:00"), ZONE)), new Week(new Day(at("2021-01-04 08:00"), ZONE)));
	}
}
