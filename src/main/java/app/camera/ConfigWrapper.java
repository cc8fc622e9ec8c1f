/*
 * Wraps a fixed camera Config behind ReadableConfig, and supplies a builder that collects options
 * into a mutable bundle before wrapping them. fromConfig walks every option whose id starts with
 * the capture-request prefix and inserts it into a new builder with its original priority. build
 * then wraps a bundle made from the options collected so far.
 */
package app.camera;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import androidx.camera.core.ExtendableBuilder;

/**
 * Holds a Config fixed at construction and returns it unchanged from getConfig.
 */
public class ConfigWrapper implements ReadableConfig {
    private final Config config;

    public ConfigWrapper(Config config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return this.config;
    }

    public static final class Builder implements ExtendableBuilder<ConfigWrapper> {
        private final MutableOptionsBundle optionsBundle = MutableOptionsBundle.create();

        // Copies every capture-request option of the given config into a new builder.
        public static Builder fromConfig(Config config) {
            Builder builder = new Builder();
            // The matcher returns true so the search goes on to each further option under the
            // prefix instead of stopping after the first.
            config.findOptions("camera2.captureRequest.option.", (option) -> {
                return copyOption(builder, config, option);
            });
            return builder;
        }

        private static boolean copyOption(Builder builder, Config config, Config.Option option) {
            // Priority is passed through so the copied option keeps its override behaviour in the
            // new bundle.
            builder.getMutableConfig().insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
            return true;
        }

        public ConfigWrapper build() {
            return new ConfigWrapper(OptionsBundle.from(this.optionsBundle));
        }

        @Override
        public MutableConfig getMutableConfig() {
            return this.optionsBundle;
        }
    }
}
