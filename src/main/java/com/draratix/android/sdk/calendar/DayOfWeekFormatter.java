/*
 * Maps a day-of-week number to a two-letter code for a Function1 caller. The argument is read as a
 * Number and narrowed to short. Any value outside 0 to 6 throws IllegalArgumentException.
 */
package com.draratix.android.sdk.calendar;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DayOfWeekFormatter extends Lambda implements Function1 {
    public DayOfWeekFormatter(CalendarRules calendar) {
        super(1);
        this.calendar = calendar;
    }

    @Override
    public final Object invoke(Object p1) {
        short day = (short) ((Number)p1).shortValue();
        // The calendar is only null-checked, so a null calendar makes every call throw
        // NullPointerException.
        Objects.requireNonNull(calendar);
        
        // Numbering starts at 0 for Sunday, so 3 gives "WE" and 7 throws.
        switch (day) {
            case 0:
                return "SU";
            case 1:
                return "MO";
            case 2:
                return "TU";
            case 3:
                return "WE";
            case 4:
                return "TH";
            case 5:
                return "FR";
            case 6:
                return "SA";
            default:
                throw new IllegalArgumentException("invalid day of the week: " + (int)day);
        }
    }

    public final CalendarRules calendar;
}
