/*
 * Holds an event's code, payload and priority in final fields, set once by the constructor and
 * returned unchanged by EncodedEvent's getters. The constructor checks none of them, so any may be
 * null.
 */
package app.event;

import com.google.android.datatransport.Priority;

/**
 * The value class behind {@link EncodedEvent#of}: code, payload and priority as given.
 */
final class EncodedEventImpl extends EncodedEvent {
    private final Integer code;
    private final Object payload;
    private final Priority priority;

    EncodedEventImpl(Integer code, Object payload, Priority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
