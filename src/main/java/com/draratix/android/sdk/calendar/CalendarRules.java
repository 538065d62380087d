package com.draratix.android.sdk.calendar;

/**
 * The recurrence rules a calendar event is written with; the formatters turn its numbers into
 * rule text.
 */
public final class CalendarRules {
}
