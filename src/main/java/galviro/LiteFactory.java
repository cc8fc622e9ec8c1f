/*
 * Dagger-style factory that builds Lite objects from four stored providers: an executor, a
 * LiteRegistry, a LiteConfig and a Clock. The providers are only queried when get runs, so
 * dependencies are resolved per request rather than at construction. newLite lets callers that
 * already hold the four values build a Lite directly. create is a static alternative to calling
 * the constructor.
 */
package galviro;

import java.util.concurrent.Executor;

import registry.LiteRegistry;

import app.clock.Clock;

import javax.inject.Provider;

public final class LiteFactory implements dagger.internal.Factory<Lite> {
    private final Provider<Executor> executorProvider;
    private final Provider<LiteRegistry> registryProvider;
    private final Provider<LiteConfig> configProvider;
    private final Provider<Clock> clockProvider;

    public LiteFactory(Provider<Executor> executorProvider, Provider<LiteRegistry> registryProvider, Provider<LiteConfig> configProvider, Provider<Clock> clockProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    public static Lite newLite(Executor executor, LiteRegistry registry, LiteConfig config, Clock clock) {
        return new Lite(executor, registry, config, clock);
    }

    public static LiteFactory create(Provider<Executor> executorProvider, Provider<LiteRegistry> registryProvider, Provider<LiteConfig> configProvider, Provider<Clock> clockProvider) {
        return new LiteFactory(executorProvider, registryProvider, configProvider, clockProvider);
    }

    @Override
    public Lite get() {
        // Each call asks every provider once, in the order executor, registry, config, clock, and
        // passes the results to the Lite constructor in that same order. Whether instances are
        // shared between calls depends on the providers.
        return newLite(this.executorProvider.get(), this.registryProvider.get(), this.configProvider.get(), this.clockProvider.get());
    }
}
