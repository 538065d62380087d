/*
 * Writes error lines to the Android log under one fixed tag, with or without a throwable's stack
 * trace.
 */
package com.draratix.android.sdk.utility;

import android.util.Log;

public final class DraraTixLog {
    private static final String TAG = "DraraTix";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
