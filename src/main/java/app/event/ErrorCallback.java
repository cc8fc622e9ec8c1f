/*
 * Callback that receives the exception of an operation that failed.
 */
package app.event;

public interface ErrorCallback {
    void onError(Exception exception);
}
