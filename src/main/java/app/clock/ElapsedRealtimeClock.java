/*
 * Reads milliseconds since boot, including deep sleep, so wall-clock changes do not affect it.
 */
package app.clock;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
