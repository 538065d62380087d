// Stand-in for QuackJs (com.koushikdutta.quack, not served): only the members this project calls,
// running JavaScript through Rhino.
package com.koushikdutta.quack;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * A Java method seen from scripts, possibly overloaded.
 */
public final class JavaMethodObject {
    /**
     * The first overload that takes arguments of the given classes, or null.
     */
    public static Method a(JavaMethodObject methodObject, Method[] methods, ArrayList argTypes) {
        for (Method method : methods) {
            if (JavaObject.accepts(method.getParameterTypes(), argTypes)) {
                return method;
            }
        }
        return null;
    }
}
