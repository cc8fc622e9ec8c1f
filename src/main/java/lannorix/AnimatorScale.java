/*
 * Reads the device-wide animator duration scale from the global system settings.
 */
package lannorix;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimatorScale {

    public float getAnimatorDurationScale(ContentResolver contentResolver) {
        // An unset setting yields 1.0, meaning animations run unscaled.
        return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
    }
}
