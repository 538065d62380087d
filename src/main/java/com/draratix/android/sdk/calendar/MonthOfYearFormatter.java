/*
 * Formats a month number as its decimal string for a Function1 caller. The argument is read as a
 * Number and narrowed to short. Only 0 and values above 12 throw IllegalArgumentException.
 */
package com.draratix.android.sdk.calendar;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MonthOfYearFormatter extends Lambda implements Function1 {
    public MonthOfYearFormatter(CalendarRules calendar) {
        super(1);
        this.calendar = calendar;
    }

    @Override
    public final Object invoke(Object p1) {
        short month = (short) ((Number)p1).shortValue();
        // The calendar is only null-checked, so a null calendar makes every call throw
        // NullPointerException.
        Objects.requireNonNull(calendar);
        
        if (month == 0 || month > 12) {
            throw new IllegalArgumentException("invalid month of the year: " + (int)month);
        } else {
            return String.valueOf((int)month);
        }
    }

    public final CalendarRules calendar;
}
