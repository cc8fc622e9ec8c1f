/*
 * Declares three abstract operations for subclasses to implement: background execution, a
 * main-thread check and main-thread posting.
 */
package executor;

public abstract class TaskExecutor {
    public abstract void runInBackground(Runnable runnable);
    public abstract boolean isMainThread();
    public abstract void postToMainThread(Runnable runnable);
}
