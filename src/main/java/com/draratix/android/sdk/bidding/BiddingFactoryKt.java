/*
 * Creates a BiddingEngine around the given JsEngine, throwing if that engine is null.
 */
package com.draratix.android.sdk.bidding;

import com.draratix.android.sdk.core.js.JsEngine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory function to create a [BiddingEngine].
 */
public final class BiddingFactoryKt {
    public static final BiddingEngine createBiddingEngine(JsEngine jsEngine) {
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        return new BiddingEngine(jsEngine);
    }
}
