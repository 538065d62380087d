/*
 * Connects an alert dialog view to the web view and ad dialog. It registers itself as the view's
 * presenter, runs the script mapped to a pressed button, and forwards shown and dismissed events
 * to the ad dialog presenter.
 */
package com.draratix.android.sdk.jsAlertDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class DefaultJsAlertDialogPresenter implements JsAlertDialogPresenter {
    /**
     * Maps a button name to the script run when that button is pressed. It starts empty.
     */
    public final LinkedHashMap buttonScripts;
    public final AdDialogPresenter adDialogPresenter;
    public final JsAlertDialogView view;
    public final WebViewPresenter webViewPresenter;

    public DefaultJsAlertDialogPresenter(DefaultJsAlertDialogView jsAlertDialogView, WebViewPresenter webViewPresenter, AdDialogPresenter adDialogPresenter) {
        Intrinsics.checkNotNullParameter(jsAlertDialogView, "jsAlertDialogView");
        Intrinsics.checkNotNullParameter(webViewPresenter, "webViewPresenter");
        Intrinsics.checkNotNullParameter(adDialogPresenter, "adDialogPresenter");
        this.view = jsAlertDialogView;
        this.webViewPresenter = webViewPresenter;
        this.adDialogPresenter = adDialogPresenter;
        this.buttonScripts = new LinkedHashMap();
        // Registering here means the view's button, shown and dismissed callbacks reach this
        // presenter.
        jsAlertDialogView.setPresenter(this);
    }

    @Override
    public final void onButtonPressed(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String script = (String) this.buttonScripts.get(name);
        // A missing or empty script makes the button press do nothing beyond the dialog closing.
        if (script != null && script.length() > 0) {
            this.webViewPresenter.runScript(script);
        }
    }

    @Override
    public final void onDismissed() {
        this.adDialogPresenter.onDialogDismissed();
    }

    @Override
    public final void onShown() {
        this.adDialogPresenter.onDialogShown();
    }
}
