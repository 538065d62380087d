package logging;

/** Why a transport event was dropped. */
public final class DroppedEvent {
    public enum Reason {
        CACHE_FULL,
        MESSAGE_TOO_OLD
    }
}
