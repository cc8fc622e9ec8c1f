/*
 * Bundles an executor, registry, config and clock into one immutable holder with no checks, so
 * nulls pass through.
 */
package galviro;

import java.util.concurrent.Executor;

import app.clock.Clock;
import registry.LiteRegistry;

/**
 * Holds the four parts {@link LiteFactory} builds it from, as given.
 */
public final class Lite {
    /**
     * Package-private, so only classes in galviro read these fields.
     */
    final Executor executor;
    final LiteRegistry registry;
    final LiteConfig config;
    final Clock clock;

    public Lite(Executor executor, LiteRegistry registry, LiteConfig config, Clock clock) {
        this.executor = executor;
        this.registry = registry;
        this.config = config;
        this.clock = clock;
    }
}
