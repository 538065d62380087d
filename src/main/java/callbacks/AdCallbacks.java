package callbacks;

import app.ads.SdkInitListener;
import app.logging.AppLog;

public class AdCallbacks {
	/** Told when AppLovin finishes initializing after a new remote config. */
	public static final SdkInitListener APPLOVIN_LISTENER = () -> AppLog.info("AppLovin initialized");
}
