/*
 * Abstract class with no members; only concrete subclasses can be instantiated.
 */
package valbevio;

public abstract class EventHeader {
}
