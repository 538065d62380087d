package messaging;

import android.content.Intent;
import android.os.PowerManager;

/** Releases the wake lock held while a wakeful messaging intent is handled. */
public final class WakefulIntents {
    public static final String EXTRA_WAKEFUL = "messaging.wakeful_intent";
    public static PowerManager.WakeLock wakeLock;

    public static void complete(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            intent.putExtra(EXTRA_WAKEFUL, false);
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
