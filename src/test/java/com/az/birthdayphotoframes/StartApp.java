/*
 * Launches the app the way the launcher would and follows each screen that starts another by
 * building that activity in turn. It then prints the visible texts of the final screen and of
 * every dialog still showing on it. Last, it renders the screen with its dialogs into a PNG. The
 * loop, texts and screenshot share nothing but the current Activity and the list of shown dialogs.
 */
package com.az.birthdayphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not part of the test suite): starts the launcher activity, runs the main
 * looper past the splash, prints the screen reached and the texts of the dialogs shown on it, and
 * saves a picture of it as target/start-app.png. Run it with
 * mvn -B test -Dtest=StartApp -Dremoteconfig.file=stubs/remote-config.properties
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry for this package, so the
        // first screen is whatever the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("Started " + screen.getClass().getSimpleName() + " (remote config: "
                + System.getProperty("remoteconfig.file", "none") + ")");
        // Follow each screen that opens the next one (the splash opens home after its fetch or 3 s).
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents with no component, such as implicit ones, can't be resolved to a class here,
            // so they are skipped and the current screen is kept.
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
                // Jumping to 900 leaves 100 rounds, five simulated seconds, for the new screen to
                // settle; a further start jumps back to 900, so a chain of screens is followed.
                i = 900;
            }
            Thread.sleep(20);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("  " + texts(screen.getWindow().getDecorView()));
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
                System.out.println("Dialog " + dialog.getClass().getSimpleName() + ": "
                        + texts(dialog.getWindow().getDecorView()));
            }
        }
        if (shown.isEmpty()) {
            System.out.println("No dialog shown");
        }
        screenshot(screen, shown, new File("target/start-app.png"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: the class is loaded by name, and a name not on the test classpath throws
        // ClassNotFoundException.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Depth-first, in child order; a view that isn't VISIBLE hides its whole subtree, including
     * texts inside it.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the screen, then each dialog shown on it centred over a dimmed screen. */
    private static void screenshot(Activity screen, List<Dialog> dialogs, File file) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // Sized from the decor view's laid-out size; Bitmap.createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : dialogs) {
            View view = dialog.getWindow().getDecorView();
            // Alpha 100 of 255 in black over the whole canvas; with two dialogs the screen is
            // dimmed twice.
            canvas.drawARGB(100, 0, 0, 0);
            // Centres the dialog, for example a 1080-wide screen and an 800-wide dialog give left
            // = 140.
            int left = (bitmap.getWidth() - view.getWidth()) / 2;
            int top = (bitmap.getHeight() - view.getHeight()) / 2;
            // save/restore undoes the translation, so the next dialog is centred from the origin
            // again.
            canvas.save();
            canvas.translate(left, top);
            view.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
