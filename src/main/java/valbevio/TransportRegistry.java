package valbevio;

import component.ComponentSpec;

public abstract class TransportRegistry {
    /**
     * Each call makes a new anonymous TransportFactoryKey, paired with the interface class.
     */
    public static ComponentSpec get() {
        return ComponentSpec.of(new TransportFactoryKey() {
        }, TransportFactoryKey.class);
    }
}
