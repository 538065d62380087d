// Stand-in for the AppLovin MAX mediation SDK (not served): only the members this project calls.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class BigoAdsMediationAdapter {
    /** Init completion: the first report marks the adapter initialized and runs the follow-up once. */
    public static void b(AtomicBoolean initialized, Runnable onDone, MaxAdapter.InitializationStatus status, String errorMessage) {
        if (initialized.compareAndSet(false, true) && onDone != null) {
            onDone.run();
        }
    }
}
