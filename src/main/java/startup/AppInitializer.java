/*
 * Runs start-up tasks at once, with no queue, ordering or deduplication.
 */
package startup;

/**
 * Start-up tasks of the app: each registered task runs once, when it is registered, on the
 * calling thread (the application registers them from onCreate).
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void register(Runnable task) {
        // An exception from a task reaches the caller, and a task registered twice runs twice.
        task.run();
    }
}
