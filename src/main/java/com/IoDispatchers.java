package com;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class IoDispatchers {
    /** Runs work off the main thread. */
    public static final Executor io = Executors.newCachedThreadPool();
}
