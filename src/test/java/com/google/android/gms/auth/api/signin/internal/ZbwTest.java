/*
 * Starts SignInHubActivity as if it were restored from saved state taken while its API clients
 * were signing in. The saved state holds a result code and a result Intent, and the test waits
 * until the activity finishes with exactly those. The loader does its work away from the test
 * thread, so the test alternately idles the main looper and sleeps until the activity is
 * finishing.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SignInHubActivity restored while its API clients were signing in runs its loader through zbw,
 * which hands back the saved result and finishes the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ZbwTest {
    @Test
    public void loaderFinishesSignInHubWithItsSavedResult() throws Exception {
        Bundle config = new Bundle();
        // The SignInConfiguration is placed in a Bundle under "config", and that Bundle is sent as
        // the Intent extra "config".
        config.putParcelable("config",
                new SignInConfiguration("com.wealth.snap.final", GoogleSignInOptions.DEFAULT_SIGN_IN));
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("config", config);
        Intent resultData = new Intent().putExtra("answer", 42);
        Bundle saved = new Bundle();
        // This flag is what makes the restored activity take the loader path instead of starting a
        // new sign-in.
        saved.putBoolean("signingInGoogleApiClients", true);
        saved.putInt("signInResultCode", Activity.RESULT_OK);
        saved.putParcelable("signInResultData", resultData);

        SignInHubActivity activity = Robolectric.buildActivity(SignInHubActivity.class, intent)
                .create(saved).start().get();
        // Waits at most 500 × 10 ms, about five seconds. Each pass runs the posted main-thread
        // work and then gives other threads time.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // assertSame requires the very Intent object that was saved, not only an equal one.
        assertSame(resultData, shadowOf(activity).getResultIntent());
    }
}
