package com;

import java.util.concurrent.Executor;

public final class CoroutineUtils {
    /** A scope whose tasks run on dispatcher. */
    public static Executor createScope(Executor dispatcher) {
        return dispatcher;
    }
}
