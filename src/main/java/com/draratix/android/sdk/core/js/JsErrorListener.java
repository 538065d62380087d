/*
 * Receives error messages as text; JsEngine adds and removes these listeners.
 */
package com.draratix.android.sdk.core.js;

public interface JsErrorListener {
    void onError(String message);
}
