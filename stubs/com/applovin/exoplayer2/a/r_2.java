// Stand-in for an AppLovin SDK internal class (ad service, not served): only the members the app's dispatch classes call.
package com.applovin.exoplayer2.a;

import app.ads.AdLoadCallback;

public final class r_2 implements AdLoadCallback {
    public r_2(Object target, int selector) {
    }

    @Override
    public void notifyResult(boolean success) {
    }
}
