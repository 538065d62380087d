/*
 * Runs JavaScript in one QuackContext created at construction and reports script failures to
 * registered error listeners instead of throwing them to the caller. evaluate, evaluateForResponse
 * and defineConstant wrap the caller's code in a JavaScript try/catch that turns a thrown error
 * into a string starting with "HyprEvalError". A result containing that marker is rethrown in
 * Java, so the shared catch block logs it and passes its message to every listener. If the context
 * could not be created, script and global operations do nothing or return null, except
 * loadSharedCode, which logs and returns false.
 */
package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.analytics.AnalyticsTracker;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.JavaScriptObject;
import com.koushikdutta.quack.QuackContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class QuackJsEngine implements JsEngine {
    public QuackJsEngine() {
        QuackContext quackContext;
        try {
            // An Error from create() is logged and leaves context null. Every later method checks
            // for null instead of failing.
            quackContext = QuackContext.create();
        } catch (Error e) {
            DraraTixLog.e("Error creating context: " + e);
            quackContext = null;
        }
        this.context = quackContext;
        this.listeners = new ArrayList();
    }

    public final QuackContext context;
    /**
     * Error listeners are notified in insertion order by each failing script call.
     */
    public final ArrayList listeners;

    public final void setAnalyticsTracker(AnalyticsTracker analyticsTracker) {
        return;
    }

    @Override
    public final void addListener(JsErrorListener jsErrorListener) {
        Intrinsics.checkNotNullParameter(jsErrorListener, "listener");
        // ArrayList keeps duplicates, so a listener added twice is notified twice per error and
        // needs two removeListener calls.
        listeners.add(jsErrorListener);
    }

    @Override
    public final void close() {
        
        QuackContext quackContext = this.context;
        // When creation failed there is nothing to release.
        if (quackContext != null) {
            quackContext.close();
        }
    }

    @Override
    public final boolean loadSharedCode(String str) {
        Intrinsics.checkNotNullParameter(str, "script");
        QuackContext quackContext = this.context;
        if (quackContext == null) {
            DraraTixLog.e("There was an error creating the JS Interpreter");
            return false;
        }
        try {
            // The script runs without the HyprEvalError wrapper, so only an exception thrown by
            // evaluate itself counts as a failure.
            quackContext.evaluate(str);
            return true;
        } catch (Exception e) {
            DraraTixLog.e("Error loading shared code", (Throwable) e);
            // Every listener gets the same text: the localized message, or the stack trace's
            // string form when that message is null.
            ArrayList arrayList = this.listeners;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                JsErrorListener jsErrorListener = (JsErrorListener) it.next();
                String localizedMessage = e.getLocalizedMessage();
                
                if (localizedMessage == null) {
                    localizedMessage = e.getStackTrace().toString();
                }
                jsErrorListener.onError(localizedMessage);
            }
            return false;
        }
    }

    @Override
    public final void evaluate(String str) {
        Intrinsics.checkNotNullParameter(str, "script");
        try {
            Intrinsics.checkNotNullParameter("evaluate " + str, "message");
            // JS errors are caught in the script and come back as a "HyprEvalError" result
            String trimIndent = StringsKt.trimIndent("\n          var response = undefined;\n          try {\n            " + str + "\n          } catch (error) {\n            response = \"HyprEvalError \" + error;\n          }\n          response;\n        ");
            QuackContext quackContext = this.context;
            // With no context the result is null, and the method returns without logging or
            // notifying anyone.
            Object evaluate = quackContext == null ? null : quackContext.evaluate(trimIndent);
            String string = evaluate == null ? null : evaluate.toString();
            if (string == null) {
                return;
            }
            // A script that throws error e yields the string "HyprEvalError " + e. The
            // case-sensitive marker check rethrows it so the catch below logs it and notifies
            // listeners.
            if (StringsKt.contains(string, "HyprEvalError", false)) {
                throw new Exception(evaluate.toString());
            }
        } catch (Exception e) {
            DraraTixLog.e("Evaluate " + str + " failed with exception " + e, (Throwable) e);
            ArrayList arrayList = this.listeners;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                JsErrorListener jsErrorListener = (JsErrorListener) it.next();
                String localizedMessage = e.getLocalizedMessage();
                
                if (localizedMessage == null) {
                    localizedMessage = e.getStackTrace().toString();
                }
                jsErrorListener.onError(localizedMessage);
            }
        }
    }

    @Override
    public final Object evaluateForResponse(String str) {
        Intrinsics.checkNotNullParameter(str, "script");
        Object obj = null;
        try {
            Intrinsics.checkNotNullParameter("evaluateScriptForResponse " + str, "message");
            // The script is placed after "response = ", so it must be an expression, and its value
            // becomes the result.
            String trimIndent = StringsKt.trimIndent("\n          var response = undefined;\n          try {\n            response = " + str + "\n          } catch (error) {\n            response = \"HyprEvalError \" + error;\n          }\n          response;\n        ");
            QuackContext quackContext = this.context;
            Object evaluate = quackContext == null ? null : quackContext.evaluate(trimIndent);
            String string = evaluate == null ? null : evaluate.toString();
            if (string == null) {
                // A null result is returned unchanged.
                return evaluate;
            }
            // The marker check runs on the text of every result, so a returned string containing
            // HyprEvalError is also reported as an error and yields null.
            if (StringsKt.contains(string, "HyprEvalError", false)) {
                throw new Exception(evaluate.toString());
            }
            obj = evaluate;
        } catch (Exception e) {
            DraraTixLog.e("evaluateScriptForResponse " + str + " failed with exception " + e, (Throwable) e);
            ArrayList arrayList = this.listeners;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                JsErrorListener jsErrorListener = (JsErrorListener) it.next();
                String localizedMessage = e.getLocalizedMessage();
                
                if (localizedMessage == null) {
                    localizedMessage = e.getStackTrace().toString();
                }
                jsErrorListener.onError(localizedMessage);
            }
        }
        // Null both after an error and when the context is missing.
        return obj;
    }

    @Override
    public final void init() {
        
    }

    @Override
    public final void removeGlobal(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        QuackContext quackContext = this.context;
        JavaScriptObject globalObject = quackContext == null ? null : quackContext.getGlobalObject();
        // Without a context there is no global object, so the call is ignored.
        if (globalObject == null) {
            return;
        }
        globalObject.set(str, null);
    }

    @Override
    public final void removeListener(JsErrorListener jsErrorListener) {
        Intrinsics.checkNotNullParameter(jsErrorListener, "listener");
        listeners.remove(jsErrorListener);
    }

    @Override
    public final void setGlobal(String str, Object obj) {
        // obj must be non-null, so a global cannot be cleared through this method. removeGlobal
        // does that.
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(str, "name");
        QuackContext quackContext = this.context;
        JavaScriptObject globalObject = quackContext == null ? null : quackContext.getGlobalObject();
        if (globalObject == null) {
            return;
        }
        globalObject.set(str, obj);
    }

    @Override
    public final void defineConstant(String constant, String constructor) {
        Intrinsics.checkNotNullParameter(constant, "constant");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        try {
            Intrinsics.checkNotNullParameter("insertGlobal " + constant, "message");
            QuackContext quackContext = this.context;
            // The constructor expression runs inside try/catch and the const is declared after it
            // regardless. When the expression throws, the constant is still defined as undefined
            // and the error is reported. The script's value is errorResponse, which stays
            // undefined on success.
            Object evaluate = quackContext == null ? null : quackContext.evaluate(StringsKt.trimIndent("\n          var constructorResponse = undefined;\n          var errorResponse = undefined;\n          try {\n            constructorResponse = " + constructor + ";\n          } catch (error) {\n            errorResponse = \"HyprEvalError \" + error;\n          }\n          const " + constant + " = constructorResponse;\n          errorResponse;\n        "));
            String string = evaluate == null ? null : evaluate.toString();
            if (string == null) {
                return;
            }
            if (StringsKt.contains(string, "HyprEvalError", false)) {
                throw new Exception(evaluate.toString());
            }
        } catch (Exception e) {
            DraraTixLog.e("insertGlobal " + constant + " failed with exception " + e, (Throwable) e);
            ArrayList arrayList = this.listeners;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                JsErrorListener jsErrorListener = (JsErrorListener) it.next();
                String localizedMessage = e.getLocalizedMessage();
                
                if (localizedMessage == null) {
                    localizedMessage = e.getStackTrace().toString();
                }
                jsErrorListener.onError(localizedMessage);
            }
        }
    }
}
