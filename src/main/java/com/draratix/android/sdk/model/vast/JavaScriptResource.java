/*
 * Describes one verification script: where it loads from, which API framework it targets, and
 * whether it is browser-optional.
 */
package com.draratix.android.sdk.model.vast;

public final class JavaScriptResource {
    public final String url;
    public final String apiFramework;
    public final boolean browserOptional;

    public JavaScriptResource() {
        this(0);
    }

    /**
     * The int argument is ignored; the result has empty strings and false.
     */
    public JavaScriptResource(int i) {
        this("", "", false);
    }

    public JavaScriptResource(String url, String apiFramework, boolean browserOptional) {
        this.url = url;
        this.apiFramework = apiFramework;
        this.browserOptional = browserOptional;
    }
}
