package transport;

import app.events.Priority;

/** The backend an event goes to, its optional extras and the delivery priority. */
public final class BackendContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    public BackendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }

    public BackendContext withPriority(Priority other) {
        return new BackendContext(backendName, extras, other);
    }
}
