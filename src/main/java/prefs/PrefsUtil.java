/*
 * Lets callers use putLong, which forwards to the inherited setLong with the same arguments.
 */
package prefs;

import android.content.Context;

/**
 * The app's settings (utils.PrefsUtil) under the name the old database helper uses.
 */
public class PrefsUtil extends utils.PrefsUtil {

    public static void putLong(Context context, String key, long value) {
        setLong(context, key, value);
    }
}
