/*
 * Holds the application context of the context it is given, rejecting a null context or a null
 * application context.
 */
package app.analytics;

import android.content.Context;

import common.Checks;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Checks.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
