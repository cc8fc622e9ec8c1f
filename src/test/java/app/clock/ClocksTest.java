/*
 * Checks three things: the wall-clock provider is one shared instance that hands out a new Clock
 * on each get, that clock reads System.currentTimeMillis, and the elapsed clock follows
 * SystemClock.elapsedRealtime.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ClocksTest {
    @Test
    public void providersGiveClocksThatTellTheirTime() {
        assertSame(WallClockProvider.create(), WallClockProvider.create());
        Clock wall = WallClockProvider.create().get();
        assertNotSame(wall, WallClockProvider.create().get());
        long before = System.currentTimeMillis();
        long now = wall.now();
        assertTrue(before <= now && now <= System.currentTimeMillis());

        Clock elapsed = ElapsedRealtimeClockProvider.create().get();
        long start = elapsed.now();
        assertEquals(SystemClock.elapsedRealtime(), start);
        // Robolectric's clock moves only when advanced, so after 5 seconds the clock must read
        // start plus exactly 5000 milliseconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(start + 5000, elapsed.now());
    }
}
