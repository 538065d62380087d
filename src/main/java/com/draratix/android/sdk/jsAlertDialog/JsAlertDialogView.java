/*
 * Shows an ad's alert dialog and reports to its presenter; DefaultJsAlertDialogView needs
 * setPresenter called before show.
 */
package com.draratix.android.sdk.jsAlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public interface JsAlertDialogView {
    void dismiss();

    void show(AppCompatActivity context, String title, String message, List buttonTexts);

    void setPresenter(Object presenter);
}
