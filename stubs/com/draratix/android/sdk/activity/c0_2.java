// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.activity;

import android.view.View;

public final class c0_2 {
    /**
     * The ad's close button.
     */
    public static void a(DraraTixBaseViewController controller, View view) {
        controller.finish();
    }
}
