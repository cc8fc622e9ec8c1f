/*
 * Declares an event with a code, a payload and a priority. The factory method `of` gives a null
 * code and default priority.
 */
package app.event;

import com.google.android.datatransport.Priority;

public abstract class EncodedEvent {
    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract Priority getPriority();

    public static EncodedEvent of(Object payload) {
        return new EncodedEventImpl(null, payload, Priority.DEFAULT);
    }
}
