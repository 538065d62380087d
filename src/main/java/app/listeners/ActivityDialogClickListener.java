/*
 * Runs one of three dialog-click handlers, chosen by kind, and kind also fixes what target must
 * be. Kind 0 casts target to EditActivity and saves its image. Kind 1 hands a
 * DraraTixBaseViewController, the dialog and the button to v_2.a. Any other kind sends a JsResult
 * target to f_2.b. A kind that does not match target fails with ClassCastException when the button
 * is clicked, not when the listener is built.
 */
package app.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.example.photoeditor.ui.EditActivity;
import com.draratix.android.sdk.activity.DraraTixBaseViewController;
import com.draratix.android.sdk.activity.v_2;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityDialogClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.kind) {
            case 0: {
                final EditActivity this$0 = (EditActivity) target;
                this$0.saveImage();
                break;
            }
            case 1: {
                final DraraTixBaseViewController this$02 = (DraraTixBaseViewController) target;
                v_2.a(this$02, dialog, which);
                break;
            }
            default: {
                com.draratix.android.sdk.webview.f_2.b((JsResult) target, dialog, which);
                break;
            }
        }
    }
}
