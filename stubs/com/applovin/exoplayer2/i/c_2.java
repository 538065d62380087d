// Stand-in for an AppLovin SDK internal class (ad service, not served): only the members the app's dispatch classes call.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
