// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.activity;

import android.content.DialogInterface;

public final class v_2 {
    /**
     * The leave-ad dialog's stay button: closes the dialog and keeps the ad on screen.
     */
    public static void a(DraraTixBaseViewController controller, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
