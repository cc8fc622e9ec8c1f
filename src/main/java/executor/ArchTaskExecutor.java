package executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
* Singleton {@link TaskExecutor} that forwards every call to a delegate,
* by default a {@link DefaultTaskExecutor}.
*/
public class ArchTaskExecutor extends TaskExecutor {

    /**
     * Volatile so the unsynchronized read in getInstance sees a fully constructed object.
     */
    private static volatile ArchTaskExecutor instance;

    @NonNull
    private final static Executor backgroundExecutor = new Executor() {

        @Override
        public void execute(Runnable command) {
            // Looks up the singleton on each execute call, so work follows the delegate current at
            // that moment.
            getInstance().runInBackground(command);
        }
    };

    @NonNull
    private final static Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    private TaskExecutor defaultTaskExecutor;

    @NonNull
    private TaskExecutor delegate;

    /**
     * Private constructor; the delegate starts as the default executor.
     */
    private ArchTaskExecutor() {
        defaultTaskExecutor = new DefaultTaskExecutor();
        delegate = defaultTaskExecutor;
    }

    /**
     * Returns an executor that hands each runnable to {@link #postToMainThread(Runnable)}
     * of the singleton.
     */
    @NonNull
    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    /**
     * Returns an instance of the task executor.
     *
     * @return The singleton ArchTaskExecutor.
     */
   @NonNull
    public static ArchTaskExecutor getInstance() {
        // Fast path without locking once the instance exists.
        if (instance != null) {
			return instance;
		}
		synchronized (ArchTaskExecutor.class) {
			// Checks again inside the lock so racing threads create only one instance.
			if (instance == null) {
				instance = new ArchTaskExecutor();
			}
		}
        return instance;
    }

    @Override
    public void runInBackground(@NonNull Runnable runnable) {
        delegate.runInBackground(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
