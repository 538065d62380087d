/*
 * Robolectric tests of QuackJsEngine as a bridge between script and Java objects. The interfaces
 * are registered under global names, and script calls on them are forwarded to a JsMessageHandler.
 * The handler records each call as a "name=payload" string in messages. The second test checks
 * that evaluateForResponse returns script values, and that eval errors, shared code that fails to
 * load and calls on a removed global each reach the engine's error listeners.
 */
package com.draratix.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draratix.android.sdk.core.js.QuackJsEngine;
import com.draratix.android.sdk.jsinterface.AdControlJsInterface;
import com.draratix.android.sdk.jsinterface.AdEventJsInterface;
import com.draratix.android.sdk.webview.JsMessageHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private final List<String> messages = new ArrayList<>();
    /**
     * Records each bridged call as "name=payload", in the order the script made the calls.
     */
    private final JsMessageHandler handler = (name, payload) -> messages.add(name + "=" + payload);

    @Test
    public void scriptCallsReachTheAdInterfaces() throws Exception {
        QuackJsEngine engine = new QuackJsEngine();
        engine.addJavascriptInterface("AdEvents", new AdEventJsInterface(handler));
        engine.addJavascriptInterface("AdControl", new AdControlJsInterface(handler));

        // pageReady takes no argument, so its payload is recorded as "null".
        engine.evaluate("AdEvents.pageReady(); AdEvents.setClosable(true); AdControl.open('https://adv.example');");
        engine.evaluate("AdControl.setOrientationProperties(false, 'portrait');");

        assertEquals(Arrays.asList("pageReady=null", "setClosable=true", "open=https://adv.example"), messages.subList(0, 3));
        String orientation = messages.get(3);
        assertTrue(orientation.startsWith("setOrientationProperties="));
        // The orientation call arrives as a JSON payload, and its boolean argument is stored as
        // the string "false".
        JSONObject json = new JSONObject(orientation.substring("setOrientationProperties=".length()));
        assertEquals("false", json.getString("allowOrientationChange"));
        assertEquals("portrait", json.getString("forceOrientationChange"));
    }

    @Test
    public void scriptErrorsGoToTheErrorListeners() {
        QuackJsEngine engine = new QuackJsEngine();
        List<String> errors = new ArrayList<>();
        engine.addListener(errors::add);

        // The result is read through Number, so the check holds whether the engine returns an
        // integer or a floating-point type.
        assertEquals(3, ((Number) engine.evaluateForResponse("1 + 2")).intValue());
        engine.evaluate("noSuchObject.call();");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("HyprEvalError"));
        // Code that fails to parse makes loadSharedCode return false and also reports one error.
        assertFalse(engine.loadSharedCode("function ("));
        assertEquals(2, errors.size());
        // A removed global is no longer reachable.
        engine.setGlobal("AdEvents", new AdEventJsInterface(handler));
        engine.removeGlobal("AdEvents");
        // Once removed, the name no longer resolves: the handler sees nothing and the call counts
        // as the third error.
        engine.evaluate("AdEvents.closeAd();");
        assertTrue(messages.isEmpty());
        assertEquals(3, errors.size());
    }
}
