/*
 * Builds the two Clock implementations, returning a new object on every call.
 */
package app.clock;

public abstract class ClockModule {
  static Clock elapsedRealtimeClock() {
    return new ElapsedRealtimeClock();
  }

  static Clock wallClock() {
    return new WallClock();
  }
}
