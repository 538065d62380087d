package com.draratix.android.sdk.jsAlertDialog;

/**
 * The ad's web view, as seen by the dialog presenter.
 */
public interface WebViewPresenter {
    void runScript(String script);
}
