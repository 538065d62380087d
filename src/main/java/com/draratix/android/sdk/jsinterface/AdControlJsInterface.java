/*
 * Relays ad-control calls from a WebView's JavaScript to native code: each annotated method
 * forwards one fixed action name plus a string payload to the dispatcher given at construction.
 * Calls with no data pass null, boolean flags travel as the text "true" or "false", and the two
 * orientation settings are packed into one JSON string.
 */
package com.draratix.android.sdk.jsinterface;

import android.webkit.JavascriptInterface;

import com.draratix.android.sdk.webview.JsMessageDispatcher;
import com.draratix.android.sdk.webview.JsMessageHandler;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class AdControlJsInterface {
    /**
     * Receives every forwarded call; the constructor stores a JsMessageHandler here, so that type
     * must be a kind of JsMessageDispatcher.
     */
    public final JsMessageDispatcher dispatcher;

    public AdControlJsInterface(JsMessageHandler onJSMessageHandler) {
        this.dispatcher = onJSMessageHandler;
    }

    @JavascriptInterface
    public final void close() {
        this.dispatcher.dispatch("close", null);
    }

    @JavascriptInterface
    public final void createCalendarEvent(String params) {
        this.dispatcher.dispatch("createCalendarEvent", params);
    }

    @JavascriptInterface
    public final void open(String url) {
        this.dispatcher.dispatch("open", url);
    }

    @JavascriptInterface
    public final void playVideo(String url) {
        this.dispatcher.dispatch("playVideo", url);
    }

    @JavascriptInterface
    public final void setOrientationProperties(boolean allowOrientationChange, String forceOrientation) {
        // For (true, "portrait") the payload is a JSON object with "allowOrientationChange" set to
        // the text "true" and "forceOrientationChange" set to "portrait"; the flag is stringified,
        // not a JSON boolean.
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<String, String>("allowOrientationChange", String.valueOf(allowOrientationChange));
        pairs[1] = new Pair<String, String>("forceOrientationChange", forceOrientation);
        Map<String, String> map = MapsKt.mapOf(pairs);
        this.dispatcher.dispatch("setOrientationProperties", new JSONObject(map).toString());
    }

    @JavascriptInterface
    public final void storePicture(String uri) {
        this.dispatcher.dispatch("storePicture", uri);
    }

    @JavascriptInterface
    public final void useCustomClose(boolean noButton) {
        this.dispatcher.dispatch("useCustomClose", String.valueOf(noButton));
    }
}
