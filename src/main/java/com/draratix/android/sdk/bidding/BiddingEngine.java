package com.draratix.android.sdk.bidding;

import com.draratix.android.sdk.core.js.JsEngine;

/**
 * Runs bidding through the shared JavaScript engine.
 */
public final class BiddingEngine {
    public final JsEngine jsEngine;

    public BiddingEngine(JsEngine jsEngine) {
        this.jsEngine = jsEngine;
    }
}
