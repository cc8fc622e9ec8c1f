/*
 * Empty abstract base type for the values passed to Listener.onEvent.
 */
package welvono;

public abstract class Event {
}
