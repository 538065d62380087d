// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that shows a full-screen ad.
 */
public class DraraTixBaseViewController extends AppCompatActivity {
    /**
     * The leave-ad dialog's confirm button: closes the dialog and the ad.
     */
    public static void a(DraraTixBaseViewController controller, DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.finish();
    }
}
