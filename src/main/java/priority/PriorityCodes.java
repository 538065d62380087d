package priority;

import app.events.Priority;

/** The stored int code of each priority. */
public final class PriorityCodes {
    public static int toValue(Priority priority) {
        switch (priority) {
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                return 0;
        }
    }
}
