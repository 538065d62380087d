/*
 * Relays ad lifecycle events raised by page script in a WebView, such as readiness, completion,
 * payout, closing and measurement-session start and end, to native code. Every method forwards a
 * fixed event name and an optional string to the single dispatcher supplied at construction. The
 * string is neither parsed nor checked here, so any JSON inside it is left for the handler to
 * read.
 */
package com.draratix.android.sdk.jsinterface;

import android.webkit.JavascriptInterface;

import com.draratix.android.sdk.webview.JsMessageDispatcher;
import com.draratix.android.sdk.webview.JsMessageHandler;

public final class AdEventJsInterface {
    /**
     * Shared by all event methods; the constructor's JsMessageHandler is stored here, so it must
     * be a JsMessageDispatcher subtype.
     */
    public final JsMessageDispatcher dispatcher;

    public AdEventJsInterface(JsMessageHandler onJSMessageHandler) {
        this.dispatcher = onJSMessageHandler;
    }

    @JavascriptInterface
    public void abort(String context) {
        this.dispatcher.dispatch("abort", context);
    }

    @JavascriptInterface
    public void adDidComplete() {
        // Events without data send a null payload, so handlers must not assume a string.
        this.dispatcher.dispatch("adDidComplete", null);
    }

    @JavascriptInterface
    public void audioEvent(String event) {
        this.dispatcher.dispatch("audioEvent", event);
    }

    @JavascriptInterface
    public void closeAd() {
        this.dispatcher.dispatch("closeAd", null);
    }

    @JavascriptInterface
    public void endOMSession() {
        this.dispatcher.dispatch("endOMSession", null);
    }

    @JavascriptInterface
    public void pageReady() {
        this.dispatcher.dispatch("pageReady", null);
    }

    @JavascriptInterface
    public void payoutComplete() {
        this.dispatcher.dispatch("payoutComplete", null);
    }

    @JavascriptInterface
    public void presentDialog(String presentDialogJsonString) {
        this.dispatcher.dispatch("presentDialog", presentDialogJsonString);
    }

    @JavascriptInterface
    public void setClosable(boolean closable) {
        // The flag arrives as the text "true" or "false", matching how the control interface sends
        // booleans.
        this.dispatcher.dispatch("setClosable", String.valueOf(closable));
    }

    @JavascriptInterface
    public void setRecoveryPostParameters(String params) {
        this.dispatcher.dispatch("setRecoveryPostParameters", params);
    }

    @JavascriptInterface
    public void setTrampoline(String trampoline) {
        this.dispatcher.dispatch("setTrampoline", trampoline);
    }

    @JavascriptInterface
    public void startOMSession(String sessionData) {
        this.dispatcher.dispatch("startOMSession", sessionData);
    }

    @JavascriptInterface
    public void startWebtraffic(String webTrafficJsonString) {
        this.dispatcher.dispatch("startWebtraffic", webTrafficJsonString);
    }
}
