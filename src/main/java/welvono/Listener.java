/*
 * Callback that receives one Event per call; Registry.register pairs it with an event type.
 */
package welvono;

public interface Listener {
	void onEvent(Event event);
}
