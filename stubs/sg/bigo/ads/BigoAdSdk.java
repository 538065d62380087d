// Stand-in for the Bigo Ads SDK (not served): only the members this project calls.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    private static boolean initialized;

    public interface InitListener {
        void onInitialized();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** No network here: initialization completes at once and the listener is told. */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
