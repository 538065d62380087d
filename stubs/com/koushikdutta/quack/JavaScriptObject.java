// Stand-in for QuackJs (com.koushikdutta.quack, not served): only the members this project calls,
// running JavaScript through Rhino.
package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

public final class JavaScriptObject {
    private final QuackContext quackContext;

    JavaScriptObject(QuackContext quackContext) {
        this.quackContext = quackContext;
    }

    /**
     * Sets a property; a Java object becomes callable from scripts through its public methods.
     */
    public void set(String key, Object value) {
        Context.enter();
        try {
            ScriptableObject scope = this.quackContext.scope;
            ScriptableObject.putProperty(scope, key, value == null ? null : Context.javaToJS(value, scope));
        } finally {
            Context.exit();
        }
    }
}
