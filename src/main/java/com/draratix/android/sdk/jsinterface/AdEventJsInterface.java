package com.draratix.android.sdk.jsinterface;

import android.webkit.JavascriptInterface;

import com.draratix.android.sdk.webview.JsMessageDispatcher;
import com.draratix.android.sdk.webview.JsMessageHandler;

public final class AdEventJsInterface {
    public final JsMessageDispatcher dispatcher;

    /**
     * The handler is stored as the dispatcher, and every bridge call goes through it.
     */
    public AdEventJsInterface(JsMessageHandler onJSMessageHandler) {
        this.dispatcher = onJSMessageHandler;
    }

    @JavascriptInterface
    public void abort(String context) {
        this.dispatcher.b("abort", context);
    }

    @JavascriptInterface
    public void adDidComplete() {
        // Calls that take no argument pass null as the payload.
        this.dispatcher.b("adDidComplete", null);
    }

    @JavascriptInterface
    public void audioEvent(String event) {
        this.dispatcher.b("audioEvent", event);
    }

    @JavascriptInterface
    public void closeAd() {
        this.dispatcher.b("closeAd", null);
    }

    @JavascriptInterface
    public void endOMSession() {
        this.dispatcher.b("endOMSession", null);
    }

    @JavascriptInterface
    public void pageReady() {
        this.dispatcher.b("pageReady", null);
    }

    @JavascriptInterface
    public void payoutComplete() {
        this.dispatcher.b("payoutComplete", null);
    }

    @JavascriptInterface
    public void presentDialog(String presentDialogJsonString) {
        this.dispatcher.b("presentDialog", presentDialogJsonString);
    }

    @JavascriptInterface
    public void setClosable(boolean closable) {
        // The boolean is sent as the string "true" or "false".
        this.dispatcher.b("setClosable", String.valueOf(closable));
    }

    @JavascriptInterface
    public void setRecoveryPostParameters(String params) {
        this.dispatcher.b("setRecoveryPostParameters", params);
    }

    @JavascriptInterface
    public void setTrampoline(String trampoline) {
        this.dispatcher.b("setTrampoline", trampoline);
    }

    @JavascriptInterface
    public void startOMSession(String sessionData) {
        this.dispatcher.b("startOMSession", sessionData);
    }

    @JavascriptInterface
    public void startWebtraffic(String webTrafficJsonString) {
        this.dispatcher.b("startWebtraffic", webTrafficJsonString);
    }
}
