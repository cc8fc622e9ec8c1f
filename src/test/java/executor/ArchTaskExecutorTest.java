/*
 * Checks that ArchTaskExecutor runs a task on a thread other than the main one, and that work
 * posted to its main-thread executor runs only once the main looper is idled. A latch carries the
 * result out of the background task.
 */
package executor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArchTaskExecutorTest {
    @Test
    public void runsWorkInBackgroundAndPostsBackToMainThread() throws Exception {
        ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
        // Under Robolectric the test thread is the main looper's thread.
        assertTrue(executor.isMainThread());

        AtomicBoolean backgroundOnMain = new AtomicBoolean(true);
        AtomicBoolean postedOnMain = new AtomicBoolean(false);
        CountDownLatch posted = new CountDownLatch(1);
        executor.runInBackground(() -> {
            backgroundOnMain.set(executor.isMainThread());
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> postedOnMain.set(executor.isMainThread()));
            posted.countDown();
        });
        // Waits up to five seconds for the background task to finish.
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        assertFalse(backgroundOnMain.get());

        // The posted runnable runs only when the main looper is idled here, so the check on it
        // must come after this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(postedOnMain.get());
    }
}
