package app.fetch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Remote Config's metadata client: the stored fetch settings.
 */
public final class MetadataClient {
    public final SharedPreferences prefs;

    public MetadataClient(Context context) {
        this.prefs = context.getSharedPreferences("frc_default_settings", Context.MODE_PRIVATE);
    }
}
