/*
 * Each call to get builds a new Firebase Component providing a fresh anonymous
 * TransportFactoryKey.
 */
package valbevio;

import com.google.firebase.components.Component;

public abstract class TransportRegistry {
    public static Component get() {
        return Component.of(new TransportFactoryKey() {
        }, TransportFactoryKey.class);
    }
}
