/*
 * Throws NullPointerException or IllegalStateException with a message that names the offending
 * parameter, expression or field.
 */
package com;

/**
 * Null checks that name what was null.
 */
public final class NullChecks {

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * This method always throws and never returns normally.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("Field " + name + " has not been initialized");
    }
}
