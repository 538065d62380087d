package remoteconfig;

import app.ads.SdkInitListener;
import app.logging.AppLog;

public class RemoteConfigCallbacks {
    /** Told when IronSource finishes initializing after a new remote config. */
    public static final SdkInitListener IRONSOURCE_LISTENER = () -> AppLog.info("IronSource initialized");
}
