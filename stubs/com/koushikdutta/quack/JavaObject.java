// Stand-in for QuackJs (com.koushikdutta.quack, not served): only the members this project calls,
// running JavaScript through Rhino.
package com.koushikdutta.quack;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A Java object seen from scripts; the static members look up what a script call reaches.
 */
public final class JavaObject {
    /**
     * The first constructor that takes arguments of the given classes, or null.
     */
    public static Constructor a(Constructor[] constructors, ArrayList argTypes) {
        for (Constructor constructor : constructors) {
            if (accepts(constructor.getParameterTypes(), argTypes)) {
                return constructor;
            }
        }
        return null;
    }

    /**
     * The public field of clazz named name, or null when it has none.
     */
    public static Object b(JavaObject javaObject, Class clazz, String name) {
        try {
            return clazz.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * The first method named name, or null.
     */
    public static Method d(Method[] methods, String name) {
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Every method named name, in the given order.
     */
    public static List<Method> e(Method[] methods, String name) {
        ArrayList<Method> found = new ArrayList<>();
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                found.add(method);
            }
        }
        return found;
    }

    static boolean accepts(Class[] paramTypes, List argTypes) {
        if (paramTypes.length != argTypes.size()) {
            return false;
        }
        for (int i = 0; i < paramTypes.length; i++) {
            Class argType = (Class) argTypes.get(i);
            if (argType != null && !wrap(paramTypes[i]).isAssignableFrom(wrap(argType))) {
                return false;
            }
        }
        return true;
    }

    private static Class wrap(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
