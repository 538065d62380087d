package guard;

/** Runs work under the store's guard. */
public interface SyncGuard {
    interface CriticalSection {
        Object execute();
    }
}
