/*
 * Its static initializer runs once, when the class loads: it reads the shared linear interpolator
 * so that holder loads, then builds a main-looper Handler with a message callback.
 */
package app.behavior;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import animation.Interpolators;
import callbacks.MessageCallback;

public abstract class MainHandler {
    public static final int DEFAULT_INDEX = 0;

    static {
        // Reading the shared interpolator loads its holder class
        LinearInterpolator interpolator = Interpolators.LINEAR;
        new Handler(Looper.getMainLooper(), new MessageCallback(1));
    }
}
