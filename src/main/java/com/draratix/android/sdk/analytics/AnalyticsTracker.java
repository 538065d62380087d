package com.draratix.android.sdk.analytics;

/**
 * Receives the SDK's analytics events.
 */
public interface AnalyticsTracker {
}
