/*
 * Told by the dialog view when the dialog shows, a button is pressed or it is dismissed.
 */
package com.draratix.android.sdk.jsAlertDialog;

public interface JsAlertDialogPresenter {
    void onButtonPressed(String name);

    void onDismissed();

    void onShown();
}
