package welvono;

/**
 * Implementations keep listeners grouped by the event class passed in.
 */
public interface Registry {

	/**
	* Registers a listener for the given event type.
	*
	* @param eventType Event type to listen for.
	* @param listener Listener to register.
	*/
	void register(Class<?> eventType,Listener listener);

}
