/*
 * Dagger factory that supplies the Clock built by ClockModule.elapsedRealtimeClock. Both get and
 * provide create a new clock on every call, and checkNotNull throws if the module ever returns
 * null. create always returns one shared factory, which the holder class builds the first time it
 * is used.
 */
package app.clock;

public final class ElapsedRealtimeClockProvider implements dagger.internal.Factory<Clock> {
  @Override 
  public Clock get() {
    return provide();
  }

  public static Clock provide() {
    return dagger.internal.Preconditions.checkNotNull(ClockModule.elapsedRealtimeClock(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ElapsedRealtimeClockProvider create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final ElapsedRealtimeClockProvider INSTANCE = new ElapsedRealtimeClockProvider();
  }
}
