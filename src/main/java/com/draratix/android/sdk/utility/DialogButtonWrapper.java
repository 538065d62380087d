package com.draratix.android.sdk.utility;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

/**
 * Passes button clicks on to a listener until the dialog's window goes away, then lets go of the
 * listener so a closed dialog does not keep its owner alive.
 */
public final class DialogButtonWrapper implements DialogInterface.OnClickListener {
    private DialogInterface.OnClickListener delegate;

    public DialogButtonWrapper(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.delegate != null) {
            this.delegate.onClick(dialog, which);
        }
    }

    public void attach(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                DialogButtonWrapper.this.delegate = null;
            }
        });
    }
}
