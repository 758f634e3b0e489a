/*
 * Tasks run on the caller's thread, so execute returns only after the task ends and any exception
 * reaches the caller.
 */
package executors;

import java.util.concurrent.Executor;

/**
 * The one executor shared by components that need no thread of their own: it runs each task on
 * the calling thread.
 */
public enum SharedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
