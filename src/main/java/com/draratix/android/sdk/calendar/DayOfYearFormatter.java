/*
 * Formats a day of the year as its decimal string for a Function1 caller. The argument is read as
 * a Number and narrowed to short. Zero and values outside -365 to 366 throw
 * IllegalArgumentException.
 */
package com.draratix.android.sdk.calendar;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DayOfYearFormatter extends Lambda implements Function1 {
    public DayOfYearFormatter(CalendarRules calendar) {
        super(1);
        this.calendar = calendar;
    }

    @Override
    public final Object invoke(Object p1) {
        short day = (short) ((Number)p1).shortValue();
        // The calendar is only null-checked, so a null calendar makes every call throw
        // NullPointerException.
        Objects.requireNonNull(calendar);
        
        if (day != 0 && day > -366 && day <= 366) {
            return String.valueOf((int)day);
        } else {
            throw new IllegalArgumentException("invalid day of the year: " + (int)day);
        }
    }

    public final CalendarRules calendar;
}
