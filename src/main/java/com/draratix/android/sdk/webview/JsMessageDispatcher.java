package com.draratix.android.sdk.webview;

/**
 * Receives each message a page sends through a JavaScript bridge: its name and its payload, which
 * is null for calls without an argument.
 */
public interface JsMessageDispatcher {
    void dispatch(String name, String payload);
}
