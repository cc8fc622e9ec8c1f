/*
 * Is a start-up Runnable that sets up Firebase with the application's context.
 */
package startup;

import com.dk.betterbill.SnapApplication;
import com.google.firebase.FirebaseApp;

/**
 * Initialises the default FirebaseApp (push messages) from the app's Firebase settings, as
 * Firebase's own start-up provider would; without settings (empty google_app_id) Firebase
 * leaves it uninitialised.
 */
public final class InitTask implements Runnable {
    @Override
    public void run() {
        // Works only once SnapApplication holds its context, so it runs after the application is
        // created.
        FirebaseApp.initializeApp(SnapApplication.Companion.getContext());
    }
}
