/*
 * Gives the app one shared fixed-size pool of daemon threads for running Runnables in the
 * background.
 */
package com.zalrador.phonelive.magiccore.util.threadPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One pool of background threads for short tasks.
 */
public class ThreadPoolManager {

    /**
     * The pool has max(2, number of cores) threads, so 2 on a single-core device and 8 on an
     * eight-core one; tasks beyond that wait in the pool's unbounded queue.
     */
    private final ExecutorService EXECUTOR =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            // the pool does not keep the process alive
                            Thread thread = new Thread(runnable, "magic-pool");
                            thread.setDaemon(true);
                            return thread;
                        }
                    });

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance, and the JVM makes that
     * initialisation happen once, so the pool is created then.
     */
    private static class Holder {
        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }

    public void addExecuteTask(Runnable task) {
        // A null task is ignored rather than passed to the executor, which would throw.
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }
}
