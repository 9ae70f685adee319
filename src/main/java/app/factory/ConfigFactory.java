package app.factory;

import android.content.Context;

/**
 * Builds a new Config on every get(); nothing is cached, so each call pulls fresh values from all
 * three providers.
 */
public final class ConfigFactory implements b2.b_2<Config> {

    private final l9.a_2<Context> contextProvider;
    private final l9.a_2<j2.a_2> configProvider;
    private final l9.a_2<j2.a_2> settingsProvider;

    public ConfigFactory(
            l9.a_2<Context> contextProvider,
            l9.a_2<j2.a_2> configProvider,
            l9.a_2<j2.a_2> settingsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ConfigFactory create(
            l9.a_2<Context> contextProvider,
            l9.a_2<j2.a_2> configProvider,
            l9.a_2<j2.a_2> settingsProvider) {
        return new ConfigFactory(contextProvider, configProvider, settingsProvider);
    }

    /**
     * config and settings share one type, so swapped arguments still compile; the order must match
     * the Config constructor.
     */
    public static Config newInstance(Context context, j2.a_2 config, j2.a_2 settings) {
        return new Config(context, config, settings);
    }

    @Override
    public Config get() {
        return newInstance(contextProvider.get(), configProvider.get(), settingsProvider.get());
    }
}
