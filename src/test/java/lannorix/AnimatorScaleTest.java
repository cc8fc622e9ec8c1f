/*
 * Checks that AnimatorScale reads the global animator duration scale setting, which gives 1.0 when
 * unset and the stored value once one is written.
 */
package lannorix;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatorScaleTest {
    @Test
    public void readsTheSettingWithNormalSpeedAsDefault() {
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        AnimatorScale scale = new AnimatorScale();
        // A tolerance of 0 demands an exact float match.
        assertEquals(1.0f, scale.getAnimatorDurationScale(resolver), 0f);

        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0.5f);
        assertEquals(0.5f, scale.getAnimatorDurationScale(resolver), 0f);
    }
}
