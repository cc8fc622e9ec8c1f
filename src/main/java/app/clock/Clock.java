/*
 * Abstraction for reading the current time as a single long value; each implementation chooses its
 * own time base.
 */
package app.clock;

/**
* 获得当前时刻
*/
public interface Clock {
    long now();
}
