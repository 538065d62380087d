// Stand-in for an InMobi SDK internal class (ad service, not served): only the members the app's dispatch classes call.
package com.inmobi.media;

public class da {
    public static void a(da view) {
    }
}
