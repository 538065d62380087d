/*
 * Plain JUnit tests of the date-part formatters, which all share one CalendarRules. Each formatter
 * is a Kotlin Function1 from an int to its text. The tests check the formatters on a known date,
 * on negative values counted from the end, and on out-of-range values that must throw
 * IllegalArgumentException.
 */
package com.draratix.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.draratix.android.sdk.calendar.CalendarRules;
import com.draratix.android.sdk.calendar.DayOfMonthFormatter;
import com.draratix.android.sdk.calendar.DayOfWeekFormatter;
import com.draratix.android.sdk.calendar.DayOfYearFormatter;
import com.draratix.android.sdk.calendar.MonthOfYearFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class CalendarFormatterTest {
    private final CalendarRules rules = new CalendarRules();

    @Test
    public void formatsEachPartOfADate() {
        Calendar date = new GregorianCalendar(2024, Calendar.MARCH, 5);
        // March 5, 2024 is a Tuesday. DAY_OF_WEEK gives 3 because Sunday is 1, and the formatter
        // takes the 0-based value 2, which prints as "TU".
        assertEquals("TU", new DayOfWeekFormatter(rules).invoke(date.get(Calendar.DAY_OF_WEEK) - 1));
        assertEquals("5", new DayOfMonthFormatter(rules).invoke(date.get(Calendar.DAY_OF_MONTH)));
        // 2024 is a leap year, so the day of the year is 31 + 29 + 5 = 65.
        assertEquals("65", new DayOfYearFormatter(rules).invoke(date.get(Calendar.DAY_OF_YEAR)));
        // Calendar.MONTH is 0-based, so March is 2, and adding 1 gives 3.
        assertEquals("3", new MonthOfYearFormatter(rules).invoke(date.get(Calendar.MONTH) + 1));
        // Negative values count from the end.
        assertEquals("-1", new DayOfMonthFormatter(rules).invoke(-1));
        assertEquals("-365", new DayOfYearFormatter(rules).invoke(-365));
    }

    @Test
    public void outOfRangeValuesAreRejected() {
        // Day of week is 0-based here, so 7 is past the last day. Zero is rejected for day of
        // month and for month.
        assertRejected(new DayOfWeekFormatter(rules), 7);
        assertRejected(new DayOfMonthFormatter(rules), 0);
        assertRejected(new DayOfMonthFormatter(rules), 32);
        assertRejected(new DayOfYearFormatter(rules), 367);
        assertRejected(new MonthOfYearFormatter(rules), 13);
        assertRejected(new MonthOfYearFormatter(rules), 0);
    }

    /**
     * The raw Function1 lets one helper take every formatter. The AssertionError from fail is not
     * an IllegalArgumentException, so a formatter that accepts the value fails the test.
     */
    private static void assertRejected(Function1 formatter, int value) {
        try {
            formatter.invoke(value);
            fail("accepted " + value);
        } catch (IllegalArgumentException expected) {
        }
    }
}
