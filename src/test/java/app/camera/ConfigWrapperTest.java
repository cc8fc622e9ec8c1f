/*
 * Checks that ConfigWrapper.Builder.fromConfig takes only the capture-request options from a
 * camera configuration, each with its value and priority. It also checks that one builder can
 * build more than once.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ConfigWrapperTest {
    private static final Config.Option<Integer> EXPOSURE =
            Config.Option.create("camera2.captureRequest.option.exposure", Integer.class);
    private static final Config.Option<String> MODE =
            Config.Option.create("camera2.captureRequest.option.mode", String.class);
    /**
     * Its id lacks the captureRequest.option part, so it stands for an option the builder must
     * leave out.
     */
    private static final Config.Option<Integer> OTHER =
            Config.Option.create("camera2.sessionConfig.other", Integer.class);

    @Test
    public void fromConfigCopiesCaptureRequestOptionsWithPriorities() {
        MutableOptionsBundle source = MutableOptionsBundle.create();
        source.insertOption(EXPOSURE, Config.OptionPriority.ALWAYS_OVERRIDE, 7);
        source.insertOption(MODE, Config.OptionPriority.OPTIONAL, "night");
        // It is inserted with no priority given, so it takes the bundle's default priority.
        source.insertOption(OTHER, 3);

        ConfigWrapper.Builder builder = ConfigWrapper.Builder.fromConfig(source);
        ConfigWrapper first = builder.build();
        // A second build from the same builder shows that the first build doesn't use the builder
        // up.
        ConfigWrapper second = builder.build();

        Config copied = first.getConfig();
        Set<Config.Option<?>> expected = new HashSet<>();
        expected.add(EXPOSURE);
        expected.add(MODE);
        // listOptions holds exactly EXPOSURE and MODE, so OTHER was dropped.
        assertEquals(expected, copied.listOptions());
        assertEquals(Integer.valueOf(7), copied.retrieveOption(EXPOSURE));
        assertEquals("night", copied.retrieveOption(MODE));
        assertEquals(Config.OptionPriority.ALWAYS_OVERRIDE, copied.getOptionPriority(EXPOSURE));
        assertEquals(Config.OptionPriority.OPTIONAL, copied.getOptionPriority(MODE));
        assertNotSame(first, second);
        assertEquals(expected, second.getConfig().listOptions());
    }
}
