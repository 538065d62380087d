package app.pending;

import events.DisabledEventSource;

/** Writer in force until the connector is available; handlers given to it wait in the manager. */
public class DefaultPendingWriter extends DisabledEventSource implements PendingWriter {
}
