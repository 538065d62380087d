package com.draratix.android.sdk.jsAlertDialog;

/**
 * Told when a dialog the ad opened is shown and when it goes away.
 */
public interface AdDialogPresenter {
    void onDialogShown();

    void onDialogDismissed();
}
