package app.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

public class IronSourceInitializer {
	// Tracks if IS has been initialized to prevent multiple calls
	public static boolean initialized;

	public static void initialize(Context context, String sdkKey, SdkInitListener listener) {
		// Validate the SDK (app) key before attempting to initialize
		if (sdkKey == null || sdkKey.isEmpty()) return;

		// If already initialized, notify the listener right away
		if (initialized) {
			listener.onSdkInitialized();
			return;
		}

		// The flag is set by SdkInitCallbackAdapter on completion, not here, so a call made before
		// completion starts initialization again.
		IronSource.init(context, sdkKey, new SdkInitCallbackAdapter(listener));
	}
}
