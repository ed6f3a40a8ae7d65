package com;

import java.util.concurrent.Executor;

public final class Launcher {

    /** When back was last pressed in the menu, in milliseconds; 0 before the first press. */
    public static long lastBackPressed;

    public static void launch(Executor scope, Runnable task) {
        scope.execute(task);
    }
}
