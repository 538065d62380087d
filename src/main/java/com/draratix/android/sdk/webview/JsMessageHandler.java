package com.draratix.android.sdk.webview;

/**
 * The handler a web view gives its JavaScript bridges.
 */
public interface JsMessageHandler extends JsMessageDispatcher {
}
