package persistence;

import transport.BackendContext;
import transport.EventRecord;

public final class StoredEventValue extends StoredEvent {
    private final long id;
    private final BackendContext context;
    private final EventRecord event;

    public StoredEventValue(long id, BackendContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public BackendContext getContext() {
        return context;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
