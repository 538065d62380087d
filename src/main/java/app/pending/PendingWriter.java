package app.pending;

import events.EventSource;

/** The event source the analytics manager hands its handlers to. */
public interface PendingWriter extends EventSource {
}
