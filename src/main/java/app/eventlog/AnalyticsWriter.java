package app.eventlog;

/** Logger for events the crash reporter itself raised (origin "clx"). */
public interface AnalyticsWriter extends EventLogger {
}
