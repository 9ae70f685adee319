/*
 * Reads and writes text and numbers in one private preferences file. The prefs helper opens that
 * file again on every call, so all methods read and write the same stored values.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings (answers to prompts, dates of offers), kept in one SharedPreferences file.
 */
public class PrefsUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("eagle_settings", Context.MODE_PRIVATE);
    }

    /** The stored text, or null when none is stored. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read made right after it already sees the
        // new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored number, or -1 when none is stored. */
    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, -1);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
