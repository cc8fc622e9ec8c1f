/*
 * Adapts the AndroidX executor to the app's TaskExecutor by forwarding each call to one held
 * instance.
 */
package executor;

import androidx.annotation.NonNull;

/**
 * The default {@link TaskExecutor}: background work runs on the pool of the architecture
 * components' DefaultTaskExecutor, main-thread work is posted to the main looper.
 */
public class DefaultTaskExecutor extends TaskExecutor {
    private final androidx.arch.core.executor.DefaultTaskExecutor executor =
            new androidx.arch.core.executor.DefaultTaskExecutor();

    @Override
    public void runInBackground(@NonNull Runnable runnable) {
        // Background work goes to the disk-IO pool, which every caller of this instance shares.
        executor.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return executor.isMainThread();
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        executor.postToMainThread(runnable);
    }
}
