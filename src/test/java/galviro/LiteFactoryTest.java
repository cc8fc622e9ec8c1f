/*
 * Checks that LiteFactory.get builds a new Lite on each call. The executor, registry and config
 * passed in come back as the same objects, while the clock differs between calls.
 */
package galviro;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.clock.WallClockProvider;
import java.util.concurrent.Executor;
import org.junit.Test;
import registry.LiteRegistry;

public class LiteFactoryTest {
    @Test
    public void getBuildsANewLiteFromTheFourProvidersEachCall() {
        // Runs tasks on the calling thread.
        Executor executor = Runnable::run;
        LiteRegistry registry = new LiteRegistry() { };
        LiteConfig config = new LiteConfig() { };
        LiteFactory factory = LiteFactory.create(() -> executor, () -> registry, () -> config,
                WallClockProvider.create());

        Lite first = factory.get();
        Lite second = factory.get();

        assertNotSame(first, second);
        assertSame(executor, first.executor);
        assertSame(registry, first.registry);
        assertSame(config, first.config);
        // WallClockProvider gives each Lite its own clock.
        assertNotSame(first.clock, second.clock);
    }
}
