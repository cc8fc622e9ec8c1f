/*
 * Reads wall-clock milliseconds since the Unix epoch, which can jump whenever the device time is
 * changed.
 */
package app.clock;

public class WallClock implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
