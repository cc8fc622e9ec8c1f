/*
 * Holds one SynchronizedCaptureSession, given at construction, in a final field.
 */
package app.camera;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

public final class SessionHolder {
    private final SynchronizedCaptureSession session;

    public SessionHolder(SynchronizedCaptureSession session) {
        this.session = session;
    }
}
