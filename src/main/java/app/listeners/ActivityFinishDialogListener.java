/*
 * Works like the dialog listener beside it, but with different handlers. Kind 0 closes the
 * EditActivity target with finish. Kind 1 passes the controller, dialog and button to
 * DraraTixBaseViewController.a. Every other kind sends the JsResult target to f_2.a. As there, a
 * target of the wrong type fails only when the button is clicked.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JsResult;

import com.example.photoeditor.ui.EditActivity;
import com.draratix.android.sdk.activity.DraraTixBaseViewController;

public final class ActivityFinishDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityFinishDialogListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.kind) {
            case 0: {
                final Activity this$0 = (EditActivity) target;
                this$0.finish();
                break;
            }
            case 1: {
                final DraraTixBaseViewController this$02 = (DraraTixBaseViewController) target;
                DraraTixBaseViewController.a(this$02, dialog, which);
                break;
            }
            default: {
                com.draratix.android.sdk.webview.f_2.a((JsResult) target, dialog, which);
                break;
            }
        }
    }
}
