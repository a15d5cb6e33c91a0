package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the remote config values and ad state kept in the "BirthdayPhotoApp"
 * preferences file that TaskCompleteHandler writes.
 */
public final class AdConfigHelper {
    /**
     * True when the frame type dialog was opened from the camera button.
     */
    public static boolean isCameraSource;

    /**
     * Every getter and setter goes through this one private "BirthdayPhotoApp" file, so a value
     * saved here is what the getters read back.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("BirthdayPhotoApp", Context.MODE_PRIVATE);
    }

    /**
     * Gives defaultValue only when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getBooleanValue(Context context, String key) {
        return getBoolean(context, key);
    }

    public static void saveValue(Context context, String key, String value) {
        // commit() writes synchronously on the calling thread, so a read straight after sees the
        // value; its boolean result is ignored.
        prefs(context).edit().putString(key, value).commit();
    }

    public static void setStringValue(Context context, String key, String value) {
        saveValue(context, key, value);
    }
}
