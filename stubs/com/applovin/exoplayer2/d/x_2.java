// Stand-in for an AppLovin SDK internal class (ad service, not served): only the members the app's dispatch classes call.
package com.applovin.exoplayer2.d;

import app.ads.SdkInitListener;

public final class x_2 implements SdkInitListener {
    public static final x_2 p = new x_2();

    @Override
    public void onSdkInitialized() {
    }
}
