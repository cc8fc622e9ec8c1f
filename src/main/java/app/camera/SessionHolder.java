package app.camera;

import androidx.camera.camera2.internal.trk_2;

public final class SessionHolder {
    private final trk_2 session;

    /**
     * Stores the session reference as given; nothing here checks it for null.
     */
    public SessionHolder(trk_2 session) {
        this.session = session;
    }
}
