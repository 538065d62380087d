package app.ads;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public class AppLovinInitializer {
	/**
	 * Set on the first call with a valid key; later calls notify at once only after it reports
	 * initialized.
	 */
	public static AppLovinSdk sdk;

	/**
	 * With a null or empty key, the listener is never called and no loads follow.
	 */
	public static void initialize(Context context, String sdkKey, SdkInitListener listener) {
		// Validate the SDK (app) key before attempting to initialize
		if (sdkKey == null || sdkKey.isEmpty()) return;

		// If already initialized, short-circuit
		if (sdk != null && sdk.isInitialized()) {
			// Notifies the listener directly, without starting initialization again.
			listener.onSdkInitialized();
			return;
		}

		// Settings for the SDK instance
		AppLovinSdkSettings settings = new AppLovinSdkSettings(context);

		// Create the SDK instance from the key and the settings object.
		sdk = AppLovinSdk.getInstance(sdkKey, settings, context);

		// Set the mediation provider value to "max" before initialization.
		sdk.setMediationProvider("max");

		// Initialize the SDK and notify the listener when done.
		sdk.initializeSdk(config -> listener.onSdkInitialized());
	}
}
