package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * Stand-in for Firebase's shared executors: the background, the lite and the blocking one, each a
 * scheduled executor given by get().
 */
public final class ExecutorsRegistrar {
    /**
     * All three pools start when the class loads; Firebase creates its executors lazily, on first
     * use.
     */
    private static final ScheduledExecutorService BACKGROUND = Executors.newScheduledThreadPool(4);
    private static final ScheduledExecutorService LITE = Executors.newScheduledThreadPool(1);
    private static final ScheduledExecutorService BLOCKING = Executors.newScheduledThreadPool(0);

    public static final Supplier<ScheduledExecutorService> BG_EXECUTOR = () -> BACKGROUND;
    public static final Supplier<ScheduledExecutorService> LITE_EXECUTOR = () -> LITE;
    public static final Supplier<ScheduledExecutorService> BLOCKING_EXECUTOR = () -> BLOCKING;
}
