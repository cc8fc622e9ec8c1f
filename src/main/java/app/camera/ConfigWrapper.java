package app.camera;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.dl_2;
import androidx.camera.core.impl.iliekeie_2;
import androidx.camera.core.impl.rdrliuii_2;
import androidx.camera.core.impl.utdkeetub_2;

import config.MutableConfigBuilder;

/**
 * Holds a Config fixed at construction and returns it unchanged from bik.
 */
public class ConfigWrapper implements dl_2 {
    private final Config config;

    public ConfigWrapper(Config config) {
        this.config = config;
    }

    @Override
    public Config bik() {
        return this.config;
    }

    public static final class Builder implements MutableConfigBuilder {
        private final rdrliuii_2 builder = rdrliuii_2.bulliik();

        // Copies every capture-request option of the given config into a new builder.
        public static Builder fromConfig(Config config) {
            Builder builder = new Builder();
            config.ibtteur("camera2.captureRequest.option.", (option) -> {
                return copyOption(builder, config, option);
            });
            return builder;
        }

        private static boolean copyOption(Builder builder, Config config, Config.tldil_2 option) {
            builder.getMutableConfig().btbbir(option, config.ttk(option), config.teeil(option));
            // The callback returns true for every option.
            return true;
        }

        /**
         * Each call returns a new ConfigWrapper from the builder's current options.
         */
        public ConfigWrapper build() {
            return new ConfigWrapper(utdkeetub_2.uekb(this.builder));
        }

        @Override
        public iliekeie_2 getMutableConfig() {
            return this.builder;
        }
    }
}
