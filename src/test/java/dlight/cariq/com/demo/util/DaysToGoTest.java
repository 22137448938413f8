/*
 * Works the days-to-go figure for a Friday and a Sunday, in DayWeekTest's zone.
 */
package dlight.cariq.com.demo.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/** The days-to-go text: daysBetweenDates(now, end of this week) - 1 in words. */
public class DaysToGoTest {

	static long daysBetweenNowAndSunday(Date now) {
		return Utils.daysBetweenDates(now, Week.getCurrentWeek(now, DayWeekTest.ZONE).getEndTime());
	}

	@Test
	public void daysToGo() throws Exception {
		// From Friday noon to Sunday's last millisecond counts 3, so the text says "two". From
		// Sunday noon it counts 1, giving "zero".
		long friday = daysBetweenNowAndSunday(DayWeekTest.at("2021-01-01 12:00"));
		assertEquals(3, friday);
		assertEquals("two", NumberToWord.convert(friday - 1));
		long sunday = daysBetweenNowAndSunday(DayWeekTest.at("2021-01-03 12:00"));
		assertEquals(1, sunday);
		assertEquals("zero", NumberToWord.convert(sunday - 1));
	}
}
