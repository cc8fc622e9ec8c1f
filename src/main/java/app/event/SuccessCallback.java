/*
 * Callback that receives the encoded event of an operation that succeeded.
 */
package app.event;

public interface SuccessCallback {
    void onSuccess(EncodedEvent event);
}
