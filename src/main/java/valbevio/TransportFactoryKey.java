/*
 * Marker interface with no methods, used as a component type key.
 */
package valbevio;

public interface TransportFactoryKey {
}
