// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.graphics;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    /**
     * Hands the clicked view to the given action.
     */
    public static void a(Function1 action, View view) {
        action.invoke(view);
    }
}
