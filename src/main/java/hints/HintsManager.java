/*
 * Singleton that wipes the hints preference file via the application instance.
 */
package hints;

import android.content.Context;

import com.lorletia.eaglesecurity_free.EagleApp;

/** Keeps which hints the user has already seen; reset, every hint shows again. */
public final class HintsManager {
    private static final String PREFS_NAME = "hints";
    private static final HintsManager INSTANCE = new HintsManager();

    private HintsManager() {
    }

    public static HintsManager getInstance() {
        return INSTANCE;
    }

    public void resetHints() {
        // Needs EagleApp.onCreate to have run; apply writes asynchronously, so the cleared file
        // reaches disk after this returns.
        EagleApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
