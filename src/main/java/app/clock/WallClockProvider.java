/*
 * Dagger factory that supplies the Clock built by ClockModule.wallClock. get and provide create a
 * new clock per call and reject a null result with checkNotNull. create hands out a single factory
 * instance that the holder class initializes on first use.
 */
package app.clock;

public final class WallClockProvider implements dagger.internal.Factory<Clock> {
  @Override 
  public Clock get() {
    return provide();
  }

  public static Clock provide() {
    return dagger.internal.Preconditions.checkNotNull(ClockModule.wallClock(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WallClockProvider create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final WallClockProvider INSTANCE = new WallClockProvider();
  }
}
