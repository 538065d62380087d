/*
 * Shows a non-cancelable AlertDialog with up to three buttons and reports button presses, showing
 * and dismissal to its presenter. show builds the dialog and wires each button through a
 * DialogButtonWrapper. A click dismisses the dialog and passes the button text to the presenter as
 * its name. The dismiss listener then clears the stored dialog and notifies the presenter.
 * setPresenter must be called before show or any callback, or they throw
 * UninitializedPropertyAccessException.
 */
package com.draratix.android.sdk.jsAlertDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.draratix.android.sdk.utility.DialogButtonWrapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DefaultJsAlertDialogView implements JsAlertDialogView {
    /**
     * Holds the dialog only while it is shown. onDismissed sets it back to null.
     */
    public AlertDialog dialog;
    public JsAlertDialogPresenter presenter;

    /**
     * Dismisses first and then notifies the presenter, so the dismissed event can arrive alongside
     * the button press. The button text is the name, so buttons with equal texts report the same
     * name.
     */
    public static final void onButtonClicked(DefaultJsAlertDialogView this$0, String buttonName, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(buttonName, "$buttonName");
        dialogInterface.dismiss();
        JsAlertDialogPresenter jsAlertDialogPresenter = this$0.presenter;
        if (jsAlertDialogPresenter != null) {
            jsAlertDialogPresenter.onButtonPressed(buttonName);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public static final void onDismissed(DefaultJsAlertDialogView this$0, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing the field makes a later dismiss() a no-op.
        this$0.dialog = null;
        JsAlertDialogPresenter jsAlertDialogPresenter = this$0.presenter;
        if (jsAlertDialogPresenter != null) {
            jsAlertDialogPresenter.onDismissed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public final void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void show(AppCompatActivity context, String title, String message, List buttonTexts) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(buttonTexts, "buttonTexts");
        ArrayList dialogButtons = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        int i = 0;
        // Not cancelable, so back presses and outside taps do not close it. With an empty
        // buttonTexts list, only dismiss() can close it.
        AlertDialog create = builder.setCancelable(false).create();
        this.dialog = create;
        for (Object buttonText : buttonTexts) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) buttonText;
            // Only the first three texts get a button: -1, -2 and -3 are the positive, negative and neutral buttons
            if (i < 3) {
                DialogInterface.OnClickListener listener = (dialogInterface, which) -> onButtonClicked(this, str, dialogInterface, which);
                DialogButtonWrapper dialogButtonWrapper = new DialogButtonWrapper(listener);
                dialogButtons.add(dialogButtonWrapper);
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNull(alertDialog);
                // Index 0 maps to -1, 1 to -2 and 2 to -3. A fourth text and any after it are
                // skipped.
                alertDialog.setButton(-i - 1, str, dialogButtonWrapper);
            }
            i = next;
        }
        create = this.dialog;
        Intrinsics.checkNotNull(create);
        create.setOnDismissListener(dialogInterface -> onDismissed(this, dialogInterface));
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.show();
        // Wrappers are attached only after show(), when the AlertDialog has created its button
        // views.
        Iterator it2 = dialogButtons.iterator();
        while (it2.hasNext()) {
            ((DialogButtonWrapper)it2.next()).attach(this.dialog);
        }
        JsAlertDialogPresenter jsAlertDialogPresenter = this.presenter;
        if (jsAlertDialogPresenter != null) {
            // onShown fires after the dialog is on screen and its buttons are attached.
            jsAlertDialogPresenter.onShown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public final void setPresenter(Object obj) {
        // A non-presenter argument throws ClassCastException, and null throws
        // NullPointerException.
        JsAlertDialogPresenter jsAlertDialogPresenter = (JsAlertDialogPresenter)obj;
        Intrinsics.checkNotNullParameter(jsAlertDialogPresenter, "<set-?>");
        this.presenter = jsAlertDialogPresenter;
    }
}
