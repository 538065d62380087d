// Stand-in for an AppLovin SDK internal class (ad service, not served): only the members the app's dispatch classes call.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

import java.util.List;

public class d_2 {
    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, o_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void c(d_2 screen, List items, o_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }

    public static void d(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, o_2 sdk, MaxDebuggerAdUnitWaterfallsListActivity activity) {
    }
}
