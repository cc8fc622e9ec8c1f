package galviro;

import java.util.concurrent.Executor;

import registry.LiteRegistry;

import timing.TimeSource;

import tte.tldil_2;

/**
 * Provides Lite objects by reading all four providers on every get() call. Nothing is cached, so
 * each call builds a separate instance.
 */
public final class LiteFactory implements llltrkei.teeil_2<Lite> {
    private final tldil_2<Executor> executorProvider;
    private final tldil_2<LiteRegistry> registryProvider;
    private final tldil_2<Config2> configProvider;
    private final tldil_2<TimeSource> clockProvider;

    public LiteFactory(tldil_2<Executor> executorProvider, tldil_2<LiteRegistry> registryProvider, tldil_2<Config2> configProvider, tldil_2<TimeSource> clockProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Builds a Lite directly from ready values, with no providers involved.
     */
    public static Lite newLite(Executor executor, LiteRegistry registry, Config2 config, TimeSource clock) {
        return new Lite(executor, registry, config, clock);
    }

    public static LiteFactory create(tldil_2<Executor> executorProvider, tldil_2<LiteRegistry> registryProvider, tldil_2<Config2> configProvider, tldil_2<TimeSource> clockProvider) {
        return new LiteFactory(executorProvider, registryProvider, configProvider, clockProvider);
    }

    @Override
    public Lite get() {
        // The arguments follow the constructor order: executor, registry, config, clock.
        return newLite((Executor)this.executorProvider.get(), (LiteRegistry)this.registryProvider.get(), (Config2)this.configProvider.get(), (TimeSource)this.clockProvider.get());
    }
}
