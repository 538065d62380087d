// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Buttons of the dialog a web page opens with alert() or confirm().
 */
public final class f_2 {
    /**
     * Cancel: the page's confirm() gets false.
     */
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    /**
     * OK: the page's confirm() gets true.
     */
    public static void b(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }
}
