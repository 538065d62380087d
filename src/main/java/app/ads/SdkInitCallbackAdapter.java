package app.ads;

import com.ironsource.mediationsdk.sdk.InitializationListener;

import sg.bigo.ads.BigoAdSdk;

/**
 * An adapter class that wraps SdkInitListener and implements both the Bigo and the IronSource
 * initialization listeners, so either SDK can report completion through a single callback.
 */
public final class SdkInitCallbackAdapter implements BigoAdSdk.InitListener, InitializationListener {
    public final SdkInitListener callback;

    public SdkInitCallbackAdapter(SdkInitListener callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete() {
        SdkInitListener cb = this.callback;

        // Completion through this method marks IronSource as initialized, so later
        // IronSourceInitializer calls notify at once.
        IronSourceInitializer.initialized = true;

        // A null callback is allowed here; the flag is still set.
        if (cb != null) {
            cb.onSdkInitialized();
        }
    }

    @Override
    public void onInitialized() {
        this.callback.onSdkInitialized();
    }
}
