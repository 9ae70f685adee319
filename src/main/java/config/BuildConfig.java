package config;

/** Build-time settings of this build: the free one, whose cell checks are limited. */
public final class BuildConfig {
    public static final boolean IS_UNLIMITED = false;

    private BuildConfig() {
    }
}
