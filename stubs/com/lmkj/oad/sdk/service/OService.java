// Stand-in for the lmkj "oad" ad SDK (not served): only the members this project calls.
package com.lmkj.oad.sdk.service;

import android.app.Activity;

public class OService {
    /** Hands an activity result to the SDK's ad service; the stand-in has no service, so it shows nothing. */
    public static void b(Activity activity) {
    }
}
