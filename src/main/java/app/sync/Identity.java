package app.sync;

import random.RandomSource;

/** The id the session's events belong to. */
public class Identity {
    public final String id;

    /** A fresh identity: the current time and a random int, in hex. */
    public Identity() {
        this(Long.toHexString(System.currentTimeMillis()) + "-" + Integer.toHexString(RandomSource.SerializableDefault.nextInt()));
    }

    public Identity(final String id) {
        this.id = id;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Identity && id.equals(((Identity) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
