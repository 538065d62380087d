package persistence;

import transport.BackendContext;
import transport.EventRecord;

/** An event as stored: its row id, context and record. */
public abstract class StoredEvent {
    public abstract long getId();

    public abstract BackendContext getContext();

    public abstract EventRecord getEvent();
}
