/*
 * Starts the Bigo SDK with the given app id, in debug mode when the app is debuggable. A null or
 * empty id returns without calling the listener. Otherwise completion arrives through
 * SdkInitCallbackAdapter.
 */
package app.ads;

import android.content.Context;

import app.core.DebugChecker;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class BigoSdkInitializer {

    public static void initialize(Context context, String sdkKey, SdkInitListener listener) {
        if (sdkKey == null || sdkKey.isEmpty()) return;

        // if already initialized, notify the listener right away
        if (BigoAdSdk.isInitialized()) {
            listener.onSdkInitialized();
            return;
        }

        BigoAdSdk.initialize(context, new AdConfig.Builder()
                .setAppId(sdkKey)
                .setDebug(DebugChecker.isDebuggable(context))
                .build(), new SdkInitCallbackAdapter(listener));
    }
}
