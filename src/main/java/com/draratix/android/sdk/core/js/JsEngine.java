package com.draratix.android.sdk.core.js;

/**
 * One JavaScript interpreter shared by the SDK's native bridges.
 */
public interface JsEngine {
    void addListener(JsErrorListener listener);

    void removeListener(JsErrorListener listener);

    void close();

    boolean loadSharedCode(String script);

    void evaluate(String script);

    Object evaluateForResponse(String script);

    void init();

    void setGlobal(String name, Object obj);

    void removeGlobal(String name);

    void defineConstant(String constant, String constructor);

    /**
     * Makes obj reachable from scripts under name, so its public methods can be called there.
     */
    default void addJavascriptInterface(String name, Object obj) {
        setGlobal(name, obj);
    }
}
