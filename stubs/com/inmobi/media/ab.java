// Stand-in for an InMobi SDK internal class (ad service, not served): only the members the app's dispatch classes call.
package com.inmobi.media;

public interface ab {
    void finish();
}
